/*
 * Callback asking for a drag to begin on the given list row.
 */
package com.teldanor.Utility;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {

    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
