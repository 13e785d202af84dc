/*
 * Binds a reply to a single text view that is also the layout root. setReply stores the reply and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings asks the reply for its
 * styled display text and puts that text in the view.
 */
package app.circle.binding2;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.net.bean.circle.blog.Reply;

import com.evvomex.res.BR;

public class ReplyItemBinding extends ReplyBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public ReplyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, filled by tag with the root text view itself, since there are no includes and
        // no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ReplyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the reply id is accepted; any other id returns false and changes nothing.
        if (BR.reply == variableId) {
            setReply((Reply) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReply(@Nullable Reply Reply) {
        this.reply = Reply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reply);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a concurrent setReply either falls
            // into this pass or leaves bit 0x1 for the next one.
            mDirtyFlags = 0;
        }
        final Reply replyItem = this.reply;
        SpannableStringBuilder methodCommentReplyShowReplyItem = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (replyItem != null) {
                // commentReplyShow builds the spannable text. With a null reply the value stays
                // null, and that null is passed to setText.
                methodCommentReplyShowReplyItem = replyItem.commentReplyShow();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, methodCommentReplyShowReplyItem);
        }
    }
}
