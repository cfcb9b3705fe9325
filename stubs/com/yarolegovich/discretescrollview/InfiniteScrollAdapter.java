// Stand-in for yarolegovich's DiscreteScrollView (not on Maven Central): wraps an adapter so that its items
// repeat without end both ways; DiscreteScrollView starts it in the middle, on the wrapped adapter's first item.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final RecyclerView.Adapter<T> wrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's position of an item of this one. */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        return count == 0 ? position : position % count;
    }

    /** A position in the middle that shows the wrapped adapter's first item. */
    int startPosition() {
        int count = wrapped.getItemCount();
        return count < 2 ? 0 : Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % count;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() < 2 ? wrapped.getItemCount() : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }
}
