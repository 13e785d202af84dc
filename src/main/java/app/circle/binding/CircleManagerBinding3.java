/*
 * Binds a CircleManagerModel to a layout that includes a head binding and a general binding.
 * setCircleManager sets bit 8. executeBindings then gives the model's circle to the head binding
 * and the model itself to the general binding, and afterwards always runs both included bindings'
 * pending work. invalidateAll, setLifecycleOwner and hasPendingBindings are each passed down to
 * both included bindings, so the three are refreshed and observed as one unit. A whole-binding
 * change reported by an included binding sets bit 1 or 2 through onFieldChange.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.config2.UserManager;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.CircleManagerModel;
import com.evvomex.net.bean.circle.Circle;

public class CircleManagerBinding3 extends CircleManagerBaseBinding {
    /**
     * The view in slot 1 includes two layouts whose bindings land in slots 2 and 3; the size 4
     * matches the array size passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = null;
    // Bits: 1 general include, 2 head include, 8 model, 16 full rebind.
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;

    static {
        sIncludes.setIncludes(1, new String[]{"include_circle_manager_head", "include_circle_manager_general"}, new int[]{2, 3}, new int[]{R.layout.include_circle_manager_head, R.layout.include_circle_manager_general});
    }

    public CircleManagerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CircleManagerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1, which onFieldChange maps to the general
        // binding and the head binding respectively.
        super(bindingComponent, root, 2, (CircleItemBinding) bindings[2], (CircleManagerBinding4) bindings[3]);
        // Makes this binding the container of each included binding, so their rebind requests go
        // through this one.
        setContainedBinding(this.headBinding);
        setContainedBinding(this.generalBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or if either included binding's hasPendingBindings() returns
        // true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headBinding.hasPendingBindings()) {
            return true;
        }
        if (this.generalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set; together with bit 8 it forms mask 24, so a full invalidate makes
            // the next pass push the model into both included bindings.
            this.mDirtyFlags = 16L;
        }
        // The included bindings are invalidated as well, so a full refresh also redraws the head
        // and general sections.
        this.headBinding.invalidateAll();
        this.generalBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGeneral((CircleManagerBinding4) object, fieldId);
            case 1:
                return onChangeHead((CircleItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headBinding.setLifecycleOwner(lifecycleOwner);
        this.generalBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any field id other than BR._all is ignored and reported as unchanged, so only a
     * whole-binding change sets bit 1.
     */
    public final boolean onChangeGeneral(CircleManagerBinding4 GeneralBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHead(CircleItemBinding HeadBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false only for ids other than userManager and model.
        if (BR.userManager == variableId) {
            setClickHandler((UserManager) variable);
        } else if (BR.model != variableId) {
            return false;
        } else {
            setCircleManager((CircleManagerModel) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Circle javaLangObjectHashTagCircle = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CircleManagerModel model = this.circleManager;
        // Example: after setCircleManager alone the mask is 8, and 8 & 24 is nonzero, so the
        // circle is read from a non-null model; with a null model the head gets a null circle and
        // the general binding a null model.
        if (!((dirtyFlags & 24) == 0 || model == null)) {
            javaLangObjectHashTagCircle = model.getCircle();
        }
        if ((dirtyFlags & 24) != 0) {
            this.headBinding.setCircle(javaLangObjectHashTagCircle);
            this.generalBinding.setCircleManagerModel(model);
        }
        // These calls run even when this pass changed nothing, so work queued in either included
        // binding is carried out within the parent's pass.
        ViewDataBinding.executeBindingsOn(this.headBinding);
        ViewDataBinding.executeBindingsOn(this.generalBinding);
    }

    @Override
    public void setCircleManager(CircleManagerModel circleManager) {
        this.circleManager = circleManager;
        synchronized (this) {
            // Bit 8, with bit 16, is what executeBindings tests before updating the included
            // bindings.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    // Not used by any binding expression.
    public void setClickHandler(UserManager userManager) {}
}
