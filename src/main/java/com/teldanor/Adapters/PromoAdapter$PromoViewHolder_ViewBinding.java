/*
 * Finds the title, description and code views of a promo row and stores them in the holder,
 * clearing them on unbind. Unbind works once; a repeat call throws.
 */
package com.teldanor.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class PromoAdapter$PromoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views, nulled by unbind to mark the bindings as cleared.
   */
  private PromoAdapter.PromoViewHolder target;

  @UiThread
  public PromoAdapter$PromoViewHolder_ViewBinding(PromoAdapter.PromoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the field, if its id is missing from the row.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'tvPromoCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoAdapter.PromoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind is rejected by the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvPromoCode = null;
  }
}
