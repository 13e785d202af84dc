/*
 * Binds a Course into the course detail layout: cover image, title, intro text and a learn-count
 * label whose visibility depends on the app's debug setting. setCourse stores the course, marks
 * bit 0b1 dirty and requests a rebind, while invalidateAll marks bit 0b10. executeBindings copies
 * and clears the flags under the object lock. It then rebinds the texts and image when either bit
 * is set, and recomputes the label's visibility only when bit 0b10 is set.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.net.bean.college.Course;

import com.evvomex.res.BR;
import app.config2.AppConfig;
import app.common.binding.ImageViewKt;

public class CourseDetailBinding extends AbstractCourseBinding {

    /**
     * Starts with every bit set, so hasPendingBindings() reports work even before the
     * constructor's invalidateAll() narrows it to 0b10.
     */
    public long dirtyFlags = -1L;

    public CourseDetailBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings collects the layout's five bound views into the array the next constructor
        // indexes: root at 0, cover 1, title 2, intro 3, learn count 4.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    public CourseDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindingComponents) {
        super(_bindingComponent, _root, 0
                , (ImageView) _bindingComponents[1]
                , (TextView) _bindingComponents[2]);
        this.coverView.setTag(null);
        rootLayout = (android.widget.RelativeLayout) _bindingComponents[0];
        this.rootLayout.setTag(null);
        this.introView = (android.widget.TextView) _bindingComponents[3];
        this.introView.setTag(null);
        this.learnCountView = (android.widget.TextView) _bindingComponents[4];
        this.learnCountView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout rootLayout;
    public final TextView introView;
    public final TextView learnCountView;

    @Override
    public boolean setVariable(int _localFieldId, Object _variable) {
        boolean variableSet = true;
        // Only the course variable is accepted; any other id returns false so the caller knows it
        // was not set here.
        if (BR.course == _localFieldId) {
            setCourse((Course) _variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0b10, which lies inside the 0b11 mask, so a full invalidation rebinds
            // the course fields and the debug-based visibility together.
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int _internalId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String intro = null;
        int visibleLearnCount = 0;
        String title = null;
        String cover = null;
        Course _courseNonnull = this.course;
        String learnCountText = null;
        String _courseNullable = null;
        boolean debug = false;
        // Worked case: after setCourse alone the flags are 0b1, so 0b11 & 0b1 is nonzero and the
        // texts and cover are rebound, while the 0b10 checks below fail and the label's visibility
        // is left as it was.
        long dirtyFlagsLong = 0b11 & dirtyFlagsLocal;
        if (dirtyFlagsLong != 0) {
            if (_courseNonnull != null) {
                learnCountText = _courseNonnull.formatViewCount();
                title = _courseNonnull.getName();
                _courseNullable = _courseNonnull.nameAndIntro();
                cover = _courseNonnull.getCover();
            }
            String courseLearnText = learnCountText;
            // The suffix 人学习 is appended to the formatted view count before it is shown in the
            // learn-count view.
            courseLearnText = courseLearnText + "人学习";
            learnCountText = courseLearnText;
            intro = _courseNullable;
        }
        if ((dirtyFlagsLocal & 0b10) != 0) {
            // debug is true only when getDebug() returns Boolean.TRUE; the label is then VISIBLE,
            // and GONE otherwise.
            debug = AppConfig.INSTANCE.getDebug() == Boolean.TRUE;
            if ((dirtyFlagsLocal & 0b10) != 0) {
                if (debug) {
                    dirtyFlagsLocal |= 8;
                } else {
                    dirtyFlagsLocal |= 4;
                }
            }
            visibleLearnCount = debug ? View.VISIBLE : View.GONE;
        }
        String visibleLearnCountText = learnCountText;
        if ((dirtyFlagsLong) != 0) {
            // The cover URL goes to the shared image loader with no placeholder drawable.
            ImageViewKt.loadImageUrl(this.coverView, cover, null, false, 2, false, false, false);
            TextViewBindingAdapter.setText(this.introView, intro);
            TextViewBindingAdapter.setText(this.learnCountView, visibleLearnCountText);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlagsLocal & 0b10) != 0) {
            this.learnCountView.setVisibility(visibleLearnCount);
        }
    }

    /**
     * Callers must set the course through this method rather than the field, since this is what
     * marks bit 0b1 and triggers the rebind.
     */
    public void setCourse(Course Course) {
        this.course = Course;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
}
