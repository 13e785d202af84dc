/*
 * Binds one blog to a list item built from four included child bindings: content, a single-file
 * block, replies and footer. setBlog marks dirty bit 0 and requests a rebind. executeBindings
 * passes the blog to the content, reply and footer children, then runs the pending bindings of all
 * four. Pending checks, invalidation and the lifecycle owner are forwarded to every child, so one
 * call on the item reaches the whole tree.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvomex.res.BR;
import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

public class BlogItemBindingImpl extends BlogItemBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray sViewsWithIds;
   public final BlogContentBinding mboundView1;
   public final FileItemBaseBinding mboundView2;
   public final BlogCommentsBinding mboundView3;
   public final BlogBottomBinding mboundView4;
   public long mDirtyFlags = -1L;

   static {
      // The includes take slots 1 to 4 inside root slot 0, and the divider, found by id, takes
      // slot 5, giving the six-slot array that mapBindings builds.
      sIncludes.setIncludes(0, new String[]{"include_blog_content", "include_blog_files_one", "include_blog_reply", "include_blog_bottom"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.include_blog_content, R.layout.include_blog_files_one, R.layout.include_blog_reply, R.layout.include_blog_bottom});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.divider, 5);
   }

   public BlogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public BlogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Only the divider and the root layout go to the base constructor; the included bindings are
      // captured below.
      super(bindingComponent, root, 0, (View)bindings[5], (LinearLayout)bindings[0]);
      this.rootLayout.setTag((Object)null);
      this.mboundView1 = (BlogContentBinding)bindings[1];
      // Each child is registered as contained, so its rebind requests are routed through this
      // item.
      this.setContainedBinding(this.mboundView1);
      this.mboundView2 = (FileItemBaseBinding)bindings[2];
      this.setContainedBinding(this.mboundView2);
      this.mboundView3 = (BlogCommentsBinding)bindings[3];
      this.setContainedBinding(this.mboundView3);
      this.mboundView4 = (BlogBottomBinding)bindings[4];
      this.setContainedBinding(this.mboundView4);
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

      // The children are checked in slot order after the item's own flags; the first one that is
      // pending returns true.
      if(this.mboundView1.hasPendingBindings()) {
         return true;
      }
      if(this.mboundView2.hasPendingBindings()) {
         return true;
      }
      if(this.mboundView3.hasPendingBindings()) {
         return true;
      }
      if(this.mboundView4.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // Invalidating the children as well makes the next pass redraw every part, not only pass the
      // blog on again.
      this.mboundView1.invalidateAll();
      this.mboundView2.invalidateAll();
      this.mboundView3.invalidateAll();
      this.mboundView4.invalidateAll();
      this.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView1.setLifecycleOwner(lifecycleOwner);
      this.mboundView2.setLifecycleOwner(lifecycleOwner);
      this.mboundView3.setLifecycleOwner(lifecycleOwner);
      this.mboundView4.setLifecycleOwner(lifecycleOwner);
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

      Blog blog = this.blog;
      // bit 0: the blog variable changed; the files include gets no blog
      if((dirtyFlags & 3L) != 0L) {
         // Mask 3 includes bit 1 from invalidateAll, so after construction the children receive
         // the blog, even a null one.
         this.mboundView1.setBlog(blog);
         this.mboundView3.setBlog(blog);
         this.mboundView4.setBlog(blog);
      }

      // All four children run on every pass, including the files child, so its own pending changes
      // still apply.
      ViewDataBinding.executeBindingsOn(this.mboundView1);
      ViewDataBinding.executeBindingsOn(this.mboundView2);
      ViewDataBinding.executeBindingsOn(this.mboundView3);
      ViewDataBinding.executeBindingsOn(this.mboundView4);
   }

   public void setBlog(Blog Blog) {
      // The field is written before bit 0 is set, so the rebind requested below binds this blog.
      this.blog = Blog;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.blog);
      super.requestRebind();
   }
}
