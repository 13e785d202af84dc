/*
 * Abstract data-binding base for a circle detail screen. A subclass locates the layout's views,
 * calls this constructor, and implements setDetailModel to store a CircleDetailModel and bind it.
 * The constructor hands the binding component, root and local-field count to ViewDataBinding. It
 * keeps four of the views, including the included CircleDetailBaseBinding, as public final fields
 * for screen code to use.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvomex.base.view.NoAnimationViewPage;
import com.evvomex.base.view.statusbarheight.StatusHeightView;
import com.evvomex.circle.viewmodel.CircleDetailModel;

public abstract class CircleDetailBinding extends ViewDataBinding {
    public CircleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,AppBarLayout appbarLayout
    , ImageView avatarView
    , FloatingActionButton fab
    , ImageView ivBackHolder
    , CircleDetailBaseBinding includeView
    , CoordinatorLayout coordinator
    , SlidingTabLayout tabLayout
    , TextView titleView
    , StatusHeightView top
    , Toolbar toolbar
    , CollapsingToolbarLayout toolbarLayout
    , NoAnimationViewPage viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.fab = fab;
        this.includedBinding = includeView;
        this.coordinator = coordinator;
        this.titleView = titleView;
    }

    /**
     * Holds the model last given to setDetailModel; it is not final, so the subclass setter can
     * replace it at any time.
     */
    public CircleDetailModel detailModel;
    public final FloatingActionButton fab;
    public final CircleDetailBaseBinding includedBinding;
    public final CoordinatorLayout coordinator;
    public final TextView titleView;

    public abstract void setDetailModel(CircleDetailModel detailModel);
}
