/*
 * Abstract base for a circle item binding. It stores the bound Circle in a public field and keeps
 * the avatar image and two text views that a subclass passes to its constructor, assigned in
 * parameter order.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.circle.Circle;

abstract public class ItemCircleBinding extends ViewDataBinding {

    public Circle circle;

    // views
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final TextView memberNumText;

    public ItemCircleBinding(Object comp, View root, int nextLocalId, ShapeableImageView shapeableImageView1, TextView textView, TextView textView1) {
        super(comp, root, nextLocalId);
        this.avatarImage = shapeableImageView1;
        this.nameText = textView;
        this.memberNumText = textView1;
    }
}
