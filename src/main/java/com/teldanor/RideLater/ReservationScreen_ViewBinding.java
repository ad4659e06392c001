/*
 * Connects a ReservationScreen to the views in its layout and to its click and selection handlers,
 * following the Butter Knife Unbinder contract. The constructor looks up each view by resource ID
 * under a source view, casts it and stores it in a field of the screen. Where a view needs a
 * listener, the listener forwards the event to a handler on the screen: a no-argument handler for
 * clicks, or one that takes the selected position for the spinner. Every view that gets a listener
 * is also kept in a private field here, so unbind can detach that listener later. After the views,
 * the constructor loads a string array, two colors and four drawables into the screen. unbind may
 * run only once; a second call throws, and after the first the screen's view fields are null.
 */
package com.teldanor.RideLater;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class ReservationScreen_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. It is set in the constructor and cleared first thing in
   * unbind, and a null value here is how unbind detects a repeated call.
   */
  private ReservationScreen target;

  /**
   * Each bound...View field keeps a view that received a listener, held as the plain View the
   * lookup returned, so unbind can remove that listener. The screen's own typed fields are nulled
   * separately.
   */
  private View boundChildSeatTypeView;

  private View boundChildCountView;

  private View boundReservation1View;

  private View boundReservation2View;

  private View boundPickUpDateView;

  private View boundPickUpLocView;

  private View boundDropOffLocView;

  private View boundStopsView;

  private View boundCcNoView;

  private View boundCustNameView;

  private View boundCustNameProPicView;

  /**
   * The name label, the profile picture and the name row are three separate views whose listeners
   * all call PersonalDetail, so a tap on any of them does the same thing.
   */
  private View boundCustNameRowView;

  private View boundRoundTripOnView;

  private View boundRoundTripOffView;

  private View boundFavPickView;

  private View boundFavDropView;

  private View boundPickAirlineCodeView;

  private View boundPickFlightNoView;

  private View boundPickMettingInsView;

  /**
   * Holds the spinner as a plain View. unbind casts it back to AdapterView to clear its
   * item-selected listener, because it never had a click listener.
   */
  private View boundPickMettingInsSpinnerView;

  private View boundDropAirlineCodeView;

  private View boundDropFlightNoView;

  private View boundConfirmView;

  /**
   * From here on the fields keep views that are bound only for a listener and have no matching
   * field on the screen.
   */
  private View boundBackView;

  private View boundPassPlusView;

  private View boundPassMinusView;

  private View boundHrPlusView;

  private View boundHrMinusView;

  private View boundAddInfoView;

  private View boundHourlyView;

  /**
   * Uses the activity window's decor view as the search root, so the screen's layout must already
   * be in the window; otherwise the first required lookup throws.
   */
  public ReservationScreen_ViewBinding(ReservationScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The local variable view is reused for every lookup. Each result must be stored in its bound
   * field and given its listener before the next lookup overwrites it. target is final because
   * every anonymous listener captures it.
   */
  public ReservationScreen_ViewBinding(final ReservationScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step. The quoted description only
    // feeds the exception message when the ID is missing or the view has a different type.
    target.layoutReservation = Utils.findRequiredViewAsType(source, R.id.layout_reservation, "field 'layoutReservation'", LinearLayout.class);
    View view;
    // For views that need both a field and a listener, the lookup and the cast are split. The
    // untyped view goes to the listener and the bound field, while castView checks the type for
    // the screen's field.
    view = Utils.findRequiredView(source, R.id.txt_child_seat_type, "field 'txt_child_seat_type' and method 'txt_child_seat_type'");
    target.txt_child_seat_type = Utils.castView(view, R.id.txt_child_seat_type, "field 'txt_child_seat_type'", TextView.class);
    boundChildSeatTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run on
    // the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The field and the handler share the name txt_child_seat_type. Java keeps fields and
        // methods apart, so this line calls the method; the clicked view p0 is ignored.
        target.txt_child_seat_type();
      }
    });
    // The child count label is a TextView that opens its own handler, txt_child_countClick. The
    // count itself is not read or written here.
    view = Utils.findRequiredView(source, R.id.txt_child_count, "field 'txt_child_count' and method 'txt_child_countClick'");
    target.txt_child_count = Utils.castView(view, R.id.txt_child_count, "field 'txt_child_count'", TextView.class);
    boundChildCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_child_countClick();
      }
    });
    target.layoutChildseat = Utils.findRequiredViewAsType(source, R.id.layout_child_seat, "field 'layoutChildseat'", LinearLayout.class);
    // The two reservation-type labels, lb_resrv_1 and lb_resrv_2, call OneWayClick and
    // RoundTripClick respectively.
    view = Utils.findRequiredView(source, R.id.lb_resrv_1, "field 'lbReservation1' and method 'OneWayClick'");
    target.lbReservation1 = Utils.castView(view, R.id.lb_resrv_1, "field 'lbReservation1'", TextView.class);
    boundReservation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OneWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_resrv_2, "field 'lbReservation2' and method 'RoundTripClick'");
    target.lbReservation2 = Utils.castView(view, R.id.lb_resrv_2, "field 'lbReservation2'", TextView.class);
    boundReservation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RoundTripClick();
      }
    });
    // Tapping the pick-up date label calls PickUpDate. The time zone and day labels bound further
    // down are display-only and have no listener.
    view = Utils.findRequiredView(source, R.id.txt_pickup_date, "field 'lbPUpDate' and method 'PickUpDate'");
    target.lbPUpDate = Utils.castView(view, R.id.txt_pickup_date, "field 'lbPUpDate'", TextView.class);
    boundPickUpDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickUpDate();
      }
    });
    // The passenger and hour counts are display-only here. Their plus and minus buttons are bound
    // further down and have no field of their own.
    target.lbPassCount = Utils.findRequiredViewAsType(source, R.id.txt_pass_count, "field 'lbPassCount'", TextView.class);
    target.lbHrCount = Utils.findRequiredViewAsType(source, R.id.txt_hr_count, "field 'lbHrCount'", TextView.class);
    // Tapping the pick-up location calls PickUpAddressCall. Its row and the manual-address label
    // just below are stored but have no listener.
    view = Utils.findRequiredView(source, R.id.txt_pu_loc, "field 'lbPUpLoc' and method 'PickUpAddressCall'");
    target.lbPUpLoc = Utils.castView(view, R.id.txt_pu_loc, "field 'lbPUpLoc'", TextView.class);
    boundPickUpLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickUpAddressCall();
      }
    });
    target.lbPUpLocRow = Utils.findRequiredViewAsType(source, R.id.txt_pu_loc_row, "field 'lbPUpLocRow'", LinearLayout.class);
    // layoutMettingInst is looked up by R.id.layout_existing_card and must be a RelativeLayout; a
    // view of any other type at that ID makes the constructor throw.
    target.layoutMettingInst = Utils.findRequiredViewAsType(source, R.id.layout_existing_card, "field 'layoutMettingInst'", RelativeLayout.class);
    target.lbPupManuAdd = Utils.findRequiredViewAsType(source, R.id.txt_manual_add, "field 'lbPupManuAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_do_loc, "field 'lbDropLoc' and method 'DropOffAddressCall'");
    target.lbDropLoc = Utils.castView(view, R.id.txt_do_loc, "field 'lbDropLoc'", TextView.class);
    boundDropOffLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DropOffAddressCall();
      }
    });
    target.lbDropLocRow = Utils.findRequiredViewAsType(source, R.id.txt_do_loc_row, "field 'lbDropLocRow'", LinearLayout.class);
    target.lbDropMnulAdd = Utils.findRequiredViewAsType(source, R.id.txt_manual_add_drop, "field 'lbDropMnulAdd'", TextView.class);
    // Tapping the stops label calls AdditionalStops. The notes EditText below is bound for reading
    // only, with no text listener attached.
    view = Utils.findRequiredView(source, R.id.txt_stops, "field 'lbAddStops' and method 'AdditionalStops'");
    target.lbAddStops = Utils.castView(view, R.id.txt_stops, "field 'lbAddStops'", TextView.class);
    boundStopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AdditionalStops();
      }
    });
    target.txtNotesToDriver = Utils.findRequiredViewAsType(source, R.id.txt_notes_to_driver, "field 'txtNotesToDriver'", EditText.class);
    target.lbTimeZone = Utils.findRequiredViewAsType(source, R.id.lb_time_zone, "field 'lbTimeZone'", TextView.class);
    target.lbDay = Utils.findRequiredViewAsType(source, R.id.lb_day, "field 'lbDay'", TextView.class);
    // Tapping the card number label calls CardDetail. This is separate from AddCardInfo, which is
    // bound to two other views near the end.
    view = Utils.findRequiredView(source, R.id.lb_cc_no, "field 'lbccNo' and method 'CardDetail'");
    target.lbccNo = Utils.castView(view, R.id.lb_cc_no, "field 'lbccNo'", TextView.class);
    boundCcNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CardDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_cust_name, "field 'lbCustName' and method 'PersonalDetail'");
    target.lbCustName = Utils.castView(view, R.id.lb_cust_name, "field 'lbCustName'", TextView.class);
    boundCustNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PersonalDetail();
      }
    });
    // Same handler as the name label above, attached to an ImageView this time.
    view = Utils.findRequiredView(source, R.id.lb_cust_name_proPic, "field 'lbCustNameProfilePic' and method 'PersonalDetail'");
    target.lbCustNameProfilePic = Utils.castView(view, R.id.lb_cust_name_proPic, "field 'lbCustNameProfilePic'", ImageView.class);
    boundCustNameProPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PersonalDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_cust_name_row, "field 'lbCustNameRow' and method 'PersonalDetail'");
    target.lbCustNameRow = Utils.castView(view, R.id.lb_cust_name_row, "field 'lbCustNameRow'", RelativeLayout.class);
    boundCustNameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PersonalDetail();
      }
    });
    // The two round-trip image buttons have separate handlers, RoundTripOn and RoundTripOff, apart
    // from the RoundTripClick label above.
    view = Utils.findRequiredView(source, R.id.img_btn_rnd_On, "field 'imgBtnOnTrip' and method 'RoundTripOn'");
    target.imgBtnOnTrip = Utils.castView(view, R.id.img_btn_rnd_On, "field 'imgBtnOnTrip'", ImageButton.class);
    boundRoundTripOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RoundTripOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_rnd_Off, "field 'imgBtnOffTrip' and method 'RoundTripOff'");
    target.imgBtnOffTrip = Utils.castView(view, R.id.img_btn_rnd_Off, "field 'imgBtnOffTrip'", ImageButton.class);
    boundRoundTripOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RoundTripOff();
      }
    });
    // Each favourite icon has its own handler, one for the pick-up address and one for the
    // drop-off address.
    view = Utils.findRequiredView(source, R.id.img_fav_pick, "field 'imgIsFavPick' and method 'PickUpFavIconClick'");
    target.imgIsFavPick = Utils.castView(view, R.id.img_fav_pick, "field 'imgIsFavPick'", ImageView.class);
    boundFavPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickUpFavIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fav_drop, "field 'imgIsFavDrop' and method 'DropOffFavIconClick'");
    target.imgIsFavDrop = Utils.castView(view, R.id.img_fav_drop, "field 'imgIsFavDrop'", ImageView.class);
    boundFavDropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DropOffFavIconClick();
      }
    });
    target.layoutPickMetngIns = Utils.findRequiredViewAsType(source, R.id.layout_pick_meetingins, "field 'layoutPickMetngIns'", LinearLayout.class);
    // The airline code and flight number views for pick-up and drop-off, four in all, share
    // showFlightAlert. The handler gets no argument telling it which of the four was tapped.
    view = Utils.findRequiredView(source, R.id.lb_pick_airline_code, "field 'lbPickAirCode' and method 'showFlightAlert'");
    target.lbPickAirCode = Utils.castView(view, R.id.lb_pick_airline_code, "field 'lbPickAirCode'", TextView.class);
    boundPickAirlineCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFlightAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_pick_flight_no, "field 'lbPickFlightNo' and method 'showFlightAlert'");
    target.lbPickFlightNo = Utils.castView(view, R.id.lb_pick_flight_no, "field 'lbPickFlightNo'", TextView.class);
    boundPickFlightNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFlightAlert();
      }
    });
    // The pick-up terminal label has no listener, unlike the airline code and flight number next
    // to it.
    target.lbPickTerminal = Utils.findRequiredViewAsType(source, R.id.lb_pick_terminal, "field 'lbPickTerminal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_pick_metting_ins, "field 'lbPickMtngIns' and method 'PickUpMettingIns'");
    target.lbPickMtngIns = Utils.castView(view, R.id.lb_pick_metting_ins, "field 'lbPickMtngIns'", TextView.class);
    boundPickMettingInsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickUpMettingIns();
      }
    });
    // The spinner gets an item-selected listener instead of a click listener, so a change of
    // selection, not a tap, reaches the screen.
    view = Utils.findRequiredView(source, R.id.sp_pick_metting_ins, "field 'spPickMtngInst' and method 'onItemPickUpMtngIns'");
    target.spPickMtngInst = Utils.castView(view, R.id.sp_pick_metting_ins, "field 'spPickMtngInst'", Spinner.class);
    boundPickMettingInsSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards only the position p2. The selected row view p1 and the row ID p3 are dropped.
        target.onItemPickUpMtngIns(p2);
      }

      // Nothing is forwarded when the selection is cleared, so the screen keeps whatever position
      // it last received.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.layoutRoundTrip = Utils.findRequiredViewAsType(source, R.id.layout_round_trip, "field 'layoutRoundTrip'", LinearLayout.class);
    target.layoutDropMetngIns = Utils.findRequiredViewAsType(source, R.id.layout_drop_meetingins, "field 'layoutDropMetngIns'", LinearLayout.class);
    // The two verify labels are display-only fields with no listener.
    target.lb_pick_verify = Utils.findRequiredViewAsType(source, R.id.lb_pick_verify, "field 'lb_pick_verify'", TextView.class);
    target.lb_drop_verify = Utils.findRequiredViewAsType(source, R.id.lb_drop_verify, "field 'lb_drop_verify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_drop_airline_code, "field 'lbDropAirCode' and method 'showFlightAlert'");
    target.lbDropAirCode = Utils.castView(view, R.id.lb_drop_airline_code, "field 'lbDropAirCode'", TextView.class);
    boundDropAirlineCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFlightAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_drop_flight_no, "field 'lbDropFlightNo' and method 'showFlightAlert'");
    target.lbDropFlightNo = Utils.castView(view, R.id.lb_drop_flight_no, "field 'lbDropFlightNo'", TextView.class);
    boundDropFlightNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFlightAlert();
      }
    });
    target.lbDropTerminal = Utils.findRequiredViewAsType(source, R.id.lb_drop_terminal, "field 'lbDropTerminal'", TextView.class);
    // The confirm button is the only Button here. Its handler, ContinueBtnClicked, is the one
    // other debounced click.
    view = Utils.findRequiredView(source, R.id.btn_confi, "field 'btnConfirm' and method 'ContinueBtnClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confi, "field 'btnConfirm'", Button.class);
    boundConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ContinueBtnClicked();
      }
    });
    // The scroll view and outer layout are stored for the screen to use; no listener is attached
    // to either.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_bar, "field 'scrollView'", ScrollView.class);
    target.outerLayout = Utils.findRequiredViewAsType(source, R.id.outerLayout, "field 'outerLayout'", LinearLayout.class);
    // The description names only the method, because the back button has no field on the screen.
    // Its listener is still tracked in boundBackView so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'BackBtn'");
    boundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_pass_plus, "method 'BtnPlus'");
    boundPassPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnPlus();
      }
    });
    // BtnMiuns and BtnMiunsHr are used as written. Each call must match the screen's method name
    // exactly, or the code does not compile.
    view = Utils.findRequiredView(source, R.id.img_btn_pass_minus, "method 'BtnMiuns'");
    boundPassMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnMiuns();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_hr_plus, "method 'BtnPlushr'");
    boundHrPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnPlushr();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_hr_minus, "method 'BtnMiunsHr'");
    boundHrMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnMiunsHr();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_info, "method 'AddCardInfo'");
    boundAddInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddCardInfo();
      }
    });
    // The hourly layout and the add-info image both call AddCardInfo, so tapping either one has
    // the same effect.
    view = Utils.findRequiredView(source, R.id.layout_hourly, "method 'AddCardInfo'");
    boundHourlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddCardInfo();
      }
    });
    // Resources are read from the source view's context. For the one-argument constructor that is
    // the context of the window's decor view.
    Context context = source.getContext();
    // ChildCountList gets the string-array resource of the same name, read once at bind time;
    // later resource changes are not picked up.
    target.ChildCountList = context.getResources().getStringArray(R.array.ChildCountList);
    // txtBlueColor receives the app_red color resource as an ARGB int, resolved through
    // ContextCompat so it works on older API levels as well.
    target.txtBlueColor = ContextCompat.getColor(context, R.color.app_red);
    target.txtWhiteColor = ContextCompat.getColor(context, R.color.white);
    // Four drawables are fetched with ContextCompat.getDrawable and stored on the screen. unbind
    // leaves them and the two colors in place.
    target.reservWhiteBtn = ContextCompat.getDrawable(context, R.drawable.rectangle_grey_white_base);
    target.rsrvAirPortRed = ContextCompat.getDrawable(context, R.drawable.rsrv_stop_loc_red);
    target.rsrvPuLocRed = ContextCompat.getDrawable(context, R.drawable.rsrv_pu_loc_red);
    target.rsrvPuLocGreen = ContextCompat.getDrawable(context, R.drawable.rsrv_pu_loc_gre);
  }

  /**
   * Copies target into a local, throws IllegalStateException if it is already null, and clears the
   * field before anything else. A second call therefore fails fast instead of dereferencing bound
   * views that are already null.
   */
  @Override
  public void unbind() {
    ReservationScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the screen, in the order they were bound. The
    // string array, colors and drawables are not cleared.
    target.layoutReservation = null;
    target.txt_child_seat_type = null;
    target.txt_child_count = null;
    target.layoutChildseat = null;
    target.lbReservation1 = null;
    target.lbReservation2 = null;
    target.lbPUpDate = null;
    target.lbPassCount = null;
    target.lbHrCount = null;
    target.lbPUpLoc = null;
    target.lbPUpLocRow = null;
    target.layoutMettingInst = null;
    target.lbPupManuAdd = null;
    target.lbDropLoc = null;
    target.lbDropLocRow = null;
    target.lbDropMnulAdd = null;
    target.lbAddStops = null;
    target.txtNotesToDriver = null;
    target.lbTimeZone = null;
    target.lbDay = null;
    target.lbccNo = null;
    target.lbCustName = null;
    target.lbCustNameProfilePic = null;
    target.lbCustNameRow = null;
    target.imgBtnOnTrip = null;
    target.imgBtnOffTrip = null;
    target.imgIsFavPick = null;
    target.imgIsFavDrop = null;
    target.layoutPickMetngIns = null;
    target.lbPickAirCode = null;
    target.lbPickFlightNo = null;
    target.lbPickTerminal = null;
    target.lbPickMtngIns = null;
    target.spPickMtngInst = null;
    target.layoutRoundTrip = null;
    target.layoutDropMetngIns = null;
    target.lb_pick_verify = null;
    target.lb_drop_verify = null;
    target.lbDropAirCode = null;
    target.lbDropFlightNo = null;
    target.lbDropTerminal = null;
    target.btnConfirm = null;
    target.scrollView = null;
    target.outerLayout = null;

    // Then removes each listener and drops the stored view, so the views no longer call into the
    // screen after unbinding. None of these fields is null-checked; the constructor either set all
    // of them or threw.
    boundChildSeatTypeView.setOnClickListener(null);
    boundChildSeatTypeView = null;
    boundChildCountView.setOnClickListener(null);
    boundChildCountView = null;
    boundReservation1View.setOnClickListener(null);
    boundReservation1View = null;
    boundReservation2View.setOnClickListener(null);
    boundReservation2View = null;
    boundPickUpDateView.setOnClickListener(null);
    boundPickUpDateView = null;
    boundPickUpLocView.setOnClickListener(null);
    boundPickUpLocView = null;
    boundDropOffLocView.setOnClickListener(null);
    boundDropOffLocView = null;
    boundStopsView.setOnClickListener(null);
    boundStopsView = null;
    boundCcNoView.setOnClickListener(null);
    boundCcNoView = null;
    boundCustNameView.setOnClickListener(null);
    boundCustNameView = null;
    boundCustNameProPicView.setOnClickListener(null);
    boundCustNameProPicView = null;
    boundCustNameRowView.setOnClickListener(null);
    boundCustNameRowView = null;
    boundRoundTripOnView.setOnClickListener(null);
    boundRoundTripOnView = null;
    boundRoundTripOffView.setOnClickListener(null);
    boundRoundTripOffView = null;
    boundFavPickView.setOnClickListener(null);
    boundFavPickView = null;
    boundFavDropView.setOnClickListener(null);
    boundFavDropView = null;
    boundPickAirlineCodeView.setOnClickListener(null);
    boundPickAirlineCodeView = null;
    boundPickFlightNoView.setOnClickListener(null);
    boundPickFlightNoView = null;
    boundPickMettingInsView.setOnClickListener(null);
    boundPickMettingInsView = null;
    ((AdapterView<?>) boundPickMettingInsSpinnerView).setOnItemSelectedListener(null);
    // The spinner's item-selected listener was cleared just above through an AdapterView cast,
    // since a click listener was never set on it.
    boundPickMettingInsSpinnerView = null;
    boundDropAirlineCodeView.setOnClickListener(null);
    boundDropAirlineCodeView = null;
    boundDropFlightNoView.setOnClickListener(null);
    boundDropFlightNoView = null;
    boundConfirmView.setOnClickListener(null);
    boundConfirmView = null;
    boundBackView.setOnClickListener(null);
    boundBackView = null;
    boundPassPlusView.setOnClickListener(null);
    boundPassPlusView = null;
    boundPassMinusView.setOnClickListener(null);
    boundPassMinusView = null;
    boundHrPlusView.setOnClickListener(null);
    boundHrPlusView = null;
    boundHrMinusView.setOnClickListener(null);
    boundHrMinusView = null;
    boundAddInfoView.setOnClickListener(null);
    boundAddInfoView = null;
    // The hourly layout is the last one cleared. Adding another listener-bound view needs a bound
    // field, a lookup with its listener in the constructor and a matching clear-and-null pair
    // here.
    boundHourlyView.setOnClickListener(null);
    boundHourlyView = null;
  }
}
