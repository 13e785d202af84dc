/*
 * Abstract binding base for a comment row that holds the current comment and keeps three of its
 * views: the name text, the time text and the star checkbox. The head image, reply list and
 * content text are taken by the constructor but not stored.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.circle.comment.CommentRes;

public abstract class CommentItemBaseBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView timeText;
    public final CheckBox starCheckBox;

    public CommentRes comment;

    public CommentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox starCheckBox, ImageView headImage, RecyclerView recyclerViewReply, TextView contentText, TextView nameText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
        this.starCheckBox = starCheckBox;
    }
}
