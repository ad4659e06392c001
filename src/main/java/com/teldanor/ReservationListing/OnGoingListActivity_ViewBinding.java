/*
 * Connects OnGoingListActivity's annotated fields to views found by id under a root view and wires
 * the back button to BackBtn. unbind reverses this by clearing each field and the click listener,
 * and it may run only once per binding.
 */
package com.teldanor.ReservationListing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class OnGoingListActivity_ViewBinding implements Unbinder {
  private OnGoingListActivity target;

  private View view7f090086;

  /**
   * Uses the activity window's decor view as the root, so every id is looked up across the whole
   * screen.
   */
  public OnGoingListActivity_ViewBinding(OnGoingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnGoingListActivity_ViewBinding(final OnGoingListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressReservation, "field 'progressBar'", ProgressBar.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.img_tomorrow = Utils.findRequiredViewAsType(source, R.id.img_tomorrow, "field 'img_tomorrow'", ImageView.class);
    target.img_week = Utils.findRequiredViewAsType(source, R.id.img_week, "field 'img_week'", ImageView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search_date, "field 'txtSearch'", TextView.class);
    target.reservation_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'reservation_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'txtBack' and method 'BackBtn'");
    target.txtBack = Utils.castView(view, R.id.btn_back, "field 'txtBack'", TextView.class);
    // The back view is kept so unbind can remove its listener later.
    view7f090086 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // call BackBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
  }

  @Override
  public void unbind() {
    OnGoingListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.img_today = null;
    target.img_tomorrow = null;
    target.img_week = null;
    target.txtSearch = null;
    target.reservation_search = null;
    target.txtBack = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
