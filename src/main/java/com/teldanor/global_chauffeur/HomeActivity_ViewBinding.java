/*
 * Connects the home screen's views to fields and click handlers on a HomeActivity, and removes
 * that wiring in unbind. The constructor looks up each view by id under one root view. It assigns
 * thirteen view fields on the target and attaches eleven click listeners, each of which forwards
 * to one of the target's handler methods. Every view that has a listener is also kept in this
 * binding's own fields so unbind can detach it. unbind may run only once, and afterwards the
 * target's view fields are null.
 */
package com.teldanor.global_chauffeur;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is also how a second
   * unbind is detected.
   */
  private HomeActivity target;

  /**
   * Each view with a listener is held here, including six that have no field on the activity, so
   * unbind can remove its listener. Each one is non-null from the end of construction until
   * unbind.
   */
  private View imgRideLaterView;

  private View imgRideNowView;

  private View ivCallView;

  private View ivMsgView;

  private View ivMailView;

  private View imgUpcomingResvView;

  private View imgPastResvView;

  private View imgOnGngResvView;

  private View imgPaymentView;

  private View imgMyProfileView;

  private View imgLogoutView;

  /**
   * Searches the window's decor view, so every id must exist somewhere in the activity's window.
   * The content view must be set first, or the lookups throw.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws IllegalStateException when its id is missing, and the message includes the
   * description string naming the field or method. A lookup also throws when the view is not the
   * expected widget type, so a layout mismatch fails here instead of as a later null.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler. The raw view is cast for the field and is
    // also stored so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.img_ride_later, "field 'imgRideLater' and method 'RideLaterBtnClick'");
    target.imgRideLater = Utils.castView(view, R.id.img_ride_later, "field 'imgRideLater'", ImageView.class);
    imgRideLaterView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable step, so a quick double tap calls RideLaterBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RideLaterBtnClick();
      }
    });
    target.llRideLayout = Utils.findRequiredViewAsType(source, R.id.llRideLayout, "field 'llRideLayout'", LinearLayout.class);
    target.llRideNow = Utils.findRequiredViewAsType(source, R.id.llRideNow, "field 'llRideNow'", LinearLayout.class);
    target.llRideLater = Utils.findRequiredViewAsType(source, R.id.llRideLater, "field 'llRideLater'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ride_now, "field 'imgRideNow' and method 'RideNowBtnClick'");
    target.imgRideNow = Utils.castView(view, R.id.img_ride_now, "field 'imgRideNow'", ImageView.class);
    imgRideNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RideNowBtnClick();
      }
    });
    target.lbOnGoingCount = Utils.findRequiredViewAsType(source, R.id.lb_ongoing_count, "field 'lbOnGoingCount'", TextView.class);
    target.lbOnUpcomingCount = Utils.findRequiredViewAsType(source, R.id.lb_upcoming_count, "field 'lbOnUpcomingCount'", TextView.class);
    target.lbToolFreeNo = Utils.findRequiredViewAsType(source, R.id.lb_tool_free, "field 'lbToolFreeNo'", TextView.class);
    target.lbAppUpdateMsg = Utils.findRequiredViewAsType(source, R.id.tv_app_update, "field 'lbAppUpdateMsg'", TextView.class);
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.llSupport, "field 'llSupport'", LinearLayout.class);
    // The three support contact icons bind both a field and a handler, so the same view is stored
    // both on the activity and in this binding.
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'ivCallClick'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'ivMsgClick'");
    target.ivMsg = Utils.castView(view, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMail, "field 'ivMail' and method 'ivMailClick'");
    target.ivMail = Utils.castView(view, R.id.ivMail, "field 'ivMail'", ImageView.class);
    ivMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMailClick();
      }
    });
    // From here on, each id binds only a handler method. The activity never receives these views;
    // they are held only here for unbind.
    view = Utils.findRequiredView(source, R.id.img_upcoming_resv, "method 'UpComingBtnClick'");
    imgUpcomingResvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UpComingBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_past_resv, "method 'PastJobsBtnClick'");
    imgPastResvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PastJobsBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_on_gng_resv, "method 'OnGngBtnClick'");
    imgOnGngResvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGngBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_payment, "method 'PaymentBtnClick'");
    imgPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PaymentBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_profile, "method 'MyProfileBtnClick'");
    imgMyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyProfileBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logout, "method 'LogOutBtnClick'");
    imgLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LogOutBtnClick();
      }
    });
  }

  /**
   * Each anonymous listener captures the activity, so clearing listeners keeps a view that
   * outlives the activity from holding it reachable.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails at the check above.
    this.target = null;

    target.imgRideLater = null;
    target.llRideLayout = null;
    target.llRideNow = null;
    target.llRideLater = null;
    target.imgRideNow = null;
    target.lbOnGoingCount = null;
    target.lbOnUpcomingCount = null;
    target.lbToolFreeNo = null;
    target.lbAppUpdateMsg = null;
    target.llSupport = null;
    target.ivCall = null;
    target.ivMsg = null;
    target.ivMail = null;

    // The activity's fields are already null at this point, so detaching goes through the
    // binding's own view references, which include the handler-only views.
    imgRideLaterView.setOnClickListener(null);
    imgRideLaterView = null;
    imgRideNowView.setOnClickListener(null);
    imgRideNowView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivMailView.setOnClickListener(null);
    ivMailView = null;
    imgUpcomingResvView.setOnClickListener(null);
    imgUpcomingResvView = null;
    imgPastResvView.setOnClickListener(null);
    imgPastResvView = null;
    imgOnGngResvView.setOnClickListener(null);
    imgOnGngResvView = null;
    imgPaymentView.setOnClickListener(null);
    imgPaymentView = null;
    imgMyProfileView.setOnClickListener(null);
    imgMyProfileView = null;
    imgLogoutView.setOnClickListener(null);
    imgLogoutView = null;
  }
}
