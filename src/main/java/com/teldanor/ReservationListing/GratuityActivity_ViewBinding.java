/*
 * Connects GratuityActivity's annotated fields and handlers to its layout. The constructor looks
 * up each view by id, stores it in the activity's field and attaches a listener that forwards
 * clicks or text edits to the matching activity method. Views that carry listeners are also kept
 * here, so unbind can detach those listeners and null every bound activity field. unbind may run
 * only once per binding.
 */
package com.teldanor.ReservationListing;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class GratuityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private GratuityActivity target;

  private View txtTipAmountView;
  private TextWatcher txtTipAmountWatcher;
  private View txtSkipView;
  private View txtDoller1View;
  private View txtDoller2View;
  private View txtDoller5View;
  private View btnSubmitView;
  private View lbBackBtnView;

  public GratuityActivity_ViewBinding(GratuityActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GratuityActivity_ViewBinding(final GratuityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted description names the field or
    // method in the message.
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txt_comments, "field 'txtComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_tipAmount, "field 'txtTipAmount' and method 'afterFnameInput'");
    target.txtTipAmount = Utils.castView(view, R.id.txt_tipAmount, "field 'txtTipAmount'", EditText.class);
    txtTipAmountView = view;
    // Only the after-change callback forwards, which matches the AFTER_TEXT_CHANGED callback
    // chosen on afterFnameInput; the other two callbacks stay empty.
    txtTipAmountWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterFnameInput(p0);
      }
    };
    ((TextView) view).addTextChangedListener(txtTipAmountWatcher);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txt_driver_name, "field 'txtDriverName'", TextView.class);
    target.txtCarDetail = Utils.findRequiredViewAsType(source, R.id.txt_car_detail, "field 'txtCarDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip', method 'CancelBtnClick', and method 'SkipBtnClick'");
    target.txtSkip = Utils.castView(view, R.id.txt_skip, "field 'txtSkip'", TextView.class);
    txtSkipView = view;
    // The skip link is declared by two handlers, so one listener calls both, CancelBtnClick first
    // and SkipBtnClick second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelBtnClick();
        target.SkipBtnClick();
      }
    });
    target.tvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_currency_symbol, "field 'tvCurrencySymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_doller1, "field 'txtDoller1' and method 'Doller1BtnClick'");
    target.txtDoller1 = Utils.castView(view, R.id.txt_doller1, "field 'txtDoller1'", TextView.class);
    txtDoller1View = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap runs the preset handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Doller1BtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_doller2, "field 'txtDoller2' and method 'Doller2BtnClick'");
    target.txtDoller2 = Utils.castView(view, R.id.txt_doller2, "field 'txtDoller2'", TextView.class);
    txtDoller2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Doller2BtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_doller5, "field 'txtDoller5' and method 'Doller5BtnClick'");
    target.txtDoller5 = Utils.castView(view, R.id.txt_doller5, "field 'txtDoller5'", TextView.class);
    txtDoller5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Doller5BtnClick();
      }
    });
    // Submit and back have no field in the activity, so only the view is kept here, for removing
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'UpdateBtnClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UpdateBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_back_btn, "method 'CancelBtnClick'");
    lbBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    GratuityActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtComments = null;
    target.txtTipAmount = null;
    target.txtDriverName = null;
    target.txtCarDetail = null;
    target.txtSkip = null;
    target.tvCurrencySymbol = null;
    target.txtDoller1 = null;
    target.txtDoller2 = null;
    target.txtDoller5 = null;

    ((TextView) txtTipAmountView).removeTextChangedListener(txtTipAmountWatcher);
    txtTipAmountWatcher = null;
    txtTipAmountView = null;
    txtSkipView.setOnClickListener(null);
    txtSkipView = null;
    txtDoller1View.setOnClickListener(null);
    txtDoller1View = null;
    txtDoller2View.setOnClickListener(null);
    txtDoller2View = null;
    txtDoller5View.setOnClickListener(null);
    txtDoller5View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    lbBackBtnView.setOnClickListener(null);
    lbBackBtnView = null;
  }
}
