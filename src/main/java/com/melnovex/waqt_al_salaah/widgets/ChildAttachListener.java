/*
 * Installs click and long-click handlers on each RecyclerView child as it attaches. The handlers
 * come from the shared support object, and each is installed only when the matching item listener
 * has been set.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
   public final RecyclerItemClickSupport support;
   public ChildAttachListener(RecyclerItemClickSupport support) {
      this.support = support;
   }
   @Override
   public final void onChildViewAttachedToWindow(View view) {
      // This is checked only at attach time, so an item listener set later reaches only children
      // attached after that.
      if (this.support.onItemClickListener != null) {
         view.setOnClickListener(this.support.clickListener);
      }

      if (this.support.onItemLongClickListener != null) {
         view.setOnLongClickListener(this.support.longClickListener);
      }
   }

   @Override
   public final void onChildViewDetachedFromWindow(View view) {}
}
