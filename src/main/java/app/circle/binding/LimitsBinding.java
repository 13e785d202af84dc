/*
 * Binds the circle limits panel to a LimitsManagerModel. The share switch is checked from the
 * current circle's config, and three click targets forward to the view model. The circle LiveData
 * is observed as local field 0, so a change to it or a new view model marks dirty bits that
 * executeBindings turns into a new checked state. Clicks arrive through ClickForwarder instances
 * with ids 1, 2 and 3, which onItemClick switches on to choose the action.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvomex.circle.viewmodel.LimitsManagerModel;
import com.evvomex.net.bean.circle.Circle;
import com.evvomex.net.bean.circle.CircleConfig;

import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;
import app.circle.util.CircleLiveData;

public class LimitsBinding extends AbstractLimitsBinding implements ClickForwarder.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final TextView leftText;
    public final TextView rightText;
    /**
     * Click forwarders for the right text (id 3), the switch (id 1) and the left text (id 2).
     */
    public final android.view.View.OnClickListener primaryActionListener;
    public final android.view.View.OnClickListener shareToggleListener;
    public final android.view.View.OnClickListener secondaryActionListener;

    /**
     * Bit 1 means the circle LiveData changed, bit 2 a new view model, and bit 4 a full
     * invalidate; -1 forces the first pass.
     */
    public long dirtyFlags = -1L;

    public LimitsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 reattaches all three listeners and also passes mask 7, so the switch
            // state is recomputed.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the circle LiveData registered in executeBindings; it is cast
                // to CircleLiveData here.
                return onChangeModel((CircleLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // Id 1 is the switch, id 2 the left text (delete) and id 3 the right text (save).
        switch(viewId) {
            case 1:
                LimitsManagerModel viewModel = this.viewModel;
                // Each step of the chain from view model to LiveData to Circle to config is
                // null-checked, and a null at any step ends the click silently.
                if (viewModel == null ? false : true) {
                    LiveData value = viewModel.getCircle();
                    if (value == null ? false : true) {
                        Circle data = (Circle) value.getValue();
                        if (data == null ? false : true) {
                            CircleConfig config = data.getCircleConfig();
                            if (config == null ? false : true) {
                                // Toggle the circle's share setting
                                if (config.isShare() == 1) {
                                    viewModel.limitManagerSwitch(6, false);
                                } else {
                                    viewModel.limitManagerSwitch(6, true);
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                // A save click is ignored while no view model is set.
                viewModel = this.viewModel;
                if (viewModel == null ? false : true) {
                    viewModel.saveCircle();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                // A delete click is ignored while no view model is set.
                if (viewModel == null ? false : true) {
                    viewModel.deleteCircle();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only the viewModel variable id is bound; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((LimitsManagerModel) viewModel);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets changes made during the pass schedule
            // another one.
            this.dirtyFlags = 0L;
        }
        LimitsManagerModel viewModel = this.viewModel;
        boolean switchShare = false;
        Integer isShare = null;
        LiveData value = null;
        Circle circle = null;
        CircleConfig circleConfig = null;
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                value = viewModel.getCircle();
            }
            // Re-registering on each pass moves the observation to the current model's LiveData,
            // and null unregisters it.
            updateLiveDataRegistration(0, value);
            if (value != null) {
                circle = (Circle) value.getValue();
            }
            if (circle != null) {
                circleConfig = circle.getCircleConfig();
            }
            if (circleConfig != null) {
                isShare = circleConfig.isShare();
            }
            // safeUnbox turns a null into 0. For example, a share value of 1 gives true and checks
            // the switch, while a missing circle, config or value gives 0 and leaves it unchecked.
            switchShare = ViewDataBinding.safeUnbox(isShare) == 1;
        }

        if ((dirtyFlags & 4L) != 0) {
            // The listeners are bound only on a full invalidate, which after construction is the
            // first pass.
            this.leftText.setOnClickListener(this.secondaryActionListener);
            this.rightText.setOnClickListener(this.primaryActionListener);
            this.toggle.setOnClickListener(this.shareToggleListener);
        }
        if ((dirtyFlags & 7L) != 0) {
            // CompoundButtonBindingAdapter.setChecked does nothing when the switch is already in
            // that state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, switchShare);
        }
    }

    public LimitsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the switch; this binding observes one field.
        super(bindingComponent, root, 1, (Switch) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftText = (TextView) bindings[2];
        this.leftText.setTag(null);
        this.rightText = (TextView) bindings[3];
        this.rightText.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        this.primaryActionListener = new ClickForwarder(this, 3);
        this.shareToggleListener = new ClickForwarder(this, 1);
        this.secondaryActionListener = new ClickForwarder(this, 2);
        // Sets bit 4 and schedules the first pass, which binds the listeners and the switch.
        invalidateAll();
    }

    public final boolean onChangeModel(CircleLiveData model, int fieldId) {
        // Only the catch-all field id marks bit 1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LimitsManagerModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 passes mask 7, so the next pass reads the circle from the new model and
            // re-registers field 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
