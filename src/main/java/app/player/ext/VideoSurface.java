/*
 * Describes a view that renders video and reports its Surface becoming available, resized or
 * destroyed to the listener set through setSurfaceListener.
 */
package app.player.ext;

import android.view.Surface;
import android.view.View;

/**
 * video surface
 */
public interface VideoSurface {

    interface SurfaceListener {

        void onSurfaceAvailable(Surface surface);

        void onSurfaceSizeChanged(int width, int height);

        void onSurfaceDestroyed();
    }

    View getView();

    void setSurfaceListener(SurfaceListener listener);
}
