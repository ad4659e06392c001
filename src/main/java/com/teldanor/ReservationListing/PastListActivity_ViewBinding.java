/*
 * Connects PastListActivity's annotated fields and click handlers to the views in its layout. The
 * constructor finds each view by id in the source view, casts it to the field's type and stores it
 * on the target. It gives the clear label, the search control and the back button debounced click
 * listeners that call ClearBtnClick, SearchBtnClick and BackBtn. It keeps the target and those
 * three views so that unbind can null every field and detach the listeners, and unbind may run
 * only once.
 */
package com.teldanor.ReservationListing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

/**
 * ButterKnife.bind in the activity creates one of these; the returned Unbinder holds the view
 * references until unbind.
 */
public class PastListActivity_ViewBinding implements Unbinder {
  private PastListActivity target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f090086;

  private View view7f0901b9;

  private View view7f09021b;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public PastListActivity_ViewBinding(PastListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastListActivity_ViewBinding(final PastListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view has the wrong
    // type, so the layout and the fields must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressReservation, "field 'progressBar'", ProgressBar.class);
    target.img_today = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'img_today'", ImageView.class);
    target.img_tomorrow = Utils.findRequiredViewAsType(source, R.id.img_tomorrow, "field 'img_tomorrow'", ImageView.class);
    target.img_week = Utils.findRequiredViewAsType(source, R.id.img_week, "field 'img_week'", ImageView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search_date, "field 'txtSearch'", TextView.class);
    // The clear label is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.lb_clear, "field 'txtClear' and method 'ClearBtnClick'");
    target.txtClear = Utils.castView(view, R.id.lb_clear, "field 'txtClear'", TextView.class);
    view7f09021b = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClearBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'reservation_search' and method 'SearchBtnClick'");
    target.reservation_search = Utils.castView(view, R.id.img_search, "field 'reservation_search'", RelativeLayout.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'txtBack' and method 'BackBtn'");
    target.txtBack = Utils.castView(view, R.id.btn_back, "field 'txtBack'", TextView.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    target.talbeRow = Utils.findRequiredViewAsType(source, R.id.tableRow1, "field 'talbeRow'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.img_today = null;
    target.img_tomorrow = null;
    target.img_week = null;
    target.txtSearch = null;
    target.txtClear = null;
    target.reservation_search = null;
    target.txtBack = null;
    target.talbeRow = null;

    // Detaching the listeners stops these views from calling back into the activity.
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
