/*
 * Robolectric tests for the time-picker parts: the theme overlay wrapper, the clock face's layout
 * and accessibility, and the chip-and-text combo view. A helper makes a ClockFaceView the square
 * content view of an activity and idles the main looper, so layout has run before the tests read
 * positions. The layout checks work out each label's expected centre from the face radius and the
 * label's angle. A second pass removes one label and checks that the rest are spread evenly again.
 */
package com.google.android.material.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.quadarel.batteryalarmpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.theme.ThemeOverlayHelper;
import g.OverlayContextWrapper;

@RunWith(RobolectricTestRunner.class)
public class TimePickerPartsTest {

    ClockFaceView showClockFace(int size) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClockFaceView face = new ClockFaceView(activity, null);
        activity.setContentView(face, new ViewGroup.LayoutParams(size, size));
        // Lets queued layout work run before the caller reads child positions.
        ShadowLooper.idleMainLooper();
        return face;
    }

    @Test
    public void themeOverlayWrapsTheContext() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet styled = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material").build();
        Context wrapped = ThemeOverlayHelper.wrapWithThemeOverlay(app, styled, 0, 0);
        assertEquals(android.R.style.Theme_Material, ((OverlayContextWrapper) wrapped).themeResId);
        TypedValue isLight = new TypedValue();
        wrapped.getTheme().resolveAttribute(android.R.attr.isLightTheme, isLight, true);
        // Theme.Material is a dark theme, so isLightTheme resolves to 0; this shows the overlay
        // theme is the one being applied.
        assertEquals(0, isLight.data);
        // Wrapping a context that is already wrapped returns it unchanged, and an attribute set
        // with no overlay returns the original context.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithThemeOverlay(wrapped, styled, 0, 0));
        assertSame(app, ThemeOverlayHelper.wrapWithThemeOverlay(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void clockFaceSizesItsRadiusAndPlacesTheValuesOnIt() {
        ClockFaceView face = showClockFace(400);
        // The centre of a 400-pixel face is 200, and the radius leaves room for the selector
        // circle and its padding.
        assertEquals(200 - face.clockHandView.selectorRadius - face.clockHandPadding, face.radius);
        assertEquals(face.radius, face.clockHandView.circleRadius);
        for (int i = 0; i < 12; i++) {
            TextView label = face.valueViews.get(i);
            // Labels sit every 30 degrees, clockwise from the top. x adds sin and y subtracts cos
            // because screen y grows downward, so label 3 lands at (200 + radius, 200).
            double angle = Math.toRadians(30 * i);
            assertEquals(200 + face.radius * Math.sin(angle), (label.getLeft() + label.getRight()) / 2.0, 1.5);
            assertEquals(200 - face.radius * Math.cos(angle), (label.getTop() + label.getBottom()) / 2.0, 1.5);
        }
        // With the last label removed, 11 remain, so the spacing becomes 360 / 11, about 32.7
        // degrees, and label 3 moves to about 98.2 degrees.
        face.removeView(face.valueViews.get(11));
        face.valueViews.remove(11);
        ShadowLooper.idleMainLooper();
        TextView label = face.valueViews.get(3);
        assertEquals(200 + face.radius * Math.sin(Math.toRadians(3 * 360.0 / 11)), (label.getLeft() + label.getRight()) / 2.0, 1.5);
    }

    @Test
    public void valueAccessibilityReadsInOrderAndClickMovesTheHand() {
        ClockFaceView face = showClockFace(400);
        assertTrue(face.valueViews.get(4).performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        // Clicking label 4 turns the hand to 4 * 30 = 120 degrees.
        assertEquals(120f, face.clockHandView.degrees, 1f);

        AccessibilityNodeInfo info = face.valueViews.get(3).createAccessibilityNodeInfo();
        // Each label is read after the one before it, and its collection column equals its
        // position.
        assertEquals(AccessibilityNodeInfo.obtain(face.valueViews.get(2)), info.getTraversalAfter());
        assertEquals(3, info.getCollectionItemInfo().getColumnIndex());
        assertTrue(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        // A long click is not handled, so the action returns false.
        assertFalse(face.valueViews.get(3).performAccessibilityAction(AccessibilityNodeInfo.ACTION_LONG_CLICK, null));
    }

    @Test
    public void chipShowsTypedTextInTwoDigits() {
        ChipTextInputComboView combo = new ChipTextInputComboView(RuntimeEnvironment.getApplication(), null);
        combo.editText.setText("7");
        // The chip shows the typed number padded to two digits; empty or non-numeric text shows
        // 00.
        assertEquals("07", combo.chip.getText().toString());
        combo.editText.setText("");
        assertEquals("00", combo.chip.getText().toString());
        combo.editText.setText("x");
        assertEquals("00", combo.chip.getText().toString());
    }
}
