/*
 * Looks up the four views of a preferred-card row inside a given view and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor fills the fields, and
 * unbind may run only once: a second call finds the target already cleared and throws.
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

public class PrefferedCardAdapter$HolderPrefferedCards_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind so that a repeated unbind can
   * be detected.
   */
  private PrefferedCardAdapter.HolderPrefferedCards target;

  @UiThread
  public PrefferedCardAdapter$HolderPrefferedCards_ViewBinding(
      PrefferedCardAdapter.HolderPrefferedCards target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes the lookup fail,
    // with the quoted field name in its message.
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
    target.tvPreferred = Utils.findRequiredViewAsType(source, R.id.tvPreferred, "field 'tvPreferred'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'imgDelete'", ImageView.class);
    target.linearLayoutCards = Utils.findRequiredViewAsType(source, R.id.llCards, "field 'linearLayoutCards'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefferedCardAdapter.HolderPrefferedCards target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the null check above catches any
    // later call.
    this.target = null;

    target.tvCardType = null;
    target.tvPreferred = null;
    target.imgDelete = null;
    target.linearLayoutCards = null;
  }
}
