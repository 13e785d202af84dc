/*
 * Abstract base for a circle list item binding. It keeps the avatar and name views passed by a
 * subclass and declares setCircle, which subclasses implement to store the Circle in the circle
 * field and schedule a rebind.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.Circle;

public abstract class CircleItemBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView nameView; // 圈子名

    public CircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView headView
            , ImageView avatarView
            , TextView addTimeView
            , TextView nameView
            , TextView ownerNameView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public Circle circle;

    public abstract void setCircle(Circle circle);
}
