/*
 * Draws one filled rounded rectangle over the drawable's bounds. The shape model holds four
 * proportional corners, clockwise from top-left, and draw turns each one into a radius for the
 * current bounds, giving the eight-value radii array that Path.addRoundRect expects. The fill
 * colour is taken from the ColorStateList for the current state, and the drawable's own alpha
 * scales that colour's alpha. Each setter replaces a value and calls invalidateSelf so the next
 * draw uses it; with no fill colour, nothing is drawn.
 */
package x1;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills a rounded shape with the fill colour for the drawable's state.
 */
public class ShapeDrawable extends Drawable {

    /** The four corners of a shape; a new model starts square. */
    public static final class ShapeModel {
        public final ProportionalCornerSize[] corners;

        public ShapeModel(ProportionalCornerSize topLeft, ProportionalCornerSize topRight, ProportionalCornerSize bottomRight, ProportionalCornerSize bottomLeft) {
            // The order top-left, top-right, bottom-right, bottom-left matches the clockwise order
            // of the radius pairs in addRoundRect.
            this.corners = new ProportionalCornerSize[]{topLeft, topRight, bottomRight, bottomLeft};
        }

        /**
         * Copies the corner references into a builder, so a caller can change one corner and build
         * a new model; the corner objects themselves are shared.
         */
        public ShapeModelBuilder toBuilder() {
            ShapeModelBuilder builder = new ShapeModelBuilder();
            builder.topLeftCorner = this.corners[0];
            builder.topRightCorner = this.corners[1];
            builder.bottomRightCorner = this.corners[2];
            builder.bottomLeftCorner = this.corners[3];
            return builder;
        }
    }

    public static final class State {
        public ShapeModel shapeModel;
        public ColorStateList fillColor;
    }

    public final State drawableState = new State();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /**
     * Set through setAlpha, 0 to 255; draw multiplies it into the fill colour's own alpha instead
     * of replacing that alpha.
     */
    public int alpha = 255;

    public ShapeDrawable() {
        ProportionalCornerSize square = new ProportionalCornerSize(0f);
        this.drawableState.shapeModel = new ShapeModel(square, square, square, square);
    }

    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.drawableState.shapeModel = shapeModel;
        invalidateSelf();
    }

    public void setFillColor(ColorStateList fillColor) {
        this.drawableState.fillColor = fillColor;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        ColorStateList fillColor = this.drawableState.fillColor;
        if (fillColor == null) {
            return;
        }
        int color = fillColor.getColorForState(getState(), fillColor.getDefaultColor());
        this.paint.setColor(color);
        // Integer arithmetic: a colour alpha of 128 with drawable alpha 255 stays 128, and with
        // drawable alpha 128 it becomes 128 * 128 / 255 = 64.
        this.paint.setAlpha(Color.alpha(color) * this.alpha / 255);
        this.rect.set(getBounds());
        // Each corner's radius serves as both its x and y radius.
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            ProportionalCornerSize corner = this.drawableState.shapeModel.corners[i];
            // A null corner is drawn square, with radius 0.
            radii[2 * i] = radii[2 * i + 1] = corner == null ? 0f : corner.getCornerSize(this.rect);
        }
        this.path.reset();
        this.path.addRoundRect(this.rect, radii, Path.Direction.CW);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public boolean isStateful() {
        // The drawable reacts to state changes only when the colour list depends on state; with no
        // fill colour it reports false.
        return this.drawableState.fillColor != null && this.drawableState.fillColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        // Always asks for a redraw, but reports a change only when the colour list is stateful.
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
