/*
 * Chains ViewPager page transformers: transformPage first runs nextTransformer, by default
 * NearIdentityPageTransformer, then the subclass's applyTransformation, so properties the subclass
 * sets override the earlier ones.
 */
package app.ui.transform;

import android.annotation.TargetApi;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    public ViewPager.PageTransformer nextTransformer;

    public BasePageTransformer() {
        this.nextTransformer = NearIdentityPageTransformer.DEFAULT_TRANSFORMER;
    }
    @Override
    @TargetApi(11)
    public void transformPage(View page, float position) {
        // Setting nextTransformer to null skips the chained step.
        if (this.nextTransformer != null) {
            this.nextTransformer.transformPage(page, position);
        }
        this.applyTransformation(page, position);
    }
    public abstract void applyTransformation(View page, float position);
}
