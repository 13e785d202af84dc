/*
 * Base for the tag manager screen binding. It hands setup to ViewDataBinding and keeps no views,
 * so the add button and recycler view it receives are dropped.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TagManagerBaseBinding extends ViewDataBinding {


    public TagManagerBaseBinding(Object component,
                                 View root,
                                 int localFieldCount,

                                 TextView btnTagAdd,

                                 RecyclerView recyclerView
                                 
    ) {
        super(component, root, localFieldCount);

    }

}
