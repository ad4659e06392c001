/*
 * Backs a country picker list where rows whose name is a single character act as section headings
 * and all other rows are selectable countries. Tapping a country row saves its name and code,
 * joined by a slash, in the passenger preferences and then finishes the hosting activity. `items`
 * is the source that filtering always reads from, and `finalItems` is what the list shows.
 * `getCount`, `getItem` and `getView` read only `finalItems`, which is replaced either by the
 * filter's `publishResults` or by `updateData`.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.CountryGS;
import com.teldanor.Utility.GlobalPassengerPreference;

import java.util.Vector;

public class CountryListAdapter extends BaseAdapter implements Filterable {
    public Activity activity;
    /**
     * Full list given to the constructor and never reassigned, so a search that is cleared back to
     * empty restores every row.
     */
    private Vector<CountryGS> items;
    /**
     * Starts as the very same Vector reference as `items`, not a copy, and is later swapped
     * wholesale for filter results.
     */
    private Vector<CountryGS> finalItems;
    private GlobalPassengerPreference preference;

    public CountryListAdapter(Activity activity, Vector<CountryGS> items) {
        this.activity = activity;
        this.items = items;
        this.finalItems = items;
        this.preference = GlobalPassengerPreference.getInstance(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row view is inflated and its children looked up only when there is nothing to recycle;
        // reused views get their cached holder back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.listrow_user, null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.nameTV);
            holder.headingLL = (LinearLayout) convertView.findViewById(R.id.headingLL);
            holder.headingTV = convertView.findViewById(R.id.headingTV);
            holder.nameLL = convertView.findViewById(R.id.nameLL);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions past the end of the current list return the view without rebinding it.
        if (position < finalItems.size()) {
            final CountryGS CountryGS = finalItems.get(position);
            // A one-character name such as "A" shows the heading block with that letter and hides
            // the country block; any longer name takes the country branch instead.
            if (CountryGS != null && CountryGS.getName().length() == 1) {
                holder.nameLL.setVisibility(View.GONE);
                holder.headingLL.setVisibility(View.VISIBLE);
                holder.headingTV.setText(CountryGS.getName());
            } else {
                holder.nameLL.setVisibility(View.VISIBLE);
                holder.headingLL.setVisibility(View.GONE);
                holder.name.setText(CountryGS.getName());
                // The click target is the name's parent layout, and its listener is replaced on
                // every bind so that a recycled row always reports the country now shown in it.
                LinearLayout ll = (LinearLayout) holder.name.getParent();
                ll.setFocusable(true);
                ll.setSelected(true);

                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preference.setRegisterStepOneCountry(CountryGS.getName() + "/" + CountryGS.getCode());
                        activity.finish();
                    }
                });
            }

        }
        return convertView;
    }


    /**
     * Replaces only the displayed list without calling `notifyDataSetChanged`, so the refresh is
     * left to the caller; `items` is untouched, so the next filter call starts again from the
     * original list.
     */
    public void updateData(Vector<CountryGS> filterList) {
        this.finalItems = filterList;
    }

    @Override
    public int getCount() {
        return finalItems.size();
    }

    @Override
    public Object getItem(int position) {
        return finalItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        TextView name, headingTV;
        LinearLayout headingLL, nameLL;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                String charString = constraint.toString();
                // An empty query publishes `items` itself, not a filtered copy.
                if (charString.isEmpty()) {
                    results.values = items;
                } else {
                    Vector<CountryGS> filteredList = new Vector<>();
                    for (CountryGS row : items) {
                        // A row matches if its name starts with the query, ignoring case, or if
                        // its code contains the query, with case kept. For example, "ge" matches
                        // "Germany" but not "Algeria".
                        if (row.getName().toLowerCase().startsWith(charString.toLowerCase()) || row.getCode().contains(constraint)) {
                            filteredList.add(row);
                        }
                    }
                    results.values = filteredList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, final FilterResults results) {
                // Assigns the vector performFiltering produced, on the UI thread before the
                // refresh.
                finalItems = (Vector<CountryGS>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }
}
