/*
 * Binds a message list screen so that the title shows a fixed prefix followed by the unread count
 * in parentheses, and a click on the notify button calls exitPage on the view model. The unread
 * count live data is observed as local field 0. A change to it sets bit 0x1, setViewModel sets 0x2
 * and invalidateAll sets 0x4, and each requests a rebind. executeBindings reads and clears these
 * bits, rebuilds the title and attaches the click listener only on a full invalidation. Clicks
 * come back through onAction via the ViewClickListener built in the constructor.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.base.view.TitleView;
import com.evvomex.me.R;

import com.evvomex.res.BR;
import app.ui.click2.ViewClickListener;

public class MessageListBinding extends MessageListBaseBinding implements ViewClickListener.ClickAction {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 hold the notification row, its close button, the refresh layout and the
        // recycler view. Slots 0 to 2 are the tagged container, title and notify button.
        sViewsWithIds.put(R.id.btn_notification, 3);
        sViewsWithIds.put(R.id.close_btn_notification, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * Created once in the constructor and attached to the notify button on each full invalidation.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bits 0x1 to 0x4 are the stored change flags. Bits 0x8 and 0x10 are added only to the local
     * copy during a pass, to record whether the count is positive.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView notifyButton;

    public MessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUnreadCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUnreadCount(androidx.lifecycle.MutableLiveData<Integer> UnreadCount, int fieldId) {
        // Only a whole-value change of the count marks the binding dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evvomex.me.viewmodel.MessageListVm) variable);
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
        com.evvomex.me.viewmodel.MessageListVm viewModel = this.viewModel;
        java.lang.Integer unreadCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelUnreadCount = null;
        int viewModelUnreadCountGetValueUnbox = 0;
        boolean viewModelUnreadCountGetValueUnboxIntegerButtonNoNullB = false;
        java.lang.String stringBuilderViewsFirstBuilderInvokeUnreadCtStringValueOfViewModelUnreadCountGetValue = null;
        java.lang.String buttonParensFirstParensSecondStringBuilderInvokeUnreadCtStringValueOfViewModelUnreadCountGetValue = null;
        java.lang.String viewsFirstBuilderInvoke = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                viewModelUnreadCount = viewModel.getUnreadCount();
            }
            // Points the field-0 observer at the current count live data, and drops it when the
            // view model is null.
            updateLiveDataRegistration(0, viewModelUnreadCount);


            if (viewModelUnreadCount != null) {
                unreadCountGetValue = viewModelUnreadCount.getValue();
            }

            // safeUnbox turns a null count into 0.
            viewModelUnreadCountGetValueUnbox = ViewDataBinding.safeUnbox(unreadCountGetValue);

            viewModelUnreadCountGetValueUnboxIntegerButtonNoNullB = (viewModelUnreadCountGetValueUnbox) > (0);
            // Records the branch in the local flags: 0x10 when the count is positive, 0x8
            // otherwise.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelUnreadCountGetValueUnboxIntegerButtonNoNullB) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // the count in parentheses is only built when it is positive
        if ((dirtyFlags & 0x10L) != 0) {
            buttonParensFirstParensSecondStringBuilderInvokeUnreadCtStringValueOfViewModelUnreadCountGetValue = "(" + java.lang.String.valueOf(viewModelUnreadCountGetValueUnbox);
            stringBuilderViewsFirstBuilderInvokeUnreadCtStringValueOfViewModelUnreadCountGetValue = buttonParensFirstParensSecondStringBuilderInvokeUnreadCtStringValueOfViewModelUnreadCountGetValue + ")";
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // For example, a count of 3 yields the prefix plus "(3)", while a count of 0, a
                // negative count or a missing count yields the prefix alone.
                viewsFirstBuilderInvoke = ("消息") + ((viewModelUnreadCountGetValueUnboxIntegerButtonNoNullB) ? (stringBuilderViewsFirstBuilderInvokeUnreadCtStringValueOfViewModelUnreadCountGetValue) : (""));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewsFirstBuilderInvoke);
        }
        // Only invalidateAll sets bit 0x4, so setting the view model or a count change does not
        // reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.notifyButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onAction(int viewId, View view) {

        com.evvomex.me.viewmodel.MessageListVm viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {

            viewModel.exitPage();
        }
    }


    @Override
    public void setViewModel(@Nullable com.evvomex.me.viewmodel.MessageListVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 leaves slot 0 for the unread count observer.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (com.evvomex.base.view.TitleView) bindings[1];
        this.titleView.setTag(null);
        this.notifyButton = (android.widget.TextView) bindings[2];
        this.notifyButton.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener exists when the first pass attaches it.
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

}
