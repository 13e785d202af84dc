package app.circle.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;

/**
 * Binds a blog card: title, author name, formatted time and cover. Dirty value 1 marks a new blog
 * and value 2 a full rebind.
 */
public class BlogCardBindingImpl extends BlogCardBinding {

  @Nullable
  public static final ViewDataBinding.h_2 sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The tag view has no expressions and is looked up by id into slot 5, the last of six slots.
    sViewsWithIds.put(R.id.tag, 5);
  }

  @NonNull
  public final FrameLayout mboundView0;
  @NonNull
  public final TextView mboundView1;
  @NonNull
  public final TextView mboundView2;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView mboundView4;
  /**
   * All bits stay set until the constructor's I() replaces them with value 2.
   */
  public long mDirtyFlags = -1L;

  public BlogCardBindingImpl(@Nullable g.m.e_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public BlogCardBindingImpl(g.m.e_2 bindingComponent, View root, Object[] bindings) {
    // Slot 5 goes to the base as its divider argument. Slots 0 to 4 are the views written below.
    super(bindingComponent, root, 0, (View) bindings[5]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
    this.mboundView4.setTag(null);
    d0(root);
    I();
  }

  /**
   * @return true if the data binding has pending changes
   */
  @Override
  public boolean G() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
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
    W();
  }

  @Override
  public void r() {
    long dirtyFlags;
    String cTimeFormat = null;
    String coverUrl = null;
    String blogUserName = null;
    String blogTitle = null;
    Blog blog;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    blog = this.mBlog;
    if ((dirtyFlags & 3L) != 0L) {

      // With a null blog, every text is null and the cover gets a null URL.
      if (blog != null) {
        cTimeFormat = blog.cTimeFormat();
        coverUrl = blog.getCoverUrl();
        blogUserName = blog.getUserName();
        blogTitle = blog.getTitle();
      }
    }

    if ((3L & dirtyFlags) != 0L) {

      g.m.p.d.f(this.mboundView1, blogTitle);
      g.m.p.d.f(this.mboundView2, blogUserName);
      g.m.p.d.f(this.mboundView3, cTimeFormat);
      com.google.android.material.imageview.ShapeableImageView coverView = this.mboundView4;
      // The default_bg drawable is passed on every rebind, including when the URL is null.
      Drawable placeholder = g.b.b.a.a.d(coverView.getContext(), R.drawable.default_bg);
      ImageViewKt.loadImageUrl(coverView, coverUrl, placeholder, false, 0, false, false, false);
    }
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
