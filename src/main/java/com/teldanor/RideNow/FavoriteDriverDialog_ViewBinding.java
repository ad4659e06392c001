/*
 * Connects FavoriteDriverDialog's select-all checkbox and its Done and Cancel controls to their
 * handler methods, and removes those listeners again in unbind. The constructor looks up each view
 * and stores it so unbind can reach it. Events are passed on to onSelectAllChanged, btnDoneClicked
 * and btnDismissClicked.
 */
package com.teldanor.RideNow;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class FavoriteDriverDialog_ViewBinding implements Unbinder {
    private FavoriteDriverDialog target;

    private View view7f0900bf;

    private View view7f090428;

    private View view7f090426;

    /**
     * Searches the window's whole decor view, so it finds the views once the activity's content
     * view is set.
     */
    public FavoriteDriverDialog_ViewBinding(FavoriteDriverDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FavoriteDriverDialog_ViewBinding(final FavoriteDriverDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.chk_select_Driver_all, "method 'onSelectAllChanged'");
        view7f0900bf = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSelectAllChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_dialog_done, "method 'btnDoneClicked'");
        view7f090428 = view;
        // Debouncing keeps a rapid double tap from running btnDoneClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnDoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_dialog_cancel, "method 'btnDismissClicked'");
        view7f090426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnDismissClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FavoriteDriverDialog target = this.target;
        // A second call throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ((CompoundButton) view7f0900bf).setOnCheckedChangeListener(null);
        view7f0900bf = null;
        view7f090428.setOnClickListener(null);
        view7f090428 = null;
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
    }
}
