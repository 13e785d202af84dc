/*
 * Binds a Blog to a comment section and shows the more button only when the blog reports more
 * replies. setBlog and invalidateAll set dirty bits 1 and 2 and request a rebind. executeBindings
 * takes and clears the flags under the lock and updates the button's visibility when either bit is
 * set.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

import com.evvomex.res.BR;

public class BlogCommentsBindingImpl extends BlogCommentsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Gives the RecyclerView with id R.id.recycler_view_comment slot 2 of the three-slot array;
    // slot 0 holds the list container and slot 1 the more button.
    sViewsWithIds.put(R.id.recycler_view_comment, 2);
  }

  public long mDirtyFlags = -1L;

  public BlogCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public BlogCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0],
        (RecyclerView) bindings[2]);
    this.moreButton.setTag(null);
    this.commentList.setTag(null);
    setRootTag(root);

    // Sets the flags to 2 and schedules the first bind, so the button's visibility is applied
    // before any blog is set.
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
    int moreVisibility = 0;
    Blog blog;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    blog = this.mBlog;
    if ((dirtyFlags & 3L) != 0L) {

      // Only an exact value of 1 counts: a null blog, or a getMoreReply() of 0 or 2, leaves the
      // button hidden.
      boolean moreReply = blog != null && blog.getMoreReply() == 1;
      if ((dirtyFlags & 3L) != 0) {
        if (moreReply) {
          // Bits 8 and 4 only record which branch was taken; the rest of this method checks only
          // mask 3, so nothing reads them.
          dirtyFlags |= 8;
        } else {
          dirtyFlags |= 4;
        }
      }
      // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no space in the layout.
      moreVisibility = moreReply ? 0 : 8;
    }

    if ((3L & dirtyFlags) != 0L) {
      this.moreButton.setVisibility(moreVisibility);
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
      this.mDirtyFlags |= 1 << 0;
    }
    notifyPropertyChanged(BR.blog);
    super.requestRebind();
  }
}
