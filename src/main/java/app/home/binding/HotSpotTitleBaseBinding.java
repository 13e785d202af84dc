/*
 * Abstract binding base for a hot-spot title row; it holds the HotSpot and the one text view its
 * subclass writes to.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.viewswitch.ViewSwitchLooper;
import com.evvomex.net.bean.hot.HotSpot;

public abstract class HotSpotTitleBaseBinding extends ViewDataBinding {

    public final TextView tvSwitchTitle;

    public HotSpot hotSpot;

    /**
     * Of the three views passed in, only tvSwitchTitle is stored.
     */
    public HotSpotTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPosition, TextView tvSwitchTitle, ViewSwitchLooper vf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSwitchTitle = tvSwitchTitle;
    }

}
