/*
 * Binds a Course to a card that shows its cover, title, tag, teacher name, intro and a view count.
 * setCourse stores the course, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, reads all course values at once and
 * writes them to the views. The visibility of the view count depends only on the app's debug flag
 * and is recomputed only on a full refresh, never on a course change.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;
import app.config2.AppConfig;
import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.college.R;
import com.evvomex.net.bean.college.Course;

public class CourseCardBinding extends CourseBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flFrame;
    @NonNull
    public final TextView tvViewCount;
    @NonNull
    public final TextView tvTagName;
    @NonNull
    public final TextView tvTeacherName;
    @NonNull
    public final TextView tvIntro;
    /**
     * Bit 1 is a course change and bit 2 a full refresh; -1 leaves everything pending until the
     * constructor sets the value to 2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fl_title has an id but no binding tag, so it is found by id into slot 7 of the
        // eight-slot array; the other views sit at the tag indices read in the constructor.
        sViewsWithIds.put(R.id.fl_title, 7);
    }

    public CourseCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CourseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the title frame, title text and cover from slots 7, 4 and 1
        // before this class takes the remaining views.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7]
                , (TextView) bindings[4]
                , (ShapeableImageView) bindings[1]
        );
        this.tvTitle.setTag(null);
        this.ivCover.setTag(null);
        this.flFrame = (FrameLayout) bindings[0];
        this.flFrame.setTag(null);
        this.tvViewCount = (TextView) bindings[2];
        this.tvViewCount.setTag(null);
        this.tvTagName = (TextView) bindings[3];
        this.tvTagName.setTag(null);
        this.tvTeacherName = (TextView) bindings[5];
        this.tvTeacherName.setTag(null);
        this.tvIntro = (TextView) bindings[6];
        this.tvIntro.setTag(null);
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
        int courseTagNameVisibilityField = 0;
        int tvViewCountVisibilityField = 0;
        String courseFormatViewCountStringField = null;
        String courseNameStringField = null;
        String courseUserNameStringField = null;
        String courseIntroOrDescStringField = null;
        String courseTagNameStringField = null;
        String courseCoverStringField = null;
        String courseViewCountTextField = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        courseField = course;

        if ((dirtyFlags & 0x2) != 0) {
            // The debug setting is read only on a full refresh: a TRUE value shows the count
            // (VISIBLE, 0), and any other value hides it (GONE, 8).
            boolean debug = AppConfig.INSTANCE.getDebug() == Boolean.TRUE;

            if ((dirtyFlags & 0x2) != 0) {
                dirtyFlags |= debug ? 0x8 : 0x4;
            }

            // read debug ? View.VISIBLE : View.GONE
            tvViewCountVisibilityField = debug ? 0 : 8;
        }

        if ((dirtyFlags & 0x3) != 0) {

            // With a null course every value stays null, which clears the title, tag, teacher and
            // intro texts, while string concatenation turns the count text into the word null
            // followed by the suffix.
            if (courseField != null) {
                // read course.formatViewCount()
                courseFormatViewCountStringField = courseField.formatViewCount();
                // read course.name
                courseNameStringField = courseField.getName();
                // read course.userName
                courseUserNameStringField = courseField.getUserName();
                // read course.introOrDesc()
                courseIntroOrDescStringField = courseField.introOrDesc();
                // read course.tagName
                courseTagNameStringField = courseField.getTagName();
                // read course.cover
                courseCoverStringField = courseField.getCover();
            }

            // read course.formatViewCount() + "人学习"
            courseViewCountTextField = courseFormatViewCountStringField + "人学习";
            // A tag shows only when its name is non-null and non-empty. Example: null or "" gives
            // length 0 and GONE (8), while "Java" gives length 4 and VISIBLE (0).
            boolean hasTagName = (courseTagNameStringField != null ? courseTagNameStringField.length() : 0) > 0;

            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= hasTagName ? 32 : 16;
            }

            // read course.tagName.length() > 0 ? View.VISIBLE : View.GONE
            courseTagNameVisibilityField = hasTagName ? 0 : 8;
        }
        // All course-derived values are written together when either bit is set, so a full refresh
        // also rewrites them from the current course.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, courseNameStringField);
            // The cover is loaded with the default course cover drawable and fixed options, and a
            // null cover URL is passed through unchanged.
            ImageViewKt.loadImageUrl(this.ivCover

                    , courseCoverStringField
                    , AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.default_course_cover)
                    , false
                    , 0
                    , false
                    , false
                    , false);
            TextViewBindingAdapter.setText(this.tvViewCount, courseViewCountTextField);
            this.tvTagName.setVisibility(courseTagNameVisibilityField);
            TextViewBindingAdapter.setText(this.tvTagName, courseTagNameStringField);
            TextViewBindingAdapter.setText(this.tvTeacherName, courseUserNameStringField);
            TextViewBindingAdapter.setText(this.tvIntro, courseIntroOrDescStringField);
        }
        if ((dirtyFlags & 0x2) != 0) {
            // Guarded by bit 2 alone to match the branch that computed the value; on a plain
            // course change the local stays at 0 and is not applied.
            this.tvViewCount.setVisibility(tvViewCountVisibilityField);
        }
    }

}
