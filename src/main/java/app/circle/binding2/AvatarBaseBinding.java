/*
 * Abstract data-binding base for an avatar layout that holds the avatar URL variable its subclass
 * sets.
 */
package app.circle.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBaseBinding extends ViewDataBinding {

    public String avatarUrl;

    public AvatarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
