/*
 * Gives every item of a RecyclerView grid the same margin on all four sides, half the requested
 * spacing, so two neighbours together are the full spacing apart.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/** Puts the given number of dp between the items of a grid. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;

    public GridSpacingDecoration(Context context, float spacingDp) {
        // 8 dp at density 2.0 gives 16 px, so 8 px per side; the int cast drops the odd pixel of
        // an odd total.
        halfSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                context.getResources().getDisplayMetrics()) / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
