package com.evvomex.base.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.evvomex.base.R;

import i.j.a.a.a.f_2;
import i.j.a.a.a.j_2;
import i.j.a.a.b.b;
import i.j.a.a.b.c;
import i.j.a.a.d.a;

/**
 * Footer built from the ClassicsFooter attributes. Once noMoreData is set, it freezes its text and
 * ignores state, move and finish callbacks until noMoreData is cleared.
 */
public class RefreshFootView extends InternalClassics<RefreshFootView> implements f_2 {

    /**
     * Fallbacks shared by all instances. They only affect footers built after they are set, and
     * only when the XML attribute is absent; null falls back to the string resources.
     */
    public static String defaultPullingText = null;
    public static String defaultReleaseText = null;
    public static String defaultLoadingText = null;
    public static String defaultRefreshingText = null;
    public static String defaultFinishText = null;
    public static String defaultFailedText = null;
    public static String defaultNoMoreDataText = null;

    public boolean noMoreData = false;

    public String pullingText;
    public String releaseText;
    public String loadingText;
    public String refreshingText;
    public String finishText;
    public String failedText;
    public String noMoreDataText;

    public RefreshFootView(Context context) {
        this(context, null);
    }

    public RefreshFootView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.refresh_footer, this);
        e = findViewById(R.id.srl_classics_arrow);
        f = findViewById(R.id.srl_classics_progress);
        d = findViewById(R.id.srl_classics_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) e.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) f.getLayoutParams();
        // Arrow and progress share one right margin, which defaults to i.j.a.a.f.b.d(20.0F)
        // pixels.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, i.j.a.a.f.b.d(20.0F));

        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        // These are read after the per-drawable sizes, so srlDrawableSize overrides both. For
        // example, an arrow size of 20dp with srlDrawableSize 24dp gives 24dp for arrow and
        // progress.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        m = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, m);
        // The attribute value indexes c.i and must lie within that array. When it is absent, the
        // index b_4.a is kept.
        b_4 = c.i[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, b_4.a)];

        // An explicit drawable wins. The fallback is only created when the inflated layout left
        // the view without a drawable.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            e.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (e.getDrawable() == null) {
            h = new a();
            h.a(0xFF666666);
            e.setImageDrawable(h);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            f.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (f.getDrawable() == null) {
            i_4 = new i.j.a.a.d.c();
            i_4.a(0xFF666666);
            f.setImageDrawable(i_4);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            d.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, i.j.a.a.f.b.d(16.0F)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.v(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.s(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            pullingText = defaultPullingText != null ? defaultPullingText : context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            releaseText = defaultReleaseText != null ? defaultReleaseText : context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            loadingText = defaultLoadingText != null ? defaultLoadingText : context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            refreshingText = defaultRefreshingText != null ? defaultRefreshingText : context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            finishText = defaultFinishText != null ? defaultFinishText : context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            failedText = defaultFailedText != null ? defaultFailedText : context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            noMoreDataText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            noMoreDataText = defaultNoMoreDataText != null ? defaultNoMoreDataText : context.getString(R.string.srl_footer_nothing);
        }

        // Must follow the last read from ta, because the array cannot be used after recycle.
        ta.recycle();

        f.animate().setInterpolator(null);
        // The layout preview shows the loading text with the progress view. At runtime the footer
        // starts in the pulling state with the arrow.
        d.setText(isInEditMode() ? loadingText : pullingText);

        if (isInEditMode()) {
            e.setVisibility(GONE);
        } else {
            f.setVisibility(GONE);
        }
    }

    @Override
    public void a(j_2 layout, b oldState, b newState) {
        ImageView arrowView = e;
        // While noMoreData is set, state changes leave the no-more-data text in place.
        if (!noMoreData) {
            switch (newState) {
                // No break here: None restores the arrow and then falls through to set the pulling
                // text and rotation.
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    d.setText(pullingText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    d.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    d.setText(releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    d.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public void b(j_2 layout, int height, int maxDragHeight) {
        if (!noMoreData) {
            // Skipped while noMoreData is set.
            super.b(layout, height, maxDragHeight);
        }
    }

    @Override
    public boolean d(boolean noMoreData) {
        // Text and arrow are only touched on a real change; the call always returns true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView arrowView = e;
            if (noMoreData) {
                d.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                d.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public int h(j_2 layout, boolean success) {
        // With noMoreData set, no finish text is shown and 0 is returned instead of the super
        // value.
        if (!noMoreData) {
            d.setText(success ? finishText : failedText);
            return super.h(layout, success);
        }
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Colors are forwarded only when the spinner style read from srlClassicsSpinnerStyle is
        // c.f.
        if (b_4 == c.f) {
            super.setPrimaryColors(colors);
        }
    }

    public void setNoMoreDataTip(String noMoreDataTip) {
        // This only stores the text. It appears on the next switch into the no-more-data state
        // through d(true), not while that state is already shown.
        noMoreDataText = noMoreDataTip;
    }
}
