/*
 * Binds the profile screen's views to a ProfileActivity's fields and click handlers, and releases
 * them in unbind. It fills seven view fields and gives four views debounced click listeners. One
 * of those four, the back control, has no field on the activity. The binding keeps its own
 * references to those four views so unbind can detach their listeners after nulling the activity's
 * fields.
 */
package com.teldanor.global_chauffeur;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View tvDeactivateView;

  /**
   * Holds the view stored in lbPickUpAdd, whose clicks call WorkBtnClick. lbHomeAddView likewise
   * holds the lbDropOffAdd view, which calls HomeBtnClick.
   */
  private View lbWorkAddView;

  private View lbHomeAddView;

  private View btnBackView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type throws IllegalStateException naming the field.
    target.lbFirstName = Utils.findRequiredViewAsType(source, R.id.txt_first_name, "field 'lbFirstName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDeactivate, "field 'tvDeactivate' and method 'DeactivateClick'");
    target.tvDeactivate = Utils.castView(view, R.id.tvDeactivate, "field 'tvDeactivate'", TextView.class);
    tvDeactivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DeactivateClick();
      }
    });
    // The id txt_dropoffactive feeds lbPickUpAdd and txt_pickupactive feeds lbDropOffAdd; keep these
    // pairs together when renaming ids or fields.
    view = Utils.findRequiredView(source, R.id.txt_dropoffactive, "field 'lbPickUpAdd' and method 'WorkBtnClick'");
    target.lbPickUpAdd = Utils.castView(view, R.id.txt_dropoffactive, "field 'lbPickUpAdd'", TextView.class);
    lbWorkAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WorkBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pickupactive, "field 'lbDropOffAdd' and method 'HomeBtnClick'");
    target.lbDropOffAdd = Utils.castView(view, R.id.txt_pickupactive, "field 'lbDropOffAdd'", TextView.class);
    lbHomeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HomeBtnClick();
      }
    });
    // lvFavView is bound as a TextView, so the view with id lb_fav_view must be a TextView or a
    // subclass of it.
    target.lvFavView = Utils.findRequiredViewAsType(source, R.id.lb_fav_view, "field 'lvFavView'", TextView.class);
    target.layoutSavedCard = Utils.findRequiredViewAsType(source, R.id.layout_saved_card, "field 'layoutSavedCard'", LinearLayout.class);
    target.layoutFavDriver = Utils.findRequiredViewAsType(source, R.id.layout_fav_driver, "field 'layoutFavDriver'", LinearLayout.class);
    // The back control binds only a handler, so only this binding holds the view.
    view = Utils.findRequiredView(source, R.id.btnBackView, "method 'BackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbFirstName = null;
    target.tvDeactivate = null;
    target.lbPickUpAdd = null;
    target.lbDropOffAdd = null;
    target.lvFavView = null;
    target.layoutSavedCard = null;
    target.layoutFavDriver = null;

    // Removing the listeners drops each listener's captured reference to the activity held by
    // these views.
    tvDeactivateView.setOnClickListener(null);
    tvDeactivateView = null;
    lbWorkAddView.setOnClickListener(null);
    lbWorkAddView = null;
    lbHomeAddView.setOnClickListener(null);
    lbHomeAddView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
