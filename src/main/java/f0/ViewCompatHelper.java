package f0;

import android.view.View;

import java.util.WeakHashMap;

public abstract class ViewCompatHelper {
    /** Properties kept per view, without keeping the view alive. */
    public static final WeakHashMap<View, Object> viewPropertyMap = new WeakHashMap<>();
}
