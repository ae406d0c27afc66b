/*
 * Routes a broadcast by the kind given at construction. Kind 0 stores the receive time under
 * batterychangetime. Kind 1 raises the battery alarm when playSoundOnPowerConnected is non-empty.
 * Any other kind calls handleBroadcast on the target.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadarel.batteryalarmpro.ApplicationMain;
import com.quadarel.batteryalarmpro.BatteryAlarmService;

import receiver.BroadcastHandler;

/*
 * Broadcast receiver whose behaviour depends on the kind it was created with.
 */

public final class ReceiverDispatcher extends BroadcastReceiver {

    public final int kind;
    /**
     * Ignored for kind 0; it must be a BatteryAlarmService for kind 1 and a BroadcastHandler for
     * any other kind, or the cast fails.
     */
    public final Object target;

    public ReceiverDispatcher(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                ApplicationMain.preferences.edit().putLong("batterychangetime", System.currentTimeMillis()).commit();
                break;
            }
            case 1: {
                // The preference is read here as a String, and any non-empty value turns the alarm
                // on.
                if (ApplicationMain.preferences.getString("playSoundOnPowerConnected", "").length() > 0) {
                    // Only ACTION_POWER_CONNECTED passes true, which tells AudioService to play
                    // the power tone; any other action passes false.
                    if (intent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        NotificationHelper.showBatteryAlarm(((BatteryAlarmService) this.target).getApplicationContext(), ((BatteryAlarmService) this.target).batteryLevel, true);
                    } else {
                        NotificationHelper.showBatteryAlarm(((BatteryAlarmService) this.target).getApplicationContext(), ((BatteryAlarmService) this.target).batteryLevel, false);
                    }
                }
                break;
            }
            default: {
                ((BroadcastHandler)this.target).handleBroadcast();
                break;
            }
        }
    }

}
