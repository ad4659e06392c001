/*
 * Binds `Location_ViewHolder` with ButterKnife: the constructor looks up the row's child views,
 * routes clicks on the row root to the holder's `onClick` and loads five drawables from the row's
 * context. `unbind` clears the view fields and detaches the click listener, and it may run only
 * once per binding.
 */
package com.teldanor.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class HomeWorkLocationListAdapter$Location_ViewHolder_ViewBinding implements Unbinder {
  private HomeWorkLocationListAdapter.Location_ViewHolder target;

  private View viewSource;

  @UiThread
  public HomeWorkLocationListAdapter$Location_ViewHolder_ViewBinding(
      final HomeWorkLocationListAdapter.Location_ViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or has another view type; the
    // quoted field name goes into that error message.
    target.lbLocPriAdd = Utils.findRequiredViewAsType(source, R.id.lb_lcoation_pri_add, "field 'lbLocPriAdd'", TextView.class);
    target.img_home_ofc = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'img_home_ofc'", ImageView.class);
    target.lbAddYype = Utils.findRequiredViewAsType(source, R.id.lb_add_type, "field 'lbAddYype'", TextView.class);
    target.imgAddType = Utils.findRequiredViewAsType(source, R.id.img_add_type, "field 'imgAddType'", ImageView.class);
    target.layoutAddType = Utils.findRequiredViewAsType(source, R.id.layout_add_type, "field 'layoutAddType'", LinearLayout.class);
    // An optional lookup leaves the field null when the layout has no such view, which is why the
    // adapter null-checks `ll_bg` before each use.
    target.ll_bg = Utils.findOptionalViewAsType(source, R.id.rlBg, "field 'll_bg'", RelativeLayout.class);
    target.divider = source.findViewById(R.id.divider);
    // The click is bound to the row root itself and kept in `viewSource` so that `unbind` can
    // remove the listener later.
    view = source;
    viewSource = view;
    // The debouncing listener collapses rapid repeated taps into a single call to the holder's
    // `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    Context context = source.getContext();
    target.loc_loc_Icon = ContextCompat.getDrawable(context, R.drawable.loc_loc_pin);
    target.loc_google_Icon = ContextCompat.getDrawable(context, R.drawable.loc_fav_icon);
    target.loc_stored_Icon = ContextCompat.getDrawable(context, R.drawable.loc_stored_icon);
    target.loc_home_Icon = ContextCompat.getDrawable(context, R.drawable.loc_home_icon);
    target.loc_office_Icon = ContextCompat.getDrawable(context, R.drawable.loc_office_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkLocationListAdapter.Location_ViewHolder target = this.target;
    // The target is cleared first, so a second `unbind` finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared here; the drawable fields set in the constructor keep
    // their values.
    target.lbLocPriAdd = null;
    target.img_home_ofc = null;
    target.lbAddYype = null;
    target.imgAddType = null;
    target.layoutAddType = null;
    target.ll_bg = null;
    target.divider = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
