/*
 * Connects PromoActivity's toolbar, promo grid, input and message views to its fields, and routes
 * edits to the input and clicks on the verify and apply controls to its handlers. Watched and
 * clickable views are also kept in this binding's own fields. That lets unbind detach the text
 * watcher and click listeners after nulling the activity's view fields, and unbind throws if
 * called a second time.
 */
package com.teldanor.RideLater;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class PromoActivity_ViewBinding implements Unbinder {
  private PromoActivity target;

  private View promoCodeView;

  private TextWatcher promoCodeTextWatcher;

  private View tvVerifyView;

  private View btnApplyView;

  public PromoActivity_ViewBinding(PromoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoActivity_ViewBinding(final PromoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPromo = Utils.findRequiredViewAsType(source, R.id.rvPromo, "field 'rvPromo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edPromoCode, "field 'edPromoCode' and method 'onPromoCodeChange'");
    target.edPromoCode = Utils.castView(view, R.id.edPromoCode, "field 'edPromoCode'", EditText.class);
    promoCodeView = view;
    // Only onTextChanged forwards, so onPromoCodeChange runs on every edit, including text set
    // from code such as a tile pick.
    promoCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPromoCodeChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(promoCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tvVerify, "field 'tvVerify' and method 'onVerifyClick'");
    target.tvVerify = Utils.castView(view, R.id.tvVerify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClick();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    // The apply button has no field on the activity; its view is kept here only so the listener
    // can be cleared later.
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'applyCouponCode'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyCouponCode();
      }
    });
  }

  @Override
  public void unbind() {
    PromoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPromo = null;
    target.edPromoCode = null;
    target.tvVerify = null;
    target.tvMessage = null;
    target.tvErrorMessage = null;

    ((TextView) promoCodeView).removeTextChangedListener(promoCodeTextWatcher);
    // Dropped only after removal, because removeTextChangedListener needs the very instance that
    // was added.
    promoCodeTextWatcher = null;
    promoCodeView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
