/*
 * Exposes a TextureView as a VideoSurface by listening to its own SurfaceTexture events. When a
 * texture becomes available it is wrapped in a new Surface kept in a field, and that Surface is
 * passed to one optional listener. Later size changes are passed on as width and height. On
 * teardown the Surface is released before the listener hears of it, and the texture itself is then
 * left for the view to release.
 */
package com.evvomex.libplayer.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.player.ext.VideoSurface;

public class TextureRenderView extends TextureView implements VideoSurface, TextureView.SurfaceTextureListener {

    public SurfaceListener callback;
    /**
     * Set to a fresh wrapper on each availability event and released in onSurfaceTextureDestroyed,
     * so it always refers to the Surface last offered to the listener.
     */
    public Surface surface;

    @Override
    public void setSurfaceListener(SurfaceListener listener) {
        callback = listener;
    }

    public TextureRenderView(Context context) {
        super(context);
        initListener(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener(context);
    }

    public final void initListener(Context context){
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // The initial width and height given here are not forwarded; the listener only learns a
        // size from later onSurfaceTextureSizeChanged calls.
        surface = new Surface(surfaceTexture);
        if(callback != null)  callback.onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        if(callback != null){
            callback.onSurfaceSizeChanged(i, i1);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surface.release();
        if(callback != null) callback.onSurfaceDestroyed();
        // Returning true tells TextureView to release the SurfaceTexture itself, since nothing
        // else holds it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}

    @Override
    public View getView() {
        return this;
    }
}
