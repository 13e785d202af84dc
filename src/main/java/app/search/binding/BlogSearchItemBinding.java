/*
 * Fills a Blog search-result row with its star count, discuss count, formatted creation time and
 * picture count. setBlog stores the Blog and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings swaps the mask to zero under the lock, derives every text from the current Blog,
 * and writes the texts only when bit 1 or 2 was set.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.DateFormatter;
import com.evvomex.res.BR;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.search.R;

/**
 * 搜索结果里的朋友圈布局容器
 */
public class BlogSearchItemBinding extends AbstractBlogSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are views reached by id only. Slots 0 to 4 are the tagged root and the
        // picture-count, star-count, discuss-count and time views, whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.content_cover, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.iv_head, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
    }

    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView starCountView;

    @NonNull
    public final TextView discussCountView;

    public BlogSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, one more than the highest index used, which is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
        if (BR.blog == variableId) {
            setBlog((Blog)variable);
        } else {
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

        String picCountText = null;
        int star_count = 0;
        int picCount = 0;
        int discuss_count = 0;
        String ctime = null;
        Blog blog = this.blog;
        int picCountView_visibility = 0;
        Integer boxedPicCount = null;
        String star_count_0 = null;
        String discuss_count_0 = null;
        long mask = dirtyFlags & 3L;

        if (mask != 0L) {

            // With a null Blog the counts stay 0 and ctime stays null, so the row shows "0" counts
            // and whatever the formatter returns for null.
            if (blog != null) {
                star_count = blog.getStarCount();
                boxedPicCount = blog.getPicCount();
                discuss_count = blog.getDiscussCount();
                ctime = blog.getCtime();
            }

            star_count_0 = String.valueOf(star_count);
            // safeUnbox turns a null picture count into 0 instead of throwing.
            picCount = ViewDataBinding.safeUnbox(boxedPicCount);
            discuss_count_0 = String.valueOf(discuss_count);

            ctime = DateFormatter.INSTANCE.formatDateTime(ctime);
            picCountText = String.valueOf(picCount);
            // picCount is reused as a flag: 3 pictures give the text "3" and flag 1, while 0 or 1
            // picture gives flag 0.
            picCount = picCount > 1 ? 1 : 0;

            if (mask != 0L) {

                if (picCount != 0) {
                    dirtyFlags = dirtyFlags | 8L;
                } else {
                    dirtyFlags = dirtyFlags | 4L;
                }
            }

            // the picture count is only shown for more than one picture
            picCountView_visibility = picCount != 0 ? View.VISIBLE : View.GONE;

        }

        // Only dirty bits 1 or 2 lead to view writes. Bits 8 and 4 are set only inside the same
        // mask check, so they never trigger writes on their own.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.discussCountView, discuss_count_0);
            TextViewBindingAdapter.setText(this.timeView, ctime);

            this.picCountView.setVisibility(picCountView_visibility);
            // picCountText is written even when the view is GONE, so the count is already correct
            // if a later Blog makes the view visible.
            TextViewBindingAdapter.setText(this.picCountView, picCountText);

            TextViewBindingAdapter.setText(this.starCountView, star_count_0);
        }
    }

    public BlogSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // This argument order sends slot 4 to timeView and slot 1 to picCountView, through the
        // base constructor's discuss and star parameters.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[6], (ImageView)bindings[7], (ImageView)bindings[10], (LinearLayout)bindings[9], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[11], (TextView)bindings[5]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.starCountView = (TextView)bindings[2];
        this.starCountView.setTag(null);
        this.discussCountView = (TextView)bindings[3];
        this.discussCountView.setTag(null);
        this.timeView.setTag(null);
        this.picCountView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The Blog is stored before bit 1 is set under the lock. Any executeBindings that sees the bit
     * after taking the same lock therefore also reads the new Blog.
     */
    public void setBlog(@Nullable Blog blog) {
        this.blog = blog;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        notifyPropertyChanged(BR.blog);
        this.requestRebind();
    }
}
