/*
 * Wraps another adapter and shows stored header views before its rows and footer views after them.
 * Positions fall into three ranges: headers from 0, then the wrapped rows shifted by the header
 * count, then footers. Headers and footers are kept in SparseArrayCompat maps keyed by view type.
 * onCreateViewHolder recognises those keys and wraps the stored view directly. WrappedDataObserver
 * relays the wrapped adapter's change events, shifting positions past the headers.
 */
package app.ui.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.SparseArrayCompat;

import adapter.delegate.ItemViewHolder;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SparseArrayCompat<View> headers = new SparseArrayCompat<>();
    public SparseArrayCompat<View> footers = new SparseArrayCompat<>();
    public RecyclerView.Adapter wrapped;

    public HeaderFooterAdapter(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        // Registered once at construction, so every change in the wrapped adapter is passed on.
        wrapped.registerAdapterDataObserver(new WrappedDataObserver());
    }

    public HeaderFooterAdapter addHeader(View view) {
        // Each header is stored under 100000 + headers.size(), and that number becomes its view type.
        // The wrapped adapter's view types must not use these numbers.
        headers.put(headers.size() + 100000, view);
        return this;
    }

    /**
     * Example: with 2 headers, wrapped position 3 becomes adapter position 5.
     */
    public int shiftByHeaders(int position) {
        return position + getHeaderCount();
    }

    public int getFooterCount() {
        return footers.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public final int getWrappedItemCount(){
        return wrapped.getItemCount();
    }

    public final boolean isFooter(int position) {
        // Example: with 2 headers and 5 wrapped rows, positions 7 and above are footers.
        return position >= getHeaderCount()+ getWrappedItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount()
                + getFooterCount()
                + getWrappedItemCount()
                ;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position))
            return headers.keyAt(position);
        if (isFooter(position))
            return footers.keyAt(position - getHeaderCount() - getWrappedItemCount());
        return wrapped.getItemViewType(position - getHeaderCount());
    }

    public final boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Header and footer views are shown as stored; only wrapped rows are bound.
        if (isHeader(position)) return;
        if (isFooter(position)) return;
        // The wrapped adapter receives its own position, with the header rows subtracted.
        wrapped.onBindViewHolder(viewHolder, position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Checked before the wrapped adapter, so a header or footer key that equals a wrapped view
        // type creates the header or footer.
        if (headers.get(viewType)!=null)
            return ItemViewHolder.fromView(headers.get(viewType));
        if (footers.get(viewType)!=null)
            return ItemViewHolder.fromView(footers.get(viewType));
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    public class WrappedDataObserver extends RecyclerView.AdapterDataObserver {
        @Override public void onChanged() { super.onChanged(); notifyDataSetChanged(); }

        @Override public void onItemRangeChanged(int positionStart, int itemCount) { super.onItemRangeChanged(positionStart, itemCount); notifyItemRangeChanged(shiftByHeaders(positionStart), itemCount); }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) { super.onItemRangeInserted(positionStart, itemCount); notifyItemRangeInserted(shiftByHeaders(positionStart), itemCount); }

        /**
         * Moves are relayed as a full refresh, not as a shifted move.
         */
        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { super.onItemRangeMoved(fromPosition, toPosition, itemCount); notifyDataSetChanged(); }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { super.onItemRangeRemoved(positionStart, itemCount); notifyItemRangeRemoved(shiftByHeaders(positionStart), itemCount); }

        @Override public void onItemRangeChanged(int positionStart, int itemCount, Object payload) { super.onItemRangeChanged(positionStart, itemCount, payload); notifyItemRangeChanged(shiftByHeaders(positionStart), itemCount,payload); }
    }
}
