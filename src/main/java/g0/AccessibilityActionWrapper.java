/*
 * Wraps a platform accessibility action so it can be added through AccessibilityNodeInfoWrapper.
 */
package g0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionWrapper {
    /**
     * This single shared instance is reused for every clock label's click action.
     */
    public static final AccessibilityActionWrapper ACTION_CLICK = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
