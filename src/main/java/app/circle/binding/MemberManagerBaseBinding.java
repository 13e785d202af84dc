/*
 * Base for a member management screen binding. It hands setup to ViewDataBinding, keeps the avatar
 * image and the count text, and holds the MemberManagerModel written through the abstract
 * setMemberManagerModel. The title view and the recycler view are accepted but not kept.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.base.view.TitleView;
import com.evvomex.circle.viewmodel.MemberManagerModel;

public abstract class MemberManagerBaseBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final TextView countText;

    public MemberManagerBaseBinding(Object component,
                                    View root,
                                    int localFieldCount,


                                    TitleView titleView,
                                    ImageView avatarImage,
                                    RecyclerView recyclerView,
                                    TextView countText
    ) {
        super(component, root, localFieldCount);


        this.avatarImage = avatarImage;
        this.countText = countText;
    }

    public abstract void setMemberManagerModel(MemberManagerModel model);

    /**
     * Written by subclass setters; this base class never reads it.
     */
    public MemberManagerModel memberManagerModel;

}
