/*
 * Binds a CourseMy item to a card showing cover, name, lecture count, learner count and a
 * state-coloured progress label. setVm stores the item, sets dirty bit value 1 and requests a
 * rebind, while invalidateAll sets value 2 for the initial bind. executeBindings snapshots and
 * clears the flags under the lock, then adds branch bits to its local copy to pick the text and
 * colour for each state. The learner-count line is only shown or hidden on the initial bind.
 */
package app.college.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.college.R;
import com.evvomex.net.bean.college.CourseMy;

import app.config2.AppConfig;
import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class CourseMyCardBinding extends CourseMyCardBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds all six views through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    public final RelativeLayout mboundView0;
    public final TextView mboundView4;
    public final TextView mboundView5;

    public CourseMyCardBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CourseMyCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Index 3 goes to the base's countView and index 2 to nameView, because the base
        // constructor assigns its first text view to countView.
        super(dataBindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Clearing the tags removes the binding markers mapBindings used to locate each view.
        this.coverView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.countView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setVm((CourseMy) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit value 1; a null item is allowed and on the next bind clears the texts and is
     * treated as state 0, so the label shows the not-started text.
     */
    public void setVm(CourseMy Vm) {
        this.courseMy = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CourseMy item = this.courseMy;
        // Bit 1 is the initial bind: decides whether the learner count is shown
        int countVisibility;
        if ((j & 2) != 0) {
            // The line is VISIBLE (0) only when the debug value is Boolean.TRUE, otherwise GONE
            // (8).
            boolean showCount = AppConfig.INSTANCE.getDebug() == Boolean.TRUE;
            if ((j & 2) != 0) {
                j |= showCount ? 32 : 16;
            }
            countVisibility = showCount ? 0 : 8;
        } else {
            countVisibility = 0;
        }
        String name;
        boolean notStarted;
        String learningText;
        String countText;
        int state;
        String cover;
        // Runs when the item changed (1) or on the initial bind (2); a null item yields null texts
        // and state 0.
        if ((j & 3) != 0) {
            String sectionCount;
            String viewcount;
            if (item != null) {
                name = item.getName();
                sectionCount = item.getSectionCount();
                state = item.getState();
                viewcount = item.getViewcount();
                cover = item.getCover();
            } else {
                viewcount = null;
                name = null;
                sectionCount = null;
                state = 0;
                cover = null;
            }
            String str2 = String.valueOf(sectionCount);
            notStarted = state == 0;
            // For a viewcount of "12" the text becomes "12人在学习", and a sectionCount of "8" gives
            // "共8讲".
            learningText = viewcount + "人在学习";
            if ((j & 3) != 0) {
                // State 0 sets branch bits 8 and 2048; any other state sets 4 and 1024, which
                // enable the finished check and the colour pick below.
                if (notStarted) {
                    j = j | 8 | 2048;
                } else {
                    j = j | 4 | 1024;
                }
            }
            countText = "共" + str2 + "讲";
        } else {
            countText = null;
            state = 0;
            learningText = null;
            name = null;
            notStarted = false;
            cover = null;
        }
        boolean finished;
        // Only non-zero states reach this check; state 2 sets bit 128, which skips the progress
        // prefix, and other states set 64.
        if ((j & 1024) != 0) {
            finished = state == 2;
            if ((j & 1024) != 0) {
                if (finished) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
        } else {
            finished = false;
        }
        int stateColor;
        if ((j & 4) != 0) {
            boolean learning = state == 1;
            if ((j & 4) != 0) {
                j |= learning ? 512 : 256;
            }
            // State 1 uses #fe7900; every other non-zero state uses #FF9D2C.
            stateColor = Color.parseColor(learning ? "#fe7900" : "#FF9D2C");
        } else {
            stateColor = 0;
        }
        // Not-started cards use #999999 whatever stateColor holds.
        int textColor = (j & 3) != 0 ? notStarted ? Color.parseColor("#999999") : stateColor : 0;
        // The prefix is built only under bit 64, which needs a non-zero state and therefore a
        // non-null item.
        String progressText = (j & 64) != 0 ? "已学  ".concat(item != null ? item.getProgress() : null) : null;
        // Later assignments override earlier ones. State 1 with progress "30%" shows "已学  30%" in
        // #fe7900, state 2 shows "已学完" in #FF9D2C, and state 0 shows "未开始" in #999999.
        if ((j & 1024) != 0) {
            if (finished) {
                progressText = "已学完";
            }
        } else {
            progressText = null;
        }
        if ((j & 3) != 0) {
            if (notStarted) {
                progressText = "未开始";
            }
        } else {
            progressText = null;
        }
        if ((j & 3) != 0) {
            ImageView imageView = this.coverView;
            // Loads the cover URL into coverView, passing the default_course_cover drawable as the
            // drawable argument.
            ImageViewKt.loadImageUrl(imageView, cover,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.default_course_cover), false, 2,
                    false, false, false);
            TextViewBindingAdapter.setText(this.mboundView4, learningText);
            this.mboundView5.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.mboundView5, progressText);
            TextViewBindingAdapter.setText(this.countView, countText);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        // Applied only on the initial bind, so the debug value is read once per invalidateAll
        // rather than on every item change.
        if ((j & 2) != 0) {
            this.mboundView4.setVisibility(countVisibility);
        }
    }
}
