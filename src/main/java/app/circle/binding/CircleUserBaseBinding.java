/*
 * Base for bindings that show one circle member. It stores the avatar image and user name views
 * passed in by a subclass, and holds the CircleUser that the subclass setter writes and its
 * binding pass reads.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.CircleUser;

public abstract class CircleUserBaseBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final TextView userNameText;

    public CircleUserBaseBinding(Object component,
                                 View root,
                                 int localFieldCount,


                                 ImageView avatarImage,
                                 TextView userNameText

    ) {
        super(component, root, localFieldCount);


        this.avatarImage = avatarImage;
        this.userNameText = userNameText;
    }
    public CircleUser circleUser;

}
