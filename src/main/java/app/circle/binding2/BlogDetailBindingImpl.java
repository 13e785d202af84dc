/*
 * Binds one blog to a detail layout made of a circle-name text and three included child bindings
 * for content, replies and footer. setBlog marks dirty bit 0 and requests a rebind.
 * executeBindings then sets the circle name, hands the same blog to each child and runs every
 * child's pending bindings in the same pass. hasPendingBindings, invalidateAll and
 * setLifecycleOwner all pass through to the three children, so the parent and its children stay in
 * step.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evvomex.res.BR;
import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

public class BlogDetailBindingImpl extends BlogDetailBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray sViewsWithIds;
   public final BlogContentBinding mboundView0;
   public final BlogCommentsBinding mboundView1;
   public final BlogBottomBinding mboundView2;
   public long mDirtyFlags = -1L;

   static {
      // The three includes sit inside view 0 and take binding slots 2, 3 and 4; the circle name is
      // slot 1, and the divider, found only by id, is slot 5, for six slots in all.
      sIncludes.setIncludes(0, new String[]{"include_blog_content", "include_blog_reply", "include_blog_bottom"}, new int[]{2, 3, 4}, new int[]{R.layout.include_blog_content, R.layout.include_blog_reply, R.layout.include_blog_bottom});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.divider, 5);
   }

   public BlogDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public BlogDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1], (View)bindings[5], (LinearLayout)bindings[0]);
      this.circleNameView.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      this.mboundView0 = (BlogContentBinding)bindings[2];
      // setContainedBinding ties each included binding to this parent, so their rebinds are driven
      // from here.
      this.setContainedBinding(this.mboundView0);
      this.mboundView1 = (BlogCommentsBinding)bindings[3];
      this.setContainedBinding(this.mboundView1);
      this.mboundView2 = (BlogBottomBinding)bindings[4];
      this.setContainedBinding(this.mboundView2);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // The parent's own flags are checked under the lock and the children's outside it; any one
      // pending is enough to return true.
      if(this.mboundView0.hasPendingBindings()) {
         return true;
      }
      if(this.mboundView1.hasPendingBindings()) {
         return true;
      }
      if(this.mboundView2.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // The children are invalidated too, so a full rebind of the detail also redraws every
      // included part.
      this.mboundView0.invalidateAll();
      this.mboundView1.invalidateAll();
      this.mboundView2.invalidateAll();
      this.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView0.setLifecycleOwner(lifecycleOwner);
      this.mboundView1.setLifecycleOwner(lifecycleOwner);
      this.mboundView2.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean var3;
      if(BR.blog == variableId) {
         this.setBlog((Blog)variable);
         var3 = true;
      } else {
         var3 = false;
      }

      return var3;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String circleName = null;
      Blog blog = this.blog;
      // bit 0: the blog variable changed
      long blogDirty = dirtyFlags & 3L;
      // With a null blog, circleName stays null and is still written to the text view, and null is
      // passed on to each child.
      if(blogDirty != 0L && blog != null) {
         circleName = blog.getCircleName();
      }

      if(blogDirty != 0L) {
         TextViewBindingAdapter.setText(this.circleNameView, circleName);
         // The children receive the blog before executeBindingsOn below, so they bind the new
         // value within this same pass.
         this.mboundView0.setBlog(blog);
         this.mboundView1.setBlog(blog);
         this.mboundView2.setBlog(blog);
      }

      // executeBindingsOn runs outside the dirty check, so a child with its own pending changes is
      // refreshed even when the parent has nothing new.
      ViewDataBinding.executeBindingsOn(this.mboundView0);
      ViewDataBinding.executeBindingsOn(this.mboundView1);
      ViewDataBinding.executeBindingsOn(this.mboundView2);
   }

   public void setBlog(Blog Blog) {
      // Assigning the field before marking bit 0 lets the requested rebind read this blog.
      this.blog = Blog;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.blog);
      super.requestRebind();
   }
}
