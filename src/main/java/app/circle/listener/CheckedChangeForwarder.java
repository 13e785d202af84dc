/*
 * Turns a compound button's checked-change event into a callback tagged with a fixed integer, so
 * one receiver can tell its listeners apart. After the callback runs, the change is also reported
 * to the Sensors Data analytics tracker as a click.
 */
package app.circle.listener;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final CheckedChangeCallback callback;
    public final int position;

    public CheckedChangeForwarder(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onChecked(position, buttonView, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public interface CheckedChangeCallback {
        void onChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

}
