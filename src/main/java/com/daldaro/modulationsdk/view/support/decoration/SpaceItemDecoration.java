/*
 * Adds fixed gaps between RecyclerView items in a list laid out by a LinearLayoutManager, working
 * only through getItemOffsets; onDraw just delegates and draws nothing extra. Vertical lists get
 * verticalPx below every item but the last, while horizontal lists get horizalPx to the right of
 * every item.
 */
package com.daldaro.modulationsdk.view.support.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    private int horizalPx;
    private int verticalPx;

    public SpaceItemDecoration(int horizalPx, int verticalPx) {
        this.horizalPx = horizalPx;
        this.verticalPx = verticalPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast needs a LinearLayoutManager: another manager type throws ClassCastException,
        // and no manager at all throws NullPointerException on getOrientation.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        if(manager.getOrientation() ==  LinearLayoutManager.VERTICAL) {
            //垂直
            if (parent.getChildAdapterPosition(view) != manager.getItemCount() - 1) {
                // Example: three items with verticalPx 10 give positions 0 and 1 a 10px bottom
                // offset and position 2 none.
                outRect.bottom = verticalPx;
            }
        } else {
            //水平
            if(parent.getChildAdapterPosition(view) != manager.getItemCount() - 1) {
                outRect.right = horizalPx;
            } else {
                outRect.right = horizalPx;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
