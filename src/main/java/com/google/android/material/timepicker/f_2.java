package com.google.android.material.timepicker;

/**
 * Posted by g_2 after a child is added or removed: lays the values out again.
 */
public final class f_2 implements Runnable {
    public final g_2 a;

    public f_2(g_2 group) {
        this.a = group;
    }

    @Override
    public final void run() {
        this.a.g();
    }
}
