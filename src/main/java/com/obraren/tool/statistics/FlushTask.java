/*
 * Wraps one flush of the Sensors Analytics event queue in a shared Runnable that can be scheduled
 * repeatedly without allocating a new task.
 */
package com.obraren.tool.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class FlushTask
  implements Runnable
{
  public static final FlushTask INSTANCE = new FlushTask();
  
  public final void run()
  {
    SensorsDataAPI.sharedInstance().flush();
  }

  private FlushTask() {}
}
