/*
 * Binds a CoursePackageBuyVm to the purchase screen: the course detail LiveData drives the course
 * name and the purchase text, and tapping that text calls buyCourseVip on the view model.
 * setViewModel and LiveData changes both set dirty bits and request a rebind. executeBindings
 * reads the flags once, re-registers the LiveData observer in slot 0 and derives paid or unpaid
 * branch bits locally. Static styling and the click listener are applied only on the initial bind.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evvomex.base.base.web.WebViewYc;
import com.evvomex.college.R;
import com.evvomex.college.viewmodel.CoursePackageBuyVm;
import com.evvomex.net.bean.college.CourseSimpleDetail;
import com.evvomex.net.bean.college.PayInfo;

import java.math.BigDecimal;

import app.common.binding.TextViewKt;
import app.common.binding.ViewPaddingKt;
import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;

public class CoursePackageBuyBinding extends CoursePackageBuyBase implements PositionClickListener.OnItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once in the constructor as a PositionClickListener with id 1 that routes clicks to
     * onItemClick.
     */
    public final View.OnClickListener mCallback11;
    // Bit 0: course detail changed, bit 1: view model set, bit 2: initial bind
    public long mDirtyFlags = -1;
    public final FrameLayout mboundView1;
    public final TextView mboundView2;
    public final LinearLayout rootLayout;

    static {
        // Puts the web view at index 4 of the mapped array; the base constructor receives it but
        // keeps no reference.
        sViewsWithIds.put(R.id.web_view, 4);
    }

    public CoursePackageBuyBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CoursePackageBuyBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the course detail LiveData.
        super(dataBindingComponent, root, 1, (TextView) bindings[3], (WebViewYc) bindings[4]);
        this.title.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it exists when the initial bind attaches it to the
        // title.
        this.mCallback11 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vm == variableId) {
            setViewModel((CoursePackageBuyVm) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(CoursePackageBuyVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return observeDetail((androidx.lifecycle.MutableLiveData<CourseSimpleDetail>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean observeDetail(androidx.lifecycle.MutableLiveData<CourseSimpleDetail> detail, int fieldId) {
        // A change reported for the whole value (BR._all) marks bit value 1 and returns true so
        // the base requests a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CoursePackageBuyVm coursePackageBuyVm = this.viewModel;
        boolean z = false;
        String str3 = null;
        CourseSimpleDetail courseSimpleDetail;
        String str4;
        // Runs when the detail, the view model or the initial bit is set.
        if ((j & 7) != 0) {
            LiveData courseDetail = coursePackageBuyVm != null ? coursePackageBuyVm.getCourseDetail() : null;
            // Re-registering on each such pass moves the observer to the current view model's
            // LiveData, or drops it when the view model or its LiveData is null.
            updateLiveDataRegistration(0, courseDetail);
            courseSimpleDetail = courseDetail != null ? (CourseSimpleDetail) courseDetail.getValue() : null;
            PayInfo payInfo;
            if (courseSimpleDetail != null) {
                payInfo = courseSimpleDetail.getPayInfo();
                str4 = courseSimpleDetail.getName();
            } else {
                payInfo = null;
                str4 = null;
            }
            // A missing detail or pay info counts as unpaid; paid sets branch bit 16, unpaid bit
            // 8.
            if (payInfo != null) {
                z = payInfo.paid();
            }
            if ((j & 7) != 0) {
                if (z) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
        } else {
            courseSimpleDetail = null;
            str4 = null;
        }
        String str;
        if ((j & 8) != 0) {
            BigDecimal bigDecimal;
            if (courseSimpleDetail != null) {
                bigDecimal = courseSimpleDetail.currentPriceYuan();
            } else {
                bigDecimal = null;
            }
            // Built only for unpaid courses; a price of 99.50 reads "￥99.50  立即购买".
            str = "￥" + (bigDecimal != null ? bigDecimal.toPlainString() : null) + "  立即购买";
        } else {
            str = null;
        }
        if ((7 & j) != 0) {
            // Paid courses show "已购买" on the title instead of the price text.
            str3 = z ? "已购买" : str;
        }
        if ((j & 4) != 0) {
            this.title.setOnClickListener(this.mCallback11);
            // safeUnbox(Boolean.TRUE) is true, so status bar padding is applied to the frame on
            // each initial bind.
            ViewPaddingKt.applyStatusBarPadding(this.mboundView1, ViewDataBinding.safeUnbox(Boolean.TRUE));
            TextViewKt.setTextGradient(this.mboundView2, "#F8DFAE", "#EDC279");
        }
        if ((7 & j) != 0) {
            // The title carries the purchase text and mboundView2 the course name.
            TextViewBindingAdapter.setText(this.title, str3);
            TextViewBindingAdapter.setText(this.mboundView2, str4);
        }
    }

    @Override
    public final void onItemClick(int view, View view2) {
        CoursePackageBuyVm vm = this.viewModel;
        if (vm != null) {
            vm.buyCourseVip();
        }
    }
}
