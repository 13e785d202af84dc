package com.evvomex.base.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvomex.base.R;

import i.j.a.a.a.g_2;
import i.j.a.a.a.i_2;
import i.j.a.a.a.j_2;
import i.j.a.a.b.b;
import i.j.a.a.b.c;

/**
 * Header that drives the lottie_head animation view on pull-down and refresh; its other callbacks
 * do nothing.
 */
public class RefreshHeadView extends LinearLayout implements g_2 {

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
        // Inflated with attachToRoot false and then added explicitly, so headerView holds the
        // inflated root rather than this layout.
        headerView = LayoutInflater.from(context).inflate(R.layout.refresh_head, this, false);
        lottieView = headerView.findViewById(R.id.lottie_head);
        addView(headerView);
    }

    @Override
    public void a(j_2 layout, b oldState, b newState) {
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                // PullDownToRefresh and Refreshing both call o() on the Lottie view; other states
                // leave it unchanged.
                lottieView.o();
                break;
            case Refreshing:
                lottieView.o();
                break;
            default:
                break;
        }
    }

    @Override
    public int h(j_2 layout, boolean success) {
        // Returns 0 whether or not the refresh succeeded.
        return 0;
    }

    @Override
    public void n(i_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean i() {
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
    public c getSpinnerStyle() {
        return c.d;
    }

    @Override
    public void b(j_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void o(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void j(j_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void f(float percent, int offset, int height) {

    }
}
