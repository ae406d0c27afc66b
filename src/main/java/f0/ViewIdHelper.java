/*
 * Gives a view a newly generated unique id through a single static call.
 */
package f0;

import android.view.View;

public abstract class ViewIdHelper {
    /** An id that no other generated id and no aapt id (0x7f...) takes. */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
