/*
 * Binds one RelatioinTopic to its row. setTopic, or setVariable with the matching id, marks the
 * topic dirty and asks for a rebind, and executeBindings later copies the title into tvTopicName.
 * mDirtyFlags holds bit 1 for a new topic and bit 2 for a full invalidate; hasPendingBindings is
 * true while any bit is set.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.home.R;
import com.evvomex.net.bean.hot.RelatioinTopic;
import com.evvomex.res.BR;

/**
 * A related topic row of the hot spot detail page: the topic's title. The page hides the line_long divider of
 * the last row through its bind listener.
 */
public class ItemTopicRelationBinding extends TopicBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // line_long has no binding expression, so it is only mapped, into slot 2 of the bindings
        // array.
        sViewsWithIds.put(R.id.line_long, 2);
    }

    public final View mboundView0;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicRelationBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the title TextView, 2 line_long.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemTopicRelationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since the row watches no observable fields; line_long and the
        // title go to TopicBaseBinding, and its other slots get null.
        super(bindingComponent, root, 0, (View) bindings[2], null, null, null, (TextView) bindings[1], null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTopicName.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.relatedTopicItem is accepted; other ids return false so the caller can tell, and
        // a value of the wrong type fails the cast.
        if (BR.relatedTopicItem == variableId) {
            setTopic((RelatioinTopic) variable);
            return true;
        }
        return false;
    }

    public void setTopic(RelatioinTopic topic) {
        this.topic = topic;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.relatedTopicItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a topic set while binding runs marks a fresh
            // flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelatioinTopic topic = this.topic;
        // Mask 3 runs the text update for either bit; a null topic clears the text.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTopicName, topic != null ? topic.getTitle() : null);
        }
    }
}
