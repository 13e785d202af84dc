/*
 * Renders a video Blog: title, user name, formatted time, cover image and formatted video
 * duration. setBlog and invalidateAll set dirty bits 1 and 2 and request a rebind. executeBindings
 * takes and clears the flags under the instance lock. When either bit is set, it reads all five
 * values from the blog and writes them to the views. With a null blog every text is set to null
 * and the image loader gets a null URL.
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

public class BlogVideoBindingImpl extends BlogVideoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the view with id R.id.tag to slot 6, after the six bound views in slots 0 to 5; that
    // slot goes to the base constructor.
    sViewsWithIds.put(R.id.tag, 6);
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
  @NonNull
  public final TextView mboundView5;
  /**
   * All bits stay set until the constructor's invalidateAll() replaces them with value 2.
   */
  public long mDirtyFlags = -1L;

  public BlogVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 to 5 for the views bound below and 6 for the tagged view.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public BlogVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[6]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag that located this view during mapBindings.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);

    // Sets the flags to 2 and schedules the first bind, so the views are filled before any blog is
    // set.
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
    String videoDuration = null;
    Blog blog;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Reads and clears in one locked step. A setBlog that arrives during binding sets a fresh
      // bit and schedules another pass.
      this.mDirtyFlags = 0L;
    }
    blog = this.mBlog;
    // Flags 1 after setBlog and flags 2 after invalidateAll both give a nonzero result with mask
    // 3, so all five values are read again.
    if ((dirtyFlags & 3L) != 0L) {

      if (blog != null) {
        cTimeFormat = blog.cTimeFormat();
        coverUrl = blog.getCoverUrl();
        blogUserName = blog.getUserName();
        videoDuration = blog.formatVideoDuration();
        blogTitle = blog.getTitle();
      }
    }

    if ((3L & dirtyFlags) != 0L) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, blogTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, blogUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cTimeFormat);
      com.google.android.material.imageview.ShapeableImageView coverView = this.mboundView4;
      Drawable placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(coverView.getContext(), R.drawable.default_bg);
      // default_bg is passed as the placeholder; the remaining arguments are fixed at false or 0.
      ImageViewKt.loadImageUrl(coverView, coverUrl, placeholder, false, 0, false, false, false);
      // The duration is written last but in the same pass, so it always matches the blog whose
      // other fields were just shown.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, videoDuration);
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
      // Adds bit 1 to any bits already pending; executeBindings clears all of them.
      this.mDirtyFlags |= 1 << 0;
    }
    notifyPropertyChanged(BR.blog);
    super.requestRebind();
  }
}
