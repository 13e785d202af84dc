// Stand-in for the Aliyun player SDK (com.aliyun.player, not served by the registry). A player is a renderer and a
// device: this one decodes, draws and fetches nothing. It keeps the data source, state, speed, loop, modes, cache
// settings and listeners, and reports prepared, started, paused and completed (as states) and the position (as
// CurrentPosition infos every half second while started) as the calls drive it: the position runs on the clock,
// times the speed. It reads no media, so every medium's duration is 0 (unknown, the position runs on and never
// completes) unless a test sets one with setMediaDurationForTest.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;

/**
 * The factory ignores the Context it is given, unlike the Aliyun SDK's factory, which builds a
 * native player from it. setMediaDurationForTest has no counterpart in the SDK. Its duration is
 * static, so every player, including ones made earlier, picks it up at its next prepare.
 */
public class AliPlayerFactory {
    private static volatile long mediaDurationMs = 0;

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    /** For tests only: the duration, in milliseconds, of the media that players prepare from now on. */
    public static void setMediaDurationForTest(long durationMs) {
        mediaDurationMs = durationMs;
    }

    private static class StandInPlayer implements AliPlayer {
        private static final long REPORT_INTERVAL_MS = 500;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable tick = this::tick;
        private final MediaInfo mediaInfo = new MediaInfo();
        private UrlSource source;
        private int state = idle;
        private boolean autoPlay;
        private boolean loop;
        private float speed = 1f;
        private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private RotateMode rotateMode = RotateMode.ROTATE_0;
        private CacheConfig cacheConfig;
        private long duration;
        /** The position when the clock last started or the position last changed. */
        private long basePosition;
        private long baseTime;
        private OnInfoListener infoListener;
        private OnPreparedListener preparedListener;
        private OnStateChangedListener stateListener;
        private OnSnapShotListener snapShotListener;

        private void setState(int newState) {
            if (state != newState) {
                state = newState;
                if (stateListener != null) {
                    stateListener.onStateChanged(newState);
                }
            }
        }

        private long position() {
            if (state != started) {
                return basePosition;
            }
            long position = basePosition + (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
            return duration > 0 ? Math.min(position, duration) : position;
        }

        private void moveTo(long position) {
            basePosition = position;
            baseTime = SystemClock.uptimeMillis();
        }

        private void reportPosition(long position) {
            if (infoListener != null) {
                InfoBean info = new InfoBean();
                info.setCode(InfoCode.CurrentPosition);
                info.setExtraValue(position);
                infoListener.onInfo(info);
            }
        }

        private void tick() {
            if (state != started) {
                return;
            }
            long position = position();
            reportPosition(position);
            if (duration > 0 && position >= duration) {
                if (loop) {
                    moveTo(0);
                } else {
                    basePosition = duration;
                    setState(completion);
                    return;
                }
            }
            handler.postDelayed(tick, REPORT_INTERVAL_MS);
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            handler.removeCallbacks(tick);
            duration = 0;
            mediaInfo.setDuration(0);
            moveTo(0);
            setState(initialized);
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void prepare() {
            if (source == null || source.getUri() == null) {
                return;
            }
            handler.post(() -> {
                if (state != initialized && state != stopped) {
                    return;
                }
                duration = mediaDurationMs;
                mediaInfo.setDuration((int) duration);
                moveTo(0);
                setState(prepared);
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
            });
        }

        @Override
        public void start() {
            if (state == prepared || state == paused || state == completion) {
                moveTo(state == completion ? 0 : basePosition);
                setState(started);
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, REPORT_INTERVAL_MS);
            }
        }

        @Override
        public void pause() {
            if (state == started) {
                moveTo(position());
                handler.removeCallbacks(tick);
                setState(paused);
            }
        }

        @Override
        public void reload() {
        }

        // It draws nothing, so it has no use for the surface.
        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void surfaceChanged() {
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            infoListener = null;
            preparedListener = null;
            stateListener = null;
            snapShotListener = null;
            source = null;
            state = idle;
        }

        @Override
        public void seekTo(long position, SeekMode mode) {
            if (state == idle || state == initialized) {
                return;
            }
            long target = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
            moveTo(target);
            reportPosition(target);
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public void setSpeed(float speed) {
            moveTo(position());
            this.speed = speed;
        }

        @Override
        public void setScaleMode(ScaleMode mode) {
            scaleMode = mode;
        }

        @Override
        public void setRotateMode(RotateMode mode) {
            rotateMode = mode;
        }

        @Override
        public void setCacheConfig(CacheConfig config) {
            cacheConfig = config;
        }

        /** No frame is ever decoded, so the snapshot has no picture. */
        @Override
        public void snapshot() {
            handler.post(() -> {
                if (snapShotListener != null) {
                    snapShotListener.onSnapShot(null, 0, 0);
                }
            });
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public MediaInfo getMediaInfo() {
            return mediaInfo;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOnSnapShotListener(OnSnapShotListener listener) {
            snapShotListener = listener;
        }
    }
}
