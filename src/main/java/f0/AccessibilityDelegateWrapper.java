/*
 * Wraps the platform delegate so that subclasses work with AccessibilityNodeInfoWrapper. A view is
 * given platformDelegate, which sends both callbacks into this class's overridable methods.
 * delegate is a plain platform delegate that the base methods, and subclasses, call for the
 * default behaviour.
 */
package f0;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import g0.AccessibilityNodeInfoWrapper;

/**
 * An accessibility delegate to subclass; platformDelegate is what a view is given, and delegate
 * the platform default both methods fall back to.
 */
public class AccessibilityDelegateWrapper {
    public final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            // A fresh wrapper is created on each call around the node info the platform passes in.
            AccessibilityDelegateWrapper.this.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoWrapper(info));
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return AccessibilityDelegateWrapper.this.performAccessibilityAction(host, action, args);
        }
    };

    /**
     * Subclasses can call this through super, or call delegate directly, to get the platform's
     * default node.
     */
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return this.delegate.performAccessibilityAction(host, action, args);
    }
}
