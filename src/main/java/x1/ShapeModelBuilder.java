/*
 * Holds the four corners in mutable fields, set directly or copied by ShapeModel.toBuilder, and
 * build passes them clockwise from top-left; a corner left unset stays null, which draw treats as
 * square.
 */
package x1;

/**
 * Builds a shape model corner by corner.
 */
public final class ShapeModelBuilder {
    public ProportionalCornerSize topLeftCorner;
    public ProportionalCornerSize topRightCorner;
    public ProportionalCornerSize bottomRightCorner;
    public ProportionalCornerSize bottomLeftCorner;

    public ShapeDrawable.ShapeModel build() {
        return new ShapeDrawable.ShapeModel(this.topLeftCorner, this.topRightCorner, this.bottomRightCorner, this.bottomLeftCorner);
    }
}
