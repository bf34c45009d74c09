/*
 * Items are placed left to right in rows, and a new row starts when the next item's
 * margin-inclusive width would overflow the layout's width, the way tags flow across a line.
 */
package com.selrevan.ycjy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ChipLayoutManager：标签布局管理器
 */
public class ChipLayoutManager extends RecyclerView.LayoutManager {

    public ChipLayoutManager() {
        //开启LayoutManager的自动测量功能。
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps all children and re-adds every item from position 0.
        detachAndScrapAttachedViews(recycler);

        // lineWidth is the current row's right edge including the newest child, lineHeight is that
        // row's tallest child, and topOffset is the row's top.
        int lineWidth = 0, lineHeight = 0, topOffset = 0, dX, dY;

        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            // The cast relies on RecyclerView.LayoutParams, which generateDefaultLayoutParams
            // supplies.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            addView(view);
            measureChildWithMargins(view, 0, 0);

            int childWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;

            lineWidth += childWidth;

            // For example, with a width of 300 and children 120 wide, lineWidth goes 120 (dX 0)
            // and then 240 (dX 120). The third child makes it 360, which exceeds 300, so that
            // child wraps to dX 0 and lineWidth becomes 120.
            if (lineWidth > getWidth()) {
                // Wrap to a new line below the current one
                topOffset += lineHeight != 0 ? lineHeight : childHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;

                dX = 0;
                dY = topOffset;
            } else {
                dX = lineWidth - childWidth;
                dY = topOffset;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The right and bottom edges subtract the margins from lineWidth and from childHeight
            // plus dY, which keeps the decorated view inside its margin box.
            layoutDecorated(view, params.leftMargin + dX,
                    params.topMargin + dY,
                    lineWidth - params.rightMargin,
                    childHeight + dY - params.bottomMargin);
        }
    }
}
