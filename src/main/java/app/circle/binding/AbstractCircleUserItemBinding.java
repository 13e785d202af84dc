/*
 * Abstract binding base for a compact user row: a CircleUser plus the avatar and name views that
 * the subclass fills on each bind pass.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.CircleUser;

public abstract class AbstractCircleUserItemBinding extends ViewDataBinding {

    public CircleUser user;
    /**
     * Both views come from the subclass constructor's binding array, so they are set before any
     * bind pass reads them.
     */
    public final ImageView avatarImage;
    public final TextView nameText;

    public AbstractCircleUserItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

}
