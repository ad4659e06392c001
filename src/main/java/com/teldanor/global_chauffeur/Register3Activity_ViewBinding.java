/*
 * Wires Register3Activity's views to its fields and click handlers. The constructor looks each
 * view up by id under the given root and casts it into the activity's field. ButterKnife's Utils
 * throws if a required view is missing or has the wrong type. Clickable views get debounced
 * listeners that call the activity's handler methods, and those four views are also kept here so
 * unbind can detach them. unbind may run once: it nulls the activity's fields, removes the
 * listeners, and throws on a second call.
 */
package com.teldanor.global_chauffeur;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds Register3Activity's fields and click handlers, in the form of the other checked-in
 * bindings (the ButterKnife annotation processor is not run).
 */
public class Register3Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private Register3Activity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View btnCancelView;

  private View btnNextView;

  private View txtCardNumberView;

  private View profileImageView;

  public Register3Activity_ViewBinding(Register3Activity target) {
    // Using the window's decor view as root lets any id in the activity's whole window be found.
    this(target, target.getWindow().getDecorView());
  }

  public Register3Activity_ViewBinding(final Register3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel_submit, "field 'btnCancel' and method 'CancelBtnClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel_submit, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper has run once, so a
    // quick double tap calls CancelBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setup_profile_next, "field 'btnNext' and method 'NextBtnClick'");
    target.btnNext = Utils.castView(view, R.id.btn_setup_profile_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NextBtnClick();
      }
    });
    // Views with no handler use findRequiredViewAsType, which finds and casts in one step and
    // keeps no extra reference.
    target.checkboxPrivacy = Utils.findRequiredViewAsType(source, R.id.checkboxPrivacy, "field 'checkboxPrivacy'", CheckBox.class);
    target.textViewPrivacy = Utils.findRequiredViewAsType(source, R.id.textViewPrivacy, "field 'textViewPrivacy'", TextView.class);
    target.edit_firstName = Utils.findRequiredViewAsType(source, R.id.edit_register_Name, "field 'edit_firstName'", EditText.class);
    target.edit_LastName = Utils.findRequiredViewAsType(source, R.id.edit_register_last_name, "field 'edit_LastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_card_Number, "field 'txt_Card_Number' and method 'PaymentItemBtnClick'");
    target.txt_Card_Number = Utils.castView(view, R.id.txt_card_Number, "field 'txt_Card_Number'", TextView.class);
    txtCardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PaymentItemBtnClick();
      }
    });
    target.txtZip = Utils.findRequiredViewAsType(source, R.id.edit_register_zip_code, "field 'txtZip'", EditText.class);
    target.atvPlaces = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'atvPlaces'", EditText.class);
    target.verify_company = Utils.findRequiredViewAsType(source, R.id.verify_check, "field 'verify_company'", CheckBox.class);
    // The profile image has a handler but no field in the activity, so only this binding holds it,
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.profile_image, "method 'ProfilePickClick'");
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProfilePickClick();
      }
    });
  }

  @Override
  public void unbind() {
    Register3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the exception above instead of running on a
    // released activity.
    this.target = null;

    target.btnCancel = null;
    target.btnNext = null;
    target.checkboxPrivacy = null;
    target.textViewPrivacy = null;
    target.edit_firstName = null;
    target.edit_LastName = null;
    target.txt_Card_Number = null;
    target.txtZip = null;
    target.atvPlaces = null;
    target.verify_company = null;

    // Removing listeners stops views that outlive the binding from calling back into the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtCardNumberView.setOnClickListener(null);
    txtCardNumberView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
  }
}
