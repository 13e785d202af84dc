/*
 * Abstract binding base for a reply row that holds the current reply and the content text view
 * supplied by its subclass.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Reply;

public abstract class ReplyBaseBinding extends ViewDataBinding {
    public final TextView contentText;

    public Reply reply;

    public ReplyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }
}
