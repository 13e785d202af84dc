/*
 * Fills a Refer list item with two texts. The user-info line is built from the Refer's user name
 * and intro. The title line shows the Refer's title when it is non-empty and its trimmed content
 * otherwise. setRefer stores the Refer, sets dirty bit 1 and requests a rebind, and invalidateAll
 * sets bit 2. executeBindings takes and clears the mask under the lock, then recomputes both texts
 * when either bit is set.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.circle.blog.Refer;
import com.evvomex.res.R;

public class ReferItemBinding extends AbstractReferBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The cover image and the video tag get slots 3 and 4 so they can be found by id. Slots 0
        // to 2 are the tagged root, title and user-info views.
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.video_tag, 4);
    }

    public long mDirtyFlags;

    @NonNull
    public final TextView userInfoView;
    @NonNull
    public final RelativeLayout rootLayout;

    public ReferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.refer == variableId) {
            setRefer((Refer) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String refer_content = null;
        int content_len = 0;
        String user_info = null;
        String refer_title = null;
        String content = null;
        Refer refer = this.refer;
        String refer_title1 = null;

        // Bits 1 and 2 together: either a new Refer or a full invalidation forces recomputation.
        long mask = dirtyFlags & 3L;

        if (mask != 0L) {

            if (refer != null) {
                content = refer.getUserName();
                refer_title = refer.getIntro();
                refer_title1 = refer.getTitle();
            }

            refer_content = content;
            refer_content += "  ";
            // The user-info text is the user name, two spaces, then the intro; for example, "u1"
            // and "hi" give "u1  hi".
            user_info = refer_content + refer_title;

            if (refer_title1 != null) {
                content_len = refer_title1.length();
            }

            // content_len stays 0 when the Refer or its title is null, so both of those cases take
            // the content branch.
            boolean title_len = content_len > 0;
            // flag 8: the title is shown, flag 4: the trimmed content is shown
            if (mask != 0L) {
                if (title_len) {
                    dirtyFlags = dirtyFlags | 8L;
                }
                else {
                    dirtyFlags = dirtyFlags | 4L;
                }
            }
        }

        String content1 = null;
        // Content is read and trimmed only when bit 4 was set, which happens when the title was
        // empty; for example, "  abc " becomes "abc".
        if ((dirtyFlags & 4L) != 0) {

            if (refer != null) {
                content1 = refer.getContent();
            }

            if (content1 != null) {
                content1 = content1.trim();
            }

        }

        boolean title_len = (dirtyFlags & 3L) != 0L;
        // A title "Intro" (length 5) is chosen as is. With an empty or null title the trimmed
        // content1 is used instead, and content1 is null when the Refer itself is null.
        String intro = title_len ? content_len > 0 ? refer_title1 : content1 : null;

        // Views are written only when bit 1 or 2 was set, so an executeBindings with nothing dirty
        // leaves both texts untouched.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoView, user_info);
            TextViewBindingAdapter.setText(this.titleView, intro);
        }
    }

    public ReferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        super(bindingComponent, root, 0, (ShapeableImageView)bindings[3],
                (TextView)bindings[1], (ImageView)bindings[4]);

        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.userInfoView = (TextView)bindings[2];
        this.userInfoView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reached from setVariable with BR.refer or called directly. The texts change on the requested
     * rebind, not inside this call.
     */
    public void setRefer(@Nullable Refer refer) {
        this.refer = refer;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        notifyPropertyChanged(BR.refer);
        this.requestRebind();
    }
}
