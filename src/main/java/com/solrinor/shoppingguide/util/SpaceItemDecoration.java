package com.solrinor.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrinor.shoppingguide.util.display.DisplayUtil;

/**
 * Spacing between list items. Types 10001, 10003 and 10006 are two-column grids: each cell gets
 * the space below it and half of it on the inner side, full-width cells (footers) get none. Type
 * 10010 is a linear list with the space below each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final double spaceDp;

    public SpaceItemDecoration(int type, double spaceDp) {
        this.type = type;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted on every call. At density 3, 8 dp gives 24 px.
        int space = DisplayUtil.dpToPx(parent.getContext(), spaceDp);
        if (type == 10010) {
            outRect.set(0, 0, 0, space);
            return;
        }
        // Every type except 10010 needs a GridLayoutManager, or this cast fails.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() > 1) {
            return;
        }
        if (params.getSpanIndex() == 0) {
            // With 24 px, the left cell gets 24 on the left, 12 on the right and 24 below. The two
            // 12s make 24 between the columns.
            outRect.set(space, 0, space / 2, space);
        } else {
            outRect.set(space / 2, 0, space, space);
        }
    }
}
