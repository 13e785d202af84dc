/*
 * Click listener carrying a fixed item position: each click forwards that position and the clicked
 * view to the callback, then reports the click to the analytics tracking helper.
 */
package app.view.click;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <pre>
 *     desc   : 点击回调包含位置
 * </pre>
 */
public final class PositionClickListener implements View.OnClickListener {

    public final OnItemClickCallback callback;

    public final int position;

    /**
     * The position is captured once, so it stays the same even if the item later moves.
     */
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

        void onItemClick(int position, View v);
    }
}
