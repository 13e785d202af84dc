/*
 * Exposes a SurfaceView as a VideoSurface by registering itself as its own holder's callback and
 * relaying the three holder events to one optional listener. Creation passes on the holder's
 * Surface, and a size change passes only the new width and height. Destruction releases that
 * Surface first and then notifies the listener, so the Surface the listener was given is already
 * released by then.
 */
package com.evvomex.libplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.player.ext.VideoSurface;

public class SurfaceRenderView extends SurfaceView implements VideoSurface, SurfaceHolder.Callback {

    /**
     * Null until setSurfaceListener is called. Events that arrive while it is null are dropped and
     * not replayed, so a listener set after surfaceCreated never receives that Surface.
     */
    public SurfaceListener callback;

    @Override
    public void setSurfaceListener(SurfaceListener listener) {
        callback = listener;
    }

    public SurfaceRenderView(Context context) {
        super(context);
        initCallback(context);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCallback(context);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCallback(context);
    }

    /**
     * Every constructor calls this, so holder events are reported from construction on; being
     * final, a subclass cannot change what runs inside the constructor.
     */
    public final void initCallback(Context context){
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if(callback != null) {
            callback.onSurfaceAvailable(surfaceHolder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if(callback != null){
            callback.onSurfaceSizeChanged(width, height);
        }
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Surface surface = surfaceHolder.getSurface();
        // The holder may return no Surface, so release is guarded, but the listener is notified in
        // either case.
        if(surface != null) surface.release();
        if(callback != null) callback.onSurfaceDestroyed();
    }
}
