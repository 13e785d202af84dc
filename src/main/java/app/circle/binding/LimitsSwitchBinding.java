/*
 * Binds two switches to a circle's configuration taken from LimitsManagerModel and reports user
 * toggles back to that model. Three dirty bits drive the work: bit 1 when the observed circle
 * LiveData changes, bit 2 when a model is set, and bit 4 from invalidateAll. executeBindings reads
 * the model's LiveData and registers it as local field 0, so later changes come back through
 * onFieldChange and onLimitsChanged. It then sets each switch from a config value, and checked
 * changes travel through the two forwarder listeners to onChecked, which calls the model.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evvomex.circle.viewmodel.LimitsManagerModel;
import com.evvomex.net.bean.circle.Circle;
import com.evvomex.net.bean.circle.CircleConfig;

import com.evvomex.res.BR;
import app.circle.listener.CheckedChangeForwarder;
import app.circle.util.CircleLiveData;

public class LimitsSwitchBinding extends LimitsManagerBinding implements CheckedChangeForwarder.CheckedChangeCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final Switch firstSwitch;
    public final Switch secondSwitch;
    public final LinearLayout rootLayout;
    public final CompoundButton.OnCheckedChangeListener firstListener;
    public final CompoundButton.OnCheckedChangeListener secondListener;

    // property
    public long dirtyFlags = -1L;

    public LimitsSwitchBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3,
                sIncludes, sViewsWithIds));
    }

    public LimitsSwitchBinding(DataBindingComponent _bindingComponent,
                               View _root, Object[] bindings) {
        // Passes a local-field count of 1, the single slot updateLiveDataRegistration uses for the
        // circle LiveData.
        super(_bindingComponent, _root, 1);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        firstSwitch = (Switch) bindings[1];
        firstSwitch.setTag(null);

        secondSwitch = (Switch) bindings[2];
        secondSwitch.setTag(null);

        setRootTag(_root);

        // Each listener is built with this callback and the index that onChecked switches on: 1
        // for firstSwitch, 2 for secondSwitch.
        firstListener = new CheckedChangeForwarder(this, 1);
        secondListener = new CheckedChangeForwarder(this, 2);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLimitsChanged((CircleLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onChecked(int switchIndex, CompoundButton button, boolean checked) {
        switch (switchIndex) {
            case 1: {
                boolean limitsManagerModelJavaLangObjectNull = false;

                LimitsManagerModel limitsManagerModel = this.limitsManagerModel;

                limitsManagerModelJavaLangObjectNull = (limitsManagerModel) != (null);
                if (limitsManagerModelJavaLangObjectNull) {
                    limitsManagerModel.limitManagerSwitch(4, checked);
                }
                break;
            }
            case 2: {
                boolean limitsManagerModelJavaLangObjectNull = false;

                LimitsManagerModel limitsManagerModel = this.limitsManagerModel;

                limitsManagerModelJavaLangObjectNull = (limitsManagerModel) != (null);

                if (limitsManagerModelJavaLangObjectNull) {

                    limitsManagerModel.limitManagerSwitch(5, checked);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.limitsManagerModel == variableId) {
            setLimitsManagerModel((LimitsManagerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field
        boolean noCopyChecked = false;
        boolean waterMakerChecked = false;

        LimitsManagerModel limitsManagerModel = this.limitsManagerModel;
        // Mask 7 reruns the value part on any of the three bits, so a LiveData change, a new model
        // or a full invalidate all refresh both switches.
        boolean limitsChanged = (dirtyFlags & 7) != 0;

        if (limitsChanged) {
            LiveData circleData = null;
            if (limitsManagerModel != null) {
                circleData = limitsManagerModel.getCircle();
            }
            // Registration runs even when circleData is null, which removes the observer from a
            // previously registered LiveData, for instance after the model is replaced.
            updateLiveDataRegistration(0, circleData);

            Circle circle = null;
            if (circleData != null) {
                circle = (Circle) circleData.getValue();
            }
            CircleConfig circleConfig = null;
            if (circle != null) {
                circleConfig = circle.getCircleConfig();
            }
            // getter
            Integer circleConfigNoCopy = null;
            Integer circleConfigWaterMaker = null;
            if (circleConfig != null) {
                circleConfigNoCopy = circleConfig.getNoCopy();
                circleConfigWaterMaker = circleConfig.getWaterMaker();
            }

            // safeUnbox turns null into 0, so a missing config or value leaves the switch
            // unchecked. For example, noCopy 1 with waterMaker null turns the first switch on and
            // the second off.
            noCopyChecked = ViewDataBinding.safeUnbox(circleConfigNoCopy) == 1;
            waterMakerChecked = ViewDataBinding.safeUnbox(circleConfigWaterMaker) == 1;
        }
        if (limitsChanged) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, noCopyChecked);
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, waterMakerChecked);
        }
        // Listeners are attached only under bit 4, which the constructor's invalidateAll sets, so
        // they are installed then rather than on every data change.
        if ((dirtyFlags & 4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, this.firstListener, null);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, this.secondListener, null);
        }
    }

    @Override
    public void setLimitsManagerModel(LimitsManagerModel limitsManagerModel) {
        this.limitsManagerModel = limitsManagerModel;
        synchronized (this) {
            // Bit 2 marks the model as new, so executeBindings re-reads its circle LiveData and
            // re-registers the observer.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.limitsManagerModel);
        super.requestRebind();
    }

    public final boolean onLimitsChanged(CircleLiveData circleLiveData, int fieldId) {
        // Only BR._all, the id a LiveData change is reported with, sets bit 1 and returns true,
        // which makes the base class request a rebind. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }

        return false;
    }
}
