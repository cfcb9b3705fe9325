// Stand-in for yarolegovich's DiscreteScrollView (not on Maven Central): a RecyclerView picker that settles one
// item in the centre after each scroll (in the item transition time), transforms the items by their distance
// from the centre, and tells its listeners which item is current.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out with a plain LinearLayoutManager and snaps by a smooth scroll once scrolling goes
 * idle; the library uses its own layout manager and rejects any other set through
 * setLayoutManager.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;
    private int startPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        currentPosition = NO_POSITION;
        startPosition = adapter instanceof InfiniteScrollAdapter ? ((InfiniteScrollAdapter<?>) adapter).startPosition() : 0;
        scrollToPosition(startPosition);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View start = startPosition == NO_POSITION ? null : layoutManager.findViewByPosition(startPosition);
        if (start != null) {
            // the first item that is shown stands in the centre
            int position = startPosition;
            startPosition = NO_POSITION;
            post(() -> {
                layoutManager.scrollToPositionWithOffset(position, (size(this) - size(start)) / 2);
                setCurrentPosition(position);
            });
        }
        transformItems();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != SCROLL_STATE_IDLE) return;
        View centred = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (centred == null || Math.abs(offset(child)) < Math.abs(offset(centred))) centred = child;
        }
        if (centred == null) return;
        int offset = offset(centred);
        if (offset != 0) {
            boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
            smoothScrollBy(horizontal ? offset : 0, horizontal ? 0 : offset, null, itemTransitionTimeMillis);
        } else {
            setCurrentPosition(getChildAdapterPosition(centred));
        }
    }

    private void setCurrentPosition(int position) {
        if (position == currentPosition || position == NO_POSITION) return;
        currentPosition = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<ViewHolder> listener : listeners) listener.onCurrentItemChanged(holder, position);
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The position passed is the centre offset in item sizes and is not clamped, so an
            // item two places away gets 2; the library clamps it to between -1 and 1.
            itemTransformer.transformItem(child, size(child) == 0 ? 0f : (float) offset(child) / size(child));
        }
    }

    /** How far the child's centre is from this view's centre, along the scroll direction. */
    private int offset(View child) {
        return layoutManager.getOrientation() == HORIZONTAL
                ? (child.getLeft() + child.getRight() - getWidth()) / 2
                : (child.getTop() + child.getBottom() - getHeight()) / 2;
    }

    private int size(View view) {
        return layoutManager.getOrientation() == HORIZONTAL ? view.getWidth() : view.getHeight();
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
