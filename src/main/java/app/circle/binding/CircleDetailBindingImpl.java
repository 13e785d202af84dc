/*
 * Keeps the circle detail screen in step with a CircleDetailModel. setDetailModel, the observable
 * callbacks and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and updates only the views whose
 * masks match. The circle LiveData is watched through slot 0, so each pass that re-reads it also
 * moves the observer to the current model's LiveData. An included layout binding gets the same
 * lifecycle owner and model, and its own pending work runs at the end of every pass.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvomex.base.view.NoAnimationViewPage;
import com.evvomex.base.view.statusbarheight.StatusHeightView;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.CircleDetailModel;
import com.evvomex.net.bean.circle.Circle;
import com.evvomex.net.bean.en.CircleUserStatus;
import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;
import app.circle.util.CircleLiveData;
import app.common.binding.ViewPaddingKt;

/**
 * Binds CircleDetailModel to the circle detail views. mDirtyFlags bits: 1 means the circle
 * LiveData changed, 2 the included binding changed, 4 the model was replaced, 8 a full pass was
 * requested by invalidateAll(). executeBindings() consumes them.
 */
public class CircleDetailBindingImpl extends CircleDetailBinding implements ClickForwarder.ClickCallback {

    /**
     * Says that root index 0 holds one included layout, include_circle_renew, bound at index 6 of
     * the 15-entry views array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their fixed indices 7 to 14 in the views array, so mapBindings can place
     * views that carry no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener mAndroidViewViewOnClickListener;
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    /**
     * After construction this is written only inside synchronized(this), so a callback setting a
     * bit cannot be lost while executeBindings clears the field.
     */
    public long mDirtyFlags;
    /**
     * Holds the FrameLayout at views index 1, which receives status bar padding on full passes.
     */
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final ImageView mboundView2;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"include_circle_renew"}, new int[] {6}, new int[] {R.layout.include_circle_renew});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.bg_head, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title_container, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.btn_tab_dialog, 13);
        sViewsWithIds.put(R.id.view_page, 14);
    }

    public CircleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the 15 views by index, which the
        // other constructor casts into fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    public CircleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 2 passed to super is the number of observable slots, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, view, 2, (AppBarLayout) views[7], (ImageView) views[9], (FloatingActionButton) views[5],
                (ImageView) views[13], (CircleDetailBaseBinding) views[6], (CoordinatorLayout) views[0], (SlidingTabLayout) views[12],
                (TextView) views[4], (StatusHeightView) views[11], (Toolbar) views[10], (CollapsingToolbarLayout) views[8],
                (NoAnimationViewPage) views[14]);
        // invalidateAll() at the end of the constructor overwrites this with 8, the full-pass bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.fab.setTag((Object) null);
        // Registers includedBinding as a child of this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.includedBinding);
        this.coordinator.setTag((Object) null);
        this.mboundView0 = (FrameLayout) views[1];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) views[2];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (ImageView) views[3];
        this.mboundView2.setTag((Object) null);
        this.titleView.setTag((Object) null);
        setRootTag(view);
        // Ids 1 and 2 are the sourceId values onItemClick handles. executeBindings() puts id 1 on mboundView1
        // and id 2 on mboundView2.
        this.mAndroidViewViewOnClickListener1 = new ClickForwarder(this, 2);
        this.mAndroidViewViewOnClickListener = new ClickForwarder(this, 1);
        // Schedules the first full pass, which also attaches the click listeners and the padding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock; the included binding is asked separately, so
            // pending work there also counts as pending here.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 is in both masks, 13 and 12, so the full pass covers
            // whatever the dropped bits would have.
            this.mDirtyFlags = 8;
        }
        // The included binding is invalidated as well, so its own full pass runs when
        // executeBindingsOn reaches it.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the circle LiveData registered in executeBindings, slot 1 the included
        // binding; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelCircle((CircleLiveData) object, fieldId);
            case 1:
                return onChangeModelCircleLiveDataUserStatus((CircleDetailBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The model is read at click time, so a click before setDetailModel, or after it was set
        // to null, does nothing. Source id 1 calls trackCircleOpen, id 2 calls recordCircleVisit,
        // and other ids are ignored.
        boolean hasModel = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                CircleDetailModel circleDetailModel = this.detailModel;
                if (circleDetailModel != null) {
                    hasModel = true;
                }
                if (hasModel) {
                    circleDetailModel.recordCircleVisit();
                }
            }
        } else {
            CircleDetailModel circleDetailModel = this.detailModel;
            if (circleDetailModel != null) {
                hasModel = true;
            }
            if (hasModel) {
                circleDetailModel.trackCircleOpen();
            }
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to includedBinding, because LiveData used in bindings is observed
        // only once a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted; returning false tells the caller this layout has no such
        // variable. A value of another type throws ClassCastException.
        if (BR.model != variableId) {
            return false;
        }
        setDetailModel((CircleDetailModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change arriving during the
            // pass sets a new bit and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CircleDetailModel circleDetailModel = this.detailModel;
        int visibility = 0;
        String name = null;
        // 13 is bits 1, 4 and 8. For example, after setDetailModel bit 4 is set, so 13 & 4 is
        // nonzero and the LiveData is fetched from the new model.
        if ((13 & dirtyFlags) != 0) {
            LiveData circleLiveData = circleDetailModel != null ? circleDetailModel.getCircleLiveData() : null;
            // Re-registering slot 0 moves the observer from any earlier LiveData to this one, or
            // drops it when the model is null.
            updateLiveDataRegistration(0, circleLiveData);
            // With a null model or no value yet, name and userStatus stay null, outOfDate is
            // false, the three views stay visible (0) and the title is cleared.
            Circle circle = circleLiveData != null ? (Circle) circleLiveData.getValue() : null;
            CircleUserStatus userStatus = null;
            if (circle != null) {
                name = circle.getName();
                userStatus = circle.getUserStatus();
            }
            boolean outOfDate = userStatus == CircleUserStatus.OUTOFDATE;
            if ((13 & dirtyFlags) != 0) {
                dirtyFlags |= outOfDate ? 32 : 16;
            }
            // Expired circles hide the action buttons
            if (outOfDate) {
                visibility = 8;
            }
        }
        if ((13 & dirtyFlags) != 0) {
            this.fab.setVisibility(visibility);
            this.mboundView1.setVisibility(visibility);
            this.mboundView2.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
        }
        // 12 is bits 4 and 8: the model is passed down only when it was replaced or on a full
        // pass, not when only the circle value changed.
        if ((dirtyFlags & 12) != 0) {
            this.includedBinding.setCircleDetailModel(circleDetailModel);
        }
        // Only invalidateAll() sets bit 8, so the padding and click listeners are applied on a full pass and
        // not on every update.
        if ((dirtyFlags & 8) != 0) {
            Boolean bool = Boolean.TRUE;
            // safeUnbox turns Boolean.TRUE into true for the padding helper.
            ViewPaddingKt.applyStatusBarPadding(this.mboundView0, ViewDataBinding.safeUnbox(bool));
            this.mboundView1.setOnClickListener(this.mAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(this.mAndroidViewViewOnClickListener1);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public void setDetailModel(CircleDetailModel circleDetailModel) {
        // Bit 4 makes the next executeBindings() re-read the circle LiveData and hand the model to
        // includedBinding.
        this.detailModel = circleDetailModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // notifyPropertyChanged reports the new model to observers of this binding; requestRebind
        // then schedules the pass that consumes bit 4.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public final boolean onChangeModelCircle(CircleLiveData circleLiveData, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and schedules nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeModelCircleLiveDataUserStatus(CircleDetailBaseBinding circleDetailBaseBinding, int fieldId) {
        // Same rule as onChangeModelCircle, marking bit 2 for the included binding in slot 1.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
