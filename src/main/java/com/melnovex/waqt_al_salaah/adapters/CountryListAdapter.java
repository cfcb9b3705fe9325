/*
 * Supplies countries to a spinner and shows each country name in the common spinner row, both in
 * the closed view and in the drop-down. The list given to the constructor is stored and also
 * passed to ArrayAdapter, so getCount, getItem and both view methods index the same list. Rows
 * offered for reuse are refilled rather than inflated again.
 */
package com.melnovex.waqt_al_salaah.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.models.CountryModel;

import java.util.List;

public class CountryListAdapter extends ArrayAdapter<CountryModel> {
    public final Context context;
    /**
     * This is a raw List, so every access casts to CountryModel.
     */
    public final List countries;
    public CountryListAdapter(Context context, List<CountryModel> list) {
        super(context, R.layout.layout_common_spinner,list);
        this.context = context;
        this.countries = list;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        TextView spinnerItem;
        LinearLayout llListRow;
        // Both views use the same layout, so any reused row has the ids looked up below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_common_spinner, parent, false);
        }

        spinnerItem = convertView.findViewById(R.id.tvSpinnerItem);
        llListRow =convertView.findViewById(R.id.llSpinnerListRow);

                // This call is unguarded, so an index outside the list throws from
                // getDropDownView.
                spinnerItem.setText(((CountryModel)countries.get(position)).getCountry_name());

        return convertView;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        TextView spinnerItem;

        LinearLayout llListRow;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_common_spinner, parent, false);
        }
        // This line logs on every getView call, not just on a user's choice.
        Log.d("WaqtAlSalaah","Item Select: "+((CountryModel)countries.get(position)).getCountry_name() );
        spinnerItem = convertView.findViewById(R.id.tvSpinnerItem);
        llListRow =convertView.findViewById(R.id.llSpinnerListRow);

                 spinnerItem.setText(((CountryModel)countries.get(position)).getCountry_name());

        return convertView;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids change when items are added or removed.
        return position;
    }

    @Nullable
    @Override
    public CountryModel getItem(int position) {
        // A cast is needed because the field is a raw List, and an element of another type fails
        // here.
        return (CountryModel)countries.get(position);
    }

}
