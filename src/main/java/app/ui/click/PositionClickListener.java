/*
 * Click listener that hands a position fixed at construction, together with the clicked view, to
 * an OnItemClickCallback, then reports the click to the Sensors Data auto-track helper. The
 * callback runs first, so an exception thrown from it skips the tracking call.
 */
package app.ui.click;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PositionClickListener implements View.OnClickListener {

    public final int position;
    public final OnItemClickCallback callback;

    public PositionClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        callback.onItemClick(position, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
