/*
 * Shows a Reply's styled text in a single TextView. setReply and invalidateAll set dirty bits 1
 * and 2 and request a rebind. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it sets the text from replyShow(), or null when no reply is set.
 */
package app.circle.binding2;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Reply;

import com.evvomex.res.BR;

public class ReplyBindingImpl extends ReplyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final TextView replyText;
  public long mDirtyFlags = -1L;

  public ReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the TextView at index 0; no include or id map is needed.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.replyText = (TextView) bindings[0];
    this.replyText.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and schedules the first bind, which sets the text to null while no reply
    // is set.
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
    Reply reply;
    SpannableStringBuilder stringBuilder = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    reply = this.mReply;
    if ((dirtyFlags & 3L) != 0L) {

      if (reply != null) {
        // replyShow() returns a SpannableStringBuilder, so any spans it carries reach the TextView
        // unchanged through setText.
        stringBuilder = reply.replyShow();
      }
    }
    if ((dirtyFlags & 3L) != 0L) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, stringBuilder);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.reply == variableId) {
      this.setReply((Reply) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Not declared in ReplyBinding, so code holding only the base type must use setVariable with
   * BR.reply.
   */
  public void setReply(@Nullable Reply Reply) {
    this.mReply = Reply;
    synchronized (this) {
      this.mDirtyFlags |= 1 << 0;
    }
    notifyPropertyChanged(BR.reply);
    super.requestRebind();
  }
}
