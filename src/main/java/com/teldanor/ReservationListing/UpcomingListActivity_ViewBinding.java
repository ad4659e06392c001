/*
 * Connects UpcomingListActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each required id in the source view, casts the view to the field's type
 * and assigns it. For the six clickable views it also installs a debouncing listener that calls
 * the matching activity method. It keeps those views in fields so that unbind can remove their
 * listeners after nulling the activity's view fields.
 */
package com.teldanor.ReservationListing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class UpcomingListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a non-null value marks the bindings as live.
   */
  private UpcomingListActivity target;

  private View todayClick;
  private View tomorrowClick;
  private View weekClick;
  private View backClick;
  private View clearClick;
  private View searchClick;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public UpcomingListActivity_ViewBinding(UpcomingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpcomingListActivity_ViewBinding(final UpcomingListActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws if its id is absent; the quoted text names the field and method that needed
    // that view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressReservation, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_today, "field 'img_today' and method 'TodayBtnClick'");
    target.img_today = Utils.castView(view, R.id.img_today, "field 'img_today'", ImageView.class);
    todayClick = view;
    // Debouncing keeps a rapid double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TodayBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tomorrow, "field 'img_tomorrow' and method 'TomorrowBtnClick'");
    target.img_tomorrow = Utils.castView(view, R.id.img_tomorrow, "field 'img_tomorrow'", ImageView.class);
    tomorrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TomorrowBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_week, "field 'img_week' and method 'WeekBtnClick'");
    target.img_week = Utils.castView(view, R.id.img_week, "field 'img_week'", ImageView.class);
    weekClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WeekBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'txtBack' and method 'BackBtn'");
    target.txtBack = Utils.castView(view, R.id.btn_back, "field 'txtBack'", TextView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search_date, "field 'txtSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_clear, "field 'txtClear' and method 'ClearBtnClick'");
    target.txtClear = Utils.castView(view, R.id.lb_clear, "field 'txtClear'", TextView.class);
    clearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClearBtnClick();
      }
    });
    // The search area is a RelativeLayout, and a tap on it opens the date picker through
    // SearchBtnClick.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'reservation_search' and method 'SearchBtnClick'");
    target.reservation_search = Utils.castView(view, R.id.img_search, "field 'reservation_search'", RelativeLayout.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchBtnClick();
      }
    });
    target.tableRow = Utils.findRequiredViewAsType(source, R.id.tableRow1, "field 'tableRow'", TableRow.class);
  }

  @Override
  public void unbind() {
    UpcomingListActivity target = this.target;
    // Unbinding twice is an error: the first call nulls target and this check catches the second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the activity's data fields and adapter keep their values.
    target.recyclerView = null;
    target.progressBar = null;
    target.img_today = null;
    target.img_tomorrow = null;
    target.img_week = null;
    target.txtBack = null;
    target.txtSearch = null;
    target.txtClear = null;
    target.reservation_search = null;
    target.tableRow = null;

    // Removing the listeners stops the views from reaching the activity through the click
    // handlers.
    todayClick.setOnClickListener(null);
    todayClick = null;
    tomorrowClick.setOnClickListener(null);
    tomorrowClick = null;
    weekClick.setOnClickListener(null);
    weekClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    clearClick.setOnClickListener(null);
    clearClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
  }
}
