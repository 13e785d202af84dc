/*
 * Shrinks ViewPager pages as they move away from the centre, from full size at position 0 to
 * minScale 0.85 at distance 1 and beyond. The pivot slides toward the edge that faces the centre
 * page. Every branch sets scaleX, so the 0.999 from the default chained transformer is always
 * overwritten.
 */
package app.ui.transform;

import android.annotation.TargetApi;
import android.view.View;

public class CenterScalePageTransformer extends BasePageTransformer {
    public float minScale;

    public CenterScalePageTransformer() {
        this.minScale = 0.85F;
    }
    @Override
    @TargetApi(11)
    public void applyTransformation(View page, float position) {
        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() / 2);
        page.setPivotX((float)(pageWidth / 2));
        if (position < -1.0F) {
            page.setScaleX(this.minScale);
            page.setScaleY(this.minScale);
            page.setPivotX((float)pageWidth);
        } else if (position <= 1.0F) {
            if (position < 0.0F) {
                // Position -0.5 gives 0.85 + 0.15 * 0.5 = 0.925 and a pivot at three quarters of
                // the width.
                float scaleFactor = this.minScale + (1.0F - this.minScale) * (position + 1.0F);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX((float)pageWidth * (0.5F + position * -0.5F));
            } else {
                float scaleFactor = this.minScale + (1.0F - this.minScale) * (1.0F - position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Position 0.5 gives scale 0.925 and a pivot at a quarter of the width; at 1 the
                // pivot reaches the left edge.
                page.setPivotX((float)pageWidth * ((1.0F - position) * 0.5F));
            }
        } else {
            page.setPivotX(0.0F);
            page.setScaleX(this.minScale);
            page.setScaleY(this.minScale);
        }

    }
}
