/*
 * Shows a HotSpot's title in the single text view of a title row. setHotSpot or invalidateAll sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then clears the flags under the lock
 * and writes the title, or null when no HotSpot is set.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;

import com.evvomex.base.view.viewswitch.ViewSwitchLooper;
import com.evvomex.home.R;

public class HotSpotTitleBinding extends HotSpotTitleBaseBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The position icon and the vf view have no binding expressions, so they are found by id
        // and placed at slots 2 and 3; slot 0 is the root and slot 1 the title, four slots in all.
        sViewsWithIds.put(R.id.iv_position, 2);
        sViewsWithIds.put(R.id.vf, 3);
    }

    // views
    public final RelativeLayout layoutRoot;
    public long mDirtyFlags = -1L;

    public HotSpotTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 must match the number of slots the next constructor reads, indices 0 to 3.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HotSpotTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tvSwitchTitle; slots 2 and 3 go only to the base constructor.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (ViewSwitchLooper) bindings[3]);

        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvSwitchTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the title view is written once even with no HotSpot.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 and drops any other pending bits; 2 lies inside the 0x3 mask, so the title
            // is rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.hotSpot is handled; other ids return false.
        if (BR.hotSpot == variableId) {
            setHotSpot((com.evvomex.net.bean.hot.HotSpot) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHotSpot(com.evvomex.net.bean.hot.HotSpot hotSpot) {
        this.hotSpot = hotSpot;
        synchronized (this) {
            // Bit 0x1 marks a new HotSpot; it is set under the lock so that a set made during
            // binding survives into the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hotSpot);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvomex.net.bean.hot.HotSpot hotSpot = this.hotSpot;

        String tvSwitchTitleJavaLangStringHotSpotTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (hotSpot != null) {
                // read hotSpot.title
                tvSwitchTitleJavaLangStringHotSpotTitle = hotSpot.getTitle();
            }
        }
        // Runs for either input bit; when hotSpot is null the view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvSwitchTitle, tvSwitchTitleJavaLangStringHotSpotTitle);
        }
    }

}
