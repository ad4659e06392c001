/*
 * Binds a ReservationPaymentScreen to its layout: the constructor looks up each required view by
 * ID, assigns it to the activity's field, attaches click listeners and text watchers that forward
 * to the activity's handler methods, and loads the bound drawables from the view's context. The
 * views that get listeners, and the watchers themselves, are kept in fields so unbind can detach
 * them later. unbind clears the activity's view fields and removes the listeners; it can run once,
 * and a second call throws IllegalStateException.
 */
package com.teldanor.RideLater;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class ReservationPaymentScreen_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the already-unbound flag.
     */
    private ReservationPaymentScreen target;

    public ReservationPaymentScreen_ViewBinding(ReservationPaymentScreen target) {
        // Binding against the window's decor view finds views anywhere in the activity's content,
        // so the content view must already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ReservationPaymentScreen_ViewBinding(final ReservationPaymentScreen target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is not in the layout, using the description string
        // to name the field and method in the error.
        view = Utils.findRequiredView(source, R.id.lb_back_btn, "field 'lb_back_btn' and method 'BackBtn'");
        target.lb_back_btn = Utils.castView(view, R.id.lb_back_btn, "field 'lb_back_btn'", TextView.class);
        backBtnView = view;
        // ButterKnife's debouncing listener suppresses repeated clicks in quick succession, so a
        // fast double tap calls BackBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BackBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_f_name, "field 'txtFirstName' and method 'afterFnameInput'");
        target.txtFirstName = Utils.castView(view, R.id.txt_f_name, "field 'txtFirstName'", EditText.class);
        fNameView = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks exist because
        // TextWatcher requires them. The instance is stored so unbind can remove exactly this
        // watcher.
        fNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterFnameInput(editable);
            }
        };
        ((TextView) view).addTextChangedListener(fNameWatcher);
        // Last name, email and phone follow the same pattern, each with its own stored view and
        // watcher.
        view = Utils.findRequiredView(source, R.id.txt_l_name, "field 'txtLastName' and method 'afterLnameInput'");
        target.txtLastName = Utils.castView(view, R.id.txt_l_name, "field 'txtLastName'", EditText.class);
        lNameView = view;
        lNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterLnameInput(editable);
            }
        };
        ((TextView) view).addTextChangedListener(lNameWatcher);
        view = Utils.findRequiredView(source, R.id.txt_email_add, "field 'txtEmailAdd' and method 'afterEmailInput'");
        target.txtEmailAdd = Utils.castView(view, R.id.txt_email_add, "field 'txtEmailAdd'", EditText.class);
        emailView = view;
        emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterEmailInput(editable);
            }
        };
        ((TextView) view).addTextChangedListener(emailWatcher);
        view = Utils.findRequiredView(source, R.id.txt_phn_no, "field 'txtPhnNo' and method 'afterMobileInput'");
        target.txtPhnNo = Utils.castView(view, R.id.txt_phn_no, "field 'txtPhnNo'", EditText.class);
        phnNoView = view;
        phnNoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterMobileInput(editable);
            }
        };
        ((TextView) view).addTextChangedListener(phnNoWatcher);
        // The confirm and add buttons reuse the debounced click pattern, forwarding to ButtonBook
        // and AddGuestPassDetail.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'ButtonBook'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ButtonBook();
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_btn_add, "field 'lbBtnAdd' and method 'AddGuestPassDetail'");
        target.lbBtnAdd = Utils.castView(view, R.id.lb_btn_add, "field 'lbBtnAdd'", TextView.class);
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.AddGuestPassDetail();
            }
        });
        // These views carry no listeners, so lookup and cast happen in one step and no field is
        // kept for unbind.
        target.chkIsShowToDriver = Utils.findRequiredViewAsType(source, R.id.showFareToDriver, "field 'chkIsShowToDriver'", CheckBox.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.layoutGuest = Utils.findRequiredViewAsType(source, R.id.layout_guest, "field 'layoutGuest'", LinearLayout.class);
        target.fakeView = Utils.findRequiredViewAsType(source, R.id.fakeView, "field 'fakeView'", TextView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);

        // Drawables are loaded once here; the activity reuses these instances every time it sets a
        // background.
        Context context = source.getContext();
        target.no_of_pas_feild = ContextCompat.getDrawable(context, R.drawable.manual_add_feild);
        target.btnAddGusGreen = ContextCompat.getDrawable(context, R.drawable.resrv_green_round);
        target.confirmBtnGrn = ContextCompat.getDrawable(context, R.drawable.rsrv_confirm);
        target.rsrv_stop_locRed = ContextCompat.getDrawable(context, R.drawable.rsrv_stop_loc_red);
        target.resv_pick_upDate = ContextCompat.getDrawable(context, R.drawable.resv_pick_up_date);
        target.rsrvPuDateGreen = ContextCompat.getDrawable(context, R.drawable.rsrv_pu_loc_gre);
        target.rsrv_pu_loc_red = ContextCompat.getDrawable(context, R.drawable.rsrv_pu_loc_red);
    }

    /**
     * Kept only for unbind; each holds a view that was given a listener or the watcher attached to
     * it.
     */
    private View backBtnView;
    private View fNameView;
    private TextWatcher fNameWatcher;
    private View lNameView;
    private TextWatcher lNameWatcher;
    private View emailView;
    private TextWatcher emailWatcher;
    private View phnNoView;
    private TextWatcher phnNoWatcher;
    private View confirmView;
    private View addBtnView;

    @Override
    public void unbind() {
        ReservationPaymentScreen target = this.target;
        // Clearing target first makes any second call reach this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the drawable fields keep their values.
        target.lb_back_btn = null;
        target.txtFirstName = null;
        target.txtLastName = null;
        target.txtEmailAdd = null;
        target.txtPhnNo = null;
        target.btnConfirm = null;
        target.lbBtnAdd = null;
        target.chkIsShowToDriver = null;
        target.mRecyclerView = null;
        target.layoutGuest = null;
        target.fakeView = null;
        target.tvHeader = null;

        // Listeners are removed through the stored views, because the activity's fields pointing
        // at the same views were nulled just above.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        ((TextView) fNameView).removeTextChangedListener(fNameWatcher);
        fNameWatcher = null;
        fNameView = null;
        ((TextView) lNameView).removeTextChangedListener(lNameWatcher);
        lNameWatcher = null;
        lNameView = null;
        ((TextView) emailView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailView = null;
        ((TextView) phnNoView).removeTextChangedListener(phnNoWatcher);
        phnNoWatcher = null;
        phnNoView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;
    }
}
