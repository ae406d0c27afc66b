/*
 * Opens a package's page in an app store through a market link.
 */
package com.google.android.material.timepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class StoreLauncher {

    /** Opens the store page of the given package. */
    public static void openStorePage(String packageName, Activity activity) {
        // startActivity throws ActivityNotFoundException when no installed app handles market
        // links.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
