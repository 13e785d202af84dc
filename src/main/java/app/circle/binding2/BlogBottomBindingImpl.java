/*
 * Shows a blog's counters in a footer: the discussion count as the title text, and the star count
 * and the praised state on a checkbox. setBlog records the blog, sets dirty bit 0 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, then writes all three values
 * in one pass. The share button is found only by its id and is not bound.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;
import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

public class BlogBottomBindingImpl extends BlogBottomBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // The share button has no binding expression, so it is found by resource id and placed in
      // slot 3 of the bindings array.
      sViewsWithIds.put(R.id.btn_share, 3);
   }

   public BlogBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public BlogBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots from mapBindings: 0 is the root FrameLayout, 1 the checkbox, 2 the title text and 3
      // the share button.
      super(bindingComponent, root, 0, (TextView)bindings[2], (CheckBox)bindings[1], (ImageView)bindings[3], (FrameLayout)bindings[0]);
      this.titleView.setTag((Object)null);
      this.checkBox.setTag((Object)null);
      this.frameLayout.setTag((Object)null);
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
      // bit 0: the blog variable changed
      long blogDirty = dirtyFlags & 3L;
      if(blogDirty != 0L) {
         int discussCount = 0;
         int starCount = 0;
         boolean praised = false;
         // Without a blog the counts stay 0 and praised stays false, so the footer shows "0" and
         // "0" with the box unchecked.
         if(blog != null) {
            discussCount = blog.getDiscussCount();
            starCount = blog.getStarCount();
            praised = blog.isPraised();
         }

         // Counts are shown as plain decimal text: a discussion count of 12 becomes "12".
         TextViewBindingAdapter.setText(this.titleView, String.valueOf(discussCount));
         CompoundButtonBindingAdapter.setChecked(this.checkBox, praised);
         TextViewBindingAdapter.setText(this.checkBox, String.valueOf(starCount));
      }
   }

   @Override
   public void setBlog(Blog Blog) {
      // The field is assigned before dirty bit 0 is set, so the rebind requested below reads this
      // blog.
      this.blog = Blog;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.blog);
      super.requestRebind();
   }
}
