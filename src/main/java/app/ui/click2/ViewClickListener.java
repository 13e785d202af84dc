/*
 * Binds a fixed position to a view and forwards each click to a ClickAction callback, with that
 * position and the clicked view. It then reports the click to the analytics tracker.
 */
package app.ui.click2;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ViewClickListener implements View.OnClickListener {

    public final ClickAction listener;
    public final int position;

    public ViewClickListener(ClickAction listener, int i2) {
        this.listener = listener;
        this.position = i2;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        listener.onAction(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public interface ClickAction {
        void onAction(int pos, View view);
    }


}
