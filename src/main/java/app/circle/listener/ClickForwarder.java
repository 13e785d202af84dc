/*
 * Turns a view click into a callback carrying the integer given at construction, so one receiver
 * such as a binding can handle several views. The click is then reported to the Sensors Data
 * tracker.
 */
package app.circle.listener;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ClickForwarder implements View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    public ClickForwarder(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        callback.onItemClick(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface ClickCallback {
        void onItemClick(int codeFor, View view);
    }

}
