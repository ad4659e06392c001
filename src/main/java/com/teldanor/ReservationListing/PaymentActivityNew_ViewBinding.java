/*
 * Binds PaymentActivityNew's search field, two lists, headers, cross icon and back button, and
 * loads a string array from resources into the activity. The search field gets three bindings from
 * one lookup: the txtSearch field, an editor-action listener that forwards to
 * mobileNumberFieldShim, and a TextWatcher that forwards each change to onTextChanged. The cross
 * icon and back button get debounced click handlers. unbind nulls the view fields, detaches the
 * listeners and watcher, and throws if it is called a second time.
 */
package com.teldanor.ReservationListing;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class PaymentActivityNew_ViewBinding implements Unbinder {
    private PaymentActivityNew target;

    private View view7f0a015e;

    private View view7f0a0050;

    /**
     * Kept in a field because removeTextChangedListener matches the listener by instance. unbind
     * needs this exact watcher to remove it.
     */
    private TextWatcher view7f0a02c9TextWatcher;

    private View view7f0a02c9;

    public PaymentActivityNew_ViewBinding(PaymentActivityNew target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivityNew_ViewBinding(final PaymentActivityNew target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_cross_icon, "field 'imgCross' and method 'searchCrossBtnClick'");
        target.imgCross = Utils.castView(view, R.id.img_cross_icon, "field 'imgCross'", ImageView.class);
        view7f0a015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchCrossBtnClick();
            }
        });
        // One lookup of txt_search_date serves the field and both text listeners. The cast to
        // TextView below works because EditText is a TextView.
        view = Utils.findRequiredView(source, R.id.txt_search_date, "field 'txtSearch', method 'mobileNumberFieldShim', and method 'onTextChanged'");
        target.txtSearch = Utils.castView(view, R.id.txt_search_date, "field 'txtSearch'", EditText.class);
        view7f0a02c9 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Forwards the view and the action id but drops the KeyEvent. The boolean returned
                // tells TextView whether the editor action was handled.
                return target.mobileNumberFieldShim(p0, p1);
            }
        });
        view7f0a02c9TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Forwards only the full current text; start, before and count are discarded. The
                // before and after callbacks do nothing.
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a02c9TextWatcher);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'relativeLayout'", LinearLayout.class);
        target.rvPreferred = Utils.findRequiredViewAsType(source, R.id.rv_preferred, "field 'rvPreferred'", RecyclerView.class);
        target.rvPaymentMethoed = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethoed'", RecyclerView.class);
        target.txtSearchResultHdr = Utils.findRequiredViewAsType(source, R.id.txt_preferred, "field 'txtSearchResultHdr'", TextView.class);
        target.txtPaymentMethodHdr = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txtPaymentMethodHdr'", TextView.class);
        // btn_back has no field on this activity, so view7f0a0050 is the only reference kept for
        // removing its listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'BackBtn'");
        view7f0a0050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BackBtn();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Read once at bind time through the source view's context, so the array matches the
        // resource configuration at that moment.
        target.PaymentTypeList = res.getStringArray(R.array.PaymenttemList);
    }

    @Override
    public void unbind() {
        PaymentActivityNew target = this.target;
        // A null target means unbind already ran. Clearing it before the rest makes a repeat call
        // throw at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared. PaymentTypeList keeps the array loaded in the constructor.
        target.imgCross = null;
        target.txtSearch = null;
        target.relativeLayout = null;
        target.rvPreferred = null;
        target.rvPaymentMethoed = null;
        target.txtSearchResultHdr = null;
        target.txtPaymentMethodHdr = null;

        // Each listener is detached before its reference is dropped. For the search field, the
        // editor listener is cleared and the same watcher instance is removed, then both fields
        // are nulled.
        view7f0a015e.setOnClickListener(null);
        view7f0a015e = null;
        ((TextView) view7f0a02c9).setOnEditorActionListener(null);
        ((TextView) view7f0a02c9).removeTextChangedListener(view7f0a02c9TextWatcher);
        view7f0a02c9TextWatcher = null;
        view7f0a02c9 = null;
        view7f0a0050.setOnClickListener(null);
        view7f0a0050 = null;
    }
}
