// Stand-in for the recyclerview-flexibledivider library (com.yqritc:recyclerview-flexibledivider, not served):
// only what basicres RecyclerViewExtensions calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws, under each item, the drawable the provider gives for its position, as tall as the
 * drawable's intrinsic height; the last item gets none unless showLastDivider was asked for.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    private final DrawableProvider provider;
    private final boolean showLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        provider = builder.provider;
        showLastDivider = builder.showLastDivider;
    }

    /**
     * A Builder given no drawableProvider yields no divider at all in this stub, whereas the
     * library falls back to the theme's android.R.attr.listDivider drawable.
     */
    private Drawable dividerFor(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || provider == null
                || (!showLastDivider && position == adapter.getItemCount() - 1)) {
            return null;
        }
        return provider.drawableProvider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = dividerFor(parent.getChildAdapterPosition(view), parent);
        outRect.set(0, 0, 0, divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable divider = dividerFor(parent.getChildAdapterPosition(child), parent);
            if (divider == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + Math.max(divider.getIntrinsicHeight(), 0));
            divider.draw(c);
        }
    }

    public static class Builder {
        private DrawableProvider provider;
        private boolean showLastDivider;

        /**
         * The context is ignored in this stub; the library's Builder uses it to read resources
         * such as colors and dimensions.
         */
        public Builder(Context context) {
        }

        public Builder drawableProvider(DrawableProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder showLastDivider() {
            showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
