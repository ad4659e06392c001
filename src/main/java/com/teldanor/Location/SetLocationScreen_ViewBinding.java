/*
 * Connects the location screen's widgets to its fields and click handlers, and detaches them
 * again. The constructor resolves each required view by id under a source view and assigns the
 * typed ones to the target's fields. It also wires debounced click listeners that call target
 * methods, and holds each view that carries a listener. unbind is the single teardown step: it
 * must follow construction, runs once, and clears both the target's fields and every listener.
 */
package com.teldanor.Location;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class SetLocationScreen_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which relies on the null to reject a second call.
   */
  private SetLocationScreen target;

  /**
   * Each click view is kept here, even those without a target field, because unbind must detach
   * their listeners.
   */
  private View flightVerifyClickView;

  private View backClickView;

  private View helpClickView;
  private View continueClickView;
  private View imgCrossClickView;
  private View framCorssClickView;
  private View currentLocationClickView;
  private View framCorss1ClickView;

  public SetLocationScreen_ViewBinding(SetLocationScreen target) {
    // Looks views up under the window's decor view, so the layout must be set first; a missing id
    // makes the required lookup fail, with the description string naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  public SetLocationScreen_ViewBinding(SetLocationScreen target, View source) {
    this.target = target;

    View view;
    target.mVendorList = Utils.findRequiredViewAsType(source, R.id.vendor_list_view, "field 'mVendorList'", RecyclerView.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autocomplete_places, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    // Where one view is both a field and a click source, the uncast View receives the listener and
    // is saved for unbind, and the cast copy goes to the target field.
    view = Utils.findRequiredView(source, R.id.flightVerifyRow, "field 'flightVerifyRow' and method 'flightVerifyRowClicked'");
    target.flightVerifyRow = Utils.castView(view, R.id.flightVerifyRow, "field 'flightVerifyRow'", LinearLayout.class);
    flightVerifyClickView = view;
    // The anonymous listeners capture the constructor's target parameter, not this.target, so they
    // keep calling the screen until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flightVerifyRowClicked();
      }
    });
    target.layoutAirportData = Utils.findRequiredViewAsType(source, R.id.layout_airport_data, "field 'layoutAirportData'", LinearLayout.class);
    target.flightName = Utils.findRequiredViewAsType(source, R.id.flightName, "field 'flightName'", TextView.class);
    target.isVerified = Utils.findRequiredViewAsType(source, R.id.isVerified, "field 'isVerified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_back_btn, "field 'lbBtnBack' and method 'BackBtn'");
    target.lbBtnBack = Utils.castView(view, R.id.lb_back_btn, "field 'lbBtnBack'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    target.lbFlightNo = Utils.findRequiredViewAsType(source, R.id.lb_pick_flight_no, "field 'lbFlightNo'", EditText.class);
    target.barProgress = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'barProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.helpLayout, "field 'helpLayout' and method 'helpLayoutClick'");
    target.helpLayout = Utils.castView(view, R.id.helpLayout, "field 'helpLayout'", RelativeLayout.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpLayoutClick();
      }
    });
    target.autoCompleteParentView = Utils.findRequiredViewAsType(source, R.id.autoCompleteParentView, "field 'autoCompleteParentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onContinueClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    
    // img_cross and fram_corss both call SearchCross, so either control runs the same handler;
    // each still needs its own saved reference and its own removal in unbind.
    view = Utils.findRequiredView(source, R.id.img_cross, "method 'SearchCross'");
    imgCrossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchCross();
      }
    });
    
    view = Utils.findRequiredView(source, R.id.fram_corss, "method 'SearchCross'");
    framCorssClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchCross();
      }
    });
    
    // currentLocationRow is bound only for clicks here, so the target gets no field for it and
    // unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.currentLocationRow, "method 'currentLocationRowClcik'");
    currentLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentLocationRowClcik();
      }
    });
    
    view = Utils.findRequiredView(source, R.id.fram_corss1, "method 'fram_corss1Click'");
    framCorss1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fram_corss1Click();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling this.target up front makes a second unbind throw
    // IllegalStateException rather than run the teardown twice.
    SetLocationScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its widget references; screen code that runs after unbind
    // will find these null.
    target.mVendorList = null;
    target.autoCompleteTextView = null;
    target.flightVerifyRow = null;
    target.layoutAirportData = null;
    target.flightName = null;
    target.isVerified = null;
    target.lbBtnBack = null;
    target.lbFlightNo = null;
    target.barProgress = null;
    target.helpLayout = null;
    target.autoCompleteParentView = null;
    target.btn_continue = null;

    // Removing the listeners releases the anonymous objects that hold the screen, and nulling the
    // view fields leaves this binding holding no views.
    flightVerifyClickView.setOnClickListener(null);
    flightVerifyClickView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    helpClickView.setOnClickListener(null);
    helpClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    imgCrossClickView.setOnClickListener(null);
    imgCrossClickView = null;
    framCorssClickView.setOnClickListener(null);
    framCorssClickView = null;
    currentLocationClickView.setOnClickListener(null);
    currentLocationClickView = null;
    framCorss1ClickView.setOnClickListener(null);
    framCorss1ClickView = null;
  }
}
