/*
 * Wires the views of the confirmation screen's layout into a ConfirmationScreen instance and
 * routes their clicks to its handler methods, then undoes all of it in unbind. The constructor
 * looks up each required view by id under the given root, casts it and stores it in the target's
 * field. For each clickable view it also keeps the view in a private field of this binding and
 * installs a debouncing listener that calls the target. It also resolves two colors and a drawable
 * from the root's context into the target. unbind may run only once: it nulls every bound view
 * field on the target and then detaches each click listener.
 */
package com.teldanor.RideLater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class ConfirmationScreen_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; the null check on it is what makes a second unbind throw.
   */
  private ConfirmationScreen target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the back, page and
   * image-button views have no field on the target, so this binding is the only place that keeps
   * them.
   */
  private View lbResrv1;

  private View lbResrv2;

  private View cancelJob;

  private View btnBack;

  private View lbPage1;

  private View lbPage2;

  private View imgBtnEditResv;

  private View imgBtnAddCal;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set; otherwise the required lookups find no view and fail.
   */
  public ConfirmationScreen_ViewBinding(ConfirmationScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing under source, and the quoted description
   * names the field or method in that error; castView likewise fails if the view is not the
   * expected widget class.
   */
  public ConfirmationScreen_ViewBinding(final ConfirmationScreen target, View source) {
    this.target = target;

    View view;
    target.layout_total_fare = Utils.findRequiredViewAsType(source, R.id.layout_total_fare, "field 'layout_total_fare'", LinearLayout.class);
    target.scrollDown = Utils.findRequiredViewAsType(source, R.id.scrollDown, "field 'scrollDown'", RelativeLayout.class);
    target.scrollDownImage = Utils.findRequiredViewAsType(source, R.id.scrollDownImage, "field 'scrollDownImage'", ImageView.class);
    target.scroll_bar = Utils.findRequiredViewAsType(source, R.id.scroll_bar, "field 'scroll_bar'", ScrollView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.lb_resrv_1, "field 'lbResrv1' and method 'OneWayClick'");
    target.lbResrv1 = Utils.castView(view, R.id.lb_resrv_1, "field 'lbResrv1'", TextView.class);
    lbResrv1 = view;
    // A debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap calls OneWayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OneWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_resrv_2, "field 'lbResrv2' and method 'RoundTripClick'");
    target.lbResrv2 = Utils.castView(view, R.id.lb_resrv_2, "field 'lbResrv2'", TextView.class);
    lbResrv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RoundTripClick();
      }
    });
    target.lbConfirmationNo = Utils.findRequiredViewAsType(source, R.id.lb_conf_no, "field 'lbConfirmationNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelJob, "field 'cancelJob' and method 'cancelJob'");
    target.cancelJob = Utils.castView(view, R.id.cancelJob, "field 'cancelJob'", TextView.class);
    cancelJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelJob();
      }
    });
    target.lbJobDuration = Utils.findRequiredViewAsType(source, R.id.lb_duration, "field 'lbJobDuration'", TextView.class);
    target.lbJobDistance = Utils.findRequiredViewAsType(source, R.id.lb_distance, "field 'lbJobDistance'", TextView.class);
    target.lbTotalFare = Utils.findRequiredViewAsType(source, R.id.lb_total_fare, "field 'lbTotalFare'", TextView.class);
    target.lbTotalFareConverted = Utils.findRequiredViewAsType(source, R.id.lb_total_fare_converted, "field 'lbTotalFareConverted'", TextView.class);
    target.lbPickUpDate = Utils.findRequiredViewAsType(source, R.id.lb_pick_up_time, "field 'lbPickUpDate'", TextView.class);
    target.lbServiceType = Utils.findRequiredViewAsType(source, R.id.lb_service_type, "field 'lbServiceType'", TextView.class);
    target.lbPickupLocation = Utils.findRequiredViewAsType(source, R.id.lb_pickup_location, "field 'lbPickupLocation'", TextView.class);
    target.lbDropDownLocation = Utils.findRequiredViewAsType(source, R.id.lb_drop_off, "field 'lbDropDownLocation'", TextView.class);
    target.lbVehicleType = Utils.findRequiredViewAsType(source, R.id.lb_vehicle_type, "field 'lbVehicleType'", TextView.class);
    target.lbPayment = Utils.findRequiredViewAsType(source, R.id.lb_payment, "field 'lbPayment'", TextView.class);
    target.lbPassengerName = Utils.findRequiredViewAsType(source, R.id.lb_passenger_name, "field 'lbPassengerName'", TextView.class);
    target.lbPassengerNo = Utils.findRequiredViewAsType(source, R.id.lb_passenger_no, "field 'lbPassengerNo'", TextView.class);
    target.lbAdult = Utils.findRequiredViewAsType(source, R.id.lb_adult_count, "field 'lbAdult'", TextView.class);
    target.lbLuggage = Utils.findRequiredViewAsType(source, R.id.lb_luggage_count, "field 'lbLuggage'", TextView.class);
    target.layoutChildSeat = Utils.findRequiredViewAsType(source, R.id.layout_child_seat_count, "field 'layoutChildSeat'", LinearLayout.class);
    target.layoutStops = Utils.findRequiredViewAsType(source, R.id.layout_stops, "field 'layoutStops'", LinearLayout.class);
    target.layout_rserv = Utils.findRequiredViewAsType(source, R.id.layout_rserv, "field 'layout_rserv'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // These controls are bound for clicks only, so no type check is made; setOnClickListener works
    // on any View.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'BackBtn'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_page1, "method 'Page1BtnClick'");
    lbPage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Page1BtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_page2, "method 'Page2BtnClick'");
    lbPage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Page2BtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_edit_resv, "method 'img_btn_edit_resvClick'");
    imgBtnEditResv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_btn_edit_resvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_add_cal, "method 'AddCalBtnClick'");
    imgBtnAddCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddCalBtnClick();
      }
    });

    // Resources are resolved once from the root view's context; unbind leaves these three values
    // on the target because they hold no view.
    Context context = source.getContext();
    target.txtBlueColor = ContextCompat.getColor(context, R.color.black_app);
    target.txtWhiteColor = ContextCompat.getColor(context, R.color.white);
    target.reservWhiteBtn = ContextCompat.getDrawable(context, R.drawable.rectangle_grey_white_base);
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a repeated call fails at the null check
    // instead of touching views that were already released.
    ConfirmationScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_total_fare = null;
    target.scrollDown = null;
    target.scrollDownImage = null;
    target.scroll_bar = null;
    target.lbResrv1 = null;
    target.lbResrv2 = null;
    target.lbConfirmationNo = null;
    target.cancelJob = null;
    target.lbJobDuration = null;
    target.lbJobDistance = null;
    target.lbTotalFare = null;
    target.lbTotalFareConverted = null;
    target.lbPickUpDate = null;
    target.lbServiceType = null;
    target.lbPickupLocation = null;
    target.lbDropDownLocation = null;
    target.lbVehicleType = null;
    target.lbPayment = null;
    target.lbPassengerName = null;
    target.lbPassengerNo = null;
    target.lbAdult = null;
    target.lbLuggage = null;
    target.layoutChildSeat = null;
    target.layoutStops = null;
    target.layout_rserv = null;
    target.mRecyclerView = null;

    // Listeners are removed because each anonymous listener captures the target; a view outliving
    // the activity would otherwise keep it reachable.
    lbResrv1.setOnClickListener(null);
    lbResrv1 = null;
    lbResrv2.setOnClickListener(null);
    lbResrv2 = null;
    cancelJob.setOnClickListener(null);
    cancelJob = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    lbPage1.setOnClickListener(null);
    lbPage1 = null;
    lbPage2.setOnClickListener(null);
    lbPage2 = null;
    imgBtnEditResv.setOnClickListener(null);
    imgBtnEditResv = null;
    imgBtnAddCal.setOnClickListener(null);
    imgBtnAddCal = null;
  }
}
