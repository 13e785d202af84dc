/*
 * Keeps the two avatar images, the list container, one RecyclerView stored as recyclerGuests, and
 * the title, description, member-count and join text views from the constructor's long argument
 * list. Binding of the CircleNotJoinModel is left to a subclass through setModel.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.circle.viewmodel.CircleNotJoinModel;

public abstract class CircleNotJoinBindingBase extends ViewDataBinding {
    public final ImageView ivAvatarLeft;
    public final ImageView ivAvatarRight;
    public final LinearLayout layoutList;
    public CircleNotJoinModel model;
    public final RecyclerView recyclerGuests;
    public final TextView tvDesc;
    public final TextView tvJoin;
    public final TextView tvMemberCount;
    public final TextView tvTitle;

    public abstract void setModel(CircleNotJoinModel circleNotJoinModel);

    public CircleNotJoinBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, TextView textView2, View view, ImageView ivAvatarLeft, ImageView ivAvatarRight, LinearLayout layoutList, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, TextView textView3, TextView tvTitle, TextView textView4, TextView textView5, TextView tvDesc, TextView tvMemberCount, TextView tvJoin, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarRight = ivAvatarRight;
        this.layoutList = layoutList;
        // recyclerGuests takes the first of the four RecyclerView arguments, so argument order
        // decides which list it refers to.
        this.recyclerGuests = recyclerView;
        // The text views are matched by parameter position, so a caller must pass tvTitle, tvDesc,
        // tvMemberCount and tvJoin in exactly their declared slots.
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvMemberCount = tvMemberCount;
        this.tvJoin = tvJoin;
    }
}
