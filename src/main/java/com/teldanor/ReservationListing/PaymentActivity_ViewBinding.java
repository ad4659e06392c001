/*
 * Binds PaymentActivity's views to its fields and handlers and loads a string array from resources
 * into the activity. The constructor finds each required view under a root, casts it into the
 * matching field, and wires debounced clicks for the rate-card, continue, cross and back views. It
 * also attaches an editor-action listener and a TextWatcher to the search field, forwarding to
 * mobileNumberFieldShim and onTextChanged. Listeners and the watcher are kept in this object's
 * fields so unbind can remove exactly what was added. unbind can run only once.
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

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    /**
     * view7f0a0065 and the later view fields keep each view that received a listener. The watcher
     * field holds the instance that must be passed back to removeTextChangedListener.
     */
    private View view7f0a0065;

    private View view7f0a007c;

    private View view7f0a015e;

    private View view7f0a0050;

    private TextWatcher view7f0a02c9TextWatcher;

    private View view7f0a02c9;

    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Searches from the decor view, which holds views only after the activity has set its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // btn_rateCard is stored as btn_rate_card and also triggers RateCardBtnClick. If it is
        // absent, the thrown message names both.
        view = Utils.findRequiredView(source, R.id.btn_rateCard, "field 'btn_rate_card' and method 'RateCardBtnClick'");
        target.btn_rate_card = Utils.castView(view, R.id.btn_rateCard, "field 'btn_rate_card'", TextView.class);
        view7f0a0065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.RateCardBtnClick();
            }
        });
        // continueButton becomes both a field and the continueClick target. Like every required
        // lookup here, it throws if the view is missing.
        view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'continueClick'");
        target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", TextView.class);
        view7f0a007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueClick();
            }
        });
        // The cross icon is bound as imgCross and calls searchCrossBtnClick, which takes no view
        // argument.
        view = Utils.findRequiredView(source, R.id.img_cross_icon, "field 'imgCross' and method 'searchCrossBtnClick'");
        target.imgCross = Utils.castView(view, R.id.img_cross_icon, "field 'imgCross'", ImageView.class);
        view7f0a015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchCrossBtnClick();
            }
        });
        // txt_search_date carries the txtSearch field, the editor-action listener and the text
        // watcher, all from this single lookup.
        view = Utils.findRequiredView(source, R.id.txt_search_date, "field 'txtSearch', method 'mobileNumberFieldShim', and method 'onTextChanged'");
        target.txtSearch = Utils.castView(view, R.id.txt_search_date, "field 'txtSearch'", EditText.class);
        view7f0a02c9 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the view and action id reach the activity. The returned boolean reports to
                // TextView whether the action was consumed.
                return target.mobileNumberFieldShim(p0, p1);
            }
        });
        view7f0a02c9TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Passes just the new text. beforeTextChanged and afterTextChanged are left empty,
                // so only this callback reaches the activity.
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
        // linerRateCard is bound only as a field, with no listener, so unbind nulls it but has
        // nothing to detach.
        target.linerRateCard = Utils.findRequiredViewAsType(source, R.id.hintAndRateCard, "field 'linerRateCard'", LinearLayout.class);
        target.rvPreferred = Utils.findRequiredViewAsType(source, R.id.rv_preferred, "field 'rvPreferred'", RecyclerView.class);
        target.rvPaymentMethoed = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethoed'", RecyclerView.class);
        target.txtSearchResultHdr = Utils.findRequiredViewAsType(source, R.id.txt_preferred, "field 'txtSearchResultHdr'", TextView.class);
        target.txtPaymentMethodHdr = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txtPaymentMethodHdr'", TextView.class);
        // btn_back has only a click binding, so the activity has no field for it and view7f0a0050
        // holds the sole reference.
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
        // Loaded from the source view's resources once, when binding runs.
        target.PaymentTypeList = res.getStringArray(R.array.PaymenttemList);
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A null target marks bindings already cleared. Nulling it before any other work makes a
        // second call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the ten view fields set in the constructor. PaymentTypeList is left as loaded.
        target.btn_rate_card = null;
        target.continueButton = null;
        target.imgCross = null;
        target.txtSearch = null;
        target.relativeLayout = null;
        target.linerRateCard = null;
        target.rvPreferred = null;
        target.rvPaymentMethoed = null;
        target.txtSearchResultHdr = null;
        target.txtPaymentMethodHdr = null;

        // Detaches each click listener, then the search field's editor listener and watcher,
        // before dropping the references. The anonymous listeners capture target and would
        // otherwise keep the activity reachable.
        view7f0a0065.setOnClickListener(null);
        view7f0a0065 = null;
        view7f0a007c.setOnClickListener(null);
        view7f0a007c = null;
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
