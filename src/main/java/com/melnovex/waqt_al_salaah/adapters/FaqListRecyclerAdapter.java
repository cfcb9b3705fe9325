/*
 * Shows a list of FAQ questions whose answers expand and collapse. Each bind draws a row from its
 * FaqModel: the trimmed question and answer, justified text on API 26 and above, and an up or down
 * arrow with the answer shown or hidden according to the model's expanded flag. Tapping a row's
 * header goes through FaqExpandClickListener, which flips that flag and refreshes the whole
 * adapter, so the model, not the view, holds the expanded state. Each new view holder also reads
 * the saved theme choice to pick its card colour.
 */
package com.melnovex.waqt_al_salaah.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.models.FaqModel;
import com.melnovex.waqt_al_salaah.utils.PersistData;

import java.util.List;

import unnamed.ForegroundServiceStarter;

public class FaqListRecyclerAdapter extends RecyclerView.Adapter<FaqListRecyclerAdapter.ViewHolder> {
    /**
     * Shared with FaqExpandClickListener, which reads and changes items in it directly.
     */
    public List<FaqModel> packageModelList;
    public Context context;
    /**
     * Holds only the most recently created holder and is overwritten on each onCreateViewHolder
     * call.
     */
    public FaqListRecyclerAdapter.ViewHolder holder;

    /**
     * This constructor leaves the list and the context null, so both must be set before the
     * adapter is attached or counted.
     */
    public FaqListRecyclerAdapter() {
    }

    @Override
    public int getItemCount() {
        return packageModelList.size();
    }


    public FaqListRecyclerAdapter(Context context, List<FaqModel> packageModelList) {
        this.context = context;
        this.packageModelList = packageModelList;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "WrongConstant"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The question and answer text are trimmed before display. A null question or answer would
        // throw here.
        holder.questionView.setText(packageModelList.get(position).getQuestion().trim());
        String answerStr = packageModelList.get(position).getAnswer().trim();
        holder.answerView.setText(answerStr);
        // Justification runs only on API level 26 (O) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundServiceStarter.justifyText(holder.questionView);
            ForegroundServiceStarter.justifyText(holder.answerView);
        }
        if (packageModelList.get(position).isExpanded()) {
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.arrowView.setImageDrawable(context.getDrawable(R.drawable.ic_up_arrow));
        } else {
            holder.answerLayout.setVisibility(View.GONE);
            holder.arrowView.setImageDrawable(context.getDrawable(R.drawable.ic_downarrow));
        }



        // The listener captures this bind's position. A full refresh after each toggle rebinds all
        // rows, which keeps that position current.
        holder.offerParentLayout.setOnClickListener(new FaqExpandClickListener(this, position));
    }

    @NonNull
    @Override
    public FaqListRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_faqlist, parent, false);
        holder = new FaqListRecyclerAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * The holder is an inner, non-static class so that it can reach the outer adapter's context
     * for the theme lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionView;
        public final TextView answerView;
        public final ImageView arrowView;
        public final LinearLayout offerParentLayout;
        public final LinearLayout answerLayout;

        public ViewHolder(final View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.tvQuestion);
            answerView = itemView.findViewById(R.id.tvAnswer);
            arrowView = itemView.findViewById(R.id.ivArrow);
            offerParentLayout = itemView.findViewById(R.id.llOfferListParent);
            answerLayout = itemView.findViewById(R.id.llAnswer);


            // The saved theme value chooses the card colour: 1 gives the dark card colour, 2 gives
            // white, and any other value follows the system night mode.
            int themeInt = PersistData.getIntegerData(FaqListRecyclerAdapter.this.context,"selected_theme");
            CardView cardView = itemView.findViewById(R.id.cvFFQ);
            if (themeInt == 1) {
                cardView.setCardBackgroundColor(FaqListRecyclerAdapter.this.context.getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            } else if (themeInt == 2) {
                cardView.setCardBackgroundColor(FaqListRecyclerAdapter.this.context.getResources().getColor(R.color.card_color_white));
            } else { // device settings
                // This sets the app-wide night mode and runs once for every holder created while
                // the theme is neither 1 nor 2.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                int currentNightMode = FaqListRecyclerAdapter.this.context.getResources().getConfiguration().uiMode;
            }
        }

    }

    
}
