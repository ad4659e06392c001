/*
 * Connects a DriverDetailDialogNew to its laid-out views. The constructor looks up each required
 * view by resource id and stores it in the dialog's fields. It also attaches click listeners that
 * forward taps on the call, message, delete and close views to the dialog's handler methods.
 * unbind undoes this by clearing the dialog's fields, detaching the four listeners and dropping
 * the target, so it can succeed only once per binding. Lookups start from the dialog window's
 * decor view, so the dialog's content must already be set when the binding is created.
 */
package com.teldanor.ReservationListing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class DriverDetailDialogNew_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private DriverDetailDialogNew target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners later.
   */
  private View callDriverView;

  private View msgDriverView;

  private View layoutDeleteView;

  /**
   * The close icon has no field on the dialog, so this reference is the only handle unbind has on
   * its listener.
   */
  private View dismissDialogView;

  public DriverDetailDialogNew_ViewBinding(DriverDetailDialogNew target) {
    // Searches from the window's decor view, which covers the whole dialog content set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DriverDetailDialogNew_ViewBinding(final DriverDetailDialogNew target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // description is used in that error message.
    target.lbDateTime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'lbDateTime'", TextView.class);
    target.lbTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'lbTime'", TextView.class);
    target.lbDriverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'lbDriverName'", TextView.class);
    target.lbJobDate = Utils.findRequiredViewAsType(source, R.id.txt_datetimeactive, "field 'lbJobDate'", TextView.class);
    target.lbJobTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'lbJobTime'", TextView.class);
    target.tvVaccinated = Utils.findRequiredViewAsType(source, R.id.tvVaccinated, "field 'tvVaccinated'", TextView.class);
    target.lbVehicleName = Utils.findRequiredViewAsType(source, R.id.txt_vehicle_name, "field 'lbVehicleName'", TextView.class);
    target.lbVehicleType = Utils.findRequiredViewAsType(source, R.id.txt_vehicle_type, "field 'lbVehicleType'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.tv_call_driver, "field 'lbCallDriver' and method 'CallDriverBtnClick'");
    target.lbCallDriver = Utils.castView(view, R.id.tv_call_driver, "field 'lbCallDriver'", TextView.class);
    callDriverView = view;
    // The debouncing listener ignores a repeated tap that arrives in quick succession, so a fast
    // double tap does not start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CallDriverBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_driver, "field 'lbMsgDriver' and method 'MsgDriverBtnClick'");
    target.lbMsgDriver = Utils.castView(view, R.id.tv_msg_driver, "field 'lbMsgDriver'", TextView.class);
    msgDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MsgDriverBtnClick();
      }
    });
    target.lbPaxComntLable = Utils.findRequiredViewAsType(source, R.id.lb_passenger_comment_label, "field 'lbPaxComntLable'", TextView.class);
    target.layoutComments = Utils.findRequiredViewAsType(source, R.id.layout_comments, "field 'layoutComments'", LinearLayout.class);
    target.DriverJobDetailLayout = Utils.findRequiredViewAsType(source, R.id.driver_job_detail_layout, "field 'DriverJobDetailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'DeleteAddBtnClick'");
    target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DeleteAddBtnClick();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.feedback_ratingBar_arrivaltime, "field 'ratingBar'", RatingBar.class);
    target.imgFavIcon = Utils.findRequiredViewAsType(source, R.id.img_fav_icon, "field 'imgFavIcon'", ImageView.class);
    target.lbFavTitle = Utils.findRequiredViewAsType(source, R.id.lb_fav_title, "field 'lbFavTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    // The close icon is bound only for its click handler, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.img_dismiss_dialog, "method 'closeDialog'");
    dismissDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    DriverDetailDialogNew target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's view fields drops its references to the views once the binding is
    // released.
    target.lbDateTime = null;
    target.lbTime = null;
    target.lbDriverName = null;
    target.lbJobDate = null;
    target.lbJobTime = null;
    target.tvVaccinated = null;
    target.lbVehicleName = null;
    target.lbVehicleType = null;
    target.lbCallDriver = null;
    target.lbMsgDriver = null;
    target.lbPaxComntLable = null;
    target.layoutComments = null;
    target.DriverJobDetailLayout = null;
    target.layoutDelete = null;
    target.ratingBar = null;
    target.imgFavIcon = null;
    target.lbFavTitle = null;
    target.progressBar = null;

    // Listeners are detached because each one captured the dialog as its final target and would
    // otherwise keep referring to it.
    callDriverView.setOnClickListener(null);
    callDriverView = null;
    msgDriverView.setOnClickListener(null);
    msgDriverView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
    dismissDialogView.setOnClickListener(null);
    dismissDialogView = null;
  }
}
