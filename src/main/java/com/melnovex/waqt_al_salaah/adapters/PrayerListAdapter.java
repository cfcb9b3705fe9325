/*
 * Lists the day's prayers in a RecyclerView with a name, a time, an alarm bell and a divider on
 * each row. load replaces the contents of the adapter's own list. onCreateViewHolder stores the
 * parent's context, which is then used to format times during binding. The alarm button on each
 * row reports its model and position to a single listener that may be null.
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

import unnamed.PrayerViewHolder;

public class PrayerListAdapter extends RecyclerView.Adapter<PrayerViewHolder> {
    /**
     * The adapter owns this list, and load copies the caller's items into it.
     */
    public List<PrayerTimeRecyclerModel> data = new ArrayList<>();
    /**
     * This field is set in onCreateViewHolder and is null before the first holder is created.
     */
    public Context context;

    public AddOnLickListener clickListener;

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
        this.data.remove(position);
        notifyItemRemoved(position);
        // This rebinds the rows after the removed one, so their listeners capture the new
        // positions. For example, removing index 1 of 4 makes the old index 2 report position 1.
        notifyItemRangeChanged(position, this.data.size());
    }


    public void setListener(@Nullable AddOnLickListener listener) {
        this.clickListener = listener;
    }


    @Override
    public void onBindViewHolder(PrayerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PrayerTimeRecyclerModel model = data.get(position);
        holder.titleView.setText(model.getName());
        String time = AppUtils.formatedTime(model.getTime());
        // The time goes through two steps, formatting and then conversion to AM/PM, and the second
        // step needs the context stored at holder creation.
        time = AppUtils.getTimeWithAmPm(context,time);
        holder.timeView.setText(time);
        Log.e("getAlarms",""+position+".. "+ model.isAlarmSet());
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
        holder.alarmButton.setOnClickListener(new PrayerAlarmClickListener(this, position,model));
    }


    @Override
    public PrayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_prayer_list, parent, false);


        PrayerViewHolder Holder = new PrayerViewHolder(view);
        return Holder;
    }

    public interface AddOnLickListener {
        void onCLick(PrayerTimeRecyclerModel model, int position);
    }
}
