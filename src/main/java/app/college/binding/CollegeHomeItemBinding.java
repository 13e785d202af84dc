/*
 * Binds a home-page entry whose container is shown only while the view model's course status
 * ObservableBoolean is true. On a full pass it also styles the title with a typeface and a
 * two-colour gradient, puts the build number in the count view and attaches the click listener.
 * Status changes and setVm only set dirty bits; executeBindings clears them under the lock and
 * re-reads the status. A click on the container calls onPackageBuyClick when a view model is set.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config2.AppConfig;
import app.common.binding.TextViewKt;
import app.ui.style.FontType;
import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;

import com.evvomex.college.viewmodel.CollegeHomeVm;

public class CollegeHomeItemBinding extends CollegeHomeBaseBinding implements PositionClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id alone; every bound view is found through its tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a status change, 0x2 a new view model and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView countView;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public CollegeHomeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CollegeHomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the container kept by the base class; its tag is cleared on the next line.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.countView = (android.widget.TextView) bindings[3];
        this.countView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, since every block in executeBindings runs when that
                // bit is set.
                mDirtyFlags = 0x4L;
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
        // Only the vm id is handled; other ids return false and leave the binding untouched.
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
            // The new view model is bound on the next pass, where its status field replaces the
            // one observed before.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the status ObservableBoolean registered in executeBindings.
            case 0 :
                return onStatusChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onStatusChanged(ObservableBoolean Status, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set notifies with BR._all, which is the only id that marks the
            // status dirty here.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollegeHomeVm vm = mVm;
        ObservableBoolean vmStatus = null;
        // read appConfig.getBuildNumber()
        java.lang.String appConfigJavaLangObjectJavaLangStringBuildNumber = ((dirtyFlags & 0x4L) != 0) ? AppConfig.INSTANCE.getBuildNumber() : null;
        int VISIBLEGONE = 0;
        boolean vmStatusIsShown = false;

        // Example: a view model whose status holds true gives VISIBLE; a null view model or a null
        // status leaves the flag false and the container GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getCourseStatus();
                }
            // Re-registering slot 0 on every pass keeps the observation on the current view
            // model's status field.
            updateRegistration(0, vmStatus);


                if (vmStatus != null) {
                    // read vm.status.get()
                    vmStatusIsShown = vmStatus.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmStatusIsShown) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            VISIBLEGONE = ((vmStatusIsShown) ? (View.VISIBLE) : (View.GONE));
        }
        // The styling, the build number and the listener depend on nothing observed, so they run
        // on a full pass only.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
            TextViewKt.setTypeface(this.titleView, FontType.YSBTH);
            TextViewKt.setTextGradient(this.titleView, "#DABB83", "#F3DAAD");
            TextViewBindingAdapter.setText(this.countView, appConfigJavaLangObjectJavaLangStringBuildNumber);
        }
        // The container's visibility is rewritten on any of the three bits, including the first
        // full pass.
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(VISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1){
        // localize variables for thread safety
        boolean vmNotNull = false;
        CollegeHomeVm vm = mVm;


        vmNotNull = (vm) != (null);
        // Without a view model the click does nothing.
        if (vmNotNull) {


            vm.onPackageBuyClick();
        }
    }
}
