/*
 * Binds a study-course list section: the divider, RecyclerView and list container are shown only
 * while the view model's study-course list holds at least one course. Two sources are watched, the
 * LiveData that holds the list and the ObservableArrayList inside it, so both replacing the list
 * and adding or removing items trigger a rebind. The header title's click listener is attached on
 * the full pass and forwards taps to onRecentClick.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;

import com.evvomex.college.viewmodel.CollegeHomeVm;
import com.evvomex.net.bean.college.Course;

public class CollegeListBinding extends CollegeListBaseBinding implements PositionClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a change in the list contents, 0x2 a new list in the LiveData, 0x4 a new view
     * model and 0x8 a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView headerTitle;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public CollegeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CollegeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the ObservableArrayList and 1 for the LiveData, matching how
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.divider.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.headerTitle = (android.widget.TextView) bindings[2];
        this.headerTitle.setTag(null);
        this.recyclerView.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, and it falls inside the 0xf mask, so the visibility block runs too.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CollegeHomeVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(CollegeHomeVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // A new view model sets 0x4, so the next pass re-registers both slots on its list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemsChanged((androidx.databinding.ObservableArrayList<Course>) object, fieldId);
            case 1:
                return onListChanged((androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<Course>>) object, fieldId);
        }
        return false;
    }

    /**
     * The list listener reports every insert, removal or replacement with BR._all, so any edit to
     * the list marks 0x1.
     */
    public final boolean onItemsChanged(androidx.databinding.ObservableArrayList<Course> Items, int fieldId) {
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

    /**
     * The LiveData listener also reports with BR._all, so posting a new list marks 0x2.
     */
    public final boolean onListChanged(androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<Course>> List, int fieldId) {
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
        // Uses the same lock as the setters, so a change made during this pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmListSize = 0;
        LiveData vmList = null;
        CollegeHomeVm vm = mVm;
        androidx.databinding.ObservableArrayList vmList1 = null;
        boolean vmList1Size = false;
        int VISIBLEGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if (vm != null) {
                // read vm.list
                vmList = vm.getStudyCourses();
            }
            // LiveData updates reach this binding only after a lifecycle owner has been set on it;
            // slot 1 now follows the current view model's LiveData.
            updateLiveDataRegistration(1, vmList);


            if (vmList != null) {
                // read vm.list.getValue()
                vmList1 = (androidx.databinding.ObservableArrayList) vmList.getValue();
            }
            // Observing the list itself as slot 0 catches in-place edits that leave the LiveData
            // value unchanged. The value must be an ObservableArrayList, or the cast above throws.
            updateRegistration(0, vmList1);


            if (vmList1 != null) {
                // read vm.list.getValue().size()
                vmListSize = vmList1.size();
            }


            // read vm.list.getValue().size() > 0
            vmList1Size = (vmListSize) > (0);
            if ((dirtyFlags & 0xfL) != 0) {
                if (vmList1Size) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: three courses give a size of 3 and VISIBLE for all three views; an empty
            // list, a null value or no view model gives a size of 0 and GONE.
            VISIBLEGONE = ((vmList1Size) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.divider.setVisibility(VISIBLEGONE);
            this.recyclerView.setVisibility(VISIBLEGONE);
            this.listContainer.setVisibility(VISIBLEGONE);
        }
        // The header click listener is set only on a full pass because it does not depend on the
        // view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerTitle.setOnClickListener(clickListener);
        }
    }
    // callback impls

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        boolean vmNotNull = false;
        CollegeHomeVm vm = mVm;


        vmNotNull = (vm) != (null);
        // A tap on the header before a view model is set does nothing.
        if (vmNotNull) {


            vm.onRecentClick();
        }
    }
}
