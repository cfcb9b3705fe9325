/*
 * Forwards a long click on a RecyclerView child to the item long-click listener, with the child's
 * adapter position.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.view.View;

public final class ItemLongClickDispatcher implements View.OnLongClickListener {
   public final RecyclerItemClickSupport support;
   public ItemLongClickDispatcher(RecyclerItemClickSupport support) {
      this.support = support;
   }

   @Override
   public final boolean onLongClick(View v) {
      // With no listener this returns false, so the long click is not consumed; otherwise the
      // listener's answer decides.
      return this.support.onItemLongClickListener != null
              && this.support.onItemLongClickListener.onItemLongClicked(this.support.recyclerView, this.support.recyclerView.getChildViewHolder(v).getAdapterPosition(), v);
   }
}
