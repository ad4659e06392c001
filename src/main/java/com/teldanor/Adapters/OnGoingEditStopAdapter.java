/*
 * Shows one row per StopsRecord. Each row is a single TextView whose text UtilityCommon builds as
 * HTML from the record. The list is held by reference, so the item count is always its current
 * size.
 */
package com.teldanor.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.elite.R;
import com.teldanor.Model.StopsRecord;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;

/**
 * A reservation's stops in the stops dialog, each with its name, time, wait, contact and notes.
 */
public class OnGoingEditStopAdapter extends RecyclerView.Adapter<OnGoingEditStopAdapter.StopHolder> {

    private final Context context;
    private final ArrayList<StopsRecord> stops;

    public OnGoingEditStopAdapter(Context context, ArrayList<StopsRecord> stops) {
        this.context = context;
        // Not copied, so a caller that changes this list must notify the adapter for the rows to
        // follow.
        this.stops = stops;
    }

    @Override
    public StopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StopHolder(LayoutInflater.from(context).inflate(R.layout.item_stops, parent, false));
    }

    @Override
    public void onBindViewHolder(StopHolder holder, int position) {
        // Html.fromHtml renders any tags in the built text instead of showing them. The
        // two-argument form with FROM_HTML_MODE_LEGACY needs API 24 or later.
        holder.lbStops.setText(Html.fromHtml(UtilityCommon.GetStopContent(stops.get(position)), Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    static class StopHolder extends RecyclerView.ViewHolder {
        final TextView lbStops;

        StopHolder(View itemView) {
            super(itemView);
            lbStops = itemView.findViewById(R.id.lb_stops);
        }
    }
}
