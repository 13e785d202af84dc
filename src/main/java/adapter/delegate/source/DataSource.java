/*
 * A delegate reads the adapter's list through this interface on each call rather than storing the
 * list itself.
 */
package adapter.delegate.source;

import java.util.List;

/**
 * Hands a delegate the adapter's current list.
 */
public interface DataSource<T> {
    List<T> getItems();
}
