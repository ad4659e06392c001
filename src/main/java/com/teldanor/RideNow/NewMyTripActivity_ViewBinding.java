/*
 * Binds the views of a NewMyTripActivity screen to the activity's fields and routes their clicks
 * and touches to its handler methods, then undoes all of it in unbind. The two-argument
 * constructor looks every id up under one root view, and the one-argument form uses the activity
 * window's decor view as that root. Each view that gets a listener is also kept in its own field,
 * because unbind needs it to detach that listener later. unbind may run only once after
 * construction, and a second call throws.
 */
package com.teldanor.RideNow;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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

public class NewMyTripActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private NewMyTripActivity target;
    /**
     * Views that carry listeners, one field each, held only so unbind can detach those listeners;
     * each is set to null after detaching.
     */
    private View view7f090121;
    private View view7f090120;
    private View view7f0901eb;
    private View view7f0901b6;
    private View view7f090087;
    private View view7f090080;
    private View view7f090090;
    private View view7f090098;
    private View view7f0901f5;
    private View view7f090170;
    private View view7f0902f9;
    /**
     * Root view passed to the constructor, kept because a touch listener is attached to the root
     * itself.
     */
    private View viewSource;

    public NewMyTripActivity_ViewBinding(NewMyTripActivity target) {
        // findRequiredView throws when an id is absent, so this form must run after the activity's
        // layout has been set on its window.
        this(target, target.getWindow().getDecorView());
    }

    public NewMyTripActivity_ViewBinding(final NewMyTripActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only to build the error message when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.edPickUp, "field 'lbPickUp' and method 'PickUpAddClick'");
        // castView checks the found view against TextView and throws with the field description if
        // it is another type.
        target.lbPickUp = Utils.castView(view, R.id.edPickUp, "field 'lbPickUp'", TextView.class);
        view7f090121 = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread has run, so a fast double tap calls PickUpAddClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PickUpAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edDropOff, "field 'lbDropOff' and method 'DropOffUpAddClick'");
        target.lbDropOff = Utils.castView(view, R.id.edDropOff, "field 'lbDropOff'", TextView.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.DropOffUpAddClick();
            }
        });
        // Views bound with no listener need no extra field here, since unbind only has to null
        // them on the target.
        target.txtPinEta = Utils.findRequiredViewAsType(source, R.id.lb_pin_pick_time, "field 'txtPinEta'", TextView.class);
        target.txtHomeAddress = Utils.findRequiredViewAsType(source, R.id.lb_home_address, "field 'txtHomeAddress'", TextView.class);
        target.txtOfficeAddress = Utils.findRequiredViewAsType(source, R.id.lb_office_address, "field 'txtOfficeAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_fav_driver, "field 'LayoutFavDriver' and method 'FavDriverBtnClick'");
        target.LayoutFavDriver = Utils.castView(view, R.id.layout_fav_driver, "field 'LayoutFavDriver'", RelativeLayout.class);
        view7f0901eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.FavDriverBtnClick();
            }
        });
        target.LayoutLoadCars = Utils.findRequiredViewAsType(source, R.id.Layout_load_cars, "field 'LayoutLoadCars'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_quick_ride, "field 'ImgQuickBook' and method 'ImgQuickBookBtnClick'");
        target.ImgQuickBook = Utils.castView(view, R.id.img_quick_ride, "field 'ImgQuickBook'", ImageView.class);
        view7f0901b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ImgQuickBookBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_ondemand, "field 'ImgBackBtn' and method 'btnBack'");
        target.ImgBackBtn = Utils.castView(view, R.id.btn_back_ondemand, "field 'ImgBackBtn'", ImageView.class);
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        // deviderView and dragCenterMarker are bound as plain View, so no type check is made on
        // them.
        target.deviderView = Utils.findRequiredView(source, R.id.view_divider, "field 'deviderView'");
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.dragCenterMarker = Utils.findRequiredView(source, R.id.toolbar1, "field 'dragCenterMarker'");
        target.bottom_sheetVehicle = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_vehicle, "field 'bottom_sheetVehicle'", LinearLayout.class);
        target.layoutPaymentConfirmation = Utils.findRequiredViewAsType(source, R.id.layout_payment, "field 'layoutPaymentConfirmation'", LinearLayout.class);
        target.toggalBtnDown = Utils.findRequiredViewAsType(source, R.id.handle_btn_down, "field 'toggalBtnDown'", TextView.class);
        target.toggalBtnUp = Utils.findRequiredViewAsType(source, R.id.handle_btn_up, "field 'toggalBtnUp'", TextView.class);
        target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txtPaymentMode'", TextView.class);
        target.imgPaymentCard = Utils.findRequiredViewAsType(source, R.id.img_payment_card, "field 'imgPaymentCard'", ImageView.class);
        // This view gets both a click listener and a touch listener, and unbind has to clear both.
        view = Utils.findRequiredView(source, R.id.btnApplyCoupon, "field 'txtApplyCoupon', method 'openApplyCouponScreen', and method 'onTouch'");
        target.txtApplyCoupon = Utils.castView(view, R.id.btnApplyCoupon, "field 'txtApplyCoupon'", TextView.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openApplyCouponScreen();
            }
        });
        // The result of target.onTouch is returned unchanged; when it returns true the view skips
        // its own touch handling, so the click listener above does not fire for that gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirmation, "field 'btnConfirmation' and method 'btnConfirmationClick'");
        target.btnConfirmation = Utils.castView(view, R.id.btn_confirmation, "field 'btnConfirmation'", Button.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnConfirmationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_vehicle, "field 'btnSelectVehicle' and method 'btnSelectVehiclesd'");
        target.btnSelectVehicle = Utils.castView(view, R.id.btn_select_vehicle, "field 'btnSelectVehicle'", Button.class);
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSelectVehiclesd();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.prog_load_rate, "field 'progressBar'", ProgressBar.class);
        // Views bound only for a method have no field on the target, so the reference stored here
        // is unbind's only handle on them.
        view = Utils.findRequiredView(source, R.id.layout_payment_mode, "method 'layoutPaymentClick'");
        view7f0901f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.layoutPaymentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_layout, "method 'HomeAddressBtnClick'");
        view7f090170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.HomeAddressBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.office_layout, "method 'OfficeAddressBtnClick'");
        view7f0902f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OfficeAddressBtnClick();
            }
        });
        viewSource = source;
        // The root's touch listener runs only for touches that no child has consumed, and
        // returning true makes the root take the rest of that gesture.
        source.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onTouchOnRemoveCoupon();
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second unbind see null
        // and throw.
        NewMyTripActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every target field set in the constructor so the activity no longer holds
        // references to these views.
        target.lbPickUp = null;
        target.lbDropOff = null;
        target.txtPinEta = null;
        target.txtHomeAddress = null;
        target.txtOfficeAddress = null;
        target.LayoutFavDriver = null;
        target.LayoutLoadCars = null;
        target.ImgQuickBook = null;
        target.ImgBackBtn = null;
        target.deviderView = null;
        target.coordinatorLayout = null;
        target.dragCenterMarker = null;
        target.bottom_sheetVehicle = null;
        target.layoutPaymentConfirmation = null;
        target.toggalBtnDown = null;
        target.toggalBtnUp = null;
        target.txtPaymentMode = null;
        target.imgPaymentCard = null;
        target.txtApplyCoupon = null;
        target.btnConfirmation = null;
        target.btnSelectVehicle = null;
        target.progressBar = null;

        // Listeners are detached before the references are dropped because each anonymous listener
        // captures the target activity, and a view still holding one would keep that activity
        // reachable.
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f0901eb.setOnClickListener(null);
        view7f0901eb = null;
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f090080.setOnClickListener(null);
        // This is the one child view that was given a touch listener as well as a click listener.
        view7f090080.setOnTouchListener(null);
        view7f090080 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
        view7f0901f5.setOnClickListener(null);
        view7f0901f5 = null;
        view7f090170.setOnClickListener(null);
        view7f090170 = null;
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
        // Clears the root touch listener that calls onTouchOnRemoveCoupon.
        viewSource.setOnTouchListener(null);
        viewSource = null;
    }
}
