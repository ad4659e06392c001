/*
 * Shows the stops of a ride as a reorderable RecyclerView list. Each row joins the stop's address,
 * cross road and notes into one text, numbers it from its position and shows the wait time when
 * there is one. Edit and delete taps pass the stop and its position to the host activity, which
 * must be an AdditionStopsScreen. A long press asks the drag listener to start a drag. The touch
 * helper then calls onRowMoved for each step and onRowClear when the drag ends. The list is the
 * caller's own instance, so reordering here changes it in place.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.limoalliance.elite.R;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.RideLater.AdditionStopsScreen;
import com.teldanor.Utility.SimpleItemTouchHelperCallback;
import com.teldanor.Utility.StartDragListener;

import java.util.Collections;
import java.util.List;

/**
 * Implements the touch-helper contract so the drag callback can report moves and drag end to this
 * adapter.
 */
public class Stops_List_Adapter extends RecyclerView.Adapter<Stops_List_Adapter.Passenger_ViewHolder> implements SimpleItemTouchHelperCallback.ItemTouchHelperContract {

    /**
     * Held by reference, not copied, so swaps made during a drag are visible to whoever passed the
     * list in.
     */
    private List<CommonPickUpDropOffStopObj> stopsModelList;
    /**
     * Cast to AdditionStopsScreen on every edit or delete tap; any other host activity makes that
     * cast throw ClassCastException.
     */
    private Activity activity;
    /**
     * Must be set through setOnDragListener before any row is long-pressed, since the long-click
     * handler calls it without a null check.
     */
    private StartDragListener startDragListener;


    public Stops_List_Adapter(Activity activity, List<CommonPickUpDropOffStopObj> locationModelList) {
        this.stopsModelList = locationModelList;
        this.activity = activity;
    }


    public void setOnDragListener(StartDragListener listener){
        this.startDragListener = listener;
    }


    @Override
    public Passenger_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stops, parent, false);
        return new Passenger_ViewHolder(view, this);
    }

    public class Passenger_ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_cross)
        ImageView imgStops;

        @BindView(R.id.lb_stop_add)
        TextView txt_stop_name;

        @BindView(R.id.lb_stop_sr)
        TextView txt_stop_sr;

        @BindView(R.id.lb_stop_time)
        TextView txt_stop_time;

        @BindView(R.id.img_edit)
        ImageView imgEdit;

        Stops_List_Adapter stops_list_adapter;

        public Passenger_ViewHolder(View itemView, Stops_List_Adapter stops_list_adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.stops_list_adapter = stops_list_adapter;
        }

        @OnClick(R.id.img_edit)
        void EditBtn()
        {
            // The position is read at tap time rather than captured at bind time, so it reflects
            // any drag moves made since the row was bound.
            int i = getAdapterPosition();
            if (i == RecyclerView.NO_POSITION) return;
            CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = stopsModelList.get(i);
            ((AdditionStopsScreen) activity).EditStop(commonPickUpDropOffStopObj, i);
        }

        @OnClick(R.id.img_cross)
        void DeleteBtn()
        {
            int i = getAdapterPosition();
            if (i == RecyclerView.NO_POSITION) return;
            CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = stopsModelList.get(i);
            ((AdditionStopsScreen) activity).DeleteStop(commonPickUpDropOffStopObj, i);
        }
    }

    @Override
    public void onBindViewHolder(final Passenger_ViewHolder holder, final int position) {
        // Clearing the number first ensures a recycled row shows no stale label while it is
        // rebound.
        holder.txt_stop_sr.setText(null);
        // stop_data starts empty so cross road and notes can be appended with a newline. For
        // example, address "A" with notes "N" gives "A\nN", while a stop with no address gets text
        // that starts with a newline.
        String stop_data = "", stop_time;
        CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = stopsModelList.get(position);
        if(commonPickUpDropOffStopObj.getAddress() != null && !commonPickUpDropOffStopObj.getAddress().isEmpty())
        {
            stop_data = commonPickUpDropOffStopObj.getAddress();
        }
        if(commonPickUpDropOffStopObj.getCross_road() != null && !commonPickUpDropOffStopObj.getCross_road().isEmpty())
        {
            stop_data += "\n" + commonPickUpDropOffStopObj.getCross_road();
        }
        if(commonPickUpDropOffStopObj.getNotes() != null && !commonPickUpDropOffStopObj.getNotes().isEmpty())
        {
            stop_data += "\n" + commonPickUpDropOffStopObj.getNotes();
        }
        holder.txt_stop_name.setText(stop_data);
        // Numbering is 1-based, so position 0 shows "1.".
        holder.txt_stop_sr.setText((position + 1) + ".");
        // The else branch clears the time, so a recycled row never keeps the wait time of the stop
        // it showed before.
        if(commonPickUpDropOffStopObj.getWait_time() != null && !commonPickUpDropOffStopObj.getWait_time().isEmpty())
        {
            stop_time = "Approx Wait Time(In mins): " + commonPickUpDropOffStopObj.getWait_time();
            holder.txt_stop_time.setText(stop_time);
        }
        else
        {
            holder.txt_stop_time.setText(null);
        }
        // The listener is attached on each bind so it captures this holder. Returning false leaves
        // the long click unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                startDragListener.requestDrag(holder);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return stopsModelList.size();
    }


    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Swap the objects first; after this, fromPosition holds the object that was at
        // toPosition.
        Collections.swap(stopsModelList, fromPosition, toPosition);

        // Swapping the route indexes back makes each index stay with its slot, not its object. For
        // example, with A (route 1) at 0 and B (route 2) at 1, moving 0 to 1 gives B (1), A (2).
        int srcIndex = stopsModelList.get(fromPosition).getRouteindex();
        stopsModelList.get(fromPosition).setRouteindex(stopsModelList.get(toPosition).getRouteindex());
        stopsModelList.get(toPosition).setRouteindex(srcIndex);

        // This only animates the move; the "n." labels stay stale until onRowClear rebinds.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(Passenger_ViewHolder myViewHolder) {
    }

    @Override
    public void onRowClear(Passenger_ViewHolder myViewHolder) {
        // A full rebind after the drag ends renumbers every row to match the new order.
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance the adapter edits, including any reordering and route-index
     * changes.
     */
    public List<CommonPickUpDropOffStopObj> getArrayListBack() {
        return stopsModelList;
    }
}
