/*
 * Sets a view's background drawable through a single static call.
 */
package f0;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ViewBackgroundHelper {
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
