/*
 * Wraps a collection item's position and flags for use with AccessibilityNodeInfoWrapper.
 */
package g0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoWrapper {
    public final AccessibilityNodeInfo.CollectionItemInfo itemInfo;

    public CollectionItemInfoWrapper(AccessibilityNodeInfo.CollectionItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    /**
     * The arguments follow the platform's order: row, row span, column, column span, heading flag,
     * selected flag.
     */
    public static CollectionItemInfoWrapper obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItemInfoWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }
}
