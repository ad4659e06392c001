/*
 * Callback for a tap on a list row, giving the row's view and adapter position.
 */
package com.teldanor.Utility;

import android.view.View;

public interface OnRecyclerItemClickListener {

    void onItemClick(View view, int position);
}
