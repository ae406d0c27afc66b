/*
 * Holds nine values in ascending order, filled once when the class loads.
 */
package app.ui;

public abstract class ViewStyleableIds {

    public static final int[] attrs;
    static {
        attrs = new int[] { 16842766, 16842901, 2130968804, 2130968810, 2130968813, 2130968814, 2130969394, 2130969643, 2130969644 };
    }

}
