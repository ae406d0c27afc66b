package com.google.android.material.timepicker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadarel.batteryalarmpro.R;

/**
 * The round face with the twelve hour values, laid out on a circle of radius q round the hand.
 */
public class ClockFaceView extends g_2 {
    public static final String[] VALUES = {"12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};

    public final ClockHandView s;
    public final int A;
    public final Rect t = new Rect();
    public final SparseArray<TextView> w_3 = new SparseArray<>();

    public ClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.s = findViewById(R.id.material_clock_hand);
        this.A = (int) (8 * getResources().getDisplayMetrics().density);
        d_2 accessibilityDelegate = new d_2(this);
        for (int i = 0; i < VALUES.length; i++) {
            TextView label = new TextView(context);
            label.setText(VALUES[i]);
            label.setTag(R.id.material_value_index, i);
            label.setAccessibilityDelegate(accessibilityDelegate.platformDelegate);
            this.w_3.put(i, label);
            addView(label);
        }
        getViewTreeObserver().addOnPreDrawListener(new c_2(this));
    }

    /** Places the values evenly round the hand's centre, the first at the top, clockwise. */
    @Override
    public void g() {
        for (int i = 0; i < this.w_3.size(); i++) {
            TextView label = this.w_3.get(i);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) label.getLayoutParams();
            params.circleConstraint = this.s.getId();
            params.circleRadius = this.q;
            params.circleAngle = 360f * i / this.w_3.size();
            label.setLayoutParams(params);
        }
    }
}
