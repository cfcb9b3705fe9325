/*
 * Attaches at most one support object per RecyclerView through addTo, by storing it in the view's
 * tag under R.id.item_click_support. addTo reuses a stored instance, and removeFrom unregisters
 * the child attach listener and clears the tag. The three helper objects are built with a
 * reference to this instance, so they can reach the current listener fields. The setters return
 * this for chaining, for example
 * addTo(rv).setOnItemClickListener(a).setOnItemLongClickListener(b).
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovex.waqt_al_salaah.R;

public class RecyclerItemClickSupport {

    public final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public final ItemClickDispatcher clickListener = new ItemClickDispatcher(this);
    public final ItemLongClickDispatcher longClickListener = new ItemLongClickDispatcher(this);
    public final ChildAttachListener attachStateListener = new ChildAttachListener(this);

    /**
     * The constructor stores itself in the tag and registers its attach listener. addTo therefore
     * builds a new one only when the tag is empty.
     */
    public RecyclerItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    public static RecyclerItemClickSupport addTo(RecyclerView recyclerView) {
        // Anything else stored under this tag id would make the cast throw ClassCastException.
        RecyclerItemClickSupport itemClickSupport = (RecyclerItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            itemClickSupport = new RecyclerItemClickSupport(recyclerView);
        }
        return itemClickSupport;
    }

    /**
     * Returns the detached instance, or null when none was attached, so a caller can tell whether
     * there was anything to remove.
     */
    public static RecyclerItemClickSupport removeFrom(RecyclerView recyclerView) {
        RecyclerItemClickSupport itemClickSupport = (RecyclerItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport != null) {
            recyclerView.removeOnChildAttachStateChangeListener(itemClickSupport.attachStateListener);
            recyclerView.setTag(R.id.item_click_support, null);
        }
        return itemClickSupport;
    }

    public RecyclerItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public RecyclerItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
