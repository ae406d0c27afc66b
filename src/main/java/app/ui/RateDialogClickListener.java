/*
 * Chooses its action from the code fixed at construction and ignores which button was pressed, so
 * one listener class serves different dialogs.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.quadarel.batteryalarmpro.ApplicationMain;
import com.quadarel.batteryalarmpro.MainActivity;

/*
 * Dialog click listener: action 0 marks the app as rated, any other action opens
 * the app's notification settings.
 */

public final class RateDialogClickListener implements DialogInterface.OnClickListener {

    public final int actionCode;
    public final Activity activity;

    public RateDialogClickListener(Activity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        switch(this.actionCode) {
            case 0:
                // The rated flag is committed before the store page opens, so it stays set even if
                // that launch fails.
                ApplicationMain.preferences.edit().putBoolean("rated", true).commit();
                com.google.android.material.timepicker.StoreLauncher.openStorePage(this.activity.getPackageName(), this.activity);
                break;
            default:
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own task, and the
                // APP_PACKAGE extra tells it which app's notification settings to show.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This branch requires the activity to be a MainActivity; any other Activity
                // throws ClassCastException here.
                MainActivity act = (MainActivity) this.activity;
                intent.putExtra("android.provider.extra.APP_PACKAGE", act.getPackageName());
                act.startActivity(intent);
                break;
        }
    }

}
