/*
 * Abstract binding base for a hot-spot item; it holds the HotSpot being shown and the four views a
 * subclass writes to.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.hot.HotSpot;

public abstract class HotSpotBaseBinding extends ViewDataBinding {

    public HotSpot spot;
    public final ShapeableImageView ivCover;
    public final TextView tvContent;
    public final TextView tvPointsCount;
    public final TextView tvTitle;

    /**
     * Receives nine views but stores only four: the cover image, the content, the points count and
     * the title. The other five are accepted and not kept.
     */
    public HotSpotBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView image, ImageView img, LinearLayout layoutPointsAuth, RecyclerView rv, TextView tvContent, TextView tvPointsCount, TextView tvPointsTip, TextView tvTip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivCover = image;
        this.tvContent = tvContent;
        this.tvPointsCount = tvPointsCount;
        this.tvTitle = tvTitle;
    }

}
