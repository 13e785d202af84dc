/*
 * Links the web screen layout to the binding framework without binding any data: the five child
 * views are found by resource id and passed to the base constructor, which keeps only the root
 * container. executeBindings only clears the dirty flags, so a requested rebind leaves every view
 * as it is.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.base.base.web.WebViewYc;
import com.evvomex.common.vm.WebActivityVm;
import com.evvomex.res.R;

public class WebActivityBindingImpl extends WebActivityBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // These ids fill slots 1 to 5 of the six-slot bindings array; slot 0 is the root container.
      sViewsWithIds.put(R.id.web_title, 1);
      sViewsWithIds.put(R.id.iv_back, 2);
      sViewsWithIds.put(R.id.btn_finish, 3);
      sViewsWithIds.put(R.id.btn_title_right, 4);
      sViewsWithIds.put(R.id.web_view, 5);
   }

   public WebActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public WebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in constructor order: 3 finish, 4 title-right, 2 back, 0 container, 1
      // title, 5 web view.
      super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[2], (LinearLayout)bindings[0], (TextView)bindings[1], (WebViewYc)bindings[5]);
      this.container.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean var3;
      // Only the vm variable id is accepted; any other id returns false, so the caller knows the
      // variable was not handled.
      if(BR.vm == variableId) {
         this.setVm((WebActivityVm)variable);
         var3 = true;
      } else {
         var3 = false;
      }

      return var3;
   }

   @Override
   public void executeBindings() {
      // Clearing the flags under the lock makes hasPendingBindings report false after each pass.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public void setVm(WebActivityVm Vm) {
   }
}
