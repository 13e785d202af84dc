/*
 * Callback for a row click, given the item and its current list index.
 */
package adapter.delegate.source;

public interface OnItemClickListener <T>{
    void onItemClick(T item, int position);
}
