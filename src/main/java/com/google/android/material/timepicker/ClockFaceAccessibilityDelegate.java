/*
 * Gives each hour label on the clock face a screen-reader node that is ordered, clickable and
 * placed in a collection. It turns an accessibility click into a synthetic tap on the clock hand.
 * The index tag and the valueViews map it reads are both filled in the ClockFaceView constructor.
 */
package com.google.android.material.timepicker;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.quadarel.batteryalarmpro.R;

import f0.AccessibilityDelegateWrapper;
import g0.AccessibilityActionWrapper;
import g0.AccessibilityNodeInfoWrapper;
import g0.CollectionItemInfoWrapper;

public final class ClockFaceAccessibilityDelegate extends AccessibilityDelegateWrapper {
    /**
     * The face whose valueViews, scratchRect and clockHandView this delegate reads.
     */
    public final ClockFaceView clockFace;

    public ClockFaceAccessibilityDelegate(ClockFaceView clockFace) {
        this.clockFace = clockFace;
    }

    @Override // f0.AccessibilityDelegateWrapper
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        // The platform defaults are filled in first, and the lines below then add to them.
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        // The tag is set only on the labels ClockFaceView creates. A view without the tag would
        // fail this cast, so the delegate must be given only to those labels.
        int index = ((Integer) view.getTag(R.id.material_value_index)).intValue();
        // Chaining each item after the previous one makes screen readers move through values in
        // index order; item 0 has no predecessor.
        if (index > 0) {
            // valueViews is keyed by index, so the label at index 3 is read after the label at
            // index 2.
            nodeInfo.info.setTraversalAfter(this.clockFace.valueViews.get(index - 1));
        }
        // Each value sits in one row at the column of its index, reporting its selected state.
        nodeInfo.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(0, 1, index, 1, false, view.isSelected()));
        // Marking the node clickable and adding the click action makes screen readers offer a
        // click, which arrives in performAccessibilityAction below.
        nodeInfo.info.setClickable(true);
        nodeInfo.addAction(AccessibilityActionWrapper.ACTION_CLICK);
    }

    @Override // f0.AccessibilityDelegateWrapper
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // A click is forwarded as a tap on the clock hand.
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return super.performAccessibilityAction(view, action, bundle);
        }
        // A click is replayed as a down then up at the item's centre, so the hand's own
        // touch handling picks the value.
        long uptimeMillis = SystemClock.uptimeMillis();
        // scratchRect is shared, overwritten on every click.
        view.getHitRect(this.clockFace.scratchRect);
        // getHitRect gives the rectangle in the face's coordinates. A label spanning (100,20) to
        // (140,60) yields a centre of (120,40), which the hand then measures against its own
        // centre.
        float centerX = this.clockFace.scratchRect.centerX();
        float centerY = this.clockFace.scratchRect.centerY();
        this.clockFace.clockHandView.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, centerX, centerY, 0));
        this.clockFace.clockHandView.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_UP, centerX, centerY, 0));
        // The click always reports as handled, even though the hand decides which angle the tap
        // means.
        return true;
    }
}
