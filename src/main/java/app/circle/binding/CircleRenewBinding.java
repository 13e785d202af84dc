/*
 * Binds the renew panel of a circle detail screen. It gives the renew button a fixed label and a
 * click listener, and sends button taps to the CircleDetailModel's purchaseCircle. Views that have
 * ids are located through the static id-to-slot table. The constructor hands slots 1 to 8 to
 * CircleDetailBaseBinding, which keeps only the button. Setting the model marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings acts only on 0x2, so a new model changes no view
 * and is used only when the button is tapped.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;

import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.CircleDetailModel;

public class CircleRenewBinding extends CircleDetailBaseBinding implements ClickForwarder.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 8 are found by view id. Slot 0, the root, and slot 1, the button, are not in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_renew_bg, 2);
        sViewsWithIds.put(R.id.iv_bg_bottom, 3);
        sViewsWithIds.put(R.id.iv_renew_head, 4);
        sViewsWithIds.put(R.id.tv_renew_name, 5);
        sViewsWithIds.put(R.id.tv_renew_over_time, 6);
        sViewsWithIds.put(R.id.tv_renew_update_info, 7);
        sViewsWithIds.put(R.id.tv_renew_circle_name, 8);
    }

    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final View.OnClickListener renewClickListener;

    public CircleRenewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CircleRenewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: button, bottom image, background
        // image, head image, circle name, name, over-time text and update-info text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );

        
        this.renewButton.setTag(null);
        
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        renewClickListener = new ClickForwarder(this, 1);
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
                // Bit 0x2 alone drives the listener and the label in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }
    @Override
    public final void onItemClick(int id, View view) {
        // Reads the model once into a local and does nothing while no model has been set.
        CircleDetailModel circleDetailModelPurchaseCircleJavaLangObjectNullJavaLangObjectNull = circleDetailModel;
        // circleDetailModel != null
        boolean circleDetailModelJavaLangObjectNull = false;
        circleDetailModelJavaLangObjectNull = (circleDetailModelPurchaseCircleJavaLangObjectNullJavaLangObjectNull) != (null);
        if (circleDetailModelJavaLangObjectNull) {
            circleDetailModelPurchaseCircleJavaLangObjectNullJavaLangObjectNull.purchaseCircle();
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setCircleDetailModel((CircleDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircleDetailModel(CircleDetailModel CircleDetailModel) {
        this.circleDetailModel = CircleDetailModel;
        synchronized(this) {
            // This bit is set, but executeBindings reads only 0x2, so the rebind this triggers
            // just clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full refresh, since neither the listener nor the fixed label depends on
        // the model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.renewButton.setOnClickListener(renewClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.renewButton, "立即续费");
        }
    }
}
