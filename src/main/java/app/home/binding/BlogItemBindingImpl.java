/*
 * Binds one Blog to a list-item layout. setBlog or setVariable stores the blog and sets a dirty
 * bit, and requestRebind schedules executeBindings, which writes the title, user name, time, cover
 * and duration into the views. The blog is a plain variable with no observable registration, so a
 * change inside a Blog appears only after setBlog or invalidateAll is called again.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.home.R;
import com.evvomex.net.bean.circle.blog.Blog;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class BlogItemBindingImpl extends AbstractBlogItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the R.id.tag view to slot 7, the one view found by id rather than by binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tag, 7);
  }

  public final FrameLayout rootLayout;

  public final TextView titleText;

  public final TextView userNameText;

  public final TextView timeText;

  public final ShapeableImageView coverImage;

  public final View divider;

  public final TextView durationText;

  // dirty bits: 0x1 blog, 0x2 full rebind, 0x4/0x8 non-video/video branch
  public long mDirtyFlags = -1L;

  public BlogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: indices 0 to 6 are the tagged views below and index 7 is the R.id.tag view;
    // sIncludes is null because no layouts are included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public BlogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, because nothing observable is registered; slot 7 goes to the base class
    // as vTag.
    super(bindingComponent, root, 0, (android.view.View) bindings[7]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.userNameText = (android.widget.TextView) bindings[2];
    this.userNameText.setTag(null);
    this.timeText = (android.widget.TextView) bindings[3];
    this.timeText.setTag(null);
    this.coverImage = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
    this.coverImage.setTag(null);
    this.divider = (android.view.View) bindings[5];
    this.divider.setTag(null);
    this.durationText = (android.widget.TextView) bindings[6];
    this.durationText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit, so the first executeBindings fills every
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than BR.blog returns false, which tells the caller that the variable does not
    // belong to this layout.
    boolean variableSet = true;
    if (BR.blog == variableId) {
      setBlog((Blog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBlog(Blog Blog) {
    this.mBlog = Blog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.blog);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock the setters use, so a setBlog that arrives
      // during binding leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evvomex.net.bean.circle.blog.Blog blog = mBlog;
    int vmVisibility = View.VISIBLE;
    java.lang.Integer vmType = null;
    java.lang.String vmTitle = null;
    java.lang.String vmUserNameGet = null;
    java.lang.String vmTimeGet = null;
    java.lang.String vmCoverGet = null;
    java.lang.String vmDurationGet = null;

    // 0x3 means blog (0x1) or full rebind (0x2); either one rereads every Blog property.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null blog, every value stays null and is written to the views as null.
        if (blog != null) {
          // read blog.cTimeFormat()
          vmTimeGet = blog.cTimeFormat();
          // read blog.coverUrl
          vmCoverGet = blog.getCoverUrl();
          // read blog.userName
          vmUserNameGet = blog.getUserName();
          // read blog.formatVideoDuration()
          vmDurationGet = blog.formatVideoDuration();
          // read blog.type
          vmType = blog.getType();
          // read blog.title
          vmTitle = blog.getTitle();
        }

        // the divider and duration are only shown for type 3
        boolean vmTypeIsVideo = ViewDataBinding.safeUnbox(vmType) == 3;
        // Worked case: getType() returning 3 sets 0x8 and keeps vmVisibility VISIBLE; a null type
        // unboxes to 0, which sets 0x4 and leads to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
          if (vmTypeIsVideo) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }
        // GONE rather than INVISIBLE, so a non-video item takes no space for the divider and
        // duration.
        if (!vmTypeIsVideo) {
          vmVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, vmTitle);
      TextViewBindingAdapter.setText(this.userNameText, vmUserNameGet);
      TextViewBindingAdapter.setText(this.timeText, vmTimeGet);
      // default_bg is looked up from the cover's context on every bind and passed to loadImageUrl
      // as the placeholder.
      ImageViewKt.loadImageUrl(this.coverImage, vmCoverGet, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.default_bg), false, 0, false, false, false);
      this.divider.setVisibility(vmVisibility);
      this.durationText.setVisibility(vmVisibility);
      TextViewBindingAdapter.setText(this.durationText, vmDurationGet);
    }
  }
}
