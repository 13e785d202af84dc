/*
 * Binding for the search home layout: a RelativeLayout root, three tagged containers and fifteen
 * views found by id. The views found by id include the search-type radio buttons, the history and
 * hot-tag lists and four result frames. No expressions are bound, so executeBindings only clears
 * the dirty mask that invalidateAll sets to 2. The constructor unpacks the 19 slots from
 * mapBindings and forwards them in the base class's parameter order.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;

import com.evvomex.search.R;
import com.evvomex.search.viewmodel.SearchHomeVm;

public class SearchHomeBinding extends AbstractSearchHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 18 are views reached by id only. Slots 0 to 3 are the tagged root, the
        // hot-tag container, the history container and the search frame, matching the constructor.
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.title_history, 5);
        sViewsWithIds.put(R.id.recycler_view_search_history, 6);
        sViewsWithIds.put(R.id.title_tag_hot, 7);
        sViewsWithIds.put(R.id.recycler_view_tag_hot, 8);
        sViewsWithIds.put(R.id.radio_group, 9);
        sViewsWithIds.put(R.id.radio_all, 10);
        sViewsWithIds.put(R.id.radio_course, 11);
        sViewsWithIds.put(R.id.radio_file, 12);
        sViewsWithIds.put(R.id.btn_show_filter, 13);
        sViewsWithIds.put(R.id.view_page, 14);
        sViewsWithIds.put(R.id.fragment_multi_search_result, 15);
        sViewsWithIds.put(R.id.fragment_course_search_result, 16);
        sViewsWithIds.put(R.id.fragment_file_search_result, 17);
        sViewsWithIds.put(R.id.fragment_tag_search_result, 18);
    }

    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;

    public SearchHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 through 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is recognised and handed to setHomeVm; any other id makes this return false.
        if (BR.vm == variableId) {
            setHomeVm((SearchHomeVm)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // There are no bound expressions, so clearing the mask is the whole update.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public SearchHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Arguments must follow the base constructor's order: slot 3 goes to searchFrame, slot 2
        // to historyContainer and slot 1 to hotTagContainer. A swapped slot attaches a field to
        // the wrong view, or throws ClassCastException when the view types differ.
        super(bindingComponent, root, 0, (TextView)bindings[4], (CheckBox)bindings[13], (FrameLayout)bindings[16], (FrameLayout)bindings[17], (FrameLayout)bindings[15], (FrameLayout)bindings[18], (RadioButton)bindings[10], (RadioButton)bindings[11], (RadioButton)bindings[12], (RadioGroup)bindings[9], (RecyclerView)bindings[6], (RecyclerView)bindings[8], (FrameLayout)bindings[3], (LinearLayout)bindings[2], (LinearLayout)bindings[1], (TextView)bindings[5], (TextView)bindings[7], (FrameLayout)bindings[14]);
        // -1 is overwritten by invalidateAll below.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.searchFrame.setTag(null);
        this.historyContainer.setTag(null);
        this.hotTagContainer.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setHomeVm(@Nullable SearchHomeVm homeVm) {
    }



}
