/*
 * A RecyclerView adapter for a location picker that mixes saved, suggested, home, office, nearby
 * and airport entries with section header rows. Each item's type string decides its icon and
 * labels at bind time. FAVORITE_PLACE and NEARBY_PLACE rows are headers: they are styled grey and
 * bold, and clicks on them are ignored. A click on any other row hands the item to the host
 * activity's `CallChild`, so the host must be `SetLocationScreen` or `SetHomeWorkLocationScreen`.
 * The holder is an inner class bound by the generated ButterKnife binding, so its click handler
 * reads the adapter's list and activity directly.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.limoalliance.elite.R;
import com.teldanor.Location.SetHomeWorkLocationScreen;
import com.teldanor.Location.SetLocationScreen;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeWorkLocationListAdapter extends RecyclerView.Adapter<HomeWorkLocationListAdapter.Location_ViewHolder> {
    private Activity activity;

    /**
     * Held by reference and indexed by adapter position, both when binding and when handling a
     * click.
     */
    private List<CommonPickUpDropOffStopObj> mlocationList;

    public HomeWorkLocationListAdapter(Activity activity, List<CommonPickUpDropOffStopObj> locationList) {
        this.mlocationList = locationList;
        this.activity = activity;
    }

    @Override
    public Location_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // `attachToRoot` is false so that RecyclerView itself adds the row while the parent's
        // layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_locations, parent, false);

        // Both view types inflate the same layout; the type only keeps header and normal holders
        // in separate recycling pools.
        return new Location_ViewHolder(itemView, HomeWorkLocationListAdapter.this);
    }

    @Override
    public void onBindViewHolder(Location_ViewHolder holder, int position) {

        // The row is reset before binding. Any pending Picasso load into this image view is
        // cancelled so that an icon from the row's earlier item cannot arrive later, and the type
        // block, icon and label are cleared so each case sets only what it needs.
        Picasso.get().cancelRequest(holder.img_home_ofc);
        holder.layoutAddType.setVisibility(View.GONE);
        holder.imgAddType.setBackground(null);
        holder.lbAddYype.setText(null);
        holder.img_home_ofc.setVisibility(View.INVISIBLE);
        holder.img_home_ofc.setBackground(null);


        CommonPickUpDropOffStopObj mObj = mlocationList.get(position);

        String LocationType = mObj.getType();
        holder.lbLocPriAdd.setText(mObj.getAddress());

        // The String switch throws `NullPointerException` on a null type, and it matches
        // case-sensitively; an unknown type falls to `default` and keeps the reset state, showing
        // only the address.
        switch (LocationType) {
            case "FAVORITE":
                holder.layoutAddType.setVisibility(View.GONE);
                holder.img_home_ofc.setVisibility(View.VISIBLE);
                holder.img_home_ofc.setImageResource(R.drawable.loc_stored_icon);
                if (holder.ll_bg != null)
                    holder.ll_bg.setBackgroundColor(Color.TRANSPARENT);
                break;
            case "GOOGLE":

                holder.layoutAddType.setVisibility(View.GONE);
                holder.img_home_ofc.setVisibility(View.VISIBLE);
                holder.img_home_ofc.setImageResource(R.drawable.loc_loc_pin);
                if (holder.ll_bg != null)
                    holder.ll_bg.setBackgroundColor(Color.TRANSPARENT);

                break;

            // HOME and OFFICE show the labelled type block instead of the left icon. That icon
            // stays INVISIBLE rather than GONE, so it still takes up its space.
            case "HOME":
                holder.layoutAddType.setVisibility(View.VISIBLE);
                holder.imgAddType.setImageResource(R.drawable.loc_home_icon);
                holder.img_home_ofc.setVisibility(View.INVISIBLE);
                holder.img_home_ofc.setImageResource(0);
                holder.lbAddYype.setText("HOME ADDRESS");
                if (holder.ll_bg != null)
                    holder.ll_bg.setBackgroundColor(Color.TRANSPARENT);
                break;
            case "OFFICE":
                holder.img_home_ofc.setVisibility(View.INVISIBLE);
                holder.img_home_ofc.setImageResource(0);
                holder.lbAddYype.setText("OFFICE ADDRESS");
                holder.imgAddType.setImageResource(R.drawable.loc_office_icon);
                holder.layoutAddType.setVisibility(View.VISIBLE);
                if (holder.ll_bg != null)
                    holder.ll_bg.setBackgroundColor(Color.TRANSPARENT);

                break;
            // Both header types share one style.
            case "FAVORITE_PLACE":
                setFavoriteHeader(holder);
                break;
            case "NEARBY_PLACE":
                setFavoriteHeader(holder);

                break;
            case "NEARBY":
                holder.layoutAddType.setVisibility(View.GONE);
                holder.img_home_ofc.setVisibility(View.VISIBLE);
                String Favorite_Icon = mObj.getIcon();
                // Loads the item's icon URL, with the pin drawable used both while loading and if
                // the load fails.
                Picasso.get().load(Favorite_Icon)
                        .placeholder(holder.loc_loc_Icon)
                        .error(holder.loc_loc_Icon)
                        .into(holder.img_home_ofc);
                if (holder.ll_bg != null)
                    holder.ll_bg.setBackgroundColor(Color.TRANSPARENT);

                break;

            case "AIRPORT":
                holder.layoutAddType.setVisibility(View.GONE);
                holder.img_home_ofc.setVisibility(View.VISIBLE);
                holder.img_home_ofc.setImageResource(R.drawable.ic_fav_airport);
                if (holder.ll_bg != null)
                    holder.ll_bg.setBackgroundColor(Color.TRANSPARENT);

                break;

            default:
                break;
        }

    }

    /**
     * Header rows hide the left icon with GONE so it takes no space, use a grey background, hide
     * the divider and set the address in bold. The normal-row cases set the background back to
     * transparent.
     */
    private void setFavoriteHeader(Location_ViewHolder holder) {


        holder.layoutAddType.setVisibility(View.GONE);
        holder.img_home_ofc.setVisibility(View.GONE);
        holder.img_home_ofc.setImageResource(0);
        if (holder.ll_bg != null) {
            holder.ll_bg.setBackgroundResource(R.color.app_bg_gray_color);
        }
        if (holder.divider != null) {
            holder.divider.setVisibility(View.GONE);
        }
        holder.lbLocPriAdd.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Returns 0 for header rows and 1 for all other rows, including any position beyond the list.
     * Here the type comparison ignores case.
     */
    @Override
    public int getItemViewType(int position) {
        if (mlocationList.size() > position) {
            if (mlocationList.get(position).getType().equalsIgnoreCase("FAVORITE_PLACE") || mlocationList.get(position).getType().equalsIgnoreCase("NEARBY_PLACE")) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }


    @Override
    public int getItemCount() {
        return mlocationList.size();
    }


    public class Location_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lb_lcoation_pri_add)
        TextView lbLocPriAdd;
        @BindView(R.id.img_home)
        ImageView img_home_ofc;
        @BindView(R.id.lb_add_type)
        TextView lbAddYype;
        @BindView(R.id.img_add_type)
        ImageView imgAddType;
        @BindView(R.id.layout_add_type)
        LinearLayout layoutAddType;
        @Nullable
        @BindView(R.id.rlBg)
        RelativeLayout ll_bg;
        @Nullable
        @BindView(R.id.divider)
        View divider;

        @BindDrawable(R.drawable.loc_loc_pin)
        Drawable loc_loc_Icon;
        @BindDrawable(R.drawable.loc_home_icon)
        Drawable loc_home_Icon;
        @BindDrawable(R.drawable.loc_fav_icon)
        Drawable loc_google_Icon;
        @BindDrawable(R.drawable.loc_stored_icon)
        Drawable loc_stored_Icon;
        @BindDrawable(R.drawable.loc_office_icon)
        Drawable loc_office_Icon;

        HomeWorkLocationListAdapter location_list_adapter;


        public Location_ViewHolder(View itemView, HomeWorkLocationListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.location_list_adapter = adapter;

        }

        /**
         * With no id, the click is bound to the row root view, as the generated binding shows.
         */
        @OnClick
        void onClick(View view) {

            try {
                int pos = getAdapterPosition();
                // the position may no longer be in the list; the catch below covers that

                CommonPickUpDropOffStopObj mObj = mlocationList.get(pos);
                // Header rows do nothing when clicked.
                if (!mObj.getType().equalsIgnoreCase("FAVORITE_PLACE") && !mObj.getType().equalsIgnoreCase("NEARBY_PLACE")) {
                    // A host that is not `SetLocationScreen` is cast to
                    // `SetHomeWorkLocationScreen`, so under any other activity the cast throws
                    // `ClassCastException`, which this catch does not handle.
                    if (activity instanceof SetLocationScreen) {
                        ((SetLocationScreen) activity).CallChild(mObj);
                    } else {
                        ((SetHomeWorkLocationScreen) activity).CallChild(mObj);
                    }
                }

            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }
    }


}
