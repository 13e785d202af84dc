/*
 * Abstract binding base for a circle management screen. It exposes a FrameLayout container for
 * hosted content and declares setCircleManagerModel for subclasses to implement.
 */
package app.circle.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.CircleManagerModel;

import app.config2.UserManager;

public abstract class CircleManagerBinding extends ViewDataBinding {
    public CircleManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fragmentHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = fragmentHolder;
    }


    /**
     * Set through the subclass implementation of setCircleManagerModel.
     */
    public CircleManagerModel circleManagerModel;
    public final FrameLayout container;
    public UserManager circleManagerHelper;

    public abstract void setCircleManagerModel(CircleManagerModel circleManagerModel);
}
