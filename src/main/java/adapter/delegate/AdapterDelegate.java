/*
 * Base class for one kind of adapter row. DelegateManager asks each delegate's matches to decide
 * which delegate owns an item, then uses that delegate's layout and variable id, and calls bind
 * after the item is set. The data source is given to the delegate when it joins an adapter. From
 * then on, getItems reads the list through it on every call.
 */
package adapter.delegate;

import java.util.List;

import adapter.delegate.source.DataSource;

/**
 * One kind of row in a BindingAdapter: the items it matches, the layout it inflates and the binding
 * variable the item is set to.
 */
public abstract class AdapterDelegate<T> {
    private DataSource<T> dataSource;

    public abstract int getLayoutId();

    /**
     * The binding variable id that the row's item is set to.
     */
    public abstract int getItemType();

    /**
     * DelegateManager calls this again for each view type, variable and bind lookup, so it must
     * give the same answer for the same item and position every time.
     */
    public abstract boolean matches(T item, int position);

    /**
     * Called after the item is set on the row's binding; subclasses add what the binding doesn't do.
     */
    public void bind(ItemViewHolder holder, T item, int position) {
    }

    /**
     * Until this is called, dataSource stays null and getItems returns null.
     */
    public void setDataSource(DataSource<T> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The adapter's current list, or null before the delegate is added to an adapter.
     */
    public List<T> getItems() {
        return dataSource == null ? null : dataSource.getItems();
    }
}
