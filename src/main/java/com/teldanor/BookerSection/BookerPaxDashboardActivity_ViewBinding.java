/*
 * Wires BookerPaxDashboardActivity to its layout. The constructor looks up views under the given
 * root, stores them in the activity's fields and attaches debounced click listeners that call its
 * @OnClick methods, and unbind reverses both steps. The three LinearLayouts and two count labels
 * use optional lookups and may stay null, while every clickable view is required and makes the
 * constructor throw if absent. Each clickable view is also kept in a private field so unbind can
 * detach its listener.
 */
package com.teldanor.BookerSection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class BookerPaxDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks bindings already released.
   */
  private BookerPaxDashboardActivity target;

  /**
   * These view fields are held only so unbind can reach each listener again.
   */
  private View view7f0901b7;

  private View view7f0901b8;

  private View view7f0901be;

  private View view7f0901b1;

  private View view7f0901b3;

  private View view7f0901b5;

  private View view7f0901b0;

  private View view7f090086;

  @UiThread
  public BookerPaxDashboardActivity_ViewBinding(BookerPaxDashboardActivity target) {
    // Uses the activity window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookerPaxDashboardActivity_ViewBinding(final BookerPaxDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    target.llRideLayout = Utils.findOptionalViewAsType(source, R.id.llRideLayout, "field 'llRideLayout'", LinearLayout.class);
    target.llRideNow = Utils.findOptionalViewAsType(source, R.id.llRideNow, "field 'llRideNow'", LinearLayout.class);
    target.llRideLater = Utils.findOptionalViewAsType(source, R.id.llRideLater, "field 'llRideLater'", LinearLayout.class);
    target.lbOnGoingCount = Utils.findOptionalViewAsType(source, R.id.lb_ongoing_count, "field 'lbOnGoingCount'", TextView.class);
    target.lbOnUpcomingCount = Utils.findOptionalViewAsType(source, R.id.lb_upcoming_count, "field 'lbOnUpcomingCount'", TextView.class);
    // The ride-later image both carries a click handler and fills imgRideLater, so one required
    // lookup serves both, with castView checking that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_ride_later, "method 'RideLaterBtnClick'");
    target.imgRideLater = Utils.castView(view, R.id.img_ride_later, "field 'imgRideLater'", ImageView.class);
    view7f0901b7 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a quick double tap calls RideLaterBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RideLaterBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ride_now, "method 'RideNowClick'");
    target.imgRideNow = Utils.castView(view, R.id.img_ride_now, "field 'imgRideNow'", ImageView.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RideNowClick();
      }
    });
    // The upcoming, past, payment, profile, ongoing and back views need only listeners, so they
    // are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_upcoming, "method 'UpComingBtnClick'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UpComingBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_past, "method 'PastJobsBtnClick'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PastJobsBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_payment, "method 'PaymentBtnClick'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PaymentBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "method 'ProfileBtnClick'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProfileBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ongoing, "method 'OnGoingBtnClick'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoingBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'BackBtnClick'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookerPaxDashboardActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRideLayout = null;
    target.llRideNow = null;
    target.llRideLater = null;
    target.lbOnGoingCount = null;
    target.lbOnUpcomingCount = null;
    target.imgRideLater = null;
    target.imgRideNow = null;

    // Listeners are detached so the views no longer hold the activity through their anonymous
    // classes.
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
