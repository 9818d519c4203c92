package cn.sylarel.xinangou.app.purchaser.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the space on every side of each item, so neighbouring items are the full space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = mSpace / 2;
        outRect.set(half, half, mSpace - half, mSpace - half);
    }
}
