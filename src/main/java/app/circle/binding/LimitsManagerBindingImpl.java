/*
 * Binds a circle's anonymous setting to a switch in both directions. setViewModel stores the model
 * and marks bit 0x2; executeBindings registers the model's circle LiveData in observed slot 0, so
 * later value changes arrive through onFieldChange as bit 0x1, and checks the switch when the
 * config's anonymous value is 1. The checked-change listener, attached on full invalidation, sends
 * toggles back through onChecked to the view model.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.LimitsManagerModel;
import com.evvomex.net.bean.circle.Circle;
import com.evvomex.net.bean.circle.CircleConfig;

import com.evvomex.res.BR;
import app.circle.listener.CheckedChangeForwarder;
import app.circle.util.CircleLiveData;

public class LimitsManagerBindingImpl extends LimitsManagerBinding2 implements CheckedChangeForwarder.CheckedChangeCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two buttons are found by id, at slots 2 and 3; slots 0 and 1, the root layout
        // and the switch, come from tagged views.
        sViewsWithIds.put(R.id.btn_publish_topic, 2);
        sViewsWithIds.put(R.id.btn_publish_reply, 3);
    }

    // dirty bits: 0x1 circle data, 0x2 view model, 0x4 all bindings
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final Switch switchView;

    public LimitsManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 switch, 2 publish-topic button, 3 publish-reply button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LimitsManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, used for the circle LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView = (Switch) bindings[1];
        this.switchView.setTag(null);
        setRootTag(root);
        // listeners
        checkedListener = new CheckedChangeForwarder(this, 1);
        // checkedListener must exist before this first rebind request, because the pass run for
        // flag 0x4 attaches it to the switch.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 drives both the checked-state update and the listener attachment in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeConfig((CircleLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeConfig(CircleLiveData Config, int fieldId) {
        // Only BR._all marks the circle data dirty. Other field ids are reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LimitsManagerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LimitsManagerModel ViewModel) {
        // Sets bit 0x2; the next executeBindings reads the new model's circle and moves the slot 0
        // observation to it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so changes arriving during the pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        LimitsManagerModel viewModel = this.viewModel;
        CircleConfig config = null;
        boolean configAnonymousEqualsOne = false;
        Circle config1 = null;
        Integer configAnonymous = null;
        CircleLiveData config2 = null;

        // Mask 0x7 covers circle data, view model and full invalidation, so any of them recomputes
        // the checked state.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.circle
                config2 = viewModel.getCircle();
            }
            // Runs before the value is read so the binding follows the current model's LiveData;
            // with a null model, config2 is null and the previous registration is dropped.
            updateLiveDataRegistration(0, config2);


            if (config2 != null) {
                // read viewModel.circle.getValue()
                config1 = config2.getValue();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (config1 != null) {
                    // read viewModel.circle.getValue().circleConfig
                    config = config1.getCircleConfig();
                }


                if (config != null) {
                    // read viewModel.circle.getValue().circleConfig.anonymous
                    configAnonymous = config.getAnonymous();
                }


                // read viewModel.circle.getValue().circleConfig.anonymous == 1
                configAnonymousEqualsOne = (ViewDataBinding.safeUnbox(configAnonymous)) == (1);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied before the listener is attached below, so on the first pass the initial
            // state is set while no listener is on the switch.
            CompoundButtonBindingAdapter.setChecked(this.switchView, configAnonymousEqualsOne);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on passes with bit 0x4, not on every data change; null is passed for
            // the inverse-binding listener, so no bound variable is written back.
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedListener, null);
        }
    }

    @Override
    public final void onChecked(int sourceId, CompoundButton variable, boolean data) {
        // localize variables for thread safety
        LimitsManagerModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.limitManagerSwitch(3, data)
            viewModel.limitManagerSwitch(3, data);
        }
    }
    /**
     * Created once in the constructor with this binding as the callback and reused whenever
     * listeners are set.
     */
    public final CompoundButton.OnCheckedChangeListener checkedListener;
}
