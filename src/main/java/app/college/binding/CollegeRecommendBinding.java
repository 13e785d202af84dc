/*
 * Binds the recommended-course section of the home page, reading the view model's recommend-course
 * LiveData and the ObservableArrayList it holds. Any bit in the 0xf mask re-runs the whole read,
 * re-registers both observed slots and recomputes one visibility shared by the divider and the
 * FrameLayout list container. The more button's listener is attached only on a full pass.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;

import com.evvomex.college.R;
import com.evvomex.college.viewmodel.CollegeHomeVm;
import com.evvomex.net.bean.college.Course;

/**
 * Shows the recommended-course section only while vm.getRecommendList() holds a non-empty list;
 * the more button calls onRecommendClick. Dirty bits: 0x1 means the LiveData changed, 0x2 means the
 * list contents changed, 0x4 means the vm was replaced, 0x8 means a full rebind.
 */
public class CollegeRecommendBinding extends CollegeHomeListBaseBinding implements PositionClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recommend RecyclerView is found by id, at index 4; the other four views come from
     * tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_recommend, 4);
    }
    /**
     * Starts at -1 with every bit set; invalidateAll in the constructor narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout recommendLayout;
    public final android.widget.TextView moreButton;
    // listeners
    public final android.view.View.OnClickListener moreClickListener;

    public CollegeRecommendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CollegeRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the divider, 4 the RecyclerView and 1 the list container, handed to the base
        // class in that order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.divider.setTag(null);
        this.recommendLayout = (android.widget.LinearLayout) bindings[0];
        this.recommendLayout.setTag(null);
        this.moreButton = (android.widget.TextView) bindings[2];
        this.moreButton.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        // listeners
        moreClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone covers the visibility block, since 0x8 lies inside the
                // 0xf mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than vm is refused with false.
        if (BR.vm == variableId) {
            setVm((CollegeHomeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(CollegeHomeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the view-model bit so the next pass moves both observations to the new view
            // model's LiveData and list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Here slot 0 is the LiveData and slot 1 the list, the reverse of CollegeListBinding,
            // so the two must not be swapped when editing either class.
            case 0 :
                return onListChanged((androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<Course>>) object, fieldId);
            case 1 :
                return onItemsChanged((androidx.databinding.ObservableArrayList<Course>) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<Course>> List, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onItemsChanged(androidx.databinding.ObservableArrayList<Course> Items, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a notification arriving mid-pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollegeHomeVm vm = mVm;
        int vmList1Size = 0;
        int VISIBLEGONE = 0;
        LiveData vmList = null;
        androidx.databinding.ObservableArrayList vmList1 = null;
        boolean vmList1Size1 = false;

        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.list
                    vmList = vm.getRecommendCourses();
                }
            // Slot 0 follows the current LiveData; its updates arrive only while a lifecycle owner
            // is set on the binding.
            updateLiveDataRegistration(0, vmList);


                if (vmList != null) {
                    // read vm.list.getValue()
                    vmList1 = (androidx.databinding.ObservableArrayList) vmList.getValue();
                }
            // Slot 1 follows the list now held, so an in-place edit marks bit 0x2 even when the
            // LiveData value is the same object.
            updateRegistration(1, vmList1);


                if (vmList1 != null) {
                    // read vm.list.getValue().size()
                    vmList1Size = vmList1.size();
                }



                // read vm.list.getValue().size() > 0
                vmList1Size1 = (vmList1Size) > (0);
            if((dirtyFlags & 0xfL) != 0) {
                if(vmList1Size1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // Example: a recommend list of two courses gives VISIBLE; an empty list, a null
            // LiveData value or a null view model keeps the size at 0 and hides both views.
            VISIBLEGONE = ((vmList1Size1) ? (View.VISIBLE) : (View.GONE));
        }
        // The RecyclerView itself is not toggled here; only the divider and its container change
        // visibility.
        if ((dirtyFlags & 0xfL) != 0) {
            this.divider.setVisibility(VISIBLEGONE);
            this.listContainer.setVisibility(VISIBLEGONE);
        }
        // The more button's listener depends on nothing observed, so it is set only on a full
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.moreButton.setOnClickListener(moreClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1){
        // localize variables for thread safety
        boolean vmNotNull = false;
        CollegeHomeVm vm = mVm;


        vmNotNull = (vm) != (null);
        // Taps made before a view model is set are ignored.
        if (vmNotNull) {


            vm.onRecommendClick();
        }
    }
}
