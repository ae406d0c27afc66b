/*
 * Shows the twelve hour labels evenly around the clock hand. The constructor finds the hand in the
 * layout that RadialViewGroup inflates and creates one label per value. It tags each label with
 * its index and gives them all one accessibility delegate. updateLayoutParams places the labels at
 * the current radius, and ClockFaceSizeListener updates that radius once the face is shown.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadarel.batteryalarmpro.R;

/**
 * The round face with the twelve hour values, laid out on a circle of the group's radius round the
 * hand.
 */
public class ClockFaceView extends RadialViewGroup {
    /**
     * "12" is at index 0, so updateLayoutParams gives it angle 0, which puts it at the top.
     */
    public static final String[] VALUES = {"12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};

    public final ClockHandView clockHandView;
    public final int clockHandPadding;
    public final Rect scratchRect = new Rect();
    public final SparseArray<TextView> valueViews = new SparseArray<>();

    public ClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hand comes from the layout the superclass constructor has already inflated, so it
        // exists before the labels are added.
        this.clockHandView = findViewById(R.id.material_clock_hand);
        // At a density of 2, the 8 dp gap becomes 16 px, and this is subtracted from the radius
        // along with the selector size.
        this.clockHandPadding = (int) (8 * getResources().getDisplayMetrics().density);
        ClockFaceAccessibilityDelegate accessibilityDelegate = new ClockFaceAccessibilityDelegate(this);
        for (int i = 0; i < VALUES.length; i++) {
            TextView label = new TextView(context);
            label.setText(VALUES[i]);
            label.setTag(R.id.material_value_index, i);
            // One delegate serves all labels and tells them apart by their index tags.
            label.setAccessibilityDelegate(accessibilityDelegate.platformDelegate);
            // The index key here matches the index tag, which is how the delegate finds the
            // previous label.
            this.valueViews.put(i, label);
            addView(label);
        }
        // The radius read from attributes holds only until this listener measures the shown face.
        getViewTreeObserver().addOnPreDrawListener(new ClockFaceSizeListener(this));
    }

    /** Places the values evenly round the hand's centre, the first at the top, clockwise. */
    @Override
    public void updateLayoutParams() {
        for (int i = 0; i < this.valueViews.size(); i++) {
            TextView label = this.valueViews.get(i);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) label.getLayoutParams();
            params.circleConstraint = this.clockHandView.getId();
            params.circleRadius = this.radius;
            // Dividing by the label count spaces the labels evenly. With 12 labels, index 3 gets
            // 90 degrees, to the right of the hand, and index 6 gets 180, at the bottom.
            params.circleAngle = 360f * i / this.valueViews.size();
            label.setLayoutParams(params);
        }
    }
}
