/*
 * Renders one Blog into a card: the title, user name, formatted time and a cover image loaded from
 * a URL. setBlog stores the blog and sets dirty bit 1, and invalidateAll sets bit 2; both then
 * request a rebind. executeBindings later takes and clears the flags under the instance lock. If
 * bit 1 or 2 is set, it copies the blog's values into the views. A null blog sets all three texts
 * to null and passes a null URL to the image loader.
 */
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

public class BlogCardBindingImpl extends BlogCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the view with id R.id.tag to slot 5 of the array that mapBindings fills; that slot goes
   * to the base constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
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
   * All bits stay set until the constructor's invalidateAll() replaces them with value 2.
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root's view tree into a six-slot array before the main constructor runs:
   * slots 0 to 4 for the bound views, slot 5 for the tagged view.
   */
  public BlogCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public BlogCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[5]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find this view, so the view's tag is free
    // afterwards.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Last step: sets the flags to 2 and schedules the first bind, so the views are filled even if
    // setBlog is never called.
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
    String cTimeFormat = null;
    String coverUrl = null;
    String blogUserName = null;
    String blogTitle = null;
    Blog blog;
    // Reads and clears the flags in one locked step. A setBlog that runs during binding therefore
    // sets a fresh bit and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    blog = this.mBlog;
    // Mask 3 covers bit 1 (setBlog) and bit 2 (invalidateAll). For example, flags 1 after setBlog
    // give 1 & 3 = 1, so the values are read again.
    if ((dirtyFlags & 3L) != 0L) {

      if (blog != null) {
        cTimeFormat = blog.cTimeFormat();
        coverUrl = blog.getCoverUrl();
        blogUserName = blog.getUserName();
        blogTitle = blog.getTitle();
      }
    }

    if ((3L & dirtyFlags) != 0L) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, blogTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, blogUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cTimeFormat);
      com.google.android.material.imageview.ShapeableImageView coverView = this.mboundView4;
      // The placeholder drawable is resolved from the cover view's own context on every bind.
      Drawable placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(coverView.getContext(), R.drawable.default_bg);
      ImageViewKt.loadImageUrl(coverView, coverUrl, placeholder, false, 0, false, false, false);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than BR.blog returns false, telling the caller that this layout has no such
    // variable.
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
      // Adds bit 1 to any bits already pending; executeBindings clears all of them together.
      this.mDirtyFlags |= 1 << 0;
    }
    notifyPropertyChanged(BR.blog);
    super.requestRebind();
  }
}
