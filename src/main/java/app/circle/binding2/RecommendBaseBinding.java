/*
 * Abstract binding base for a recommendation item that holds the current Recommend in mRecommend
 * and exposes the cover image and title text it receives from a subclass.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.config.Recommend;

public abstract class RecommendBaseBinding extends ViewDataBinding {
    public final ShapeableImageView cover;
    public final TextView titleText;

    public Recommend mRecommend;

    public RecommendBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView cover, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
    }
}
