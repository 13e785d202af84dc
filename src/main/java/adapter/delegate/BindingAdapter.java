/*
 * Adapts a list for RecyclerView through data binding, with per-item layout and binding-variable
 * choices delegated to a DelegateManager that is filled by addItemConfig. Each AdapterDelegate
 * reads the live list through its own ItemsProvider. When the list is null or empty and an empty
 * view or layout is configured, the adapter reports one row at position 0 and does not bind it.
 * getItemCount records that state in emptyShown. ListDataObserver clears it with updateEmptyState
 * before forwarding each range change, so the removal of the empty row is announced before the new
 * counts.
 */
package adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import adapter.delegate.source.DataSource;
import adapter.delegate.source.OnItemBindListener;
import adapter.delegate.source.OnItemClickListener;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;

import java.util.List;

public class BindingAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * May be null; shouldShowEmpty and getItemCount treat null the same as an empty list.
     */
    public List<T> items;
    public boolean emptyShown = false;
    /**
     * Raw type, so its results are unchecked; getDelegateIndex supplies view types and getLayoutId
     * maps them back to layouts.
     */
    public DelegateManager typeRegistry;
    /**
     * Zero means no empty layout is set.
     */
    @LayoutRes
    public int emptyLayoutRes;
    /**
     * When non-null this view is used in preference to emptyLayoutRes.
     */
    public View emptyView;
    public OnItemClickListener clickListener;
    public OnItemBindListener bindListener;

    public BindingAdapter(List<T> list) {
        this.items = list;
        // Only ObservableList lists get an observer. For other lists, the caller must send the notify calls.
        if (list instanceof ObservableList) {
            ((ObservableList) list).addOnListChangedCallback(new ListDataObserver());
        }
        typeRegistry = new DelegateManager<ItemViewHolder, T>();
    }

    /**
     * A null delegate is ignored. Each accepted delegate gets a new ItemsProvider, which returns
     * the items field at call time rather than a copy. Returns this for chaining.
     */
    public BindingAdapter<T> addItemConfig(AdapterDelegate delegate) {
        if (delegate != null) {
            delegate.setDataSource(new ItemsProvider());
            typeRegistry.addDelegate(delegate);
        }
        return this;
    }

    public static void refreshEmptyState(BindingAdapter adapter) {
        adapter.updateEmptyState();
    }

    /**
     * getItemCount sets the flag while the empty row occupies position 0. Clearing it here
     * removes that row before a range change, so the counts match the list's.
     */
    public final void updateEmptyState() {
        if (emptyShown) {
            emptyShown = false;
            notifyItemRemoved(0);
        }
    }

    /**
     * A given emptyView is returned as is, so the same instance is reused; a layout is inflated
     * fresh each time without attaching it to parent.
     */
    public final View inflateEmptyView(ViewGroup parent) {
        return emptyView == null ? LayoutInflater.from(parent.getContext()).inflate(emptyLayoutRes, parent, false) : emptyView;
    }

    /**
     * Example: an empty list with emptyLayoutRes set gives true and a count of 1. An empty list
     * with neither option set gives false and a count of 0.
     */
    public final boolean shouldShowEmpty() {
        return (items == null || items.size() <= 0) && (emptyView != null || emptyLayoutRes != 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // The empty row has no item behind it, so binding stops here.
        if (shouldShowEmpty()) return;

        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The delegate's item type is used as the data-binding variable id, and the item at this
        // position is stored in that variable.
        binding.setVariable(typeRegistry.getItemType(holder, items.get(position), position), items.toArray()[position]);
        typeRegistry.bindItem(holder, items.get(position), position);

        // default holder click
        final Object item = items.toArray()[position];
        if (clickListener != null) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    clickListener.onItemClick(item, items.indexOf(item));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // extra holder bind
        if (bindListener != null) bindListener.bind(holder, item, items.indexOf(item));
    }

    @Override
    public int getItemCount() {
        // Example: an empty list with an empty view set sets emptyShown and reports 1. A list of 3
        // items reports 3.
        if (shouldShowEmpty()) {
            emptyShown = true;
            return 1;
        }
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reserved type for the empty row; delegate indexes from getDelegateIndex must not reach
        // this value.
        if (shouldShowEmpty())
            return Integer.MAX_VALUE-1;
        return typeRegistry.getDelegateIndex(items.get(position), position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView;
        // Branches on the list state rather than on viewType, so it matches getItemViewType only
        // while the list state is unchanged.
        if (shouldShowEmpty()) {
            holderView = inflateEmptyView(parent);

            // Detach a reused empty view from its previous parent
            ViewGroup parentGroup = ((ViewGroup) holderView.getParent());
            if (parentGroup != null) parentGroup.removeView(holderView);
        } else {
            // viewType is the delegate index returned by getItemViewType and is mapped back to
            // that delegate's layout.
            holderView = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), typeRegistry.getLayoutId(viewType), parent, false)
                    .getRoot();
        }
        return new ItemViewHolder(holderView);
    }

    /**
     * Sends no notify call; the change takes effect on the next layout pass.
     */
    public BindingAdapter<T> clearEmptyView() {
        emptyLayoutRes = 0;
        emptyView = null;
        return this;
    }

    public BindingAdapter<T> setEmptyLayoutRes(int emptyLayoutRes) {
        this.emptyLayoutRes = emptyLayoutRes;

        // The empty row only appears while the list is empty, so a redraw is only needed then.
        if (items == null || items.size() <= 0)
            notifyDataSetChanged();
        return this;
    }

    public BindingAdapter<T> setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (items == null || items.size() <= 0)
            notifyDataSetChanged();
        return this;
    }

    /**
     * Untyped variant; it shares the bindListener field with setBindListener.
     */
    public BindingAdapter<T> setRawBindListener(OnItemBindListener bindListener) {
        this.bindListener = bindListener;
        return this;
    }

    public BindingAdapter<T> setBindListener(OnItemBindListener<T> bindListener) {
        this.bindListener = bindListener;
        return this;
    }

    /**
     * Returns the raw type, so chaining after this call loses T.
     */
    public BindingAdapter setOnItemClickListener(OnItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Forwards ObservableList events to the RecyclerView. Each range event first removes the empty
     * row, if it is shown, so that the removal and the range change apply to consistent counts.
     */
    public class ListDataObserver extends ObservableList.OnListChangedCallback {
        @Override
        public void onChanged(ObservableList observableList) {
            // A full refresh recomputes getItemCount, so emptyShown is left as is.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList observableList, int positionStart, int itemCount) {
            refreshEmptyState(BindingAdapter.this);
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList observableList, int positionStart, int itemCount) {
            refreshEmptyState(BindingAdapter.this);
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
            refreshEmptyState(BindingAdapter.this);
            // Reported as a single move from fromPosition to toPosition, whatever itemCount is.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(ObservableList observableList, int positionStart, int itemCount) {
            refreshEmptyState(BindingAdapter.this);
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Gives delegates read access to the adapter's current items field.
     */
    public class ItemsProvider implements DataSource<T> {
        @Override
        public List<T> getItems() {
            return items;
        }
    }
}
