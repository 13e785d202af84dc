/*
 * Routes adapter calls to delegates by matching items in the order the delegates were added.
 * getDelegateIndex gives the view type. getLayoutId maps that view type back to a layout.
 * getItemType and bindItem search again from the item and position instead of using the holder's
 * view type.
 */
package adapter.delegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the delegates in the order they were added; an item belongs to the first one that matches it,
 * and that delegate's index is the row's view type.
 */
public class DelegateManager<VH extends ItemViewHolder, T> {
    private final List<AdapterDelegate<T>> delegates = new ArrayList<>();

    public void addDelegate(AdapterDelegate<T> delegate) {
        delegates.add(delegate);
    }

    /**
     * A linear search where the first match wins. With delegates [A, B] and both matching, index 0
     * is returned. If none match, it throws instead of returning -1.
     */
    public int getDelegateIndex(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).matches(item, position)) return i;
        }
        throw new IllegalArgumentException("No delegate matches the item at position " + position);
    }

    /**
     * The view type must be an index that getDelegateIndex returned. Any other value makes the
     * list get throw IndexOutOfBoundsException.
     */
    public int getLayoutId(int viewType) {
        return delegates.get(viewType).getLayoutId();
    }

    /**
     * The holder is not consulted. The delegate is found again from the item and position.
     */
    public int getItemType(VH holder, T item, int position) {
        return delegates.get(getDelegateIndex(item, position)).getItemType();
    }

    public void bindItem(VH holder, T item, int position) {
        delegates.get(getDelegateIndex(item, position)).bind(holder, item, position);
    }
}
