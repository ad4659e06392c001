/*
 * Wires a Location_List_Adapter.Location_ViewHolder to its row layout. The constructor looks up
 * each child view by id and stores it in the holder's fields, sends taps on the whole row to the
 * holder's onClick, and loads five drawables from the row's context. unbind undoes the view and
 * click wiring. It can run only once per instance, because it clears target and throws on a second
 * call.
 */
package com.teldanor.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class Location_List_Adapter$Location_ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind, where null marks bindings that were already
     * released.
     */
    private Location_List_Adapter.Location_ViewHolder target;

    /**
     * Kept so unbind can detach the row click listener it installed.
     */
    private View viewSource;

    public Location_List_Adapter$Location_ViewHolder_ViewBinding(final Location_List_Adapter.Location_ViewHolder target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field when the id is missing from the
        // inflated layout or the view has another type. A layout that lacks one of these views
        // therefore fails as soon as the holder is built.
        target.lbLocPriAdd = Utils.findRequiredViewAsType(source, R.id.lb_lcoation_pri_add, "field 'lbLocPriAdd'", TextView.class);
        target.lbHomeOfcAdd = Utils.findRequiredViewAsType(source, R.id.lb_home_address, "field 'lbHomeOfcAdd'", TextView.class);
        target.img_home_ofc = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'img_home_ofc'", ImageView.class);
        target.lbAddYype = Utils.findRequiredViewAsType(source, R.id.lb_add_type, "field 'lbAddYype'", TextView.class);
        target.imgAddType = Utils.findRequiredViewAsType(source, R.id.img_add_type, "field 'imgAddType'", ImageView.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.lb_search_result, "field 'txtHeader'", TextView.class);
        target.layoutAddType = Utils.findRequiredViewAsType(source, R.id.layout_add_type, "field 'layoutAddType'", LinearLayout.class);
        // ll_bg is optional and stays null when the layout has no llBg, which is why every switch
        // case in the adapter checks it before use.
        target.ll_bg = Utils.findOptionalViewAsType(source, R.id.llBg, "field 'll_bg'", LinearLayout.class);
        // These three use plain findViewById, so they are not type-checked and come back null when
        // the id is absent.
        target.divider = source.findViewById(R.id.divider);
        target.dividerUpper = source.findViewById(R.id.divider_upper);
        target.dividerDown = source.findViewById(R.id.divider_down);

        viewSource = source;
        // The whole row is the click target. The debouncing listener filters rapid repeated taps
        // before forwarding them to the holder's onClick.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The drawables are resolved once per holder from the row's own context.
        Context context = source.getContext();
        target.loc_loc_Icon = ContextCompat.getDrawable(context, R.drawable.ic_location_google);
        target.loc_google_Icon = ContextCompat.getDrawable(context, R.drawable.loc_fav_icon);
        target.loc_stored_Icon = ContextCompat.getDrawable(context, R.drawable.ic_saved_add);
        target.loc_home_Icon = ContextCompat.getDrawable(context, R.drawable.ic_home);
        target.loc_office_Icon = ContextCompat.getDrawable(context, R.drawable.ic_office);
    }

    @Override
    public void unbind() {
        Location_List_Adapter.Location_ViewHolder target = this.target;
        // A second unbind throws here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lbLocPriAdd = null;
        target.lbHomeOfcAdd = null;
        target.img_home_ofc = null;
        target.lbAddYype = null;
        target.imgAddType = null;
        target.txtHeader = null;
        target.layoutAddType = null;
        target.ll_bg = null;
        target.divider = null;
        target.dividerUpper = null;
        target.dividerDown = null;

        // Removing the listener drops the anonymous class's reference to the holder, which it
        // captured as the final target.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
