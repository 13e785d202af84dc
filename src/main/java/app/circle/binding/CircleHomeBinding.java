/*
 * Binds the circle home layout to a CircleHomeVm. The title's visibility follows the size of the
 * view model's circle list, and title clicks go to the view model. The list LiveData is observed
 * as local field 0, so its changes and a new view model both set dirty bits that the next
 * executeBindings pass turns into view updates. Observation starts only after setViewModel,
 * because the LiveData is looked up from the model inside the bind pass.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.CircleHomeVm;
import com.evvomex.net.bean.circle.Circle;

import java.util.List;

import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;

public class CircleHomeBinding extends AbstractCircleHomeBinding implements ClickForwarder.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slots in the bindings array that mapBindings fills for views without binding
     * expressions: slot 2 and slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final android.view.View.OnClickListener clickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_circle_list, 2);

        sViewsWithIds.put(R.id.recycler_circle, 3);
    }

    /**
     * Bit 1 means the circle LiveData changed, bit 2 a new view model, and bit 4 a full
     * invalidate. It starts at -1 so that every bit is set before the first pass.
     */
    public long dirtyFlags = -1L;

    public CircleHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Inflation path: mapBindings collects 4 view slots from the root, then the array
        // constructor casts and stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so the dirty bits alone decide whether work is pending.
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 is the only bit that reattaches the click listener, and it also passes
            // the mask 7 test, so the whole layout is refreshed.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the circle-list LiveData registered in executeBindings. Other
                // ids report no change.
                return onChangeCircles((androidx.lifecycle.MutableLiveData<List<Circle>>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        CircleHomeVm viewModel = this.viewModel;
        // A click that arrives before a view model is set is ignored.
        if (viewModel == null ? false : true) {
            viewModel.clearCache();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false so the caller
        // knows it was not bound here.
        if (BR.viewModel == variableId) {
            setViewModel((CircleHomeVm) viewModel);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CircleHomeVm viewModel = this.viewModel;
        int titleTextVMCirclesSizeInt3 = 0;
        int titleTextVisibility = 0;
        LiveData<List<Circle>> vMCircles = null;
        List<Circle> vMCirclesValue = null;
        boolean vMCirclesValueSizeInt3 = false;
        int titleTextVisibility2 = 0;
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                vMCircles = viewModel.getCircleList();
            }
            // Runs on every relevant pass, so a replaced view model's LiveData takes over the
            // observation, and a null unregisters field 0.
            updateLiveDataRegistration(0, vMCircles);
            if (vMCircles != null) {
                vMCirclesValue = (List<Circle>) vMCircles.getValue();
            }
            if (vMCirclesValue != null) {
                // A missing model, LiveData or list leaves the size at 0, which hides the title.
                titleTextVMCirclesSizeInt3 = vMCirclesValue.size();
            }
            // Example: 4 circles give 4 > 3, which is true, so the visibility is 0 (VISIBLE);
            // exactly 3 circles give false, so it is 8 (GONE).
            vMCirclesValueSizeInt3 = titleTextVMCirclesSizeInt3 > 3;
            if ((dirtyFlags & 7L) != 0) {
                if (vMCirclesValueSizeInt3) {
                    // Bits 16 and 8 only mark the branch taken in the local copy; the field was
                    // already cleared.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // The title is only shown when there are more than three circles
            titleTextVisibility2 = vMCirclesValueSizeInt3 ? 0 : 8;
            titleTextVisibility = titleTextVisibility2;
        }
        if ((dirtyFlags & 4L) != 0) {
            // Set only on a full invalidate, which after construction is the first pass.
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
    }

    public CircleHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title, slot 3 is passed as the RecyclerView and slot 2 as the FrameLayout;
        // this binding observes one field.
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[3], (FrameLayout) bindings[2]);
        // Clears the tag that mapBindings used to find the view.
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The forwarder takes this binding as its callback and id 1, the value onItemClick
        // receives.
        this.clickListener = new ClickForwarder(this, 1);
        // Sets the full-invalidate bit and schedules the first bind pass.
        invalidateAll();
    }

    public final boolean onChangeCircles(androidx.lifecycle.MutableLiveData<List<Circle>> model, int fieldId) {
        // Only the catch-all field id marks bit 1; returning true tells the framework to schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CircleHomeVm viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 alone passes the mask 7 test, so the next pass reloads the circle list from
            // the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
