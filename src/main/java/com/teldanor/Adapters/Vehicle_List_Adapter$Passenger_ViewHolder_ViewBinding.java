/*
 * Links each vehicle card holder to its views by id. It also hooks three click handlers through
 * debouncing listeners: the card layout calls SelectBtnClick, the price layout calls
 * BreakDownBtnClick and the call icon calls CallBtnClick. The call icon has no holder field and is
 * only held here so its listener can be removed later. unbind nulls every holder field and then
 * detaches the three listeners. Calling it a second time throws IllegalStateException.
 */
package com.teldanor.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class Vehicle_List_Adapter$Passenger_ViewHolder_ViewBinding implements Unbinder {
  private Vehicle_List_Adapter.Passenger_ViewHolder target;

  /**
   * These three clickable views are kept separately because unbind clears the holder fields before
   * detaching the listeners.
   */
  private View layoutVehicleMainView;

  private View layoutPriceView;

  private View callView;

  public Vehicle_List_Adapter$Passenger_ViewHolder_ViewBinding(
      Vehicle_List_Adapter.Passenger_ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the card layout. The quoted text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.layout_vehicle_main, "field 'layoutVehicleMain' and method 'SelectBtnClick'");
    // castView throws if the view is not a LinearLayout, so the layout must keep that type for
    // this id.
    target.layoutVehicleMain = Utils.castView(view, R.id.layout_vehicle_main, "field 'layoutVehicleMain'", LinearLayout.class);
    layoutVehicleMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SelectBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'layoutPrice' and method 'BreakDownBtnClick'");
    // The id linearLayout2 must resolve to a ConstraintLayout, not a LinearLayout, or the cast
    // fails.
    target.layoutPrice = Utils.castView(view, R.id.linearLayout2, "field 'layoutPrice'", ConstraintLayout.class);
    layoutPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BreakDownBtnClick();
      }
    });
    target.textFleetName = Utils.findRequiredViewAsType(source, R.id.lb_fleet_name, "field 'textFleetName'", TextView.class);
    target.textVehicle_specific_passenger_capacity = Utils.findRequiredViewAsType(source, R.id.lb_pass_cap, "field 'textVehicle_specific_passenger_capacity'", TextView.class);
    target.textVehicle_specific_luggage_capacity = Utils.findRequiredViewAsType(source, R.id.lb_luggage_cap, "field 'textVehicle_specific_luggage_capacity'", TextView.class);
    target.textTotalamount = Utils.findRequiredViewAsType(source, R.id.lb_total_fare, "field 'textTotalamount'", TextView.class);
    target.textTotalamountConverted = Utils.findRequiredViewAsType(source, R.id.lb_total_fare_converted, "field 'textTotalamountConverted'", TextView.class);
    target.txtDisclaimer = Utils.findRequiredViewAsType(source, R.id.lb_disclaimer, "field 'txtDisclaimer'", TextView.class);
    target.inactive_icon = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'inactive_icon'", ImageView.class);
    // imgBreakDown is bound without a listener; breakdown taps arrive through the price layout.
    target.imgBreakDown = Utils.findRequiredViewAsType(source, R.id.img_breakdown, "field 'imgBreakDown'", ImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", TextView.class);
    // Bound only for its click method, so nothing on the holder refers to this view.
    view = Utils.findRequiredView(source, R.id.img_call, "method 'CallBtnClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CallBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    Vehicle_List_Adapter.Passenger_ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row views held by the holder.
    target.layoutVehicleMain = null;
    target.layoutPrice = null;
    target.textFleetName = null;
    target.textVehicle_specific_passenger_capacity = null;
    target.textVehicle_specific_luggage_capacity = null;
    target.textTotalamount = null;
    target.textTotalamountConverted = null;
    target.txtDisclaimer = null;
    target.inactive_icon = null;
    target.imgBreakDown = null;
    target.imgSelect = null;

    // Detaching the listeners stops the views from keeping this binding and its holder reachable.
    layoutVehicleMainView.setOnClickListener(null);
    layoutVehicleMainView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
