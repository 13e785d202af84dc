/*
 * Forwards a view click to a ClickCallback with a fixed source id, then reports the click to the
 * Sensors Data auto-track helper.
 */
package app.start.click;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ViewClickListener implements View.OnClickListener {
  public final ClickCallback callback;
  /**
   * Passed unchanged to handleClick; the start ad binding uses ids 1 and 2 to tell its two views
   * apart.
   */
  public final int position;

  public interface ClickCallback {
    void handleClick(int position, View view);
  }

  public ViewClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    callback.handleClick(position, view);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
