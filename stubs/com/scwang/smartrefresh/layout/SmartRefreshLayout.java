// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by the registry).
// A vertical layout: the header that the default creator makes (or a header child), the content, then the footer.
// Header and footer show only while pulled, refreshing or loading. A pull-down past the header's height, or
// autoRefresh, calls the refresh listener; a pull-up past the footer's height, or the content scrolled to its end,
// calls the load-more listener. finishRefresh and finishLoadMore end them after the duration that the header or
// footer asks for. No spring animation: the content does not move with the finger.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final RefreshKernel mKernel = new RefreshKernel() {
    };
    private final int mTouchSlop;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData = false;
    private float mHeaderMaxDragRate = 2.5f;
    private float mFooterMaxDragRate = 2.5f;
    private int[] mPrimaryColors;
    private RefreshState mState = RefreshState.None;
    /** 1 while the header is pulled, -1 while the footer is pulled, 0 otherwise. */
    private int mDragging = 0;
    private float mDownY;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::loadMoreIfAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    /** Takes a header, footer and content from the children, and makes a missing header and footer. */
    private void setUpChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null && child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                setUpComponent(mRefreshHeader, -1);
            } else if (mRefreshFooter == null && child instanceof RefreshFooter) {
                mRefreshFooter = (RefreshFooter) child;
                setUpComponent(mRefreshFooter, -1);
            } else if (mContent == null && child != getComponentView(mRefreshHeader)
                    && child != getComponentView(mRefreshFooter)) {
                mContent = child;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.height = 0;
                lp.weight = 1;
                child.setLayoutParams(lp);
            }
        }
        if (mRefreshHeader == null && sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            setUpComponent(mRefreshHeader, 0);
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            setUpComponent(mRefreshFooter, getChildCount());
            mRefreshFooter.setNoMoreData(mNoMoreData);
        }
    }

    private void setUpComponent(RefreshInternal component, int index) {
        View view = component.getView();
        if (index >= 0) {
            addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        view.setVisibility(GONE);
        if (mPrimaryColors != null) {
            component.setPrimaryColors(mPrimaryColors);
        }
        int height = triggerHeight(component);
        float rate = component == mRefreshHeader ? mHeaderMaxDragRate : mFooterMaxDragRate;
        component.onInitialized(mKernel, height, (int) (height * rate));
    }

    private static View getComponentView(RefreshInternal component) {
        return component == null ? null : component.getView();
    }

    /** The component's own height, or 60dp when it has none. */
    private int triggerHeight(RefreshInternal component) {
        View view = component.getView();
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        return height > 0 ? height : SmartUtil.dp2px(60);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null && mState == RefreshState.None;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null && mState == RefreshState.None;
    }

    /** The view that scrolls: the content, or the first scrolling view inside it. */
    private static View findScrollTarget(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View target = mContent == null ? null : findScrollTarget(mContent);
        return target != null && target.canScrollVertically(direction);
    }

    /** The list asks for more when it has been scrolled down to its end. */
    private void loadMoreIfAtEnd() {
        if (canLoadMore() && contentCanScroll(-1) && !contentCanScroll(1)) {
            startLoadMore();
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        start(mRefreshHeader, mHeaderMaxDragRate);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        start(mRefreshFooter, mFooterMaxDragRate);
        mLoadMoreListener.onLoadMore(this);
    }

    private void start(RefreshInternal component, float maxDragRate) {
        if (component != null) {
            component.getView().setVisibility(VISIBLE);
            int height = triggerHeight(component);
            component.onStartAnimator(this, height, (int) (height * maxDragRate));
        }
    }

    private void finish(RefreshInternal component, RefreshState busy) {
        if (mState != busy) {
            return;
        }
        int delay = component == null ? 0 : component.onFinish(this, true);
        Runnable reset = () -> {
            if (mState == busy) {
                if (component != null) {
                    component.getView().setVisibility(GONE);
                }
                // The library reports RefreshFinish or LoadFinish when finishing starts; this stub
                // skips those states and goes from Refreshing or Loading straight to None.
                setState(RefreshState.None);
            }
        };
        if (delay > 0) {
            postDelayed(reset, delay);
        } else {
            reset.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mRefreshHeader != null && canRefresh() && !contentCanScroll(-1)) {
                    mDragging = 1;
                    mRefreshHeader.getView().setVisibility(VISIBLE);
                    setState(RefreshState.PullDownToRefresh);
                } else if (dy < -mTouchSlop && mRefreshFooter != null && canLoadMore() && !contentCanScroll(1)) {
                    mDragging = -1;
                    mRefreshFooter.getView().setVisibility(VISIBLE);
                    setState(RefreshState.PullUpToLoad);
                }
                break;
        }
        return mDragging != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragging == 0) {
            return super.onTouchEvent(ev);
        }
        RefreshInternal component = mDragging > 0 ? mRefreshHeader : mRefreshFooter;
        int height = triggerHeight(component);
        int maxDrag = (int) (height * (mDragging > 0 ? mHeaderMaxDragRate : mFooterMaxDragRate));
        int offset = (int) Math.min(Math.max(0f, Math.abs(ev.getY() - mDownY) - mTouchSlop), maxDrag);
        boolean reached = offset >= height;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // This stub calls onMoving only while the finger moves; the library also calls it
                // with isDragging false as the header or footer springs back.
                component.onMoving(true, offset / (float) height, offset, height, maxDrag);
                // Only the footer's state follows the distance: a header pulled past its height
                // stays PullDownToRefresh here, where the library reports ReleaseToRefresh.
                if (mDragging < 0) {
                    setState(reached ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean down = mDragging > 0;
                mDragging = 0;
                if (reached && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    component.onReleased(this, height, maxDrag);
                    if (down) {
                        // The state goes straight to Refreshing, with no RefreshReleased step as
                        // in the library.
                        startRefresh();
                    } else {
                        setState(RefreshState.LoadReleased);
                        startLoadMore();
                    }
                } else {
                    component.getView().setVisibility(GONE);
                    // A pull let go short of the height goes straight to None, without the
                    // PullDownCanceled or PullUpCanceled state that the library reports first.
                    setState(RefreshState.None);
                }
                return true;
        }
        return true;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(colors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        finish(mRefreshHeader, RefreshState.Refreshing);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        finish(mRefreshFooter, RefreshState.Loading);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshHeader == null) {
            setUpChildren();
        }
        if (!canRefresh()) {
            return false;
        }
        // The refresh listener runs at once here; the library first opens the header with an
        // animation, so its listener is called later.
        startRefresh();
        return true;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }
}
