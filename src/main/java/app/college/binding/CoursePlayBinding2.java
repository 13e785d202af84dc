/*
 * Binds the purchase area of a course play screen to a CoursePlayVm: the current price, a
 * struck-through original price, and the buy button. The view model's courseDetail LiveData is
 * registered as local field 0, so a change to it reaches onFieldChange and onChangeCourseDetail,
 * sets bit 1 and triggers a rebind. setVm sets bit 2 and invalidateAll sets bit 4. executeBindings
 * reads the detail's prices when any of these bits is set, while the click listener and
 * strike-through are applied only on a full refresh, and buy clicks end in onItemClick.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;
import app.common.binding.TextViewKt;
import com.evvomex.base.base.web.WebViewYc;
import com.evvomex.base.view.ShadowLayout;
import com.evvomex.college.R;
import com.evvomex.college.viewmodel.CoursePlayVm;
import com.evvomex.net.bean.college.CourseSimpleDetail;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

public class CoursePlayBinding2 extends CoursePlayBinding implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout layoutRoot;
    @Nullable
    public final View.OnClickListener mBuyClickListener;
    /**
     * Bit 1 marks a courseDetail change, bit 2 a new view model and bit 4 a full refresh; -1 keeps
     * every bit pending until the constructor sets the value to 4.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.radio_info, 5);
        sViewsWithIds.put(R.id.radio_course_ware, 6);
        sViewsWithIds.put(R.id.web_view_info, 7);
        sViewsWithIds.put(R.id.course_ware, 8);
        sViewsWithIds.put(R.id.btn_ppt, 9);
        sViewsWithIds.put(R.id.recycler_view_course, 10);
        sViewsWithIds.put(R.id.sh_buy, 11);
        // These nine views have ids but no binding tags, so they are found by id into slots 4 to
        // 12 of the thirteen-slot array.
        sViewsWithIds.put(R.id.btn_relation_buy_bottom, 12);
    }

    public CoursePlayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CoursePlayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to reserve one observable slot, which holds the courseDetail
        // LiveData.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (FrameLayout) bindings[8]
                , (RadioButton) bindings[6]
                , (RadioGroup) bindings[4]
                , (RadioButton) bindings[5]
                , (RecyclerView) bindings[10]
                , (ShadowLayout) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (WebViewYc) bindings[7]
        );
        this.btnRelationBuy.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvCurrentPrice.setTag(null);
        setRootTag(root);
        // Built once with this binding as its callback and source id 1, then attached to the buy
        // button in executeBindings.
        this.mBuyClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCourseDetail((MutableLiveData<CourseSimpleDetail>) object
                        , fieldId);
        }
        return false;
    }

    public final boolean onChangeCourseDetail(MutableLiveData<CourseSimpleDetail> courseDetail, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the binding; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The source id and view are ignored, and when no view model is set the click does
        // nothing.
        CoursePlayVm viewModelField = viewModel;
        if (viewModelField != null) {
            viewModelField.trackPurchaseEntry();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CoursePlayVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable CoursePlayVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone causes courseDetail to be read again, which also moves the LiveData
            // registration to the new view model's data.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoursePlayVm viewModelField = viewModel;
        String tvOriginalPriceTextField = null;
        Object vmCourseDetailValueCostPriceYuanField = null;
        int androidVisibilityTvOriginalPriceVmCourseDetailGetValueCostpriceGtDoubleViewGONEField;
        String tvCurrentPriceTextField;

        // Runs for any of the three bits, because the prices depend on both the view model and the
        // current value of its LiveData.
        if ((dirtyFlags & 0x7) != 0) {
            LiveData<?> vmCourseDetailField = null;
            if (viewModelField != null) {
                // read vm.courseDetail
                vmCourseDetailField = viewModelField.getCourseDetail();
            }
            // Registering slot 0 on each pass keeps the observed LiveData in step with the current
            // view model; passing null when there is no view model stops the observation.
            updateLiveDataRegistration(0, vmCourseDetailField);

            CourseSimpleDetail vmCourseDetailValueField = null;
            if (vmCourseDetailField != null) {
                // read vm.courseDetail.value
                vmCourseDetailValueField = (CourseSimpleDetail) vmCourseDetailField.getValue();
            }
            // With no detail value the cost price stays 0 and both price objects stay null.
            double vmCourseDetailValueGetCostpriceField = 0;
            BigDecimal vmCourseDetailValueCurrentPriceYuanField = null;
            if (vmCourseDetailValueField != null) {
                vmCourseDetailValueCostPriceYuanField = vmCourseDetailValueField.costPriceYuan();
                vmCourseDetailValueGetCostpriceField = vmCourseDetailValueField.getCostprice();
                vmCourseDetailValueCurrentPriceYuanField = vmCourseDetailValueField.currentPriceYuan();
            }
            // Example: with a cost price in yuan of 99, the text is the original-price string,
            // then 99, then the coin string; with no detail the word null takes the place of the
            // number.
            String originalPricePrefix = this.tvOriginalPrice.getResources().getString(R.string.original_price) + vmCourseDetailValueCostPriceYuanField;
            // read vm.courseDetail.value.costprice > 0.0
            boolean vmCourseDetailValueCostpriceGtDoubleField = vmCourseDetailValueGetCostpriceField > 0.0;
            // String.valueOf on a null BigDecimal gives the text null, so the current price reads
            // null followed by the buy suffix until a detail arrives.
            String currentPriceValue = String.valueOf(vmCourseDetailValueCurrentPriceYuanField);

            if ((dirtyFlags & 0x7) != 0) {
                dirtyFlags |= vmCourseDetailValueCostpriceGtDoubleField ? 16 : 8;
            }
            tvOriginalPriceTextField = originalPricePrefix + this.tvOriginalPrice.getResources().getString(R.string.yc_coin);
            // The original price is shown (VISIBLE, 0) only when the cost price is above 0.0; 0 or
            // a missing detail gives GONE (8).
            androidVisibilityTvOriginalPriceVmCourseDetailGetValueCostpriceGtDoubleViewGONEField = vmCourseDetailValueCostpriceGtDoubleField ? 0 : 8;
            tvCurrentPriceTextField = currentPriceValue + this.tvCurrentPrice.getResources().getString(R.string.yc_coin_buy);
        } else {
            tvCurrentPriceTextField = null;
            androidVisibilityTvOriginalPriceVmCourseDetailGetValueCostpriceGtDoubleViewGONEField = 0;
        }
        // Bit 4 is set only by invalidateAll, so the listener and strike-through are applied on
        // the first bind and again only on a later full refresh, not on price changes.
        if ((dirtyFlags & 0x4) != 0) {
            this.btnRelationBuy.setOnClickListener(mBuyClickListener);
            TextViewKt.setStrikeThrough(this.tvOriginalPrice, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x7) != 0) {
            // Visibility and both texts are written together from the values computed above, for
            // any of the three bits.
            this.tvOriginalPrice.setVisibility(androidVisibilityTvOriginalPriceVmCourseDetailGetValueCostpriceGtDoubleViewGONEField);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, tvOriginalPriceTextField);
            TextViewBindingAdapter.setText(this.tvCurrentPrice, tvCurrentPriceTextField);
        }
    }

}
