/*
 * Callback that runs after each row is bound, with its item and list index.
 */
package adapter.delegate.source;

import adapter.delegate.ItemViewHolder;

public interface OnItemBindListener <T>{
    void bind(ItemViewHolder holder, T item, int position);
}
