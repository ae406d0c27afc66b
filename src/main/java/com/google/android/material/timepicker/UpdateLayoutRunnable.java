/*
 * Gives RadialViewGroup a reusable runnable that it can post and cancel as one object.
 */
package com.google.android.material.timepicker;

/**
 * Posted by RadialViewGroup after a child is added or removed: lays the values out again.
 */
public final class UpdateLayoutRunnable implements Runnable {
    public final RadialViewGroup group;

    public UpdateLayoutRunnable(RadialViewGroup group) {
        this.group = group;
    }

    @Override
    public final void run() {
        // This runs later on the main thread, so it sees every child change queued before it.
        this.group.updateLayoutParams();
    }
}
