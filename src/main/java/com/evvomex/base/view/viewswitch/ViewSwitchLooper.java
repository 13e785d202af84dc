/*
 * Cycles a ViewSwitcher through a list of items by binding each item into the hidden child and
 * then switching to it. A LoopHandler message with what 1 drives the cycle. Handling it shows the
 * next view and posts the same message again 3000 ms later, so the loop runs until setLoop(false)
 * removes it or the view is collected. The index field is shared by showNextView and setData, and
 * it wraps to 0 after the last item.
 */
package com.evvomex.base.view.viewswitch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

import com.evvomex.base.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewSwitchLooper<T> extends ViewSwitcher{

    /**
     * Shows the next view every 3 seconds while the looper is still alive.
     */
    public static class LoopHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the view alive. Once the view is gone,
         * handleMessage returns without posting again, and the cycle ends.
         */
        public WeakReference<ViewSwitchLooper> looperRef;

        public LoopHandler(ViewSwitchLooper looper) {
            looperRef = new WeakReference<>(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ViewSwitchLooper looper = looperRef.get();
            if (looper == null) {
                return;
            }

            switch (msg.what){
                case 1:
                    looper.showNextView();
                    getHandler(looper).sendEmptyMessageDelayed(1, 3000);
                    break;
                default:
            }
        }
    }

    public List<T> data = new ArrayList<>();

    public LoopHandler handler;

    public int index = 0;
    public ViewSwitchListener viewSwitchListener;
    public ClickListener onClickListener;
    public boolean loop = false;

    public ViewSwitchLooper(Context context) {
        super(context);

        startIfLooping();
    }

    public ViewSwitchLooper(Context context, AttributeSet attrs) {
        super(context, attrs);

        startIfLooping();
    }

    public static LoopHandler getHandler(ViewSwitchLooper looper) {
        return looper.handler;
    }

    public final void startIfLooping(){
        if (loop){
            startLoop();
        }
    }

    public final void startLoop(){
        if (handler == null){
            handler = new LoopHandler(this);
        }

        // Clearing pending messages first keeps repeated startLoop or setLoop(true) calls from
        // running two interleaved cycles, which would switch views twice as often.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);

        setInAnimation(getContext(), R.anim.vertical_in);
        setOutAnimation(getContext(), R.anim.vertical_out);
    }

    public void showNextView(){
        // Example with three items and index 2: item 2 is bound into the hidden child and the
        // switcher shows it. index then becomes 3, which is past the last position 2, so it wraps
        // to 0. A null or empty list does nothing.
        if (data!=null && data.size() > 0 && index < data.size()){
            View next = getNextView();

            if (viewSwitchListener != null) {
                viewSwitchListener.bindView(next, data.get(index), index);
            }

            showNext();

            index++;
            if (index > data.size() - 1) {
                index = 0;
            }
        }
    }

    public List<T> getData() {
        return data;
    }

    public ClickListener getOnClickListener() {
        return onClickListener;
    }

    public ViewSwitchListener getViewSwitchListener() {
        return viewSwitchListener;
    }

    public void setData(List<T> data) {
        this.data = data;
        // Resetting index keeps it inside a new list that may be shorter than the old one.
        index = 0;
    }

    public void setLoop(boolean loop){
        this.loop = loop;

        if (loop){
            startLoop();
        }else {
            setInAnimation(null);
            setOutAnimation(null);

            // Removing the message stops the cycle, because only handleMessage posts the next one.
            if (handler != null){
                handler.removeMessages(1);
            }
        }
    }

    public void setOnClickListener(ClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setViewSwitchListener(ViewSwitchListener viewSwitchListener) {
        this.viewSwitchListener = viewSwitchListener;

        // ViewSwitcher holds at most two children and setFactory adds two, so the factory is set
        // only on an empty switcher; a single child, such as one declared in the layout, gets one
        // made view beside it.
        if (getChildCount() == 0){
            setFactory(viewSwitchListener);
        } else if (getChildCount() == 1){
            addView(viewSwitchListener.makeView());
        }
        // Binds and shows the item at the current index straight away instead of waiting for the
        // loop.
        showNextView();
    }

    public interface ViewSwitchListener<T> extends ViewSwitcher.ViewFactory{
        void bindView(View target, T t, int pos);
    }

    public interface ClickListener{
    }
}
