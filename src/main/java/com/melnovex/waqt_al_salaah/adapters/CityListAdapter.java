/*
 * Supplies cities to a spinner and shows each city's name in the shared common spinner row layout,
 * both in the closed spinner and in the drop-down. The constructor's list is kept in a field and
 * also given to ArrayAdapter, so every count, item and view comes from that one list. Views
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
import com.melnovex.waqt_al_salaah.models.CityModel;

import java.util.List;

public class CityListAdapter extends ArrayAdapter<CityModel> {
    public final Context context;
    /**
     * This is a raw List, so each read is cast to CityModel.
     */
    public final List cities;

    public CityListAdapter(Context context, List<CityModel> list) {
        super(context, R.layout.layout_common_spinner,list);
        this.context = context;
        this.cities = list;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        TextView spinnerItem;
        LinearLayout llListRow;
        // The drop-down uses the same row layout as the closed view, so a reused view always has
        // the same child ids.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_common_spinner, parent, false);
        }

        spinnerItem = convertView.findViewById(R.id.tvSpinnerItem);
        llListRow =convertView.findViewById(R.id.llSpinnerListRow);

        // No try block surrounds this call, so a bad position or a null model throws out of
        // getDropDownView.
        spinnerItem.setText(((CityModel)cities.get(position)).getName());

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
        // This line logs the name on each getView call, including redraws without any user
        // selection.
        Log.d("WaqtAlSalaah","Item Select: "+((CityModel)cities.get(position)).getName() );
        spinnerItem = convertView.findViewById(R.id.tvSpinnerItem);
        llListRow =convertView.findViewById(R.id.llSpinnerListRow);

        spinnerItem.setText(((CityModel)cities.get(position)).getName());

        return convertView;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the list index, so it is only stable while the list is unchanged.
        return position;
    }

    @Nullable
    @Override
    public CityModel getItem(int position) {
        // The cast on the raw list makes a wrong element type fail here with ClassCastException.
        return (CityModel)cities.get(position);
    }

}
