/*
 * Shows a course's name and price from a CoursePlayVm. setVm stores the vm and raises bit 1.
 * executeBindings reads vm.getCourseDetail(), registers that LiveData in observed slot 0, and
 * writes the course name and a price string into the two text views. When the observed LiveData
 * changes, onFieldChange routes slot 0 to onPriceChanged, which raises bit 0 so the next pass
 * re-reads the value. invalidateAll in the constructor sets bit 2, so the first pass runs even
 * without a vm.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.college.R;
import androidx.databinding.DataBindingComponent;

public class CoursePlayBinding3 extends CoursePlayBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The ids give the cover image slot 3 and the back button slot 4 of the five-slot bindings
        // array; slots 0 to 2 hold buyLayout, priceText and courseName.
        viewsWithIds.put(R.id.iv_no_buy_cover, 3);
        viewsWithIds.put(R.id.btn_back_cover, 4);
    }

    // bit 0: course detail changed, bit 1: vm changed, bit 2: full rebind
    public long dirtyFlags = -1L;

    public CoursePlayBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public CoursePlayBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count and must cover slot 0, the course detail LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
        );
        this.priceText.setTag(null);
        this.courseName.setTag(null);
        this.buyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the course detail LiveData, so any change to it goes through
                // onPriceChanged.
                return onPriceChanged((androidx.lifecycle.MutableLiveData<com.evvomex.net.bean.college.CourseSimpleDetail>) object, fieldId);
        }
        return false;
    }

    public final boolean onPriceChanged(androidx.lifecycle.MutableLiveData<com.evvomex.net.bean.college.CourseSimpleDetail> Price, int fieldId) {
        // LiveData changes arrive with BR._all; returning true makes the binding schedule a
        // rebind, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.evvomex.college.viewmodel.CoursePlayVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.evvomex.college.viewmodel.CoursePlayVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evvomex.college.viewmodel.CoursePlayVm Vm = this.vm;
        androidx.lifecycle.LiveData<com.evvomex.net.bean.college.CourseSimpleDetail> vmCourseDetail = null;
        java.lang.Object javaLangResourcesresourceIdpricePRICETEXT = null;
        java.lang.String priceTextResourceIdF = null;
        com.evvomex.net.bean.college.CourseSimpleDetail vmCourseDetailGetValue = null;
        java.math.BigDecimal modelPriceCurrentPriceYuan = null;
        java.lang.String modelPricecurrentPriceYuanL = null;
        java.lang.String relationCourseName = null;

        // Mask 0x7 covers all three bits, so any change recomputes both texts.
        if ((dirtyFlags & 0x7L) != 0) {
            vmCourseDetail = null;
            if (Vm != null) {
                vmCourseDetail = Vm.getCourseDetail();
            }
            // Re-registering on each pass keeps slot 0 pointed at whatever LiveData the current vm
            // returns, and clears it when vm is null.
            updateLiveDataRegistration(0, vmCourseDetail);

            vmCourseDetailGetValue = vmCourseDetail != null ? vmCourseDetail.getValue() : null;
            modelPriceCurrentPriceYuan = vmCourseDetailGetValue != null ? vmCourseDetailGetValue.currentPriceYuan() : null;
            relationCourseName = vmCourseDetailGetValue != null ? vmCourseDetailGetValue.getRelationCourseName() : null;
            javaLangResourcesresourceIdpricePRICETEXT = priceText.getResources().getString(R.string.yc_coin_buy);
            // toPlainString avoids exponent form: a BigDecimal of 1E+2 gives "100", and 12.50
            // stays "12.50".
            modelPricecurrentPriceYuanL = modelPriceCurrentPriceYuan != null ? modelPriceCurrentPriceYuan.toPlainString() : null;


            // The price string is the plain amount followed directly by the R.string.yc_coin_buy
            // text, with no separator.
            priceTextResourceIdF = (modelPricecurrentPriceYuanL + ((java.lang.String) (javaLangResourcesresourceIdpricePRICETEXT)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextResourceIdF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, relationCourseName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
