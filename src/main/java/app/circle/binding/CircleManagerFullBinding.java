/*
 * Binds a CircleManagerModel to a screen made of three included sections (head, owner and general)
 * and forwards the model and its circle to them. setCircleManager marks 0x10 and invalidateAll
 * sets 0x20, while a whole-object change in a child marks 0x1, 0x2 or 0x4 through onFieldChange.
 * executeBindings takes and clears the flags under the lock, hands the model down when 0x10 or
 * 0x20 is set, and then runs each child's pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed on to the three children.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.config2.UserManager;
import com.evvomex.res.BR;

public class CircleManagerFullBinding extends CircleManagerBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIds;
    public final LinearLayout headPanel;
    public final LinearLayout ownerPanel;
    /**
     * Bits 0x1, 0x2 and 0x4 mark owner, head and general child changes; 0x10 marks a new model and
     * 0x20 a full rebind. The all-ones start value lasts only until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // There are five slots. The three include layouts sit inside the view at slot 1 and are
        // stored in slots 2, 3 and 4 in the order listed.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1
                , new String[]{"include_circle_manager_head", "include_circle_manager_owner", "include_circle_manager_general"}
                , new int[]{2, 3, 4}
                , new int[]{com.evvomex.circle.R.layout.include_circle_manager_head
                , com.evvomex.circle.R.layout.include_circle_manager_owner
                , com.evvomex.circle.R.layout.include_circle_manager_general});
        // No views are located by id: every slot is either one of the two panels or an include.
        sparseIds = null;
    }

    public CircleManagerFullBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseIds));
    }

    public CircleManagerFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to headBinding, slot 3 to ownerBinding and slot 4 to generalBinding. Each
        // cast must match the binding class of the layout placed in that slot. The three local
        // fields match the cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (app.circle.binding.CircleManagerBinding4) bindings[4], (app.circle.binding.CircleItemBinding) bindings[2]
                , (app.circle.binding.CircleManagerBinding) bindings[3]);
        // Registers the three includes as child bindings of this one.
        this.setContainedBinding(this.generalBinding);
        this.setContainedBinding(this.headBinding);
        this.setContainedBinding(this.ownerBinding);
        this.headPanel = ((LinearLayout) bindings[0]);
        this.headPanel.setTag(null);
        this.ownerPanel = ((LinearLayout) bindings[1]);
        this.ownerPanel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 0x20. executeBindings tests 0x30, so a pending
            // model change is still bound.
            this.dirtyFlags = 0x20L;
        }
        this.headBinding.invalidateAll();
        this.ownerBinding.invalidateAll();
        this.generalBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts. The children are checked in head, owner, general
        // order, stopping at the first true.
        if (this.headBinding.hasPendingBindings()) {
            return true;
        }
        if (this.ownerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.generalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Both BR.circleStatus and BR.vm report the variable as set; any other id returns false.
        if (BR.circleStatus == variableId) {
            this.setCircleStatus((UserManager) variable);
        } else if (BR.vm == variableId) {
            this.setCircleManager((com.evvomex.circle.viewmodel.CircleManagerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCircleStatus(final UserManager CircleStatus) {
    }

    @Override
    public void setCircleManager(final com.evvomex.circle.viewmodel.CircleManagerModel CircleManager) {
        // The model is stored first and then flagged 0x10 under the lock, so the next
        // executeBindings sees this model.
        this.mCircleManager = CircleManager;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The case numbers are local field ids: 0 is owner, 1 is head and 2 is general.
        switch (localFieldId) {
            case 0:
                return onChangeOwnerBinding((app.circle.binding.CircleManagerBinding) object, fieldId);
            case 1:
                return onChangeHeadBinding((app.circle.binding.CircleItemBinding) object, fieldId);
            case 2:
                return onChangeGeneralBinding((app.circle.binding.CircleManagerBinding4) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeOwnerBinding(final app.circle.binding.CircleManagerBinding OwnerBinding, final int fieldId) {
        // Only a whole-object change of the owner section marks 0x1 and returns true; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeadBinding(final app.circle.binding.CircleItemBinding HeadBinding, final int fieldId) {
        // The same rule applies to the head section, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeGeneralBinding(final app.circle.binding.CircleManagerBinding4 GeneralBinding, final int fieldId) {
        // The same rule applies to the general section, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner after this binding does.
        super.setLifecycleOwner(lifecycleOwner);
        this.headBinding.setLifecycleOwner(lifecycleOwner);
        this.ownerBinding.setLifecycleOwner(lifecycleOwner);
        this.generalBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock before any work, so a change arriving
        // during this pass sets new bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evvomex.circle.viewmodel.CircleManagerModel circleManager = this.mCircleManager;
        com.evvomex.net.bean.circle.Circle circleManagerGetCircle = null;
        // Runs on a model change (0x10) or a full rebind (0x20). A null model passes null to all
        // three included bindings, and a null circle to the head section.
        if ((dirtyFlags & 0x30) != 0) {
            if (circleManager != null) {
                circleManagerGetCircle = circleManager.getCircle();
            }
        }
        // Example: after setCircleManager the flags are 0x10, and 0x10 & 0x30 is nonzero. So
        // general and owner get the model, and head gets model.getCircle().
        if ((dirtyFlags & 0x30) != 0) {
            this.generalBinding.setCircleManagerModel(circleManager);
            this.headBinding.setCircle(circleManagerGetCircle);
            this.ownerBinding.setCircleManagerModel(circleManager);
        }
        // The children run their own pending bindings even when this binding pushed nothing, for
        // example after only a child change marked 0x1.
        executeBindingsOn(this.headBinding);
        executeBindingsOn(this.ownerBinding);
        executeBindingsOn(this.generalBinding);
    }
}
