/*
 * Lists the vehicles offered for a one-way or two-leg ride, lets the user choose one per leg and
 * optionally apply a promo, then submits the reservation and on success opens the confirmation
 * screen. onCreate turns the incoming request's legs into listing requests and loads the first
 * leg. whichTripType marks the active leg, and every handler reads or writes that leg's listing
 * request, cached list and selection. Both network calls answer in one callback that tells them
 * apart by a tag string. Continue copies each chosen record into its leg before
 * CreateReservationData sends them.
 */
package com.teldanor.RideLater;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.Vehicle_List_Adapter;
import com.teldanor.Events.EditJobEvent;
import com.teldanor.Model.Request.CreateReserVationReqLoginLA;
import com.teldanor.Model.Request.CreateReservationRequest;
import com.teldanor.Model.Request.CreateReservationRequestOneTwoWay;
import com.teldanor.Model.Request.GetVehicleListRequestGS;
import com.teldanor.Model.Response.CreateReservationLAResp;
import com.teldanor.Model.Response.CreateReservationLARespReservation;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsRates;
import com.teldanor.Model.Response.GetVehicleListResponseGS;
import com.teldanor.Model.Response.GetVehicleListResponseGSVehicleRecords;
import com.teldanor.Model.Response.VerifyPromoResponseRecord;
import com.teldanor.ReservationListing.FareBreakDownDialgo;
import com.teldanor.Utility.FinishActivity;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicaleListScreen extends AppCompatActivity {

	private static final String ADDRESS = "address";
	private static final String AIRPORT = "airport";
	/**
	 * Request code for PromoActivity; onActivityResult reads a promo only when a result comes back
	 * under this code.
	 */
	private static final int PROMO_CODE_REQ_CODE = 1000;

	private String NoPass = "0";
	@BindView(R.id.vendor_list_view)
	RecyclerView mRecyclerView;
	RecyclerView.LayoutManager mLayoutManager;
	private Vehicle_List_Adapter vehicle_list_adapter;
	@BindView(R.id.lb_page1)
	TextView pageOne;

	@BindView(R.id.lb_page2)
	TextView pageTwo;

	@BindView(R.id.layout_prog)
	RelativeLayout layoutProg;

	@BindView(R.id.progressBarLayout)
	LinearLayout layoutProgBar;

	@BindView(R.id.lb_status)
	TextView lbStatus;

	@BindView(R.id.layout_rserv)
	LinearLayout layoutReserv;

	@BindView(R.id.lb_resrv_1)
	TextView lbReservation1;

	@BindView(R.id.lb_resrv_2)
	TextView lbReservation2;

	@BindView(R.id.lb_title)
	TextView lbTitle;

	/**
	 * Text colour and background used to show a leg tab as inactive; the active tab gets the
	 * app_red background with white text.
	 */
	@BindColor(R.color.black_app)
	int txtBlueColor;

	@BindColor(R.color.white)
	int txtWhiteColor;

	@BindDrawable(R.drawable.rectangle_grey_white_base)
	Drawable reservWhiteBtn;

	@BindView(R.id.btnApplyCoupon)
	Button btnApplyCoupon;

	@BindView(R.id.btn_continue)
	TextView btnContinue;

	/**
	 * Bottom bar that slides down while a list loads and slides back up after a reply with a
	 * success status.
	 */
	@BindView(R.id.ll_bottom_view)
	LinearLayout ll_bottom_view;

	/**
	 * Also acts as the active tab. Every handler picks its listing request, cached vehicle list
	 * and selection by this value, and a vehicle list reply is stored under the leg that is active
	 * when it arrives, not when it was sent.
	 */
	private int whichTripType = 0; // 0 for oneway , 1 for round trip

	/**
	 * Position of the chosen vehicle in RideOneVehicleList, and SelectedVehical2 likewise for
	 * RideTwoVehicleList. A value of -1 means none is chosen, and Continue and the tab switches
	 * refuse to go on in that case.
	 */
	private int SelectedVehical1 = -1;
	private int SelectedVehical2 = -1;
	/**
	 * Id of the chosen vehicle per leg, kept so the position can be found again after a list
	 * reload; an empty string means there is nothing to restore. onCreate seeds it from the leg's
	 * primary car.
	 */
	private String SelectedVehicalIdFor1 = "";
	private String SelectedVehicalIdFor2 = "";

	/**
	 * Last loaded vehicle list per leg. An empty list tells the tab-switch handlers that the leg
	 * still needs a load instead of a redraw from this cache.
	 */
	private List<GetVehicleListResponseGSVehicleRecords> RideOneVehicleList;
	private List<GetVehicleListResponseGSVehicleRecords> RideTwoVehicleList;

	/**
	 * Phone number from the latest vehicle list reply, dialled by CallBtnChildClick.
	 */
	private String strContactNo = "";

	private CreateReservationRequest createReservationRequest;
	/**
	 * One listing request per leg; the return one exists only for round trips. Besides querying
	 * vehicles, each holds the promo id and code currently applied to its leg, which Continue
	 * copies into the reservation.
	 */
	private GetVehicleListRequestGS getVehicleListingReqOneway, getVehicleListingReqReturn;

	/**
	 * Reservation ids taken from the incoming legs, replaceable by an EditJobEvent and written
	 * back into each leg by Continue.
	 */
	private String resId1, resId2;

	/**
	 * Flag string from the latest vehicle list reply, passed unchanged to each new adapter.
	 */
	private String showCalculatedOrNot = "";

	private String disclaimer = "";

	/**
	 * Rate id from the last list reply for each leg, written into that leg by Continue.
	 */
	private String rateIdForOne = "";
	private String rateIdForTwo = "";
	private GlobalPassengerPreference preference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_list);

		// Binding has to happen before any of the annotated views below are touched.
		ButterKnife.bind(this);
		// Paired with the unregister in onDestroy; OnEvent receives EditJobEvent only while this
		// registration lasts.
		EventBus.getDefault().register(this);
		preference = GlobalPassengerPreference.getInstance(this);
		mLayoutManager = new LinearLayoutManager(VehicaleListScreen.this);

		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setHasFixedSize(true);

		// Both caches start empty, so the first switch to the return leg triggers a load for it.
		RideOneVehicleList = new ArrayList<>();
		RideTwoVehicleList = new ArrayList<>();

		FinishActivity.setVehicaleListScreen(this);
		if (getIntent() != null) {
			// Everything after this assumes the extra is present: the listing requests built here
			// are used by the first load at the end of onCreate, by every later load and by
			// Continue.
			if (getIntent().getParcelableExtra(UtilityCommon.EXTRA_DATA) != null) {
				createReservationRequest = getIntent().getParcelableExtra(UtilityCommon.EXTRA_DATA);

				// Compared ignoring case, so "yes" or "Yes" also open the two-leg layout with the
				// tab row shown.
				if (createReservationRequest.getIsReturnTrip().equalsIgnoreCase("YES")) {

					lbTitle.setText(getResources().getString(R.string.please_select_vehicle_for_reservation) + " 1");

					resId1 = createReservationRequest.getOneway().getReservation_id();
					resId2 = createReservationRequest.getReturnTrip().getReservation_id();

					getVehicleListingReqOneway = new GetVehicleListRequestGS();
					getVehicleListingReqReturn = new GetVehicleListRequestGS();

					// Each leg gets its own listing request, so promo codes and reloads stay
					// separate per leg.
					getVehicleListingReqOneway = setObjectFromOther(createReservationRequest.getOneway(), getVehicleListingReqOneway);
					getVehicleListingReqReturn = setObjectFromOther(createReservationRequest.getReturnTrip(), getVehicleListingReqReturn);

					layoutReserv.setVisibility(View.VISIBLE);

					SelectedVehicalIdFor1 = createReservationRequest.getOneway().getPrimary_car();
					// A null or empty primary car becomes an empty string, so the isEmpty checks
					// in onSuccess never meet null and only a real id triggers reselection after a
					// load.
					SelectedVehicalIdFor1 = SelectedVehicalIdFor1 != null && !SelectedVehicalIdFor1.isEmpty() ? SelectedVehicalIdFor1 : "";

					SelectedVehicalIdFor2 = createReservationRequest.getReturnTrip().getPrimary_car();
					SelectedVehicalIdFor2 = SelectedVehicalIdFor2 != null && !SelectedVehicalIdFor2.isEmpty() ? SelectedVehicalIdFor2 : "";

				} else {
					lbTitle.setText(getResources().getString(R.string.please_select_vehicle_for_reservation));
					resId1 = createReservationRequest.getOneway().getReservation_id();
					// whichTripType is changed only in OneWayClick and RoundTripClick, and for a
					// one-way booking it stays 0, so only the outbound request and list are used.
					layoutReserv.setVisibility(View.GONE);
					getVehicleListingReqOneway = new GetVehicleListRequestGS();
					getVehicleListingReqOneway = setObjectFromOther(createReservationRequest.getOneway(), getVehicleListingReqOneway);

					SelectedVehicalIdFor1 = createReservationRequest.getOneway().getPrimary_car();
					SelectedVehicalIdFor1 = SelectedVehicalIdFor1 != null && !SelectedVehicalIdFor1.isEmpty() ? SelectedVehicalIdFor1 : "";

				}
			}
		}

		// A release over the right-hand icon of the coupon button removes the promo from the
		// active leg and reloads its vehicles; any other touch falls through to the normal click,
		// which opens the promo screen.
		btnApplyCoupon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Index into getCompoundDrawables(), which returns the left, top, right and bottom
				// drawables in that order.
				final int DRAWABLE_RIGHT = 2;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// A release counts as hitting the icon when its raw x is at or past the
					// button's right edge minus the icon width; for example, a right edge of 1000
					// and an icon 60 px wide means x of 940 or more.
					if (event.getRawX() >= (btnApplyCoupon.getRight() - btnApplyCoupon.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
						switch (whichTripType) {
							case 0: {
								// Clearing both fields sends the reload without a promo; onSuccess
								// then sets the button from the reply's promo status.
								getVehicleListingReqOneway.setPromo_id("");
								getVehicleListingReqOneway.setPromo_code("");
								GetNearByVehicleList(getVehicleListingReqOneway);
							}
							break;
							case 1: {
								getVehicleListingReqReturn.setPromo_id("");
								getVehicleListingReqReturn.setPromo_code("");
								GetNearByVehicleList(getVehicleListingReqReturn);
							}
						}
						// Returning true consumes the release, so the click handler does not also
						// open the promo screen.
						return true;
					}
				}
				return false;
			}
		});

		// The first load always targets the outbound leg, matching the initial whichTripType of 0.
		GetNearByVehicleList(getVehicleListingReqOneway);
	}

	private void GetNearByVehicleList(GetVehicleListRequestGS request) {
		// Hides the bottom bar and the list while loading; onSuccess shows the bar again only on a
		// success status and the list only when records came back.
		if (ll_bottom_view.getVisibility() == View.VISIBLE)
			Utility.slideDown(ll_bottom_view);

		mRecyclerView.setVisibility(View.INVISIBLE);
		layoutProgBar.setVisibility(View.VISIBLE);
		// The tag string is how the shared callback tells replies apart, so it has to match the
		// value compared in onSuccess.
		BaseWrapperClass wrapperClass = new BaseWrapperClass(VehicaleListScreen.this, baseWrapperInterface, "GetVehicleListApiResponse");
		wrapperClass.PostVehicleListReq(request);

	}

	// onClick Back Button
	@OnClick(2131296390)
	public void BackBtn() {
		finish();
	}

	private void removeAppliedCoupon() {
		// Shown when the active leg has no promo: the right icon goes back to the arrow and the
		// label to the plain text.
		btnApplyCoupon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.promotion, 0, R.drawable.arrow_left, 0);
		btnApplyCoupon.setText(getResources().getString(R.string.apply_coupon));
	}

	private void setCouponApplied() {
		// The remove icon placed on the right is the area the touch listener from onCreate treats
		// as the remove action.
		btnApplyCoupon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.promotion, 0, R.drawable.remove, 0);
		String promoCode = "";
		switch (whichTripType) {
			case 0: {
				promoCode = getVehicleListingReqOneway.getPromo_code();
			}
			break;
			case 1: {
				promoCode = getVehicleListingReqReturn.getPromo_code();
			}
			break;
		}
		// The code is followed by the word Applied in the given colour, so a code SAVE10 shows as
		// "SAVE10 Applied"; fromHtml parses the font tag.
		String text = promoCode + " <font color='#3eb66f'>Applied</font>";

		btnApplyCoupon.setText(Html.fromHtml(text, 0));
	}

	/**
	 * Starts ConfirmationScreen with the filled reservation and the outbound listing request; the
	 * return listing request is added only when the trip flag is YES, ignoring case.
	 */
	void openConfirmationScreen(CreateReservationRequest req) {
		Intent intent = new Intent(this, ConfirmationScreen.class);
		intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.EXTRA_DATA);
		intent.putExtra(UtilityCommon.EXTRA_DATA, req);
		intent.putExtra(UtilityCommon.EXTRA_ONE_WAY_VEHICLE_LIST_REQ_DATA, getVehicleListingReqOneway);
		if (req.getIsReturnTrip().equalsIgnoreCase("YES")) {
			intent.putExtra(UtilityCommon.EXTRA_TWO_WAY_VEHICLE_LIST_REQ_DATA, getVehicleListingReqReturn);
		}
		startActivity(intent);
	}

	//Insertdata from API
	public void insertDataFromAPI(List<GetVehicleListResponseGSVehicleRecords> list, String strSelectedItem, String showCalculatedOrNot) {
		// A new adapter is built on every call so it picks up the current disclaimer and flag;
		// strSelectedItem is the vehicle id the adapter marks as chosen, empty for none.
		vehicle_list_adapter = new Vehicle_List_Adapter(VehicaleListScreen.this, list, disclaimer, strSelectedItem, showCalculatedOrNot);
		vehicle_list_adapter.notifyDataSetChanged();
		mRecyclerView.setAdapter(vehicle_list_adapter);
	}

	// Call Button Setup
	public void CallBtnChildClick() {

		// Without CALL_PHONE the method only asks for it and dials nothing on this tap, so the
		// user has to tap again after granting.
		Boolean result = true;
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
				!= PackageManager.PERMISSION_GRANTED) {
			result = false;
		}

		if (result) {
			// The untrimmed number must be longer than four characters; for example "12345" is
			// dialled, while "1234" or the initial empty string shows a toast.
			if (strContactNo.length() > 4) {
				String uri = "tel:" + strContactNo.trim();
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse(uri));
				startActivity(callIntent);
			} else {
				Toast.makeText(this, "Phone number not valid.", Toast.LENGTH_SHORT).show();
			}
		} else {
			int REQUEST_PHONE_CALL = 1234;
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
		}
	}

	//Showing Breakdown Screen For Fare
	public void BreakDownChildClick(GetVehicleListResponseGSVehicleRecords mSelectedItem) {
		// A record with an empty breakdown shows a toast instead of the dialog.
		if (mSelectedItem.getFarebreakdown().size() > 0) {
			List<GetReservationResponseGSRecordsRates> lsFareBreakDownArray = mSelectedItem.getFarebreakdown();

			Bundle localBundle = new Bundle();
			// Each currency falls back to the stored preference currency when the record leaves it
			// null; the converted total falls back to an empty string.
			localBundle.putString("currency", (mSelectedItem.getReturnCurrencySymbol() != null) ? mSelectedItem.getReturnCurrencySymbol() : preference.getCURRENCY());
			localBundle.putString("converted_currency", (mSelectedItem.getCustomer_converted_currency() != null) ? mSelectedItem.getCustomer_converted_currency() : preference.getCURRENCY());
			localBundle.putString("header", getResources().getString(R.string.strEstimateHeader));
			localBundle.putString("totalAmount", mSelectedItem.getTotalamount());
			localBundle.putString("converted_totalAmount", (mSelectedItem.getCustomer_converted_grand_total() != null) ? mSelectedItem.getCustomer_converted_grand_total() : "");
			// The cast needs the breakdown list to be an ArrayList at runtime, otherwise it throws
			// ClassCastException.
			localBundle.putParcelableArrayList("fareBreakDown", (ArrayList<? extends Parcelable>) lsFareBreakDownArray);

			FareBreakDownDialgo cdd = new FareBreakDownDialgo(this, localBundle);
			cdd.show();
		} else {
			Toast.makeText(this, "Rates are not available.", Toast.LENGTH_SHORT).show();
		}
	}

	//onCLick one way from top layout
	@OnClick(R.id.lb_resrv_1)
	public void OneWayClick() {
		// Going back to leg 1 is allowed only after a vehicle for leg 2 is chosen, and changes
		// anything only while leg 2 is the active tab.
		if (SelectedVehical2 <= -1) {
			Toast.makeText(this, "Now please select vendor for reservation2", Toast.LENGTH_SHORT).show();
		} else {
			if (whichTripType == 1) {
				lbTitle.setText(getResources().getString(R.string.please_select_vehicle_for_reservation) + " 1");

				lbReservation1.setBackgroundColor(getColor(R.color.app_red));
				lbReservation1.setTextColor(txtWhiteColor);

				lbReservation2.setBackground(reservWhiteBtn);
				lbReservation2.setTextColor(txtBlueColor);

				whichTripType = 0;

				// A cached list is redrawn with the saved id and the promo button rebuilt from the
				// listing request; an empty cache triggers a fresh load, whose reply sets the
				// button instead.
				if (RideOneVehicleList != null) {
					if (RideOneVehicleList.size() > 0) {
						this.insertDataFromAPI(RideOneVehicleList, SelectedVehicalIdFor1, showCalculatedOrNot);
						if (getVehicleListingReqOneway.getPromo_id() != null && !getVehicleListingReqOneway.getPromo_id().isEmpty()) {
							setCouponApplied();
						} else {
							removeAppliedCoupon();
						}
					} else {
						GetNearByVehicleList(getVehicleListingReqOneway);
					}
				}
			}
		}
	}

	//onCLick round trip from top layout
	@OnClick(R.id.lb_resrv_2)
	public void RoundTripClick() {
		// Mirrors OneWayClick: leg 2 opens only once leg 1 has a vehicle and only while leg 1 is
		// active. On the first visit RideTwoVehicleList is empty, so the return leg is loaded
		// here.
		if (SelectedVehical1 <= -1) {
			Toast.makeText(this, "Please select vendor for reservation 1", Toast.LENGTH_SHORT).show();
		} else {
			if (whichTripType == 0) {
				lbTitle.setText(getResources().getString(R.string.please_select_vehicle_for_reservation) + " 2");

				lbReservation2.setBackgroundColor(getColor(R.color.app_red));
				lbReservation2.setTextColor(txtWhiteColor);

				lbReservation1.setBackground(reservWhiteBtn);
				lbReservation1.setTextColor(txtBlueColor);

				whichTripType = 1;

				if (RideTwoVehicleList != null) {
					if (RideTwoVehicleList.size() > 0) {
						insertDataFromAPI(RideTwoVehicleList, SelectedVehicalIdFor2, showCalculatedOrNot);
						if (getVehicleListingReqReturn.getPromo_id() != null && !getVehicleListingReqReturn.getPromo_id().isEmpty()) {
							setCouponApplied();
						} else {
							removeAppliedCoupon();
						}
					} else {
						GetNearByVehicleList(getVehicleListingReqReturn);
					}
				}
			}
		}
	}

	//OnClick CLick on page 1 from top layout
	@OnClick(R.id.lb_page1)
	public void Page1BtnClick() {
		// Like the back button, this only closes the screen and returns to the previous one.
		finish();
	}

	//Continue Button
	public void Continue() {
		// Only the value NO, ignoring case, takes the one-leg path; any other value takes the
		// two-leg path, which needs a vehicle chosen for both legs.
		if (createReservationRequest.getIsReturnTrip().equalsIgnoreCase("NO")) {
			if (SelectedVehical1 <= -1) {
				Toast.makeText(this, "Please select vendor for reservation 1", Toast.LENGTH_SHORT).show();
			} else {
				// Fields come from the record at the chosen position, so that position must still
				// index RideOneVehicleList; onSuccess recomputes it after each reload. The vehicle
				// id is written both as primary car and as vehicle type.
				createReservationRequest.getOneway().setVehicle_type_title(RideOneVehicleList.get(SelectedVehical1).getVehicle_type_title());
				createReservationRequest.getOneway().setPrimary_car(RideOneVehicleList.get(SelectedVehical1).getId());
				createReservationRequest.getOneway().setVehicle_type(RideOneVehicleList.get(SelectedVehical1).getId());
				createReservationRequest.getOneway().setRate_id(rateIdForOne);
				createReservationRequest.getOneway().setReservation_id(resId1);
				// A null or empty total is sent as "0.0"; the converted total and symbol fall back
				// to empty strings and the currency to the preference currency.
				createReservationRequest.getOneway().setGrand_total((RideOneVehicleList.get(SelectedVehical1).getTotalamount() != null && !RideOneVehicleList.get(SelectedVehical1).getTotalamount().isEmpty()) ? RideOneVehicleList.get(SelectedVehical1).getTotalamount() : "0.0");
				createReservationRequest.getOneway().setCustomer_converted_grand_total((RideOneVehicleList.get(SelectedVehical1).getCustomer_converted_grand_total()) != null ? RideOneVehicleList.get(SelectedVehical1).getCustomer_converted_grand_total() : "");
				createReservationRequest.getOneway().setCurrency((RideOneVehicleList.get(SelectedVehical1).getReturnCurrencySymbol() == null) ? preference.getCURRENCY() : RideOneVehicleList.get(SelectedVehical1).getReturnCurrencySymbol());
				createReservationRequest.getOneway().setCustomer_converted_currency_symbol((RideOneVehicleList.get(SelectedVehical1).getCustomer_converted_currency()) != null ? RideOneVehicleList.get(SelectedVehical1).getCustomer_converted_currency() : "");
				createReservationRequest.getOneway().setReservation_source("mobile");

				// The promo comes from the listing request, which onSuccess clears whenever a
				// reply has a false promo status, so only a promo from a reply with a true status
				// is sent.
				createReservationRequest.getOneway().setPromo_id(getVehicleListingReqOneway.getPromo_id());
				createReservationRequest.getOneway().setPromo_code(getVehicleListingReqOneway.getPromo_code());

				// The reservation call takes a list of legs, and a one-way booking sends only the
				// outbound one.
				List<CreateReservationRequestOneTwoWay> onewayList = new ArrayList<>();
				onewayList.add(createReservationRequest.getOneway());
				CreateReserVationReqLoginLA createReserVationReqLoginLA = new CreateReserVationReqLoginLA();
				createReserVationReqLoginLA.setCurrent(UtilityCommon.send_current_date_time());
				createReserVationReqLoginLA.setSession(preference.getSESSION());
				createReserVationReqLoginLA.setCompany_id("1076");
				createReserVationReqLoginLA.setUser_id(preference.getID());
				createReserVationReqLoginLA.setAccount_id(preference.getAccountId());
				createReserVationReqLoginLA.setReservation(onewayList);
				CreateReservationData(createReserVationReqLoginLA);
			}
		} else {
			// Leg 1 is checked first, so with neither leg chosen only the leg 1 toast appears.
			if (SelectedVehical1 <= -1) {
				Toast.makeText(this, "Please select vendor for reservation1", Toast.LENGTH_SHORT).show();
			} else if (SelectedVehical2 <= -1) {
				Toast.makeText(this, "Now please select vendor for reservation2", Toast.LENGTH_SHORT).show();
			} else {
				createReservationRequest.getOneway().setVehicle_type_title(RideOneVehicleList.get(SelectedVehical1).getVehicle_type_title());
				createReservationRequest.getOneway().setPrimary_car(RideOneVehicleList.get(SelectedVehical1).getId());
				createReservationRequest.getOneway().setVehicle_type(RideOneVehicleList.get(SelectedVehical1).getId());
				createReservationRequest.getOneway().setRate_id(rateIdForOne);
				createReservationRequest.getOneway().setReservation_id(resId1);
				createReservationRequest.getOneway().setGrand_total((RideOneVehicleList.get(SelectedVehical1).getTotalamount() == null || RideOneVehicleList.get(SelectedVehical1).getTotalamount().isEmpty()) ? "0.0" : RideOneVehicleList.get(SelectedVehical1).getTotalamount());
				createReservationRequest.getOneway().setCustomer_converted_grand_total((RideOneVehicleList.get(SelectedVehical1).getCustomer_converted_grand_total()) != null ? RideOneVehicleList.get(SelectedVehical1).getCustomer_converted_grand_total() : "");
				createReservationRequest.getOneway().setCurrency((RideOneVehicleList.get(SelectedVehical1).getReturnCurrencySymbol() == null) ? preference.getCURRENCY() : RideOneVehicleList.get(SelectedVehical1).getReturnCurrencySymbol());
				createReservationRequest.getOneway().setCustomer_converted_currency_symbol((RideOneVehicleList.get(SelectedVehical1).getCustomer_converted_currency()) != null ? RideOneVehicleList.get(SelectedVehical1).getCustomer_converted_currency() : "");
				createReservationRequest.getOneway().setReservation_source("mobile");

				createReservationRequest.getOneway().setPromo_id(getVehicleListingReqOneway.getPromo_id());
				createReservationRequest.getOneway().setPromo_code(getVehicleListingReqOneway.getPromo_code());

				// The return leg is filled the same way, from RideTwoVehicleList and its own rate
				// id, reservation id and promo.
				createReservationRequest.getReturnTrip().setVehicle_type_title(RideTwoVehicleList.get(SelectedVehical2).getVehicle_type_title());
				createReservationRequest.getReturnTrip().setPrimary_car(RideTwoVehicleList.get(SelectedVehical2).getId());
				createReservationRequest.getReturnTrip().setVehicle_type(RideTwoVehicleList.get(SelectedVehical2).getId());
				createReservationRequest.getReturnTrip().setRate_id(rateIdForTwo);
				createReservationRequest.getReturnTrip().setReservation_id(resId2);
				createReservationRequest.getReturnTrip().setGrand_total((RideTwoVehicleList.get(SelectedVehical2).getTotalamount() != null && !RideTwoVehicleList.get(SelectedVehical2).getTotalamount().isEmpty()) ? RideTwoVehicleList.get(SelectedVehical2).getTotalamount() : "0.0");
				createReservationRequest.getReturnTrip().setCustomer_converted_grand_total((RideTwoVehicleList.get(SelectedVehical2).getCustomer_converted_grand_total()) != null ? RideTwoVehicleList.get(SelectedVehical2).getCustomer_converted_grand_total() : "");
				createReservationRequest.getReturnTrip().setCurrency((RideTwoVehicleList.get(SelectedVehical2).getReturnCurrencySymbol() == null) ? preference.getCURRENCY() : RideTwoVehicleList.get(SelectedVehical2).getReturnCurrencySymbol());
				createReservationRequest.getReturnTrip().setCustomer_converted_currency_symbol((RideTwoVehicleList.get(SelectedVehical2).getCustomer_converted_currency()) != null ? RideTwoVehicleList.get(SelectedVehical2).getCustomer_converted_currency() : "");

				createReservationRequest.getReturnTrip().setReservation_source("mobile");
				createReservationRequest.getReturnTrip().setPromo_id(getVehicleListingReqReturn.getPromo_id());
				createReservationRequest.getReturnTrip().setPromo_code(getVehicleListingReqReturn.getPromo_code());

				// Order matters: the reply handler reads index 0 as the outbound leg and every
				// later index as the return leg.
				List<CreateReservationRequestOneTwoWay> onewayList = new ArrayList<>();
				onewayList.add(createReservationRequest.getOneway());
				onewayList.add(createReservationRequest.getReturnTrip());
				CreateReserVationReqLoginLA createReserVationReqLoginLA = new CreateReserVationReqLoginLA();
				createReserVationReqLoginLA.setCurrent(UtilityCommon.send_current_date_time());
				createReserVationReqLoginLA.setSession(preference.getSESSION());
				createReserVationReqLoginLA.setUser_id(preference.getID());
				createReserVationReqLoginLA.setCompany_id("1076");
				createReserVationReqLoginLA.setAccount_id(preference.getAccountId());
				createReserVationReqLoginLA.setReservation(onewayList);
				CreateReservationData(createReserVationReqLoginLA);
			}
		}
	}

	@OnClick(R.id.btnApplyCoupon)
	void openApplyCouponScreen() {
		// A leg that already has a promo ignores the click; removing it goes through the
		// right-icon touch instead.
		switch (whichTripType) {
			case 0: {
				if (getVehicleListingReqOneway.getPromo_id() == null || getVehicleListingReqOneway.getPromo_id().isEmpty()) {
					Intent intent = PromoActivity.newInstance(this, createReservationRequest.getOneway().getPu_date());
					startActivityForResult(intent, PROMO_CODE_REQ_CODE);
				}
			}
			break;
			case 1: {
				if (getVehicleListingReqReturn.getPromo_id() == null || getVehicleListingReqReturn.getPromo_id().isEmpty()) {
					Intent intent = PromoActivity.newInstance(this, createReservationRequest.getOneway().getPu_date());
					startActivityForResult(intent, PROMO_CODE_REQ_CODE);
				}
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result with data under this request code is taken as a chosen promo; it goes into
		// the active leg's listing request and the leg is reloaded so the reply can report its
		// promo status.
		if (requestCode == PROMO_CODE_REQ_CODE && data != null) {
			VerifyPromoResponseRecord promo = data.getParcelableExtra("promo_code");
			switch (whichTripType) {
				case 0: {
					getVehicleListingReqOneway.setPromo_id(promo.getPromo_id());
					getVehicleListingReqOneway.setPromo_code(promo.getPromo_code());
					GetNearByVehicleList(getVehicleListingReqOneway);
				}
				break;
				case 1: {
					getVehicleListingReqReturn.setPromo_id(promo.getPromo_id());
					getVehicleListingReqReturn.setPromo_code(promo.getPromo_code());
					GetNearByVehicleList(getVehicleListingReqReturn);
				}
				break;
			}
		}
	}

	/**
	 * position indexes the active leg's displayed list. The position, read by Continue, and the
	 * id, used to find the record again after a reload, are both stored before the adapter is told
	 * which id to mark.
	 */
	public void ClickedSelectBtn(int position) {
		String strSelectedId;
		if (whichTripType == 0) {
			SelectedVehical1 = position;
			SelectedVehicalIdFor1 = RideOneVehicleList.get(position).getId();
			strSelectedId = SelectedVehicalIdFor1;
		} else {
			SelectedVehical2 = position;
			SelectedVehicalIdFor2 = RideTwoVehicleList.get(position).getId();
			strSelectedId = SelectedVehicalIdFor2;
		}
		vehicle_list_adapter.setCurrentItemSelected(strSelectedId);
	}

	@OnClick(R.id.btn_continue)
	public void BtnCountinueClick() {
		// Example: a round trip on leg 1 with a vehicle picked but none for leg 2 sets the leg 2
		// title, shows a dialog asking for vehicle 2 and switches tabs through RoundTripClick;
		// Continue runs only once both are set. The flag is compared here with case, so only "YES"
		// counts.
		if (whichTripType == 0) {
			if (SelectedVehical1 == -1) {
				// The prompt gets the suffix 1 only for a round trip, and nothing otherwise.
				UtilityCommon.showCommonTripDialog(VehicaleListScreen.this,
						getResources().getString(com.rilixtech.R.string.app_name),
						getResources().getString(R.string.select_preffred_vehi) +
								((createReservationRequest.getIsReturnTrip().equals("YES")) ? 1 : ""));
			} else {
				if (createReservationRequest.getIsReturnTrip().equals("YES")) {
					if (SelectedVehical2 == -1) {
						lbTitle.setText(getResources().getString(R.string.please_select_vehicle_for_reservation) + " 2");
						UtilityCommon.showCommonTripDialog(VehicaleListScreen.this,
								getResources().getString(com.rilixtech.R.string.app_name),
								getResources().getString(R.string.select_preffred_vehi) + 2);
						RoundTripClick();
					} else {
						Continue();
					}
				} else {
					Continue();
				}
			}
		} else {
			// With leg 2 active the same checks run the other way, switching back through
			// OneWayClick when leg 1 still lacks a vehicle.
			if (SelectedVehical2 == -1) {
				UtilityCommon.showCommonTripDialog(VehicaleListScreen.this,
						getResources().getString(com.rilixtech.R.string.app_name),
						getResources().getString(R.string.select_preffred_vehi) + 2);
			} else {
				if (createReservationRequest.getIsReturnTrip().equals("YES")) {
					if (SelectedVehical1 == -1) {
						lbTitle.setText(getResources().getString(R.string.please_select_vehicle_for_reservation) + " 1");
						UtilityCommon.showCommonTripDialog(VehicaleListScreen.this,
								getResources().getString(com.rilixtech.R.string.app_name),
								getResources().getString(R.string.select_preffred_vehi) + 1);
						OneWayClick();
					} else {
						Continue();
					}
				} else {
					Continue();
				}
			}
		}
	}

	// CALL METHOD WEBSERVICE FOR CREATE RESERVATION
	private void CreateReservationData(CreateReserVationReqLoginLA createReserVationReqLoginLA) {
		// Passenger users are sent as non-bookers; any other user type adds the booker ids from
		// preferences, the same rule setObjectFromOther applies to listing requests.
		if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
			createReserVationReqLoginLA.setIs_booker("no");
		} else {
			createReserVationReqLoginLA.setIs_booker("yes");
			createReserVationReqLoginLA.setBooker_id(preference.getBookerID());
			createReserVationReqLoginLA.setBooker_user_id(preference.getBookerUserID());
		}
		// The progress dialog is closed again in onSuccess or onFailure; if showing it throws, any
		// open dialog is closed at once.
		try {
			UtilityCommon.showDialog("Please wait, Processing... ", this, true, false);
		} catch (Exception e) {
			e.printStackTrace();
			UtilityCommon.DismissDialogCommon();
		}
		BaseWrapperClass wrapperClass = new BaseWrapperClass(VehicaleListScreen.this, baseWrapperInterface, "CreateReservationApiResponse");
		wrapperClass.PostCreateReservationReq(createReserVationReqLoginLA);
	}

	/**
	 * Fills the given listing request from one reservation leg plus session and account data from
	 * preferences, and returns that same object.
	 */
	private GetVehicleListRequestGS setObjectFromOther(CreateReservationRequestOneTwoWay data, GetVehicleListRequestGS request) {
		if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
			request.setIs_booker("no");
		} else {
			request.setIs_booker("yes");
			request.setBooker_id(preference.getBookerID());
			request.setBooker_user_id(preference.getBookerUserID());
		}
		request.setUser_id(preference.getID());
		request.setSession(preference.getSESSION());
		request.setCompany_id("1076");
		// The leg's own promo is carried over, so a leg that arrives with a promo is sent with it
		// on its first load.
		request.setPromo_id(data.getPromo_id());
		request.setPromo_code(data.getPromo_code());
		request.setAccount_id(preference.getAccountId());
		request.setAdult_seat_count(data.getAdult_seat_count());
		request.setCurrent(UtilityCommon.send_current_date_time());
		request.setDistance_meter(data.getDistance_meters() + "");
		request.setService_hours(data.getHourly_time() + "");
		request.setService_type(data.getService_type());
		request.setService_type_name(data.getService_type_name());
		request.setDuration_seconds(data.getDuration_seconds() + "");
		// Values are sent as strings; the child seat count is the size of the leg's child seat
		// list, so a list of two seats sends "2".
		request.setChild_seat_count(data.getChild_seat().size() + "");
		request.setPickup_info(data.getPickup_info());
		request.setDropoff_info(data.getDropoff_info());
		request.setPu_date(data.getPu_date());
		request.setPu_time(data.getPu_time());
		request.setStops(data.getStops());
		return request;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, EventBus no longer delivers EditJobEvent to OnEvent.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnEvent(EditJobEvent event) {
		// Updates the reservation ids that Continue writes into the legs, on the main thread. The
		// second id is taken only for a round trip, and a missing trip flag is handled like
		// one-way.
		if (event != null) {
			if (createReservationRequest != null) {
				if (createReservationRequest.getIsReturnTrip() != null) {
					if (createReservationRequest.getIsReturnTrip().equalsIgnoreCase("yes")) {
						resId1 = event.getReservationId_1();
						resId2 = event.getReservationId_2();
					} else {
						resId1 = event.getReservationId_1();
					}
				} else {
					resId1 = event.getReservationId_1();
				}
			}
		}
	}

	/**
	 * One callback for both requests; callFor carries the tag given to BaseWrapperClass and picks
	 * the branch that handles the reply.
	 */
	BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {

		@Override
		public void onSuccess(Object successObject, String callFor) {
			try {
				// Closing first serves the reservation call, which shows the progress dialog; the
				// list load uses the inline progress bar instead.
				UtilityCommon.DismissDialogCommon();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (callFor.equalsIgnoreCase("GetVehicleListApiResponse")) {
				GetVehicleListResponseGS vehicleListResponseGS = (GetVehicleListResponseGS) successObject;
				if (vehicleListResponseGS != null) {
					String strStatus = vehicleListResponseGS.getStatus();
					// Only success, session_expired and error are handled; with any other status
					// the list stays hidden behind the progress bar.
					if (strStatus.equals("success")) {
						if (ll_bottom_view.getVisibility() == View.GONE)
							Utility.slideUp(ll_bottom_view);

						// With a true promo status the reply's message is shown and the button
						// marked applied; otherwise the active leg's promo is cleared, so Continue
						// will not send it.
						if (vehicleListResponseGS.getPromo_status()) {
							UtilityCommon.showAlertDialog(VehicaleListScreen.this,
									getResources().getString(com.rilixtech.R.string.app_name),
									vehicleListResponseGS.getMessage(),
									false);
							setCouponApplied();
						} else {
							switch (whichTripType) {
								case 0: {
									getVehicleListingReqOneway.setPromo_id("");
									getVehicleListingReqOneway.setPromo_code("");
								}
								break;
								case 1: {
									getVehicleListingReqReturn.setPromo_id("");
									getVehicleListingReqReturn.setPromo_code("");
								}
							}
							removeAppliedCoupon();
						}

						// Stored before the list is drawn, because insertDataFromAPI hands the
						// disclaimer and this flag to the new adapter.
						showCalculatedOrNot = vehicleListResponseGS.getAppshowcalculatedprice();

						strContactNo = vehicleListResponseGS.getContact();
						disclaimer = vehicleListResponseGS.getDisclaimer();

						// A missing or empty record list falls to the branch that shows the
						// no-vehicles message instead of a list.
						if (vehicleListResponseGS.getRecord() != null
								&& vehicleListResponseGS.getRecord().size() > 0) {
							mRecyclerView.setVisibility(View.VISIBLE);
							layoutProgBar.setVisibility(View.GONE);

							// The reply fills whichever leg is active now; the cached list is
							// cleared and refilled in place rather than replaced.
							if (whichTripType == 0) {
								RideOneVehicleList.clear();
								layoutProgBar.setVisibility(View.GONE);
								RideOneVehicleList.addAll(vehicleListResponseGS.getRecord());
								rateIdForOne = vehicleListResponseGS.getRate_id();

								// The saved vehicle id is matched against the fresh list to
								// recover its position, since positions can shift between loads;
								// if no record matches, no position stays selected.
								if (!SelectedVehicalIdFor1.isEmpty()) {
									SelectedVehical1 = -1;
									int iCount = 0;
									for (GetVehicleListResponseGSVehicleRecords rec : RideOneVehicleList) {
										if (rec.getId().equalsIgnoreCase(SelectedVehicalIdFor1))
											SelectedVehical1 = iCount;

										iCount++;
									}
								}
								insertDataFromAPI(RideOneVehicleList, SelectedVehicalIdFor1, showCalculatedOrNot);
							} else {
								RideTwoVehicleList.clear();
								RideTwoVehicleList.addAll(vehicleListResponseGS.getRecord());
								rateIdForTwo = vehicleListResponseGS.getRate_id();

								// Same recovery as leg 1, matching ids ignoring case; for example,
								// a saved id "40" against records "11", "25", "40" sets
								// SelectedVehical2 to 2.
								if (!SelectedVehicalIdFor2.isEmpty()) {
									SelectedVehical2 = -1;
									int iCount = 0;
									for (GetVehicleListResponseGSVehicleRecords rec : RideTwoVehicleList) {
										if (rec.getId().equalsIgnoreCase(SelectedVehicalIdFor2))
											SelectedVehical2 = iCount;

										iCount++;
									}
								}
								insertDataFromAPI(RideTwoVehicleList, SelectedVehicalIdFor2, showCalculatedOrNot);
							}
						} else {
							// The progress bar layout stays visible while layout_prog is hidden,
							// and lbStatus shows the no-vehicles text.
							layoutProgBar.setVisibility(View.VISIBLE);
							layoutProg.setVisibility(View.INVISIBLE);
							lbStatus.setText("No vehicles found with passenger capacity " + NoPass + ".");
						}
					} else if (strStatus.equals("session_expired")) {
						UtilityCommon.session_expired(VehicaleListScreen.this);
					} else if (strStatus.equals("error")) {
						String strMessage = vehicleListResponseGS.getMessage();
						Toast.makeText(VehicaleListScreen.this, strMessage, Toast.LENGTH_SHORT).show();
					}
				}

			} else if (callFor.equalsIgnoreCase("CreateReservationApiResponse")) {
				CreateReservationLAResp createReservationLAResp = (CreateReservationLAResp) successObject;
				if (createReservationLAResp != null) {
					String strStatus = createReservationLAResp.getStatus();
					if (strStatus.equals("success")) {
						if (createReservationRequest != null) {
							if (createReservationRequest.getIsReturnTrip().equalsIgnoreCase("yes")) {
								if (createReservationLAResp.getReservation() != null) {
									boolean isBookNow = false;
									// Index 0 holds the outbound leg and every later index the
									// return leg, in the order Continue built the list. For
									// example, [success, error] ends with isBookNow false and a
									// Reservation 2 toast, and [error, success] also leaves it
									// false.
									for (int i = 0; i < createReservationLAResp.getReservation().size(); i++) {
										if (i == 0) {
											if (createReservationLAResp.getReservation().get(i) != null) {
												if (createReservationLAResp.getReservation().get(i).getStatus().equalsIgnoreCase("success")) {
													// An id of 0 is not copied, leaving the leg's
													// earlier id in place; confirmation and payment ids
													// are copied whenever present.
													if (createReservationLAResp.getReservation().get(i).getReservation_id() != 0) {
														createReservationRequest.getOneway().setReservation_id("" + createReservationLAResp.getReservation().get(i).getReservation_id());
													}
													if (createReservationLAResp.getReservation().get(i).getConf_id() != null) {
														createReservationRequest.getOneway().setConfid("" + createReservationLAResp.getReservation().get(i).getConf_id());
													}
													if (createReservationLAResp.getReservation().get(i).getPayment_id() != null) {
														createReservationRequest.getOneway().setPayment_id("" + createReservationLAResp.getReservation().get(i).getPayment_id());
													}
													// Only a success on the first leg sets isBookNow; a
													// later failure on the second leg, session or not, clears
													// it again, so the confirmation screen opens only if
													// no leg reported an error after the first
													// succeeded.
													isBookNow = true;
												} else {
													if (createReservationLAResp.getReservation().get(i).getStatus().equalsIgnoreCase("session_expired")) {
														UtilityCommon.session_expired(VehicaleListScreen.this);
													} else {
														Toast.makeText(VehicaleListScreen.this, "Reservation 1 : " + createReservationLAResp.getReservation().get(i).getMessage(), Toast.LENGTH_SHORT).show();
														isBookNow = false;
													}
												}
											}
										} else {
											if (createReservationLAResp.getReservation().get(i) != null) {
												if (createReservationLAResp.getReservation().get(i).getStatus().equalsIgnoreCase("success")) {
													// On the return leg the confirmation and payment ids
													// are copied only together with a non-zero
													// reservation id.
													if (createReservationLAResp.getReservation().get(i).getReservation_id() != 0) {
														createReservationRequest.getReturnTrip().setReservation_id("" + createReservationLAResp.getReservation().get(i).getReservation_id());
														if (createReservationLAResp.getReservation().get(i).getConf_id() != null) {
															createReservationRequest.getReturnTrip().setConfid("" + createReservationLAResp.getReservation().get(i).getConf_id());
														}
														if (createReservationLAResp.getReservation().get(i).getPayment_id() != null) {
															createReservationRequest.getReturnTrip().setPayment_id("" + createReservationLAResp.getReservation().get(i).getPayment_id());
														}
													}

												} else {
													if (createReservationLAResp.getReservation().get(i).getStatus().equalsIgnoreCase("session_expired")) {
														UtilityCommon.session_expired(VehicaleListScreen.this);
														isBookNow = false;
													} else {
														Toast.makeText(VehicaleListScreen.this, "Reservation 2 : " + createReservationLAResp.getReservation().get(i).getMessage(), Toast.LENGTH_SHORT).show();
														isBookNow = false;
													}
												}
											}
										}
									}

									if (isBookNow) {
										openConfirmationScreen(createReservationRequest);
									}
								}
							} else {
								// One-way: only index 0 is examined, and its success opens the
								// confirmation screen straight away.
								if (createReservationLAResp.getReservation() != null) {
									for (int i = 0; i < createReservationLAResp.getReservation().size(); i++) {
										if (i == 0) {
											if (createReservationLAResp.getReservation().get(i) != null) {
												if (createReservationLAResp.getReservation().get(0).getStatus().equalsIgnoreCase("success")) {
													if (createReservationLAResp.getReservation().get(i).getReservation_id() != 0) {
														createReservationRequest.getOneway().setReservation_id("" + createReservationLAResp.getReservation().get(i).getReservation_id());
													}
													if (createReservationLAResp.getReservation().get(i).getConf_id() != null) {
														createReservationRequest.getOneway().setConfid("" + createReservationLAResp.getReservation().get(i).getConf_id());
													}
													if (createReservationLAResp.getReservation().get(i).getPayment_id() != null) {
														createReservationRequest.getOneway().setPayment_id("" + createReservationLAResp.getReservation().get(i).getPayment_id());
													}
													openConfirmationScreen(createReservationRequest);
												} else {
													if (createReservationLAResp.getReservation().get(0).getStatus().equalsIgnoreCase("session_expired")) {
														UtilityCommon.session_expired(VehicaleListScreen.this);
													} else {
														Toast.makeText(VehicaleListScreen.this,
																"Reservation 1 : " + createReservationLAResp.getReservation().get(i).getMessage(),
																Toast.LENGTH_SHORT).show();
													}
												}
											}
										}
									}
								}
							}
						}
					} else if (strStatus.equals("session_expired")) {
						UtilityCommon.DismissDialogCommon();
						UtilityCommon.session_expired(VehicaleListScreen.this);
					} else if (strStatus.equals("error")) {
						UtilityCommon.DismissDialogCommon();
						String strMessage = createReservationLAResp.getMessage();

						Toast.makeText(VehicaleListScreen.this, strMessage, Toast.LENGTH_SHORT).show();
					}
				} else {
					UtilityCommon.DismissDialogCommon();
				}
			}
		}

		// Shared by both calls: shows the throwable's text as a toast and closes the progress
		// dialog.
		@Override
		public void onFailure(Throwable t) {

			try {
				UtilityCommon.showToast(VehicaleListScreen.this, t.toString());
				UtilityCommon.DismissDialogCommon();
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	};
}
