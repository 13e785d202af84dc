// Stand-in for the Aliyun player SDK (com.aliyun.player, not served by the registry): the player's calls, states,
// modes and listeners. The player itself comes from AliPlayerFactory.
package com.aliyun.player;

import android.graphics.Bitmap;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;

public interface IPlayer {
    int unknown = -1;
    int idle = 0;
    int initialized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum ScaleMode {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_TO_FILL
    }

    enum SeekMode {
        Accurate,
        Inaccurate
    }

    enum RotateMode {
        ROTATE_0,
        ROTATE_90,
        ROTATE_180,
        ROTATE_270
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnSnapShotListener {
        void onSnapShot(Bitmap bitmap, int width, int height);
    }

    // The app keeps the next five only as field types. The stand-in player reports nothing through them: it has no
    // errors, tracks or frames, and it reports the end of a medium as the state completion.
    interface OnErrorListener {
    }

    interface OnCompletionListener {
    }

    interface OnSeekCompleteListener {
    }

    interface OnTrackChangedListener {
    }

    interface OnRenderingStartListener {
    }

    void setAutoPlay(boolean autoPlay);

    void prepare();

    void start();

    void pause();

    /** Fetches the medium again; a no-op in the stand-in, which fetches nothing. */
    void reload();

    /** The surface the player draws on; null when it has none. */
    void setSurface(Surface surface);

    /** The surface's size changed. */
    void surfaceChanged();

    void release();

    /** Milliseconds. */
    void seekTo(long position, SeekMode mode);

    void setLoop(boolean loop);

    void setSpeed(float speed);

    void setScaleMode(ScaleMode mode);

    void setRotateMode(RotateMode mode);

    void setCacheConfig(CacheConfig config);

    void snapshot();

    /** Milliseconds; 0 before the medium is prepared. */
    long getDuration();

    MediaInfo getMediaInfo();

    void setOnInfoListener(OnInfoListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnSnapShotListener(OnSnapShotListener listener);
}
