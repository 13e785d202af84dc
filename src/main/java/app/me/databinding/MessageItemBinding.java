/*
 * Renders one message row: setMessage stores the Message, marks a dirty bit and schedules a
 * rebind, and executeBindings later reads the sender name, title, display time, read state, top
 * type and circle name and writes them into four text views and a divider. Bit 0x1 means the
 * message changed and 0x2 means a full invalidate. Bits 0x4 to 0x20 exist only in the local copy
 * during one pass, to record which branch each condition took. Every flag update happens under the
 * instance lock, and executeBindings copies and zeroes the flags in one locked step, so a change
 * made during a pass triggers another pass.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;
import com.evvomex.me.R;
import com.evvomex.net.bean.message.Message;

public class MessageItemBinding extends MessageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_head has an id but no binding expression, so it takes slot 6 and its tag is never
        // cleared.
        sViewsWithIds.put(R.id.iv_head, 6);
    }
    // views
    public final RelativeLayout rootLayout;
    public final View dividerView;
    public final TextView titleText3;
    public final TextView timeText2;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 5 are tagged bound views and 6 is the id-only head image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is watched; the head image and the
        // views in slots 2 and 3 go to the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // tag free for other code.
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[4];
        this.titleText3.setTag(null);
        this.timeText2 = (android.widget.TextView) bindings[5];
        this.timeText2.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass binds the views even before any message
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is replaced, and 0x2 alone still passes every
                // 0x3 check below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.message is accepted; any other id returns false so the caller can tell the
        // variable is unknown.
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings then treats every message field as empty.
     */
    public void setMessage(Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setMessage that races with this pass sets a fresh
            // bit and is bound on the next pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.String messageFromUserName = null;
        // message
        Message message = mMessage;
        int messageIsRead = 0;
        int messageTopType = 0;
        boolean messageIsReadViewGone = false;
        boolean messageTopTypeTop = false;
        int dividerViewVisibility = 0;
        java.lang.String messageShowTime = null;
        java.lang.String messageTitle = null;
        java.lang.String messageCircleName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message both ints stay 0, so the divider is shown and the non-top
                // branch is taken, but the circle name stays null.
                if(message != null) {
                    // read message.fromUserName
                    messageFromUserName = message.getFromUserName();
                    // read message.isRead
                    messageIsRead = message.isRead();
                    // read message.showTime()
                    messageShowTime = message.showTime();
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.topType
                    messageTopType = message.getTopType();
                }

            // Only the exact value 1 counts: isRead 1 hides the divider with GONE, while 0, 2 or
            // any other value leaves it VISIBLE.
            messageIsReadViewGone = (messageIsRead == 1) ? true : false;
            messageTopTypeTop = (messageTopType == 1) ? true : false;

            if((dirtyFlags & 0x3L) != 0) {
                if(messageIsReadViewGone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageTopTypeTop) {
                        // 0x20 marks the top branch and 0x10 the ordinary one; the later 0x10
                        // check decides whether getCircleName is called.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read message.isRead == 1 ? View.GONE : View.VISIBLE
            dividerViewVisibility = messageIsReadViewGone ? android.view.View.GONE : android.view.View.VISIBLE;
        }

            // Example: topType 0 sets 0x10, so getCircleName() is read and shown in timeText;
            // topType 1 sets 0x20, so this read is skipped and the fixed label below is used
            // instead.
            if ((dirtyFlags & 0x10L) != 0) {

                    if(message != null) {
                        // read message.getCircleName()
                        messageCircleName = message.getCircleName();
                    }
            }

        // pinned messages show the pinned label instead of the circle name
        if ((dirtyFlags & 0x3L) != 0) {
            if (messageTopTypeTop) {
                messageCircleName = "置顶";
            }
        }
        else {
            // Reached only when neither the message bit nor the invalidate bit is set, and in that
            // case nothing below writes to a view.
            messageCircleName = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written together, so any change rewrites every text, and a null
            // value clears that view's text.
            this.dividerView.setVisibility(dividerViewVisibility);
            TextViewBindingAdapter.setText(this.titleText3, messageTitle);
            TextViewBindingAdapter.setText(this.timeText2, messageShowTime);
            TextViewBindingAdapter.setText(this.titleText, messageFromUserName);
            TextViewBindingAdapter.setText(this.timeText, messageCircleName);
        }
    }
    /**
     * Starts at -1 (all bits set) from the field initializer, but the constructor's invalidateAll
     * overwrites it with 0x2 before the first pass.
     */
    public long mDirtyFlags = -1;

}
