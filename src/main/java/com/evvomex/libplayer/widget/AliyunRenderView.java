/*
 * Wraps one AliPlayer, created with the view, and forwards playback calls, settings and listener
 * setters straight to it. setSurfaceType adds a TextureRenderView or SurfaceRenderView that fills
 * the frame and ties its surface events to the player: a new surface is handed to the player, a
 * size change is reported to it, and a destroyed surface is taken away. Until setSurfaceType is
 * called the player has no surface to draw on.
 */
package com.evvomex.libplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;

import app.player.ext.VideoSurface;

/**
 * The view that holds the player and the surface it renders to. Each call goes to the player that
 * AliPlayerFactory made for this view.
 */
public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {
        TEXTURE_VIEW, SURFACE_VIEW
    }

    /**
     * Made in the constructor, so every other method uses it without a null check.
     */
    private final AliPlayer player;

    /**
     * Null until setSurfaceType runs; each later call replaces it rather than reusing it.
     */
    private VideoSurface renderView;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = AliPlayerFactory.createAliPlayer(context);
    }

    /**
     * Replaces the render view with one of the given type, whose surface the player draws on.
     */
    public void setSurfaceType(SurfaceType surfaceType) {
        if (renderView != null) {
            // The old view leaves the layout before its replacement is added, so only one render
            // view is a child at a time.
            removeView(renderView.getView());
        }
        // Any value other than TEXTURE_VIEW, including null, gives a SurfaceRenderView.
        if (surfaceType == SurfaceType.TEXTURE_VIEW) {
            renderView = new TextureRenderView(getContext());
        } else {
            renderView = new SurfaceRenderView(getContext());
        }
        renderView.setSurfaceListener(new VideoSurface.SurfaceListener() {
            @Override
            public void onSurfaceAvailable(Surface surface) {
                player.setSurface(surface);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                // The new size itself is not passed on; the player is only told that its surface
                // changed.
                player.surfaceChanged();
            }

            @Override
            public void onSurfaceDestroyed() {
                // Detaching here keeps the player from drawing to a surface that no longer exists.
                player.setSurface(null);
            }
        });
        addView(renderView.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    public void setDataSource(UrlSource urlSource) {
        player.setDataSource(urlSource);
    }

    public void prepare() {
        player.prepare();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void reload() {
        player.reload();
    }

    /**
     * The player is final and made only in the constructor, so after release this view has no
     * other player to use.
     */
    public void release() {
        player.release();
    }

    public void seekTo(long position, IPlayer.SeekMode seekMode) {
        player.seekTo(position, seekMode);
    }

    public void setLoop(boolean loop) {
        player.setLoop(loop);
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        player.setScaleMode(scaleMode);
    }

    public void setRotateModel(IPlayer.RotateMode rotateMode) {
        player.setRotateMode(rotateMode);
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        player.setCacheConfig(cacheConfig);
    }

    /**
     * The image is not returned here; it arrives through the listener given to
     * setOnSnapShotListener.
     */
    public void snapshot() {
        player.snapshot();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public MediaInfo getMediaInfo() {
        return player.getMediaInfo();
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        player.setOnStateChangedListener(listener);
    }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener listener) {
        player.setOnSnapShotListener(listener);
    }
}
