/*
 * Gives a view a context that carries its materialThemeOverlay, read from the view's attributes
 * and default style. When an overlay is found, the context is wrapped with it, and any
 * android:theme or app theme set on the same attributes is then forced on top, so an explicit
 * theme wins over the overlay. With no overlay, or with a context already wrapped in that same
 * overlay, the context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.quadarel.batteryalarmpro.R;

import g.OverlayContextWrapper;

public abstract class ThemeOverlayHelper {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayStyles = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayThemeResId = overlayStyles.getResourceId(0, 0);
        overlayStyles.recycle();
        boolean isAlreadyWrapped = (context instanceof OverlayContextWrapper) && ((OverlayContextWrapper) context).themeResId == overlayThemeResId;
        if (overlayThemeResId == 0 || isAlreadyWrapped) {
            return context;
        }
        Context contextWrapper = new OverlayContextWrapper(context, overlayThemeResId);
        TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeResId = themeAttrs.getResourceId(0, 0);
        int fallbackThemeResId = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();
        // android:theme takes priority; the app theme attribute is used only when android:theme is
        // unset.
        if (themeResId == 0) {
            themeResId = fallbackThemeResId;
        }
        if (themeResId != 0) {
            contextWrapper.getTheme().applyStyle(themeResId, true);
        }
        return contextWrapper;
    }
}
