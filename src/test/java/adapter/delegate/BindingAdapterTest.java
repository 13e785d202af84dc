/*
 * Checks BindingAdapter's choice of delegate for each item, and its empty row. The first test
 * registers prefix delegates in order and reads each position's layout back through typeRegistry.
 * The second test watches insert and remove events from an ObservableArrayList, and counts the
 * rows shown for a null list.
 */
package adapter.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;

public class BindingAdapterTest {

    /** Takes the strings that start with a prefix. */
    static class PrefixDelegate extends AdapterDelegate<String> {
        final String prefix;
        final int layoutId;
        final int itemType;

        PrefixDelegate(String prefix, int layoutId, int itemType) {
            this.prefix = prefix;
            this.layoutId = layoutId;
            this.itemType = itemType;
        }

        @Override
        public int getLayoutId() {
            return layoutId;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public boolean matches(String item, int position) {
            // An empty prefix matches every string, so the "any" delegate takes whatever the
            // others leave.
            return item.startsWith(prefix);
        }
    }

    @Test
    public void eachItemTakesTheFirstMatchingDelegatesLayoutAndVariable() {
        // Copied into an ArrayList because Arrays.asList cannot grow and the test adds to the list
        // later.
        List<String> items = new ArrayList<>(Arrays.asList("a1", "b1", "ab", "x"));
        PrefixDelegate a = new PrefixDelegate("a", 101, 7);
        PrefixDelegate b = new PrefixDelegate("b", 102, 8);
        PrefixDelegate any = new PrefixDelegate("", 103, 9);
        BindingAdapter<String> adapter = new BindingAdapter<>(items).addItemConfig(a).addItemConfig(b).addItemConfig(any);

        int[] layouts = new int[items.size()];
        for (int i = 0; i < items.size(); i++) layouts[i] = adapter.typeRegistry.getLayoutId(adapter.getItemViewType(i));
        // "ab" matches both a and any and gets 101, so the delegate added first wins; "x" matches
        // only any and gets 103.
        assertEquals("[101, 102, 101, 103]", Arrays.toString(layouts));
        assertEquals(8, adapter.typeRegistry.getItemType(null, "b1", 1));
        // Delegates read the adapter's current list.
        items.add("b2");
        // The delegate sees the very list the test holds, not a copy.
        assertSame(items, b.getItems());
        // Position 4, the new "b2", resolves with no notify call.
        assertEquals(102, adapter.typeRegistry.getLayoutId(adapter.getItemViewType(4)));
    }

    @Test
    public void itemsInsertedUnderTheEmptyRowReplaceItAndANullListTakesAnEmptyLayout() {
        ObservableArrayList<String> items = new ObservableArrayList<>();
        BindingAdapter<String> adapter = new BindingAdapter<>(items).setEmptyLayoutRes(104);
        int[] shown = {adapter.getItemCount()}; // the empty row
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) { shown[0] += itemCount; }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) { shown[0] -= itemCount; }
        });
        // The adapter reports two inserted rows and one removed empty row: 1 + 2 − 1 = 2.
        items.addAll(Arrays.asList("a1", "b1"));
        assertEquals(2, shown[0]);
        assertEquals(2, adapter.getItemCount());

        // A null list also counts as empty and shows one row.
        assertEquals(1, new BindingAdapter<String>(null).setEmptyLayoutRes(104).getItemCount());
    }
}
