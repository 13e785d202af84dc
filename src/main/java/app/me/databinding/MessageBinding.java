/*
 * Abstract base for a message row binding that keeps the message variable and the title and time
 * text views, which a concrete subclass supplies and fills when it rebinds.
 */
package app.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.message.Message;

public abstract  class MessageBinding extends ViewDataBinding {

    public Message mMessage;
    public final TextView timeText;
    public final TextView titleText;

    public MessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView
            , TextView titleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
    }
}
