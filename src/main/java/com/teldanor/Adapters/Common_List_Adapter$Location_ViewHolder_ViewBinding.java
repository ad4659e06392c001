/*
 * Connects a Common_List_Adapter.Location_ViewHolder to the views of one inflated row, wires its
 * two click handlers, and undoes all of this in unbind. The constructor looks up each required
 * view by id and stores it in the matching holder field. The stops label and the row root get
 * debounced listeners that call ViewStopsBtn and onClick on the holder. The two listener-bearing
 * views are kept in fields so that unbind can detach them after clearing every holder field.
 */
package com.teldanor.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class Common_List_Adapter$Location_ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private Common_List_Adapter.Location_ViewHolder target;

  /**
   * Kept only so that unbind can remove the listener attached to the stops label.
   */
  private View stopsView;

  /**
   * The row root passed in as source, kept for the same reason.
   */
  private View viewSource;

  public Common_List_Adapter$Location_ViewHolder_ViewBinding(final Common_List_Adapter.Location_ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the row or the view has the wrong type. The row layout and the holder fields must therefore
    // stay in step.
    target.rlEstimatedFareLayout = Utils.findRequiredViewAsType(source, R.id.rlEstimatedFareLayout, "field 'rlEstimatedFareLayout'", RelativeLayout.class);
    target.lbBookIngNo = Utils.findRequiredViewAsType(source, R.id.lb_booking_no, "field 'lbBookIngNo'", TextView.class);
    target.lbBookingDate = Utils.findRequiredViewAsType(source, R.id.lb_date, "field 'lbBookingDate'", TextView.class);
    target.lbBookingTime = Utils.findRequiredViewAsType(source, R.id.lb_time, "field 'lbBookingTime'", TextView.class);
    target.lbPickUp = Utils.findRequiredViewAsType(source, R.id.lb_pick_up, "field 'lbPickUp'", TextView.class);
    target.lbDropOff = Utils.findRequiredViewAsType(source, R.id.lb_drop_off, "field 'lbDropOff'", TextView.class);
    target.totalFare = Utils.findRequiredViewAsType(source, R.id.totalFare, "field 'totalFare'", TextView.class);
    target.totalFareConverted = Utils.findRequiredViewAsType(source, R.id.totalFareConverted, "field 'totalFareConverted'", TextView.class);
    target.totalFareText = Utils.findRequiredViewAsType(source, R.id.totalFareText, "field 'totalFareText'", TextView.class);
    target.layoutVT = Utils.findRequiredViewAsType(source, R.id.vt_layout, "field 'layoutVT'", RelativeLayout.class);
    target.layoutSC = Utils.findRequiredViewAsType(source, R.id.stops_count_layout, "field 'layoutSC'", LinearLayout.class);
    target.layoutPN = Utils.findRequiredViewAsType(source, R.id.pn_layout, "field 'layoutPN'", RelativeLayout.class);
    target.layoutPAX = Utils.findRequiredViewAsType(source, R.id.pax_layout, "field 'layoutPAX'", RelativeLayout.class);
    target.layoutTapToView = Utils.findRequiredViewAsType(source, R.id.layout_tap_to_view, "field 'layoutTapToView'", RelativeLayout.class);
    target.lbVtTitle = Utils.findRequiredViewAsType(source, R.id.lb_vt_title, "field 'lbVtTitle'", TextView.class);
    target.lbVtValue = Utils.findRequiredViewAsType(source, R.id.lb_vt_value, "field 'lbVtValue'", TextView.class);
    target.lbStTitle = Utils.findRequiredViewAsType(source, R.id.lb_st_title, "field 'lbStTitle'", TextView.class);
    target.lbStValue = Utils.findRequiredViewAsType(source, R.id.lb_st_value, "field 'lbStValue'", TextView.class);
    target.lbPnTitle = Utils.findRequiredViewAsType(source, R.id.lb_pn_title, "field 'lbPnTitle'", TextView.class);
    target.lbPnValue = Utils.findRequiredViewAsType(source, R.id.lb_pn_value, "field 'lbPnValue'", TextView.class);
    target.lbPaxTitle = Utils.findRequiredViewAsType(source, R.id.lb_pax_title, "field 'lbPaxTitle'", TextView.class);
    target.lbPaxValue = Utils.findRequiredViewAsType(source, R.id.lb_pax_value, "field 'lbPaxValue'", TextView.class);
    // The stops label is first looked up untyped because the same view also gets the click
    // listener below. The description names both the field and the method, so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.lb_st_view, "field 'lb_st_view' and method 'ViewStopsBtn'");
    target.lb_st_view = Utils.castView(view, R.id.lb_st_view, "field 'lb_st_view'", TextView.class);
    stopsView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the current one, so a quick double tap triggers ViewStopsBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewStopsBtn();
      }
    });
    viewSource = source;
    // The whole row is the click target for opening details. A tap on the clickable stops label is
    // taken by that label's own listener rather than the row's.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Common_List_Adapter.Location_ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEstimatedFareLayout = null;
    target.lbBookIngNo = null;
    target.lbBookingDate = null;
    target.lbBookingTime = null;
    target.lbPickUp = null;
    target.lbDropOff = null;
    target.totalFare = null;
    target.totalFareConverted = null;
    target.totalFareText = null;
    target.layoutVT = null;
    target.layoutSC = null;
    target.layoutPN = null;
    target.layoutPAX = null;
    target.layoutTapToView = null;
    target.lbVtTitle = null;
    target.lbVtValue = null;
    target.lbStTitle = null;
    target.lbStValue = null;
    target.lbPnTitle = null;
    target.lbPnValue = null;
    target.lbPaxTitle = null;
    target.lbPaxValue = null;
    target.lb_st_view = null;

    // Removing the listeners means these views no longer reach the holder through the anonymous
    // listener classes once unbound.
    stopsView.setOnClickListener(null);
    stopsView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
