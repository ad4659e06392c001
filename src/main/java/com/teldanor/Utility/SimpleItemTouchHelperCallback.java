/*
 * Sets up an ItemTouchHelper for vertical drag-to-reorder only and forwards drag events to the
 * adapter through ItemTouchHelperContract. onMove reports each step of a drag as from and to
 * positions. onSelectedChanged reports the row that was picked up, and clearView reports that row
 * once it is dropped. Swipes and long-press drags are turned off.
 */
package com.teldanor.Utility;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanor.Adapters.Stops_List_Adapter;

/**
 * Lets the stops be dragged up and down to reorder them; the adapter moves the rows.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag; a drag begins only when code calls the helper's
        // startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are up and down; swipe flags are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the move was applied, so the dragged row continues from
        // its new position on the next step.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On release the helper passes IDLE with a null holder. The state check and instanceof
        // skip that case and any other holder type.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof Stops_List_Adapter.Passenger_ViewHolder) {
            adapter.onRowSelected((Stops_List_Adapter.Passenger_ViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The super call resets the row's drag state before the adapter is told the row was
        // dropped.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof Stops_List_Adapter.Passenger_ViewHolder) {
            adapter.onRowClear((Stops_List_Adapter.Passenger_ViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(Stops_List_Adapter.Passenger_ViewHolder viewHolder);

        void onRowClear(Stops_List_Adapter.Passenger_ViewHolder viewHolder);
    }
}
