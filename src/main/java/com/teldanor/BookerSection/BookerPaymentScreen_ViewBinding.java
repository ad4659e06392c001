/*
 * Connects BookerPaymentScreen's annotated fields to views found under a root view and forwards
 * clicks and spinner selections to the activity's handler methods. ButterKnife.bind(activity)
 * finds this class by the activity's class name plus _ViewBinding and uses the decor-view
 * constructor. Each view that gets a listener is also kept in a private field so that unbind can
 * detach it later. unbind clears the activity's view fields and those listeners, and it may run
 * only once.
 */
package com.teldanor.BookerSection;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class BookerPaymentScreen_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private BookerPaymentScreen target;

  /**
   * Views that received a listener, kept only so unbind can remove it.
   */
  private View lblBookerNameView;
  private View txtStartTimeView;
  private View txtEndTimeView;
  private View txtSearchInView;
  private View imgClearStartView;
  private View imgClearEndView;
  private View imgBookerBackView;
  private View imgGoView;
  private View layoutSearchView;
  private View spinnerNavView;

  public BookerPaymentScreen_ViewBinding(BookerPaymentScreen target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BookerPaymentScreen_ViewBinding(final BookerPaymentScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a missing layout id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.lbl_booker_name, "field 'txtBack' and method 'back'");
    target.txtBack = Utils.castView(view, R.id.lbl_booker_name, "field 'txtBack'", TextView.class);
    lblBookerNameView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // Further clicks on any bound view are ignored until a posted task re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime' and method 'StartTimeBtnClick'");
    target.txtStartTime = Utils.castView(view, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    txtStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.StartTimeBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime' and method 'EndTimeBtnClick'");
    target.txtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    txtEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EndTimeBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search_in, "field 'txtSearchIn' and method 'SearchInBtnClick'");
    target.txtSearchIn = Utils.castView(view, R.id.txt_search_in, "field 'txtSearchIn'", TextView.class);
    txtSearchInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchInBtnClick();
      }
    });
    // A view with no handler is found and cast in one step and not stored, since there is nothing
    // to detach.
    target.txtSearchFor = Utils.findRequiredViewAsType(source, R.id.txt_search_for, "field 'txtSearchFor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_start, "field 'imgStartClear' and method 'StartClearBtnClick'");
    target.imgStartClear = Utils.castView(view, R.id.img_clear_start, "field 'imgStartClear'", ImageView.class);
    imgClearStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.StartClearBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_end, "field 'imgEndClear' and method 'EndClearBtnClick'");
    target.imgEndClear = Utils.castView(view, R.id.img_clear_end, "field 'imgEndClear'", ImageView.class);
    imgClearEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EndClearBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_booker_back, "field 'imgBack' and method 'BookerBackBtnClick'");
    target.imgBack = Utils.castView(view, R.id.img_booker_back, "field 'imgBack'", TextView.class);
    imgBookerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BookerBackBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_go, "field 'imgGo' and method 'GoBtnClick'");
    target.imgGo = Utils.castView(view, R.id.img_go, "field 'imgGo'", Button.class);
    imgGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoBtnClick();
      }
    });
    target.imgDrop = Utils.findRequiredViewAsType(source, R.id.imgdrop, "field 'imgDrop'", ImageView.class);
    target.layoutSearchField = Utils.findRequiredViewAsType(source, R.id.layout_search_field, "field 'layoutSearchField'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'SearchLayoutClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SearchLayoutClick();
      }
    });
    target.bookerList = Utils.findRequiredViewAsType(source, R.id.payment_list, "field 'bookerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.spinner_nav, "field 'spinner' and method 'onSearchInSelected'");
    target.spinner = Utils.castView(view, R.id.spinner_nav, "field 'spinner'", Spinner.class);
    spinnerNavView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The position p2 is what onSearchInSelected uses to index SearchList.
        target.onSearchInSelected(p2);
      }

      // Nothing selected leaves search_in as it was.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Read from resources rather than from a view, so unbind leaves it in place.
    target.SearchList = source.getContext().getResources().getStringArray(R.array.SearchItemList);
  }

  @Override
  public void unbind() {
    BookerPaymentScreen target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used up before any field is touched.
    this.target = null;

    target.txtBack = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtSearchIn = null;
    target.txtSearchFor = null;
    target.imgStartClear = null;
    target.imgEndClear = null;
    target.imgBack = null;
    target.imgGo = null;
    target.imgDrop = null;
    target.layoutSearchField = null;
    target.layoutSearch = null;
    target.bookerList = null;
    target.spinner = null;

    // Each listener is detached so the views no longer reach the activity's handlers.
    lblBookerNameView.setOnClickListener(null);
    lblBookerNameView = null;
    txtStartTimeView.setOnClickListener(null);
    txtStartTimeView = null;
    txtEndTimeView.setOnClickListener(null);
    txtEndTimeView = null;
    txtSearchInView.setOnClickListener(null);
    txtSearchInView = null;
    imgClearStartView.setOnClickListener(null);
    imgClearStartView = null;
    imgClearEndView.setOnClickListener(null);
    imgClearEndView = null;
    imgBookerBackView.setOnClickListener(null);
    imgBookerBackView = null;
    imgGoView.setOnClickListener(null);
    imgGoView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    ((AdapterView<?>) spinnerNavView).setOnItemSelectedListener(null);
    spinnerNavView = null;
  }
}
