/*
 * Fills a search result row from a SearchRes. The cover shows a file-type icon chosen from the
 * first highlighted title, and the title view shows the result's creation time formatted as a
 * relative time. setSearchRes stores the value and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the mask under the lock before recomputing both values.
 */
package app.search.binding;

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

import app.common.DateFormatter;
import app.common.FileOpener;
import app.common.FileType;
import app.common.binding.ImageViewKt;
import app.file.util.IconResolver;
import com.evvomex.res.BR;

import com.evvomex.net.bean.search.SearchRes;
import com.evvomex.search.R;

import java.util.List;

public class SearchResItemBinding extends AbstractSearchResBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title label and user name are id-only slots 3 and 4. The tagged root, cover and
        // title views take slots 0 to 2.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_user, 4);
    }

    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;

    public SearchResItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
        if (BR.searchRes == variableId) {
            setSearchRes((SearchRes) variable);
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
        List<String> light_title = null;
        String title = null;
        String default_title = null;
        SearchRes searchRes = this.searchRes;
        // ctime stays a boxed Long, so a missing SearchRes passes null to the formatter.
        Long ctime = null;
        int iconRes = 0;
        if ((dirtyFlags & 3L) != 0L) {
            if (searchRes != null) {
                light_title = searchRes.getLight_title();
                ctime = searchRes.getCtime();
            }

            if (light_title != null && !light_title.isEmpty()) {
                // Only the first highlighted title is used. An empty list leaves it null.
                default_title = light_title.get(0);
            }

            // The formatted creation time, not a title string, is what ends up in titleView.
            title = DateFormatter.INSTANCE.formatRelativeTime(ctime);
            // The first highlighted title, possibly null, decides the file type, and the file type
            // decides the icon resource id.
            FileType fileType = FileOpener.INSTANCE.getFileType(default_title);
            iconRes = IconResolver.INSTANCE.getFileIcon(fileType);
        }

        // Both values are written only when bit 1 or 2 was set. With neither bit set, iconRes
        // would still be 0 and title null, and the views keep what they showed before.
        if ((dirtyFlags & 3L) != 0L) {
            ImageViewKt.setImageRes(coverView,iconRes);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    /**
     * The field is stored before bit 1 is set under the lock, so an executeBindings that sees the
     * bit also reads this SearchRes.
     */
    public void setSearchRes(@Nullable SearchRes searchRes) {
        this.searchRes = searchRes;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.searchRes);
        this.requestRebind();
    }

    public SearchResItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
        // -1 marks everything dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.coverView.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }
}
