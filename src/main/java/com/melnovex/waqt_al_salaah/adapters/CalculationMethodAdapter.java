/*
 * Supplies calculation methods to a spinner. The closed spinner shows only the method name in the
 * common row layout, while each drop-down row uses a separate layout that shows the name above the
 * countries where the method is used. The list passed to the constructor is also handed to
 * ArrayAdapter, so getCount, getItem and both view methods read the same items in the same order.
 * Android passes a convertView when a row can be reused, and the adapter then fills the existing
 * view instead of inflating a new one.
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
import com.melnovex.waqt_al_salaah.models.CalculationMethodModel;

import java.util.List;

public class CalculationMethodAdapter extends ArrayAdapter<CalculationMethodModel> {
    public final Context context;
    /**
     * This is the same list instance the superclass holds. It is a raw List, so every read casts
     * to CalculationMethodModel.
     */
    public final List methods;
    public CalculationMethodAdapter(Context context, List<CalculationMethodModel> list) {
        super(context, R.layout.layout_common_spinner,list);
        this.context = context;
        this.methods = list;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        TextView spinnerItem;
        TextView spinnerUsedCountry;
        LinearLayout llListRow;
        // A new row is inflated only when none is offered for reuse; a reused row is refilled
        // through the id lookups below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_spinner_calculation_methods, parent, false);
        }

        llListRow =convertView.findViewById(R.id.llSpinnerListRow);
        spinnerItem = convertView.findViewById(R.id.tvSpinnerItem);
        spinnerUsedCountry = convertView.findViewById(R.id.tvSpinnerUsedCountries);
        // Any exception while reading the model or setting text is caught and ignored. The row is
        // then returned with its previous text, or with the layout's defaults if it was just
        // inflated.
        try
        {
            spinnerItem.setText(((CalculationMethodModel) methods.get(position)).getMethod_name());
            spinnerUsedCountry.setText(((CalculationMethodModel) methods.get(position)).getMajor_countries());

        }
        catch (Exception e)

        {

        }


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
        try
        {
            // This log line is written on every getView call, not only when the user picks an
            // item.
            Log.d("WaqtAlSalaah","Item Select: "+((CalculationMethodModel) methods.get(position)).getMethod_name() );
            spinnerItem = convertView.findViewById(R.id.tvSpinnerItem);
            llListRow =convertView.findViewById(R.id.llSpinnerListRow);

            spinnerItem.setText(((CalculationMethodModel) methods.get(position)).getMethod_name());
        }
        catch (Exception e)

        {

        }

        return convertView;
    }

    @Override
    public int getCount() {
        return methods.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift whenever the list changes.
        return position;
    }

    @Nullable
    @Override
    public CalculationMethodModel getItem(int position) {
        // The position must lie in 0..getCount()-1, because the list lookup is not guarded here.
        return (CalculationMethodModel)methods.get(position);
    }

}
