/*
 * Finds each required view of SetHomeWorkLocationScreen by id, assigns it to the screen's field
 * and attaches click or touch handlers that call the screen's methods. Views that carry a handler
 * are also kept in this object's own fields, so unbind can detach the handlers after the screen's
 * fields are nulled. The screen's layout must already be set, because every lookup here is
 * required. unbind works only once.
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

/**
 * Binds SetHomeWorkLocationScreen's fields, click and touch handlers, in the form of the other
 * checked-in bindings (the ButterKnife annotation processor is not run).
 */
public class SetHomeWorkLocationScreen_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private SetHomeWorkLocationScreen target;

  private View currentLocationRowView;

  private View pickupTouchView;

  private View backClickView;

  private View doneBtnView;

  private View pickUpCrossView;

  public SetHomeWorkLocationScreen_ViewBinding(SetHomeWorkLocationScreen target) {
    // Uses the window's decor view as the root, so this constructor works only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SetHomeWorkLocationScreen_ViewBinding(final SetHomeWorkLocationScreen target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, before it is stored in the matching field
    // below.
    View view;
    target.layoutListView = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutListView'", LinearLayout.class);
    target.layoutMapVIew = Utils.findRequiredViewAsType(source, R.id.layout_mapview, "field 'layoutMapVIew'", LinearLayout.class);
    // findRequiredView throws, naming this field and method in the message, when the id is absent
    // from the layout. A layout change therefore fails here rather than later with a null.
    view = Utils.findRequiredView(source, R.id.currentLocationRow, "field 'currentLocationRow' and method 'currentLocationRowClick'");
    target.currentLocationRow = Utils.castView(view, R.id.currentLocationRow, "field 'currentLocationRow'", LinearLayout.class);
    currentLocationRowView = view;
    // The debouncing listener drops a rapid second tap, so the target method runs once per burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentLocationRowClick();
      }
    });
    target.mVendorList = Utils.findRequiredViewAsType(source, R.id.vendor_list_view, "field 'mVendorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.autocomplete_places_pickup, "field 'autoCompleteTextViewPickup' and method 'onPickUpViewClick'");
    target.autoCompleteTextViewPickup = Utils.castView(view, R.id.autocomplete_places_pickup, "field 'autoCompleteTextViewPickup'", AutoCompleteTextView.class);
    pickupTouchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The screen's return value is passed straight back. Returning true consumes the touch, so
        // the text view does not handle it itself.
        return target.onPickUpViewClick(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_back_btn, "field 'lbBtnBack' and method 'BackBtn'");
    target.lbBtnBack = Utils.castView(view, R.id.lb_back_btn, "field 'lbBtnBack'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    target.imgFixPin = Utils.findRequiredViewAsType(source, R.id.img_fix_pin, "field 'imgFixPin'", ImageView.class);
    // doneBtn and xp_pick_up_cross are bound only for clicks and get no field on the screen; the
    // view is kept here solely so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'ClickOnDoneBtn'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickOnDoneBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.xp_pick_up_cross, "method 'SearchPickUpCross'");
    pickUpCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchPickUpCross();
      }
    });
  }

  @Override
  public void unbind() {
    SetHomeWorkLocationScreen target = this.target;
    // A second unbind throws instead of failing on the listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListView = null;
    target.layoutMapVIew = null;
    target.currentLocationRow = null;
    target.mVendorList = null;
    target.autoCompleteTextViewPickup = null;
    target.lbBtnBack = null;
    target.imgFixPin = null;

    // Removing each listener drops the handler's reference to the screen. Each view field is
    // nulled only after its listener has been cleared.
    currentLocationRowView.setOnClickListener(null);
    currentLocationRowView = null;
    pickupTouchView.setOnTouchListener(null);
    pickupTouchView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    pickUpCrossView.setOnClickListener(null);
    pickUpCrossView = null;
  }
}
