/*
 * Supplies mahdab entries to a spinner and shows each entry's name in the common spinner row, both
 * in the closed view and in the drop-down. The list given to the constructor is stored and passed
 * to ArrayAdapter, so counts, items and views all come from it. Rows offered for reuse are
 * refilled instead of inflated again.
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
import com.melnovex.waqt_al_salaah.models.MahdabModel;

import java.util.List;

public class MahdabAdapter extends ArrayAdapter<MahdabModel> {
    public final Context context;
    /**
     * This is a raw List, so each read casts to MahdabModel.
     */
    public final List mahdabs;
    public MahdabAdapter(Context context, List<MahdabModel> list) {
        super(context, R.layout.layout_common_spinner,list);
        this.context = context;
        this.mahdabs = list;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        TextView spinnerItem;
        LinearLayout llListRow;
        // Both views inflate the same layout, so a reused row always carries the ids used below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_common_spinner, parent, false);
        }

        spinnerItem = convertView.findViewById(R.id.tvSpinnerItem);
        llListRow =convertView.findViewById(R.id.llSpinnerListRow);

        // This call is unguarded, so an out-of-range position or a null model throws from
        // getDropDownView.
        spinnerItem.setText(((MahdabModel)mahdabs.get(position)).getMahdab_name());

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
        // This line logs the name on every getView call, redraws included.
        Log.d("WaqtAlSalaah","Item Select: "+((MahdabModel)mahdabs.get(position)).getMahdab_name() );
        spinnerItem = convertView.findViewById(R.id.tvSpinnerItem);
        llListRow =convertView.findViewById(R.id.llSpinnerListRow);

        spinnerItem.setText(((MahdabModel)mahdabs.get(position)).getMahdab_name());

        return convertView;
    }

    @Override
    public int getCount() {
        return mahdabs.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so it changes whenever the list changes.
        return position;
    }

    @Nullable
    @Override
    public MahdabModel getItem(int position) {
        // The raw list forces this cast, and an element of another type fails here.
        return (MahdabModel)mahdabs.get(position);
    }

}
