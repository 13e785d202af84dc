/*
 * A pull-to-refresh header for SmartRefreshLayout that wraps an inflated layout holding a Lottie
 * animation view. The refresh layout reports state changes through onStateChanged, which starts
 * the Lottie animation. Every other header callback is either empty or returns a fixed value, so
 * drag distance, colors and finishing have no effect on what is drawn.
 */
package com.evvomex.base.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvomex.base.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class RefreshHeadView extends LinearLayout implements RefreshHeader {

    public View headerView;
    public LottieAnimationView lottieView;

    public RefreshHeadView(Context context) {
        this(context, null);
    }

    public RefreshHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // The layout is inflated with this view as its parent but not attached, so its root gets
        // layout params generated for this LinearLayout before it is added as a child.
        headerView = LayoutInflater.from(context).inflate(R.layout.refresh_head, this, false);
        lottieView = headerView.findViewById(R.id.lottie_head);
        addView(headerView);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // No state stops or resets the animation, so once started it runs according to the
        // animation's own settings.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                // PullDownToRefresh and Refreshing both call playAnimation() on the Lottie view; other states
                // leave it unchanged.
                lottieView.playAnimation();
                break;
            case Refreshing:
                lottieView.playAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Returns 0 and leaves the Lottie view as it is when the refresh ends.
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }
}
