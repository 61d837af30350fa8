/*
 * Spaces the items of a spanCount-column grid so that adjacent items sit exactly spacing apart and
 * every column gets the same total horizontal inset. includeEdge decides whether the outer edges
 * and the first row's top also get spacing.
 */
package com.branelix.album.widge;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AlbumItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 每行多少项
     */
    private int spanCount;
    /**
     * 每项间距
     */
    private int spacing;
    /**
     * 是否有边距
     */
    private boolean includeEdge;


    public AlbumItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, so the math assumes every item fills one
        // span.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30,
            // so each inner gap is 10+20 = 30 and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // In the same example without edges, the columns get 0/20, 10/10 and 20/0, so gaps
            // stay 30 and the outer edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get top spacing, so no gap sits above the grid.
            if (position >= spanCount)
            {
                outRect.top = spacing;
            }
        }
    }
}
