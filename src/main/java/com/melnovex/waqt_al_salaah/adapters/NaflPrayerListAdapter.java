/*
 * Lists nafl prayers in a RecyclerView with a name, a formatted time, an alarm bell and a divider
 * on each row. load replaces the contents of the adapter's own list. onCreateViewHolder stores the
 * parent's context, which onBindViewHolder needs to format times, so that works only because
 * RecyclerView always creates a holder before binding one. Each bind attaches two listeners: one
 * sends the row's model to the alarm listener and the other sends it to the click listener. Both
 * listeners are read at tap time and may be null.
 */
package com.melnovex.waqt_al_salaah.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.models.PrayerTimeRecyclerModel;
import com.melnovex.waqt_al_salaah.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import unnamed.NaflPrayerViewHolder;

public class NaflPrayerListAdapter extends RecyclerView.Adapter<NaflPrayerViewHolder> {
    /**
     * The adapter owns this list, and load copies items into it instead of keeping the caller's
     * list.
     */
    public List<PrayerTimeRecyclerModel> data = new ArrayList<>();
    /**
     * This field is null until the first onCreateViewHolder call sets it.
     */
    public Context context;

    public NaflPrayerListAdapter.AddOnLickListener clickListener;

    public AddOnAlarmListener alarmListener;

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void load(List<PrayerTimeRecyclerModel> data, boolean proceed) {
        // Clearing and then adding means that later changes to the caller's list do not reach the
        // adapter.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItemFromList(int position) {
        // The position must be in range, or ArrayList.remove throws.
        this.data.remove(position);
        notifyItemRemoved(position);
        // This rebinds rows from the removed position onward, so their alarm listeners capture
        // their new, shifted positions. For example, after removing index 2 of 5, the former index
        // 3 is rebound as index 2.
        notifyItemRangeChanged(position, this.data.size());
    }

    public void setAlarmListener(@Nullable AddOnAlarmListener listener) {
        alarmListener = listener;
    }

    public void setListener(@Nullable NaflPrayerListAdapter.AddOnLickListener listener) {
        clickListener = listener;
    }


    @Override
    public void onBindViewHolder(NaflPrayerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PrayerTimeRecyclerModel model = data.get(position);
        holder.titleView.setText(model.getName());
        // The raw time is formatted first and then converted to a display form with AM/PM, using
        // the stored context.
        String time = AppUtils.formatedTime(model.getTime());
        time = AppUtils.getTimeWithAmPm(context,time);
        holder.timeView.setText(time);
        Log.e("tahjjud",model.getTime());
        // The bell icon shows whether the alarm is set: a filled bell when it is set, a disabled
        // bell otherwise.
        if (model.isAlarmSet()) {
            holder.alarmButton.setImageResource(R.drawable.ic_notification_bell);
        } else {
            holder.alarmButton.setImageResource(R.drawable.ic_disable_notification_bell);
        }
        // config vertical divider
        if (data.size() > 0 && position == (data.size() - 1)) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // config alarm click listener
        holder.alarmButton.setOnClickListener(new NaflAlarmClickListener(this, position));
        // config outside click
        holder.itemLayout.setOnClickListener(new NaflClickListener(this, model));
    }


    @Override
    public NaflPrayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_nfl_prayer_list, parent, false);
        NaflPrayerViewHolder Holder = new NaflPrayerViewHolder(view);
        return Holder;
    }

    public interface AddOnLickListener {
        /**
         * The return value is ignored by NaflClickListener.
         */
        boolean onCLick(PrayerTimeRecyclerModel model);
    }

    /**
     * The row is the one at the position captured when it was bound.
     */
    public interface AddOnAlarmListener {
        void onCLick(PrayerTimeRecyclerModel model);
    }
}
