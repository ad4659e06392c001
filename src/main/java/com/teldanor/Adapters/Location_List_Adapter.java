/*
 * Shows pick-up and drop-off candidates in a RecyclerView, one row per CommonPickUpDropOffStopObj,
 * and hands a tapped entry back to the hosting screen. onBindViewHolder first resets the row's
 * shared views, then switches on the entry's type string. Depending on the type, it shows the
 * labelled home/office block, an icon-and-address row for Google and favorite entries, or a
 * section header. The list and activity passed to the constructor are read by the inner holder at
 * click time. The list must therefore still match what is displayed when a tap arrives.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.limoalliance.elite.R;
import com.teldanor.Location.SetLocationForASAPScreen;
import com.teldanor.Location.SetLocationScreen;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;

import java.util.List;

public class Location_List_Adapter extends RecyclerView.Adapter<Location_List_Adapter.Location_ViewHolder> {

    /**
     * The caller's list is stored as given, so the adapter always reads whatever that list holds
     * at bind or click time.
     */
    private List<CommonPickUpDropOffStopObj> mlocationList;
    /**
     * The host screen, used only to deliver a row selection through CallChild.
     */
    private Activity activity;

    public Location_List_Adapter(Activity activity, List<CommonPickUpDropOffStopObj> mlocationList) {

        this.mlocationList = mlocationList;
        this.activity = activity;
    }

    @Override
    public Location_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because the RecyclerView attaches the row itself. viewType is
        // ignored, so header rows and address rows inflate the same layout.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_locations_near_by, parent, false);
        return new Location_ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final Location_ViewHolder holder, int position) {
        // Rows are recycled, so views that a case may change are reset here first. For example,
        // without the divider resets, a FAVORITE_PLACE row reused for a HOME entry would keep both
        // dividers visible, because the HOME case never touches them.
        holder.layoutAddType.setVisibility(View.GONE);
        holder.imgAddType.setBackground(null);
        holder.lbAddYype.setText(null);
        holder.lbLocPriAdd.setText(null);

        holder.img_home_ofc.setVisibility(View.INVISIBLE);
        holder.img_home_ofc.setBackground(null);
        holder.dividerUpper.setVisibility(View.GONE);
        holder.dividerDown.setVisibility(View.GONE);

        CommonPickUpDropOffStopObj commonObj = mlocationList.get(position);

        // Matching is exact and case-sensitive. Any other type string keeps the reset state above,
        // with the primary address cleared.
        switch (commonObj.getType()) {
            // OFFICE and HOME show the labelled block, put the address in lbHomeOfcAdd and hide
            // the left icon. setImageResource(0) removes any icon left over from a recycled row.
            case "OFFICE":
                holder.img_home_ofc.setVisibility(View.INVISIBLE);
                holder.img_home_ofc.setImageResource(0);
                holder.lbAddYype.setText("OFFICE");
                holder.imgAddType.setImageResource(R.drawable.ic_office);

                holder.layoutAddType.setVisibility(View.VISIBLE);
                holder.lbHomeOfcAdd.setText(commonObj.getAddress());
                if (holder.ll_bg != null) {
                    holder.ll_bg.setVisibility(View.GONE);
                }
                break;
            case "HOME":

                holder.layoutAddType.setVisibility(View.VISIBLE);
                holder.imgAddType.setImageResource(R.drawable.ic_home);

                holder.img_home_ofc.setVisibility(View.INVISIBLE);
                holder.img_home_ofc.setImageResource(0);

                holder.lbAddYype.setText("HOME");
                holder.lbHomeOfcAdd.setText(commonObj.getAddress());

                if (holder.ll_bg != null) {
                    holder.ll_bg.setVisibility(View.GONE);
                }
                break;
            // GOOGLE and FAVORITE hide the labelled block and show a left icon plus the address in
            // lbLocPriAdd. They also reveal ll_bg when the layout has one.
            case "GOOGLE":


                holder.layoutAddType.setVisibility(View.GONE);
                holder.img_home_ofc.setVisibility(View.VISIBLE);
                holder.img_home_ofc.setImageResource(R.drawable.ic_location_google);
                holder.lbLocPriAdd.setText(commonObj.getAddress());

                if (holder.ll_bg != null) {
                    holder.ll_bg.setVisibility(View.VISIBLE);
                }
                break;

            case "FAVORITE":

                holder.layoutAddType.setVisibility(View.GONE);
                holder.img_home_ofc.setVisibility(View.VISIBLE);
                holder.img_home_ofc.setImageResource(R.drawable.ic_saved_add);
                holder.lbLocPriAdd.setText(commonObj.getAddress());
                if (holder.ll_bg != null) {
                    holder.ll_bg.setVisibility(View.VISIBLE);
                }
                break;
            // FAVORITE_PLACE looks like FAVORITE but also shows the upper and lower dividers, and
            // onClick ignores taps on these rows.
            case "FAVORITE_PLACE":
                holder.lbLocPriAdd.setText(commonObj.getAddress());
                holder.dividerUpper.setVisibility(View.VISIBLE);
                holder.dividerDown.setVisibility(View.VISIBLE);
                holder.img_home_ofc.setVisibility(View.VISIBLE);
                holder.img_home_ofc.setImageResource(R.drawable.ic_saved_add);
                holder.lbLocPriAdd.setText(commonObj.getAddress());
                if (holder.ll_bg != null) {
                    holder.ll_bg.setVisibility(View.VISIBLE);
                }
                break;
            // Header rows reuse the address field as their header text.
            case "GOOGLE_HEADER":
                holder.txtHeader.setText(commonObj.getAddress());
                setFavoriteHeader(holder);
                break;
        }

    }

    /**
     * Hides the address parts of the row so that only txtHeader remains. Unlike the switch cases,
     * it uses ll_bg and divider without a null check, so it needs a layout that contains both.
     */
    void setFavoriteHeader(Location_ViewHolder holder) {
        holder.layoutAddType.setVisibility(View.GONE);

        holder.img_home_ofc.setVisibility(View.GONE);
        holder.ll_bg.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);

        if (holder.txtHeader != null) {
            holder.txtHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for GOOGLE_HEADER rows, compared case-insensitively, and 1 otherwise. The size
        // check makes a position past the end return 1 instead of throwing. The two values keep
        // header holders and address holders in separate recycle pools, even though both use the
        // same layout.
        if (mlocationList.size() > position && mlocationList.get(position).getType().equalsIgnoreCase("GOOGLE_HEADER")) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return mlocationList.size();
    }

    /**
     * A non-static inner class, so its click handler reads the adapter's mlocationList and
     * activity directly.
     */
    public class Location_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_add_type)
        ImageView imgAddType;
        @BindView(R.id.lb_lcoation_pri_add)
        TextView lbLocPriAdd;
        @BindView(R.id.lb_home_address)
        TextView lbHomeOfcAdd;
        @BindView(R.id.img_home)
        ImageView img_home_ofc;
        @BindView(R.id.lb_add_type)
        TextView lbAddYype;
        @BindView(R.id.lb_search_result)
        TextView txtHeader;
        @BindView(R.id.layout_add_type)
        LinearLayout layoutAddType;
        /**
         * Optional binding that stays null when the layout has no llBg.
         */
        @Nullable
        @BindView(R.id.llBg)
        LinearLayout ll_bg;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.divider_upper)
        View dividerUpper;
        @BindView(R.id.divider_down)
        View dividerDown;

        @BindDrawable(R.drawable.ic_home)
        Drawable loc_home_Icon;
        @BindDrawable(R.drawable.ic_office)
        Drawable loc_office_Icon;
        @BindDrawable(R.drawable.ic_saved_add)
        Drawable loc_stored_Icon;
        @BindDrawable(R.drawable.loc_fav_icon)
        Drawable loc_google_Icon;
        @BindDrawable(R.drawable.ic_location_google)
        Drawable loc_loc_Icon;
        Location_List_Adapter location_list_adapter;

        public Location_ViewHolder(View itemView, Location_List_Adapter location_list_adapter) {
            super(itemView);

            // Fills the annotated fields and attaches the row click listener. If a required id is
            // missing from itemView, it fails here.
            ButterKnife.bind(this, itemView);
            this.location_list_adapter = location_list_adapter;
        }


        /**
         * Passes the tapped entry to the host screen's CallChild. FAVORITE_PLACE and GOOGLE_HEADER
         * rows are not selectable.
         */
        @OnClick
        void onClick(View v) {
            try {
                // getAdapterPosition returns NO_POSITION (-1) while a row is being removed.
                // get(-1) then throws IndexOutOfBoundsException, and the catch below turns that
                // into a logged no-op.
                int position = getAdapterPosition();
                CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = mlocationList.get(position);
                if (commonPickUpDropOffStopObj.getType().equalsIgnoreCase("FAVORITE_PLACE") || commonPickUpDropOffStopObj.getType().equalsIgnoreCase("GOOGLE_HEADER")) {
                    return;
                }
                // Any activity that is not a SetLocationScreen is cast to
                // SetLocationForASAPScreen. The adapter must therefore be created with one of
                // these two screens.
                if (activity instanceof SetLocationScreen) {
                    ((SetLocationScreen) activity).CallChild(commonPickUpDropOffStopObj);
                } else {
                    ((SetLocationForASAPScreen) activity).CallChild(commonPickUpDropOffStopObj);
                }

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }
}
