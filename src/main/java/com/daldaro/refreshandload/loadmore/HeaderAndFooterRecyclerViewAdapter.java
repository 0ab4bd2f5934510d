/*
 * Lays out positions as headers [0, H), inner rows [H, H + N) and footers [H + N, end), where H is
 * the number of headers and N the inner adapter's item count. Header and footer view types carry
 * their list index as an offset from two large negative base values, so onCreateViewHolder can
 * return the matching view. The data observer shifts the inner adapter's notifications by H.
 * Binding and item listeners shift positions back by H, and in a grid a wrapped span lookup gives
 * fixed views a whole row.
 */
package com.daldaro.refreshandload.loadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with header views before its rows and footer views after them. Positions given
 * to the wrapped adapter and to the item listeners are the wrapped adapter's own.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers use MIN_VALUE + index and footers MIN_VALUE / 2 + index. The inner adapter's own
     * view types must stay out of these ranges, or its rows would be taken for fixed views.
     */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE / 2;

    private RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    /**
     * Shifts each inner position by the header count, so with 2 headers an inner insert at 0 is
     * reported at 2.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
        }
    };

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is unregistered, so its changes no longer reach this adapter.
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        // Every row may have changed, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        // A new header moves every later row, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFooterViews.size();
    }

    private int innerCount() {
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    public boolean isHeader(int position) {
        return position < getHeadersCount();
    }

    public boolean isFooter(int position) {
        // Everything past the inner rows is a footer, so with no inner adapter every non-header
        // position is a footer.
        return position >= getHeadersCount() + innerCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + innerCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // For example, header 1 gets type MIN_VALUE + 1.
            return TYPE_HEADER_VIEW + position;
        }
        if (isFooter(position)) {
            // With 2 headers and 5 inner rows, position 8 is footer 1 and gets type MIN_VALUE / 2
            // + 1.
            return TYPE_FOOTER_VIEW + position - getHeadersCount() - innerCount();
        }
        // Reached only for inner rows; with a null inner adapter no position is an inner row, so
        // this call never sees null.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // MIN_VALUE is the smallest int, so any type below MIN_VALUE + H is a header type, and the
        // difference is the header's index.
        if (viewType < TYPE_HEADER_VIEW + getHeadersCount()) {
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_VIEW));
        }
        if (viewType >= TYPE_FOOTER_VIEW && viewType < TYPE_FOOTER_VIEW + getFootersCount()) {
            return new FixedViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_VIEW));
        }
        // Any other type belongs to the inner adapter, which creates its own holder.
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding without payloads goes through the same path with an empty list.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Header and footer views are never bound here; their content is whatever they were added
        // with.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
        // Without an item listener the row keeps the click its own adapter set.
        if (mOnItemClickListener != null) {
            // The position is read when the row is clicked, not when it is bound, so it stays
            // right after rows move; subtracting H gives the inner adapter's position.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder, holder.getAdapterPosition() - getHeadersCount()));
        }
        if (mOnItemLongClickListener != null) {
            // The inner null check makes the callback return false, leaving the long press
            // unconsumed, if the listener is cleared after binding.
            holder.itemView.setOnLongClickListener(v -> mOnItemLongClickListener != null
                    && mOnItemLongClickListener.onItemLongCLick(holder, holder.getAdapterPosition() - getHeadersCount()));
        }
    }

    /**
     * In a grid, headers and footers take a whole row.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The lookup is installed only if the layout manager is already set when the adapter is
        // attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            // Attaching again finds its own lookup already installed and doesn't wrap it a second
            // time.
            if (inner == mSpanSizeLookup) {
                return;
            }
            mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, a header or footer takes 3 spans; an inner row asks
                    // the earlier lookup with its inner position.
                    return isHeader(position) || isFooter(position) ? grid.getSpanCount()
                            : inner.getSpanSize(position - getHeadersCount());
                }
            };
            grid.setSpanSizeLookup(mSpanSizeLookup);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongCLick(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Holds a header or footer view exactly as it was added.
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
