/*
 * Binds a comment to its row by writing the star count as the checkbox's text, along with the blog
 * user name and a formatted creation time. setComment stores the comment and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings reads the three fields only when either bit is
 * set. The root and the three written views are found by binding tags in slots 0 to 3, and the
 * rest by id.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.circle.comment.CommentRes;
import com.evvomex.res.R;

import com.evvomex.res.BR;
import app.common.DateFormatter;

public class CommentItemBinding extends CommentItemBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids for views this binding never writes: head image at slot 4, content at slot 5, reply
        // list at slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.recycler_view_reply, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public CommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the star checkbox, slot 3 the name and slot 1 the time, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The binding tags on the written views are cleared once mapBindings has located them.
        this.starCheckBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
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
        if (BR.comment == variableId) {
            setComment((CommentRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable CommentRes CommentRes) {
        this.comment = CommentRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CommentRes commentRes = this.comment;
        // Kept boxed until safeUnbox below, which turns a null into 0.
        Integer commentStarCount = null;
        String valueOfStarCount = null;
        String commentBlogUserName = null;
        String formattedCtime = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            String commentCtime = null;
            if (commentRes != null) {
                commentStarCount = commentRes.getStarCount();
                commentBlogUserName = commentRes.getBlogUserName();
                commentCtime = commentRes.getCtime();
            }
            // Example: a null comment or a null count gives 0 and the text "0"; a count of 12
            // gives "12".
            int starCount = safeUnbox(commentStarCount);
            // Formatting is left to DateFormatter. The raw ctime is passed as it is, and it is
            // null when there is no comment.
            formattedCtime = DateFormatter.formatDateTime(commentCtime);
            valueOfStarCount = String.valueOf(starCount);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // The checkbox is set through the TextView adapter, so the count becomes its label.
            TextViewBindingAdapter.setText(this.starCheckBox, valueOfStarCount);
            TextViewBindingAdapter.setText(this.nameText, commentBlogUserName);
            TextViewBindingAdapter.setText(this.timeText, formattedCtime);
        }
    }
}
