/*
 * Binds the main login layout, whose root is a status-bar-height view, to three controls: a finish
 * view, a phone-login text button and a WeChat-login frame. mapBindings fills four slots. Slot 0
 * is the root, and slots 1 to 3 follow the ids registered in the static block, which the second
 * constructor casts in that order for the base class. There are no variables, so setVariable
 * returns true for any id.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.statusbarheight.StatusHeightView;
import com.evvomex.login.R;

import androidx.databinding.DataBindingComponent;

public class LoginBinding extends LoginBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_finish, 1);
        sViewsWithIds.put(R.id.btn_login_phone, 2);
        sViewsWithIds.put(R.id.btn_login_wechat, 3);
    }
    // views
    public final StatusHeightView statusBarView;
    public long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.statusBarView = (StatusHeightView) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.statusBarView.setTag(null);
        setRootTag(root);
        // Marks everything dirty with flag 1 and requests a rebind. Because nothing is bound,
        // executeBindings only resets the flag to 0, after which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
