/*
 * Binds EditCommentsDialog to its window. It assigns the txtComments field and routes taps on the
 * update and cancel views to UpdateBtnClick and CancelBtnClick through debounced listeners. unbind
 * clears that field, detaches both listeners and forgets the dialog, so a second call throws
 * IllegalStateException.
 */
package com.teldanor.ReservationListing;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class EditCommentsDialog_ViewBinding implements Unbinder {
  private EditCommentsDialog target;

  /**
   * The two tap targets have no fields on the dialog, so these references are unbind's only way to
   * reach their listeners.
   */
  private View updateButtonView;

  private View cancelButtonView;

  public EditCommentsDialog_ViewBinding(EditCommentsDialog target) {
    // Searches from the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditCommentsDialog_ViewBinding(final EditCommentsDialog target, View source) {
    this.target = target;

    View view;
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txt_comments, "field 'txtComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lb_update, "method 'UpdateBtnClick'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UpdateBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_cancel, "method 'CancelBtnClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditCommentsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtComments = null;

    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
