/*
 * Builds a single-layout adapter by registering one delegate that matches every item, with a fixed
 * layout and item type. Subclasses override onItemBind for per-row work after the delegate's
 * default bind.
 */
package adapter.delegate;

import java.util.List;

public class SimpleListAdapter <T> extends BindingAdapter<T> {
    public SimpleListAdapter(List<T> list, final int itemType, final int layoutId) {
        super(list);
        // With a null list no delegate is registered, and no row gets a layout.
        if (list == null) return;
        addItemConfig(new AdapterDelegate() {
            @Override
            public void bind(ItemViewHolder holder, Object item, int position) {
                super.bind(holder, item, position);
                onItemBind(holder, (T) item, position);
            }

            @Override
            public boolean matches(Object item, int position) {
                return true;
            }

            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        });
    }

    /**
     * Does nothing by default; it is called from the delegate's bind after super.bind.
     */
    public void onItemBind(ItemViewHolder holder, T item, int position) {

    }
}
