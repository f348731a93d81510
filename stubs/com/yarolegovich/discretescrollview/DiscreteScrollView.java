/*
 * Stand-in for DiscreteScrollView, which no registry here serves: a horizontal RecyclerView whose
 * current item snaps to the centre. It tells its listeners the centred item once the items are
 * first laid out and each time a scroll settles on another one.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private ScaleTransformer transformer;
    private int current = NO_POSITION;

    /**
     * This stub has only this one constructor and lays items out with a LinearLayoutManager and
     * LinearSnapHelper. The library has more constructors and uses its own
     * DiscreteScrollLayoutManager, so scrolling and snapping here can differ.
     */
    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void onLayoutCompleted(State state) {
                super.onLayoutCompleted(state);
                settle();
            }
        });
        // Room before the first item and after the last, so that both can reach the centre.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int edge = (parent.getWidth() - view.getLayoutParams().width) / 2;
                int position = parent.getChildAdapterPosition(view);
                outRect.left = position == 0 ? edge : 0;
                outRect.right = position == state.getItemCount() - 1 ? edge : 0;
            }
        });
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * This stub takes only a ScaleTransformer, while the library accepts any
     * DiscreteScrollItemTransformer.
     */
    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            settle();
        }
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            transformer.transformItem(child, (childCentre - centre) / Math.max(1, child.getWidth()));
        }
    }

    @SuppressWarnings("unchecked")
    private void settle() {
        transformItems();
        View centred = snapHelper.findSnapView(getLayoutManager());
        int position = centred == null ? NO_POSITION : getChildAdapterPosition(centred);
        if (position == NO_POSITION || position == current) {
            return;
        }
        current = position;
        ViewHolder holder = getChildViewHolder(centred);
        for (OnItemChangedListener listener : listeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T holder, int position);
    }
}
