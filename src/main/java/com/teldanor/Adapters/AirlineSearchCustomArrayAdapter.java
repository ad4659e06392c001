/*
 * Array adapter for airline search results that shows each airline's name in a single TextView per
 * row. It reads from its own passList rather than the list given to the superclass. As a result,
 * getItem, getCount and getView all follow whichever list upDateArrayList set last. Rows are
 * inflated through a SetLocationScreen, so mContext must be that activity.
 */
package com.teldanor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.limoalliance.elite.R;
import com.teldanor.Location.SetLocationScreen;
import com.teldanor.Model.Response.GetAirlineCodeSearchResponseResponseAirlines;

import java.util.List;

public class AirlineSearchCustomArrayAdapter extends ArrayAdapter<GetAirlineCodeSearchResponseResponseAirlines> {
    private Context mContext;
    private int layoutResourceId;
    private List<GetAirlineCodeSearchResponseResponseAirlines> passList;

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    public AirlineSearchCustomArrayAdapter(Context mContext, int layoutResourceId, List<GetAirlineCodeSearchResponseResponseAirlines> ListAdress) {
        super(mContext, layoutResourceId, ListAdress);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.passList = ListAdress;
    }

    @Override
    public GetAirlineCodeSearchResponseResponseAirlines getItem(int position) {
        return passList.get(position);
    }

    /**
     * This only swaps the reference. The caller still has to call notifyDataSetChanged before the
     * displayed rows change.
     */
    public void upDateArrayList(List<GetAirlineCodeSearchResponseResponseAirlines> passList) {
        this.passList = passList;
    }

    @Override
    public int getCount() {
        return passList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        try {
            // A recycled convertView is reused as it is; only a null one is inflated.
            if (convertView == null) {
                LayoutInflater inflater = ((SetLocationScreen) mContext).getLayoutInflater();
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }

            GetAirlineCodeSearchResponseResponseAirlines oneautohome_model = passList.get(position);
            TextView txt_address_line1 = (TextView) convertView.findViewById(R.id.lb_text);
            // The empty-string prefix turns a null airline name into the text "null" rather than
            // throwing.
            txt_address_line1.setText("" + oneautohome_model.getAirline_name());


        } catch (
                NullPointerException ex) {
            ex.printStackTrace();
        } catch (
                Exception ex) {
            // Any exception while filling the row is printed, and the row is returned without its
            // text set.
            ex.printStackTrace();
        }
        return convertView;
    }


}
