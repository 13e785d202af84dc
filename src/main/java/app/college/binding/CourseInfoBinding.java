/*
 * Binds a Course to an info panel that shows its cover, name, author intro, author name and a
 * learner count. The cover, title and subtitle views belong to the inherited base and come from
 * the mapped array alongside the root layout, user name and learn count views, all found by
 * binding tags. setCourse marks bit 1, invalidateAll marks bit 2, and executeBindings clears both
 * under the lock before it writes the views. The learner count is visible only when the app's
 * debug flag is TRUE, and this is checked only on a full refresh.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;
import app.config2.AppConfig;
import com.evvomex.net.bean.college.Course;

public class CourseInfoBinding extends CourseCardBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvLearnCount;
    /**
     * Bit 1 is a course change and bit 2 a full refresh; -1 keeps every bit pending until the
     * constructor sets the value to 2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // No view needs an id lookup, because every bound view carries a binding tag.
        sViewsWithIds = null;
    }

    public CourseInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root layout and the five tagged views the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CourseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.coverView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvUserName = (TextView) bindings[4];
        this.tvUserName.setTag(null);
        this.tvLearnCount = (TextView) bindings[5];
        this.tvLearnCount.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.course == variableId) {
            setCourse((Course) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourse(@Nullable Course course) {
        this.course = course;
        // Marked under the lock that executeBindings uses to take and clear the flags.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Course courseField;
        int debugField = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        courseField = course;

        if ((dirtyFlags & 0x2) != 0) {
            // Read only on a full refresh: a TRUE debug value makes the learn count VISIBLE (0),
            // and any other value makes it GONE (8).
            boolean debug = AppConfig.INSTANCE.getDebug() == Boolean.TRUE;

            if ((dirtyFlags & 0x2) != 0) {
                dirtyFlags |= debug ? 0x8 : 0x4;
            }

            // read debug ? View.VISIBLE : View.GONE
            debugField = debug ? 0 : 8;
        }
        // Declared outside the branch so the write block below can see them; they stay null unless
        // bit 1 or bit 2 is set.
        String courseLearningCountField = null;
        String courseUserIntroStringField = null;
        String courseUserNameStringField = null;
        String courseCoverStringField = null;
        String courseFormatViewCountStringField = null;
        String courseNameStringField = null;

        if ((dirtyFlags & 0x3) != 0) {


            // A null course leaves every value null; the learner text then becomes the word null
            // followed by the suffix through string concatenation.
            if (courseField != null) {
                // read course.formatViewCount()
                courseFormatViewCountStringField = courseField.formatViewCount();
                // read course.name
                courseNameStringField = courseField.getName();
                // read course.userIntro
                courseUserIntroStringField = courseField.getUserIntro();
                // read course.userName
                courseUserNameStringField = courseField.getUserName();
                // read course.cover
                courseCoverStringField = courseField.getCover();
            }

            // read course.formatViewCount() + "人在学习"
            courseLearningCountField = courseFormatViewCountStringField + "人在学习";
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The cover is loaded with no placeholder drawable and an option value of 2, unlike
            // the fixed options the card binding uses.
            ImageViewKt.loadImageUrl(this.coverView

                    , courseCoverStringField
                    , null
                    , false
                    , 2
                    , false
                    , false
                    , false);
            TextViewBindingAdapter.setText(this.tvUserName, courseUserNameStringField);
            TextViewBindingAdapter.setText(this.tvLearnCount, courseLearningCountField);
            // The subtitle shows the author's intro taken from userIntro, not a course
            // description.
            TextViewBindingAdapter.setText(this.subtitleView, courseUserIntroStringField);
            TextViewBindingAdapter.setText(this.titleView, courseNameStringField);
        }
        if ((dirtyFlags & 0x2) != 0) {
            // Applied only on a full refresh, because debugField is computed only when bit 2 is
            // set; a plain course change leaves the visibility as it was.
            this.tvLearnCount.setVisibility(debugField);
        }
    }

}
