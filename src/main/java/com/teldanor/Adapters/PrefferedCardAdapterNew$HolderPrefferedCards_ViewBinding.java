/*
 * Looks up the views of a card row for PrefferedCardAdapterNew and assigns them to its holder,
 * then nulls them on unbind. A second unbind throws because the target has already been cleared.
 */
package com.teldanor.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class PrefferedCardAdapterNew$HolderPrefferedCards_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind to mark the bindings as cleared.
   */
  private PrefferedCardAdapterNew.HolderPrefferedCards target;

  @UiThread
  public PrefferedCardAdapterNew$HolderPrefferedCards_ViewBinding(
      PrefferedCardAdapterNew.HolderPrefferedCards target, View source) {
    this.target = target;

    // The required lookups fail, naming the field, when the id is absent or the view has another
    // type.
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'imgDelete'", ImageView.class);
    target.linearLayoutCards = Utils.findRequiredViewAsType(source, R.id.llCards, "field 'linearLayoutCards'", RelativeLayout.class);
    // The selection icon is optional: if the layout lacks img_card_select, the field is set to
    // null instead of the lookup failing.
    target.imgCarSelect = Utils.findOptionalViewAsType(source, R.id.img_card_select, "field 'imgCarSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefferedCardAdapterNew.HolderPrefferedCards target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any further unbind hits the check above.
    this.target = null;

    target.tvCardType = null;
    target.imgDelete = null;
    target.linearLayoutCards = null;
    target.imgCarSelect = null;
  }
}
