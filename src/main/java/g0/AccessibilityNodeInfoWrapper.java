/*
 * Wraps a platform node so that collection info and actions are set through wrapper types.
 */
package g0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setCollectionItemInfo(CollectionItemInfoWrapper itemInfo) {
        // The wrapped item info is passed to the node unchanged.
        this.info.setCollectionItemInfo(itemInfo.itemInfo);
    }

    public void addAction(AccessibilityActionWrapper action) {
        this.info.addAction(action.action);
    }
}
