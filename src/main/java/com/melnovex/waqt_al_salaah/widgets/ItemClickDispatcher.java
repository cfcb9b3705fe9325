/*
 * Turns a plain view click into an item click. It looks up the clicked child's view holder in the
 * support's RecyclerView and passes the adapter position and the view to the item click listener.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

 public final class ItemClickDispatcher implements View.OnClickListener {

   public final RecyclerItemClickSupport support;

   public ItemClickDispatcher(RecyclerItemClickSupport support) {
      this.support = support;
   }

   @Override
   public final void onClick(View v) {
      if (this.support.onItemClickListener != null) {
         RecyclerView.ViewHolder holder = this.support.recyclerView.getChildViewHolder(v);
         // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while updates are pending,
         // and that value is passed on unchanged.
         this.support.onItemClickListener.onItemClicked(this.support.recyclerView, holder.getAdapterPosition(), v);
      }
   }
}
