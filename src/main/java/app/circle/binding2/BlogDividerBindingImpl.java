/*
 * Wraps an included video layout and forwards the bound Blog to it, drawing nothing of its own.
 * Pending checks, invalidation and the lifecycle owner are passed down to the included
 * BlogVideoBinding. Each executeBindings pass hands the child the blog when this binding is dirty,
 * then runs the child's pending bindings.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

import com.evvomex.res.BR;

public class BlogDividerBindingImpl extends BlogDividerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root LinearLayout at 0 includes include_item_video, whose binding lands in
    // slot 1; slot 2 is filled from the divider id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"include_item_video"}, new int[]{1},
        new int[]{R.layout.include_item_video});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 2);
  }

  @NonNull
  public final BlogVideoBinding videoInclude;
  public long mDirtyFlags = -1L;

  public BlogDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public BlogDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[2], (LinearLayout) bindings[0]);
    this.divider.setTag(null);
    this.videoInclude = (BlogVideoBinding) bindings[1];
    // Makes this binding the container of the included one, so rebinds requested by the child go
    // through this binding.
    setContainedBinding(videoInclude);
    setRootTag(root);

    // Sets the flags to 2, invalidates the included binding as well, and schedules the first bind.
    invalidateAll();
  }

  /**
   * @return true if the data binding has pending changes
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the lock is released: the child can have pending work, for example after its
    // own setBlog, even when this binding's flags are 0.
    if (videoInclude.hasPendingBindings()) {
      return true;
    }
    return false;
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
    // Invalidating the child too makes a full rebind repaint the included views, not only this
    // binding's flags.
    videoInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included binding follows the same lifecycle as this one.
    videoInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    Blog blog;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    blog = this.mBlog;
    if ((dirtyFlags & 3L) != 0L) {

      // The blog is pushed down only when bit 1 or 2 is set; the child's setBlog then marks its
      // own flags.
      this.videoInclude.setBlog(blog);
    }
    // Runs outside the mask check, so the child's pending changes are applied on every pass, even
    // when this binding had nothing dirty.
    ViewDataBinding.executeBindingsOn(this.videoInclude);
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
      this.mDirtyFlags |= 1 << 0;
    }
    notifyPropertyChanged(BR.blog);
    super.requestRebind();
  }
}
