/*
 * Links each stop row holder to its views by id: three text views and the edit and cross images.
 * Taps on the edit and cross images go through debouncing listeners to EditBtn and DeleteBtn.
 * unbind undoes this by nulling the holder fields and removing both listeners. A second call
 * throws.
 */
package com.teldanor.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class Stops_List_Adapter$Passenger_ViewHolder_ViewBinding implements Unbinder {
  private Stops_List_Adapter.Passenger_ViewHolder target;

  /**
   * The clickable views are kept here because unbind nulls the holder's fields but still has to
   * detach their listeners.
   */
  private View imgEditView;

  private View imgCrossView;

  public Stops_List_Adapter$Passenger_ViewHolder_ViewBinding(
      Stops_List_Adapter.Passenger_ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the row layout or is not a TextView.
    // The quoted string only names the field in that error.
    target.txt_stop_sr = Utils.findRequiredViewAsType(source, R.id.lb_stop_sr, "field 'txt_stop_sr'", TextView.class);
    target.txt_stop_name = Utils.findRequiredViewAsType(source, R.id.lb_stop_add, "field 'txt_stop_name'", TextView.class);
    target.txt_stop_time = Utils.findRequiredViewAsType(source, R.id.lb_stop_time, "field 'txt_stop_time'", TextView.class);
    // The same view serves as the imgEdit field and as the EditBtn click source, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'EditBtn'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EditBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cross, "field 'imgStops' and method 'DeleteBtn'");
    target.imgStops = Utils.castView(view, R.id.img_cross, "field 'imgStops'", ImageView.class);
    imgCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DeleteBtn();
      }
    });
  }

  @Override
  public void unbind() {
    Stops_List_Adapter.Passenger_ViewHolder target = this.target;
    // A null target means unbind already ran; the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_stop_sr = null;
    target.txt_stop_name = null;
    target.txt_stop_time = null;
    target.imgEdit = null;
    target.imgStops = null;

    // Removing the listeners stops the views from keeping this binding, and through it the holder,
    // reachable.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    imgCrossView.setOnClickListener(null);
    imgCrossView = null;
  }
}
