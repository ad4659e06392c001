/*
 * Connects the ASAP location screen's widgets to its fields and handlers, and later disconnects
 * them. The constructor looks up each required view by id under a source view and stores typed
 * references on the target. It also attaches listeners that forward touches and clicks to target
 * methods, and keeps each view that carries a listener in a field here. unbind must run once,
 * after construction; it nulls the target's view fields and removes every listener so neither side
 * keeps the other reachable.
 */
package com.teldanor.Location;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class SetLocationForASAPScreen_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private SetLocationForASAPScreen target;

  /**
   * Views with touch listeners are kept apart from the click views so unbind can reset each one
   * with the matching setter.
   */
  private View pickupTouchView;
  private View dropOffTouchView;

  private View backClickView;
  private View currentLocationClickView;
  private View doneClickView;
  private View searchPickUpCrossView;
  private View searchDropOffCrossView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set
   * before this runs or the required lookups fail.
   */
  public SetLocationForASAPScreen_ViewBinding(SetLocationForASAPScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLocationForASAPScreen_ViewBinding(SetLocationForASAPScreen target, View source) {
    this.target = target;

    // These locals shadow the fields of the same name; only the explicit this. assignments below
    // store them for unbind.
    View pickupTouchView, dropOffTouchView;
    target.mVendorList = Utils.findRequiredViewAsType(source, R.id.vendor_list_view, "field 'mVendorList'", RecyclerView.class);
    pickupTouchView = Utils.findRequiredView(source, R.id.autocomplete_places_pickup, "field 'autoCompleteTextViewPickup' and method 'onPickUpViewClick'");
    target.autoCompleteTextViewPickup = Utils.castView(pickupTouchView, R.id.autocomplete_places_pickup, "field 'autoCompleteTextViewPickup'", AutoCompleteTextView.class);
    this.pickupTouchView = pickupTouchView;
    // The handler's boolean is returned as is: true consumes the touch, so the text field's own
    // touch handling such as focusing and placing the cursor does not run; false lets it proceed.
    pickupTouchView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPickUpViewClick(p0, p1);
      }
    });
    dropOffTouchView = Utils.findRequiredView(source, R.id.autocomplete_places_dropoff, "field 'autoCompleteTextViewDropOff' and method 'onDropOffViewClick'");
    target.autoCompleteTextViewDropOff = Utils.castView(dropOffTouchView, R.id.autocomplete_places_dropoff, "field 'autoCompleteTextViewDropOff'", AutoCompleteTextView.class);
    this.dropOffTouchView = dropOffTouchView;
    // Same forwarding as the pickup field, routed to the drop-off handler, with the same rule that
    // true consumes the touch and false passes it on.
    dropOffTouchView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onDropOffViewClick(p0, p1);
      }
    });
    target.layoutListView = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutListView'", LinearLayout.class);
    target.layoutMapVIew = Utils.findRequiredViewAsType(source, R.id.layout_mapview, "field 'layoutMapVIew'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lb_back_btn, "field 'lbBtnBack' and method 'BackBtn'");
    target.lbBtnBack = Utils.castView(view, R.id.lb_back_btn, "field 'lbBtnBack'", TextView.class);
    backClickView = view;
    // Clicks go through a debouncing listener, so a rapid second tap is dropped instead of calling
    // BackBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    target.imgFixPin = Utils.findRequiredViewAsType(source, R.id.img_fix_pin, "field 'imgFixPin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.currentLocationRow, "field 'currentLocationRow' and method 'currentLocationRowClick'");
    target.currentLocationRow = Utils.castView(view, R.id.currentLocationRow, "field 'currentLocationRow'", LinearLayout.class);
    currentLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentLocationRowClick();
      }
    });
    
    // The clear-search controls have no target field; the binding keeps only its own reference so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.fram_corsspick, "method 'SearchPickUpCross'");
    searchPickUpCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchPickUpCross();
      }
    });
    
    view = Utils.findRequiredView(source, R.id.fram_corssdropoff, "method 'SearchDropOffCross'");
    searchDropOffCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchDropOffCross();
      }
    });
    
    view = Utils.findRequiredView(source, R.id.lb_done_btn, "method 'ClickOnDoneBtn'");
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickOnDoneBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a repeated unbind throw instead of
    // touching views that are already cleared.
    SetLocationForASAPScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the screen from holding widgets after unbinding; any
    // later use of them sees null.
    target.mVendorList = null;
    target.autoCompleteTextViewPickup = null;
    target.autoCompleteTextViewDropOff = null;
    target.layoutListView = null;
    target.layoutMapVIew = null;
    target.lbBtnBack = null;
    target.imgFixPin = null;
    target.currentLocationRow = null;

    // The listeners capture the target, so removing them stops the views from keeping the screen
    // reachable and stops late events reaching a cleared target.
    pickupTouchView.setOnTouchListener(null);
    pickupTouchView = null;

    dropOffTouchView.setOnTouchListener(null);
    dropOffTouchView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    currentLocationClickView.setOnClickListener(null);
    currentLocationClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
    searchPickUpCrossView.setOnClickListener(null);
    searchPickUpCrossView = null;
    searchDropOffCrossView.setOnClickListener(null);
    searchDropOffCrossView = null;
  }
}
