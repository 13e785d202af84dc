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

/**
 * Wraps the include_item_video layout and forwards the blog to it. Pending state, full rebinds and
 * the lifecycle owner are passed down too.
 */
public class BlogDividerBindingImpl extends BlogDividerBinding {

  public static final ViewDataBinding.h_2 sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.h_2(3);
    // The include sits under the root (slot 0) and is stored at binding slot 1.
    sIncludes.a(0, new String[]{"include_item_video"}, new int[]{1},
        new int[]{R.layout.include_item_video});
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is the view with id divider, passed to the base as its first view argument.
    sViewsWithIds.put(R.id.divider, 2);
  }

  @NonNull
  public final BlogVideoBinding videoInclude;
  public long mDirtyFlags = -1L;

  public BlogDividerBindingImpl(@Nullable g.m.e_2 bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public BlogDividerBindingImpl(g.m.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[2], (LinearLayout) bindings[0]);
    this.divider.setTag(null);
    this.videoInclude = (BlogVideoBinding) bindings[1];
    a0(videoInclude);
    d0(root);

    I();
  }

  /**
   * @return true if the data binding has pending changes
   */
  @Override
  public boolean G() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending changes in the include count as pending here, even when this binding's own flags are
    // zero.
    if (videoInclude.G()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean S(int localFieldId, Object localFieldObj, int currentRebindScope) {
    // No observable fields are tracked by this layout.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void I() {
    synchronized (this) {
      mDirtyFlags = 1L << 1;
    }
    // Full rebind requests cascade to the include.
    videoInclude.I();
    W();
  }

  @Override
  public void c0(g.q.m_2 lifecycleOwner) {
    super.c0(lifecycleOwner);
    videoInclude.c0(lifecycleOwner);
  }

  @Override
  public void r() {
    long dirtyFlags;
    Blog blog;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    blog = this.mBlog;
    if ((dirtyFlags & 3L) != 0L) {

      // The include receives the blog only when this binding's mask is set. Otherwise it keeps the
      // blog it last received.
      this.videoInclude.setBlog(blog);
    }
    // Runs on every pass, after any new blog has been handed to the include.
    ViewDataBinding.t(this.videoInclude);
  }

  @Override
  public boolean g0(int variableId, @Nullable Object variable) {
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
    g(BR.blog);
    super.W();
  }
}
