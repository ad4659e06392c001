/*
 * Connects the login screen's views to a LoginScreen's fields and handlers, and detaches them in
 * unbind. The constructor fills nine fields and looks up one further view that has a handler but
 * no field. It attaches four debounced click listeners and one checked-change listener on the
 * remember-me check box. Views with listeners are held in this binding so unbind can remove the
 * listeners, which otherwise keep the screen reachable through the captured target.
 */
package com.teldanor.global_chauffeur;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class LoginScreen_ViewBinding implements Unbinder {
  private LoginScreen target;

  private View tvLoginView;

  private View btnLoginView;

  private View lbSignUpView;

  private View chkRemeberMeView;

  private View forgotPasswordView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs.
   */
  public LoginScreen_ViewBinding(LoginScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginScreen_ViewBinding(final LoginScreen target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws IllegalStateException naming the field, so the
    // layout and these fields must change together.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'tvLoginClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLoginClick();
      }
    });
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'txt_version'", TextView.class);
    target.ll_signup = Utils.findRequiredViewAsType(source, R.id.ll_signup, "field 'll_signup'", LinearLayout.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'", TextInputEditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'", TextInputEditText.class);
    // The login button's debounced listener means a fast double tap calls LoginBtnClick once, not
    // twice.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'LoginBtnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'lbSignUp' and method 'SignUpBtnClick'");
    target.lbSignUp = Utils.castView(view, R.id.btn_register, "field 'lbSignUp'", TextView.class);
    lbSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignUpBtnClick();
      }
    });
    // The check box gets a checked-change listener, not a debounced click listener. Every state
    // change is forwarded with the button and its new value, including changes made in code
    // through setChecked.
    view = Utils.findRequiredView(source, R.id.chk_remeber_me, "field 'chkRemeberMe' and method 'OnRemeberMeSelected'");
    target.chkRemeberMe = Utils.castView(view, R.id.chk_remeber_me, "field 'chkRemeberMe'", CheckBox.class);
    chkRemeberMeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnRemeberMeSelected(p0, p1);
      }
    });
    // Handler-only view: the screen has no field for it, and only this binding holds it.
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'ForgotPasswordBtnClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgotPasswordBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginScreen target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvLogin = null;
    target.txt_version = null;
    target.ll_signup = null;
    target.txtUserName = null;
    target.txtPassword = null;
    target.btnLogin = null;
    target.lbSignUp = null;
    target.chkRemeberMe = null;

    // The check box must have its checked-change listener cleared through a CompoundButton cast;
    // clearing the click listener alone would leave the checked-change listener attached.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    lbSignUpView.setOnClickListener(null);
    lbSignUpView = null;
    ((CompoundButton) chkRemeberMeView).setOnCheckedChangeListener(null);
    chkRemeberMeView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
