/*
 * Serves as the base for round containers that lay out their children on a circle. The constructor
 * inflates the group's layout into itself, gives it a white round background, and reads the
 * starting radius. Whenever children change, the subclass's updateLayoutParams runs again. It runs
 * once after inflation, and after each attached add or removal through a single posted
 * UpdateLayoutRunnable, which collapses a burst of changes into one pass.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadarel.batteryalarmpro.R;

import styleables.StyleableIds;

import f0.ViewBackgroundHelper;
import f0.ViewIdHelper;

import x1.ProportionalCornerSize;
import x1.ShapeDrawable;
import x1.ShapeModelBuilder;

/**
 * Round clock-face container whose circular background is a recolourable shape drawable.
 */
public abstract class RadialViewGroup extends ConstraintLayout {
    /**
     * This drawable is kept so that later colour changes recolour the same round shape.
     */
    public final ShapeDrawable backgroundDrawable;
    /**
     * The subclass reads this radius in updateLayoutParams, and code outside this class can
     * overwrite it after measuring.
     */
    public int radius;
    public final UpdateLayoutRunnable updateLayoutRunnable;

    public RadialViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialClockStyle);
        // Inflating calls addView before updateLayoutRunnable is assigned. Nothing is posted at
        // that point because the view is not attached and has no handler, so the unset runnable is
        // never posted.
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        this.backgroundDrawable = shapeDrawable;
        // Corners at half the size make the shape fully round; a 200 px square gets 100 px
        // corners, a circle.
        ProportionalCornerSize cornerSize = new ProportionalCornerSize(0.5f);
        // The builder starts from the drawable's current model, so only the corners change.
        ShapeModelBuilder builder = shapeDrawable.drawableState.shapeModel.toBuilder();
        builder.topLeftCorner = cornerSize;
        builder.topRightCorner = cornerSize;
        builder.bottomRightCorner = cornerSize;
        builder.bottomLeftCorner = cornerSize;
        shapeDrawable.setShapeAppearanceModel(builder.build());
        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        // The background field is assigned first so that setBackgroundColor below always has a
        // drawable to recolour.
        ViewBackgroundHelper.setBackground(this, this.backgroundDrawable);
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.widgetAttrs, R.attr.materialClockStyle, 0);
        // radius is read from the first widget attribute, defaulting to 0 when unset.
        this.radius = attributes.getDimensionPixelSize(0, 0);
        // This runnable is created once and reused, which lets removeCallbacks find the copy
        // already queued.
        this.updateLayoutRunnable = new UpdateLayoutRunnable(this);
        attributes.recycle();
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        // The three-argument override also catches addView(View) and the other overloads, because
        // they route here.
        super.addView(view, index, params);
        // Children without an id get a generated one, so every child can be referred to by id.
        if (view.getId() == View.NO_ID) {
            view.setId(ViewIdHelper.generateViewId());
        }
        // Removing before posting means a burst of adds or removals updates the layout only once;
        // before attachment there is no handler and nothing is posted.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.updateLayoutRunnable);
            handler.post(this.updateLayoutRunnable);
        }
    }

    @Override // android.view.ViewGroup
    public final void onViewRemoved(View view) {
        // Removals requeue the update the same way adds do.
        super.onViewRemoved(view);
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.updateLayoutRunnable);
            handler.post(this.updateLayoutRunnable);
        }
    }

    /**
     * Subclasses position their children here from the current radius. It runs on the main thread
     * after inflation and after child changes.
     */
    public abstract void updateLayoutParams();

    @Override // androidx.constraintlayout.widget.ConstraintLayout, android.view.ViewGroup, android.view.View
    public final void onFinishInflate() {
        // Children from the inflated layout and the XML are all present by this point.
        super.onFinishInflate();
        // The update runs once inflation finishes, covering children added before a handler
        // existed.
        updateLayoutParams();
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Only the fill colour of the round drawable changes. The platform method would replace
        // the background with a flat colour and lose the round shape.
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
