/*
 * A themed context that records the theme resource id it was created with, so callers can read it
 * back.
 */
package g;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context themed by an overlay; themeResId tells which overlay it carries.
 */
public class OverlayContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public OverlayContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
