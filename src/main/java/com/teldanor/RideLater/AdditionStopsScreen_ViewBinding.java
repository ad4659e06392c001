/*
 * Connects AdditionStopsScreen's view fields and click handlers to the views of its layout, the
 * wiring ButterKnife.bind sets up for that activity. The constructor finds each required view
 * under a root view, stores it in the activity's package-visible fields, and gives five views
 * click listeners that forward to the activity's handler methods. Those five views are also kept
 * here so unbind can detach their listeners. unbind clears everything once and throws if it is
 * called again.
 */
package com.teldanor.RideLater;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class AdditionStopsScreen_ViewBinding implements Unbinder {
    private AdditionStopsScreen target;

    private View stopLocClick;
    private View waitTimeClick;
    private View addStopClick;
    private View backBtnClick;
    private View continueBtnClick;

    /**
     * Uses the window's decor view as the root, so it must run after setContentView, as onCreate
     * does.
     */
    public AdditionStopsScreen_ViewBinding(AdditionStopsScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdditionStopsScreen_ViewBinding(final AdditionStopsScreen target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message built from this description when the layout has no
        // such id, so a renamed id is caught at bind time.
        view = Utils.findRequiredView(source, R.id.txt_stop_loc, "field 'lbStopAddress' and method 'PickUpAddressCall'");
        target.lbStopAddress = Utils.castView(view, R.id.txt_stop_loc, "field 'lbStopAddress'", TextView.class);
        stopLocClick = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one is handled,
        // so a quick double tap runs PickUpAddressCall once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PickUpAddressCall();
            }
        });
        // Views without click handlers are found and cast in one step.
        target.lbNotes = Utils.findRequiredViewAsType(source, R.id.txt_manual_add, "field 'lbNotes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_wait_time, "field 'lbWaitTime' and method 'WaitTime'");
        target.lbWaitTime = Utils.castView(view, R.id.txt_wait_time, "field 'lbWaitTime'", TextView.class);
        waitTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.WaitTime();
            }
        });
        target.lbSpclInst = Utils.findRequiredViewAsType(source, R.id.txt_spcl_ins, "field 'lbSpclInst'", EditText.class);
        target.lbRearangeText = Utils.findRequiredViewAsType(source, R.id.lb_rearange, "field 'lbRearangeText'", TextView.class);
        target.lbStopDetailHeader = Utils.findRequiredViewAsType(source, R.id.lb_stop_detail, "field 'lbStopDetailHeader'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_stop, "field 'btnAddStop' and method 'BtnAddStop'");
        target.btnAddStop = Utils.castView(view, R.id.btn_add_stop, "field 'btnAddStop'", Button.class);
        addStopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BtnAddStop();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // Back and continue have click methods but no fields; their views are held only so unbind
        // can remove the listeners.
        view = Utils.findRequiredView(source, R.id.lb_back_btn, "method 'BackBtn'");
        backBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BackBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'BtnCountinueClick'");
        continueBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BtnCountinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a second unbind throw instead of
        // running twice.
        AdditionStopsScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.lbStopAddress = null;
        target.lbNotes = null;
        target.lbWaitTime = null;
        target.lbSpclInst = null;
        target.lbRearangeText = null;
        target.lbStopDetailHeader = null;
        target.btnAddStop = null;
        target.mRecyclerView = null;

        // Each anonymous listener holds the target activity, so removing them frees the views from
        // that reference.
        stopLocClick.setOnClickListener(null);
        stopLocClick = null;
        waitTimeClick.setOnClickListener(null);
        waitTimeClick = null;
        addStopClick.setOnClickListener(null);
        addStopClick = null;
        backBtnClick.setOnClickListener(null);
        backBtnClick = null;
        continueBtnClick.setOnClickListener(null);
        continueBtnClick = null;
    }
}
