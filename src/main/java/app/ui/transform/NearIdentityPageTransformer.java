/*
 * Default first link of BasePageTransformer's chain: sets only scaleX to 0.999, ignoring position
 * and leaving every other property alone.
 */
package app.ui.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NearIdentityPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer DEFAULT_TRANSFORMER = new NearIdentityPageTransformer();
    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999F);
    }
}
