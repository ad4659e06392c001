/*
 * Connects a Passenger_ViewHolder to its row views. The constructor finds each required view in
 * the row and stores it in the holder's fields. It also sets debounced click listeners that
 * forward to EditBtn, EditLinBtn and DeleteBtn. It keeps its own references to the three clickable
 * views so that unbind can detach their listeners later. unbind clears the holder's fields and
 * those listeners, and it works only once per binding.
 */
package com.teldanor.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class AdditionalPassengersAdapter$Passenger_ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private AdditionalPassengersAdapter.Passenger_ViewHolder target;

  private View imgEditView;

  private View llDetailsView;

  private View imgStopsView;

  public AdditionalPassengersAdapter$Passenger_ViewHolder_ViewBinding(
          AdditionalPassengersAdapter.Passenger_ViewHolder target, View source) {
    this.target = target;

    target.txt_stop_sr = Utils.findRequiredViewAsType(source, R.id.lb_stop_sr, "field 'txt_stop_sr'", TextView.class);
    target.txt_stop_name = Utils.findRequiredViewAsType(source, R.id.lb_stop_add, "field 'txt_stop_name'", TextView.class);
    target.txt_stop_time = Utils.findRequiredViewAsType(source, R.id.lb_stop_time, "field 'txt_stop_time'", TextView.class);
    // Reused for each clickable view. Each view is found once, cast into the holder field, saved
    // in a field here for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'EditBtn'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    // DebouncingOnClickListener ignores further taps until the first one has been handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EditBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDetails, "field 'llDetails' and method 'EditLinBtn'");
    target.llDetails = Utils.castView(view, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    llDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EditLinBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cross, "field 'imgStops' and method 'DeleteBtn'");
    target.imgStops = Utils.castView(view, R.id.img_cross, "field 'imgStops'", ImageView.class);
    imgStopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DeleteBtn();
      }
    });
  }

  @Override
  public void unbind() {
    AdditionalPassengersAdapter.Passenger_ViewHolder target = this.target;
    // A second call fails here rather than reaching the setOnClickListener calls on views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_stop_sr = null;
    target.txt_stop_name = null;
    target.txt_stop_time = null;
    target.imgEdit = null;
    target.llDetails = null;
    target.imgStops = null;

    // Removing the listeners stops the views from holding the holder through the anonymous
    // listener classes.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    llDetailsView.setOnClickListener(null);
    llDetailsView = null;
    imgStopsView.setOnClickListener(null);
    imgStopsView = null;
  }
}
