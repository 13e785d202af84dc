/*
 * Binds a MemberManagerModel to a member-management layout whose only bound behavior is a click on
 * the tip text. The constructor builds one ClickForwarder with id 1. executeBindings installs it
 * on tvTip during a full invalidate, and a click then arrives in onItemClick, which calls invite
 * on the current model. setModel only stores the model and sets bit 1. Because the click reads the
 * field when it happens, a later model change reaches clicks without a rebind.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.view.SearchEditText;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.MemberManagerModel;

public class MemberManagerBinding2 extends MemberManagerBindingBase implements ClickForwarder.ClickCallback {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These six ids fill slots 2 to 7 of the eight-slot bindings array; slots 0 and 1 are the
        // root LinearLayout and the tip text.
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.tip_owner, 4);
        sViewsWithIds.put(R.id.recycler_view_guests, 5);
        sViewsWithIds.put(R.id.tip_member, 6);
        sViewsWithIds.put(R.id.recycler_view_member, 7);
    }

    public final View.OnClickListener mClickCallback0;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public MemberManagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public MemberManagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (SearchEditText) bindings[2], (RecyclerView) bindings[5], (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[4]);
        this.tvTip.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to install on
        // tvTip.
        this.mClickCallback0 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so only a full invalidate installs the
            // click listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((MemberManagerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // setModel's bit 1 skips this step, because the listener does not depend on which model is
        // set.
        if ((dirtyFlags & 2) != 0) {
            this.tvTip.setOnClickListener(this.mClickCallback0);
        }
    }

    @Override
    public void setModel(MemberManagerModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        MemberManagerModel model = this.model;
        // When no model is set, the click is dropped.
        boolean flag = model != null;
        if (flag) {
            model.invite();
        }
    }
}
