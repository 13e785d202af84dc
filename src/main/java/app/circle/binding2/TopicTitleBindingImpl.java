/*
 * Shows a Blog's topic title in the layout's single TextView. setBlog and invalidateAll set dirty
 * bits 1 and 2 and request a rebind. executeBindings takes and clears the flags under the lock. If
 * either bit is set, it writes getTopicTitle() to the view, or null when no blog is set.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

import com.evvomex.res.BR;

public class TopicTitleBindingImpl extends TopicTitleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits stay set until the constructor's invalidateAll() replaces them with value 2.
   */
  public long mDirtyFlags = -1L;

  public TopicTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: the title TextView at index 0, which is passed to the base constructor.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public TopicTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and schedules the first bind, so the title is set to null before any
    // blog arrives.
    invalidateAll();
  }

  /**
   * @return true if the data binding has pending changes
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object localFieldObj, int currentRebindScope) {
    // No observable fields are tracked by this layout.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L << 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    String titleOrDefault = null;
    Blog blog;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    blog = this.mBlog;
    // Flags 1 after setBlog or 2 after invalidateAll both pass mask 3; with flags 0 the view is
    // left untouched.
    if ((dirtyFlags & 3L) != 0L) {

      if (blog != null) {
        titleOrDefault = blog.getTopicTitle();
      }
    }
    if ((dirtyFlags & 3L) != 0L) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleOrDefault);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.blog == variableId) {
      this.setBlog((Blog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBlog(@Nullable Blog Blog) {
    this.mBlog = Blog;
    synchronized (this) {
      // Adds bit 1 to any bits already pending; executeBindings clears them all together.
      this.mDirtyFlags |= 1 << 0;
    }
    notifyPropertyChanged(BR.blog);
    super.requestRebind();
  }
}
