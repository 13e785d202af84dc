/*
 * Concrete binding that fills a circle header from a Circle: the avatar image, the name and the
 * profile text. setCircle or setVariable store the circle and raise dirty bit 1, and invalidateAll
 * raises bit 2. executeBindings takes a snapshot of the bits, clears them under the lock, then
 * pushes the circle's fields into the views. The public constructor lets mapBindings find the
 * views and put them into a seven-slot array, which the chained constructor unpacks.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.Circle;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class CircleHeaderBinding extends CircleItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 6 of the bindings array, so those views are found by id rather
     * than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_owner_name, 5);
        sViewsWithIds.put(R.id.tv_add_time, 6);
    }

    // views
    public final RelativeLayout rootLayout;
    public final TextView timeView;

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public CircleHeaderBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7,
                sIncludes, sViewsWithIds));
    }

    public CircleHeaderBinding(DataBindingComponent _bindingComponent,
                               View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1] // avatarView
                , (TextView) bindings[6]
                , (TextView) bindings[2] // nameView
                , (TextView) bindings[5]
        );

        // Clearing the binding tags marks these views as resolved; the tags are only needed while
        // mapBindings scans the layout.
        avatarView.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        timeView =  (TextView) bindings[3];
        timeView.setTag(null);

        nameView.setTag(null);

        setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.circle == variableId) {
            setCircle((com.evvomex.net.bean.circle.Circle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field
        java.lang.String circleName = null;
        String circleAvatar = null;
        String circleProfile = null;

        Circle circle = this.circle;
        // Mask 3 covers bit 1 from setCircle and bit 2 from invalidateAll. For example, flags of 1
        // after setCircle give 1 & 3 = 1, so the views are rebound. With a null circle the three
        // strings stay null and the views are cleared.
        boolean circleDirty = (dirtyFlags & 3) != 0;

        if (circleDirty && circle != null) {
            circleName = circle.getName();
            circleAvatar = circle.getAvatar();
            circleProfile = circle.getProfile();
        }
        if (circleDirty) {
            ImageView imageView = this.avatarView;
            ImageViewKt.loadImageUrl(imageView, circleAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.default_bg),
                    false, 4, false, false, false);

            TextViewBindingAdapter.setText(this.timeView, circleProfile);
            TextViewBindingAdapter.setText(this.nameView, circleName);
        }
    }

    @Override
    public void setCircle(Circle circle) {
        this.circle = circle;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies listeners of the circle property first, then schedules executeBindings through
        // requestRebind rather than updating views immediately.
        notifyPropertyChanged(BR.circle);
        super.requestRebind();
    }
}
