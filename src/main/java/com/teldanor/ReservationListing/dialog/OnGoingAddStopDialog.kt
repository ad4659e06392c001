/*
 * Shows a full-screen, untitled dialog listing the given stop records in a vertical RecyclerView
 * through OnGoingEditStopAdapter, with a header label and a close control; all wiring happens once
 * in onCreate.
 */
package com.teldanor.ReservationListing.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.limoalliance.elite.R
import com.teldanor.Adapters.OnGoingEditStopAdapter
import com.teldanor.Model.StopsRecord

class OnGoingAddStopDialog(var activity: Context, var driverStopList: ArrayList<StopsRecord>) :
    Dialog(activity!!) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView, since Android rejects
        // feature requests after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_spinner_layout)
        val window = this.window
        // Stretches the window to fill the screen both ways; the safe call covers a null window.
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        findViewById<RecyclerView>(com.teldanor.global_chauffeur.R.id.dialoglist).layoutManager = LinearLayoutManager(activity)

        findViewById<FrameLayout>(com.teldanor.global_chauffeur.R.id.fram_corss).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(com.teldanor.global_chauffeur.R.id.txt_dialog_stops).text = "Stop(s)"
        // The adapter gets the constructor's context and list exactly as passed.
        findViewById<RecyclerView>(com.teldanor.global_chauffeur.R.id.dialoglist).adapter = OnGoingEditStopAdapter(activity, driverStopList)
    }
}
