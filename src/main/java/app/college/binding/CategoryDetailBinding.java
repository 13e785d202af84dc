/*
 * Binds a course detail screen: it reads the model's ObservableField of CourseSimpleDetail and
 * writes a paid or unpaid label into the pay button. On a full pass it also sets the title font,
 * puts the build number in the status view and attaches the click listener. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then updates just the views the set bits cover. A click on the pay
 * button resets the model's course selection when a model is present.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.AppConfig;
import app.common.binding.TextViewKt;
import app.ui.style.FontType;
import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;

import com.evvomex.college.R;
import com.evvomex.college.viewmodel.CategoryModel;
import com.evvomex.net.bean.college.CourseSimpleDetail;
import com.evvomex.net.bean.college.PayInfo;

public class CategoryDetailBinding extends CategoryPageBinding implements PositionClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions get fixed slots in the bindings array: the tag list
     * gets index 4 and the view pager index 5, matching the casts in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_tag, 4);
        sViewsWithIds.put(R.id.view_page, 5);
    }
    /**
     * Bit 0x1 marks a change inside the detail field, 0x2 a new model and 0x4 a full rebind; it
     * starts at -1 so every bit is set until invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView payStatusView;
    public final android.widget.TextView payButton;
    // listeners
    public final android.view.View.OnClickListener payClickListener;

    public CategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has six slots: 0 to 3 hold the tagged views bound below, and 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CategoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared, slot 0, which executeBindings fills with the model's
        // detail ObservableField.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (com.evvomex.base.view.NoAnimationViewPage) bindings[5]
            );
        // Each bound view's tag is cleared once the view has been placed in the array, so the tag
        // does not linger on the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.payStatusView = (android.widget.TextView) bindings[2];
        this.payStatusView.setTag(null);
        this.payButton = (android.widget.TextView) bindings[3];
        this.payButton.setTag(null);
        setRootTag(root);
        // listeners
        payClickListener = new PositionClickListener(this, 1);
        // Called last so the first pass runs with every view and listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since the 0x4 bit alone makes executeBindings
                // refresh every view, including those guarded by the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from invalidateAll, setModel or a detail change
            // that has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; for any other id nothing changes, and false tells the
        // caller this layout does not use it.
        if (BR.vm == variableId) {
            setModel((CategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CategoryModel Model) {
        this.model = Model;
        synchronized(this) {
            // Marks just the model bit, so the next pass recomputes the pay label but leaves the
            // typeface, build number and listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the detail field; any other slot is not observed here and reports no
                // change.
                return onDetailChanged((ObservableField<CourseSimpleDetail>) object, fieldId);
        }
        return false;
    }
    public final boolean onDetailChanged(ObservableField<CourseSimpleDetail> Detail, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification, which ObservableField sends on set, marks the detail
            // bit; other property ids return false and schedule nothing.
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
        // The flags are copied and zeroed under the same lock the setters use, so a change
        // arriving during this pass sets fresh bits for the next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryModel vm = model;
        PayInfo vmDetailPayInfo = null;
        java.lang.String vmDetailPayInfoPaidCourseNotPayTextGO = null;
        // read appConfig.getBuildNumber()
        java.lang.String appConfigBuildNumber = ((dirtyFlags & 0x4L) != 0) ? AppConfig.INSTANCE.getBuildNumber() : null;

        // Any of the three bits re-reads the chain of model, detail, value, pay info and paid;
        // each null link leaves the paid flag false.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<CourseSimpleDetail> vmDetail = null;
                if (vm != null) {
                    // read vm.detail
                    vmDetail = vm.getCourseDetailLiveData();
                }
                boolean vmDetailPayInfoPaidCourse = false;
            // Points observed slot 0 at the current detail field, so a new model's field replaces
            // the old one and its later set calls reach onDetailChanged.
            updateRegistration(0, vmDetail);

                CourseSimpleDetail vmDetailGet = null;
                if (vmDetail != null) {
                    // read vm.detail.get()
                    vmDetailGet = vmDetail.get();
                }

                if (vmDetailGet != null) {
                    // read vm.detail.get().getPayInfo()
                    vmDetailPayInfo = vmDetailGet.getPayInfo();
                }

                if (vmDetailPayInfo != null) {
                    // read vm.detail.get().getPayInfo().paid()
                    vmDetailPayInfoPaidCourse = vmDetailPayInfo.paid();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmDetailPayInfoPaidCourse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example: with no model set, vm is null, paid stays false and the second literal is
            // chosen. Once the detail holds pay info whose paid() is true, the detail change sets
            // bit 0x1 and the first literal replaces it.
            vmDetailPayInfoPaidCourseNotPayTextGO = ((vmDetailPayInfoPaidCourse) ? ("已购买") : ("去购买"));
        }
        // Only a full pass sets these, because the font, the build number and the listener never
        // depend on the model.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewKt.setTypeface(this.titleView, FontType.YSBTH);
            TextViewBindingAdapter.setText(this.payStatusView, appConfigBuildNumber);
            this.payButton.setOnClickListener(payClickListener);
        }
        // Runs on a full pass as well as on model or detail changes, so the label is never left
        // unset after the first bind.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.payButton, vmDetailPayInfoPaidCourseNotPayTextGO);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1){
        // localize variables for thread safety
        boolean vmNotNull = false;
        CategoryModel vm = model;


        vmNotNull = (vm) != (null);
        // Clicks that arrive before a model is set are ignored; both callback arguments go unused.
        if (vmNotNull) {


            vm.resetCourseSelection();
        }
    }
}
