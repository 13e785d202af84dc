/*
 * Fills a hot-spot card from one HotSpot: cover image, title, content, a points-and-files summary
 * and a formatted update time. setHotSpot or invalidateAll flags mDirtyFlags and requests a
 * rebind. executeBindings snapshots the flags, reads every field once and writes all views
 * together. The content view is hidden when the content is empty, and the update time is
 * reformatted and given a suffix before it is shown.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;
import app.common.DateFormatter;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.home.R;

public class HotSpotItemBinding extends HotSpotBaseBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions are found by id and placed at slots 6 to 10; slots 0
        // to 5 hold the root and the tagged views, 11 slots in total.
        sViewsWithIds.put(R.id.iv_position, 6);
        sViewsWithIds.put(R.id.ll_points_auth, 7);
        sViewsWithIds.put(R.id.recycler_view_head, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
    }

    // views
    public final RelativeLayout layoutRoot;
    public final TextView tvUpdateTime;
    public long mDirtyFlags = -1L;

    public HotSpotItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public HotSpotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 1 is the cover, 5 the content, 3 the points
        // count and 2 the title, while 9 and 10 (ids tv_name and tv_tip) fill the two tip
        // parameters.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (ImageView) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[8], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[2]);

        this.ivCover.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvUpdateTime = (TextView) bindings[4];
        this.tvUpdateTime.setTag(null);
        this.tvContent.setTag(null);
        this.tvPointsCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the card is drawn even before a HotSpot is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which lies inside the 0x3 mask, so every view is
            // rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable id is BR.hotSpot, while the field it fills is named spot.
        if (BR.hotSpot == variableId) {
            setHotSpot((com.evvomex.net.bean.hot.HotSpot) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHotSpot(com.evvomex.net.bean.hot.HotSpot spot) {
        this.spot = spot;
        synchronized (this) {
            // Bit 0x1 marks a new HotSpot and is set under the same lock that executeBindings uses
            // to clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hotSpot);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvomex.net.bean.hot.HotSpot spot = this.spot;
        String mTitle = null;
        String spotUtime = null;
        String spotContent = null;
        String muPointAndTopicCountString = null;
        int tvContentCharSequenceLength = 0;
        boolean valid = false;
        String spotCoverUrl = null;
        String mPointString = null;
        int tvContentAndroidViewViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null spot every text stays null.
            if (spot != null) {
                // read spot.content
                spotContent = spot.getContent();
                // read spot.pointAndFileCountString()
                muPointAndTopicCountString = spot.pointAndFileCountString();
                // read spot.coverUrl
                spotCoverUrl = spot.getCoverUrl();
                // read spot.title
                mTitle = spot.getTitle();
                // read spot.utime
                spotUtime = spot.getUtime();
            }


            // The length is 0 for a null spot and also for null content; for content "abc" it is
            // 3.
            if (spot != null) {
                // read spot.content.length()
                tvContentCharSequenceLength = spotContent != null ? spotContent.length() : 0;
            }

            // Formats utime with the two date patterns; this runs even when spot is null, so utime
            // may be null at this point.
            mPointString = DateFormatter.INSTANCE.formatDateWithPatterns(spotUtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

            // valid is true only for non-empty content: a length of 3 gives true and a length of 0
            // gives false.
            if (spot != null) {
                // read spot.content.length() > 0
                valid = Long.valueOf(tvContentCharSequenceLength).longValue() > 0;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (valid) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read mPointString + "更新"
            spotUtime = mPointString + "更新";
            // 8 is View.GONE and 0 is View.VISIBLE, so empty or missing content hides tvContent.
            tvContentAndroidViewViewGONEViewVISIBLE = valid ? 0 : 8;
        }


        if ((dirtyFlags & 0x3L) != 0) {
            ImageView ivCover = this.ivCover;
            // Loads the cover URL into ivCover and passes the default_course_cover drawable,
            // resolved from the view's context, alongside it.
            ImageViewKt.loadImageUrl(ivCover, spotCoverUrl, AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.default_course_cover),
                    false, 0, false, false, false);
            // tvUpdateTime shows spotUtime, which by now holds the formatted date with its suffix
            // rather than the raw utime.
            TextViewBindingAdapter.setText(this.tvUpdateTime, spotUtime);
            TextViewBindingAdapter.setText(this.tvContent, spotContent);
            this.tvContent.setVisibility(tvContentAndroidViewViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvPointsCount, muPointAndTopicCountString);
            TextViewBindingAdapter.setText(this.tvTitle, mTitle);
        }
    }

}
