/*
 * Binds MyTripActivity's address fields, vehicle-list controls, progress views and map marker to
 * its fields, and routes seven clickable views to its handler methods. Every lookup here is
 * required, so a missing id or a mismatched widget type fails construction. Views with listeners
 * are also kept privately so that unbind can remove their listeners; a second unbind throws once
 * target is null.
 */
package com.teldanor.RideNow;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class MyTripActivity_ViewBinding implements Unbinder {
    private MyTripActivity target;
    private View view7f090778;
    private View view7f09080f;
    private View view7f0908e1;
    private View view7f090940;
    private View viewSource2131427649;
    private View viewSource2131428227;
    private View viewSource2131428528;

    public MyTripActivity_ViewBinding(MyTripActivity target) {
        // Searches the activity's whole window for every id.
        this(target, target.getWindow().getDecorView());
    }

    public MyTripActivity_ViewBinding(final MyTripActivity target, View source) {
        this.target = target;
        // Pick-up and drop-off are EditText fields, yet each gets a click listener that calls
        // PickUpAddClick or DropOffUpAddClick.
        View view = Utils.findRequiredView(source, R.id.edPickUp, "field 'lbPickUp' and method 'PickUpAddClick'");
        target.lbPickUp = Utils.castView(view, R.id.edPickUp, "field 'lbPickUp'", EditText.class);
        this.viewSource2131427649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PickUpAddClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.edDropOff, "field 'lbDropOff' and method 'DropOffUpAddClick'");
        target.lbDropOff = Utils.castView(view2, R.id.edDropOff, "field 'lbDropOff'", EditText.class);
        this.viewSource2131428227 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.DropOffUpAddClick();
            }
        });
        target.txtPinEta = Utils.findRequiredViewAsType(source, R.id.lb_pin_pick_time, "field 'txtPinEta'", TextView.class);
        target.txtNoCarFound = Utils.findRequiredViewAsType(source, R.id.lb_no_car_found, "field 'txtNoCarFound'", TextView.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.ll_progresss, "field 'layoutProgress'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.layout_fav_driver, "field 'LayoutFavDriver' and method 'FavDriverBtnClick'");
        // The favourite-driver area is a RelativeLayout that the listener makes clickable, with
        // FavDriverBtnClick as its handler.
        target.LayoutFavDriver = Utils.castView(view3, R.id.layout_fav_driver, "field 'LayoutFavDriver'", RelativeLayout.class);
        this.view7f0908e1 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.FavDriverBtnClick();
            }
        });
        target.LayoutBottomView = Utils.findRequiredViewAsType(source, R.id.scroll_hori, "field 'LayoutBottomView'", HorizontalScrollView.class);
        target.LayoutLoadCars = Utils.findRequiredViewAsType(source, R.id.Layout_load_cars, "field 'LayoutLoadCars'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.img_quick_ride, "field 'ImgQuickBook' and method 'ImgQuickBookBtnClick'");
        target.ImgQuickBook = Utils.castView(view4, R.id.img_quick_ride, "field 'ImgQuickBook'", ImageView.class);
        this.view7f090778 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ImgQuickBookBtnClick();
            }
        });
        // The two arrow images only call scrollToLeft and scrollToRight; the scroll view they move
        // is not passed to them here.
        View view5 = Utils.findRequiredView(source, R.id.imageScrollLeft, "field 'imageScrollLeft' and method 'scrollToLeft'");
        target.imageScrollLeft = Utils.castView(view5, R.id.imageScrollLeft, "field 'imageScrollLeft'", ImageView.class);
        this.view7f09080f = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scrollToLeft();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.imageScrollRight, "field 'imageScrollRight' and method 'scrollToRight'");
        target.imageScrollRight = Utils.castView(view6, R.id.imageScrollRight, "field 'imageScrollRight'", ImageView.class);
        this.view7f090940 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scrollToRight();
            }
        });
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.maincoordinatelayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // Bound as a plain View with no cast, so any widget type at toolbar1 satisfies this field.
        target.dragCenterMarker = Utils.findRequiredView(source, R.id.toolbar1, "field 'dragCenterMarker'");
        target.progVehicle = Utils.findRequiredViewAsType(source, R.id.prog_vehc, "field 'progVehicle'", ProgressBar.class);
        // btn_back gets a listener but no field on the activity, so this private field is the only
        // reference kept to it.
        View view7 = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBack'");
        this.viewSource2131428528 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads, checks and clears target before touching the activity's fields, so a repeat call
        // stops at the exception.
        MyTripActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.lbPickUp = null;
        target.lbDropOff = null;
        target.txtPinEta = null;
        target.txtNoCarFound = null;
        target.layoutProgress = null;
        target.LayoutFavDriver = null;
        target.LayoutBottomView = null;
        target.LayoutLoadCars = null;
        target.ImgQuickBook = null;
        target.imageScrollLeft = null;
        target.imageScrollRight = null;
        target.coordinatorLayout = null;
        target.dragCenterMarker = null;
        target.progVehicle = null;
        // Each of the seven listened views was set in the constructor or construction threw, so
        // none needs a null check here.
        this.viewSource2131427649.setOnClickListener(null);
        this.viewSource2131427649 = null;
        this.viewSource2131428227.setOnClickListener(null);
        this.viewSource2131428227 = null;
        this.view7f0908e1.setOnClickListener(null);
        this.view7f0908e1 = null;
        this.view7f090778.setOnClickListener(null);
        this.view7f090778 = null;
        this.view7f09080f.setOnClickListener(null);
        this.view7f09080f = null;
        this.view7f090940.setOnClickListener(null);
        this.view7f090940 = null;
        this.viewSource2131428528.setOnClickListener(null);
        this.viewSource2131428528 = null;
    }
}
