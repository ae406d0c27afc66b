/*
 * Holds thirty-two int arrays, all assigned once in the static initializer when the class first
 * loads. The fields are final, but the array elements can still be written by any caller. Each
 * array lists its values in ascending order. Many values recur across arrays, so editing a value
 * in one array leaves its copies in other arrays unchanged.
 */
package styleables;

public abstract class StyleableIds {
    public static final int[] accentAttrs;
    public static final int[] arrowAttrs;
    public static final int[] colorAttrs;
    public static final int[] dividerAttrs;
    public static final int[] editTextAttrs;
    public static final int[] fabAttrs;
    public static final int[] gravityAttrs;
    public static final int[] hintAttrs;
    public static final int[] iconAttrs;
    public static final int[] indicatorAttrs;
    public static final int[] keyAttrs;
    public static final int[] labelAttrs;
    public static final int[] menuAttrs;
    public static final int[] navAttrs;
    public static final int[] overlayAttrs;
    public static final int[] paddingAttrs;
    public static final int[] quickAttrs;
    public static final int[] ringAttrs;
    public static final int[] spinnerAttrs;
    public static final int[] textAttrs;
    public static final int[] toolbarAttrs;
    public static final int[] viewAttrs;
    public static final int[] widgetAttrs;
    public static final int[] transitionAttrs;
    public static final int[] yearAttrs;
    public static final int[] zoomAttrs;
    public static final int[] alertAttrs;
    public static final int[] bottomSheetAttrs;
    public static final int[] chipAttrs;
    public static final int[] dialogAttrs;
    public static final int[] expandAttrs;
    public static final int[] frameAttrs;
    static {
        // There are nine entries; any insertion must keep the ascending order and shifts the index
        // of every later entry.
        accentAttrs = new int[] { 16842964, 16843919, 16844096, 2130968974, 2130969002, 2130969240, 2130969241, 2130969242, 2130969537 };
        arrowAttrs = new int[] { 2130969237, 2130969238, 2130969239 };
        // The first five of its 24 entries are also the first five of alertAttrs, and 2130969474
        // and 2130969482 are ringAttrs' two values.
        colorAttrs = new int[] { 16843039, 16843040, 16843840, 2130968653, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130968690, 2130969086, 2130969267, 2130969268, 2130969269, 2130969404, 2130969406, 2130969407, 2130969411, 2130969474, 2130969482, 2130969486 };
        dividerAttrs = new int[] { 2130968736 };
        // This is the second largest array, with 42 entries. Index 0 (16842804) also opens
        // textAttrs and frameAttrs, and index 1 (16842901) also opens chipAttrs.
        editTextAttrs = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968745, 2130968746, 2130968750, 2130968751, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770, 2130968771, 2130968773, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968990, 2130969097, 2130969111, 2130969115, 2130969458, 2130969474, 2130969482, 2130969492, 2130969633, 2130969645 };
        fabAttrs = new int[] { 2130968777, 2130968780 };
        gravityAttrs = new int[] { 2130968778, 2130969298, 2130969473 };
        hintAttrs = new int[] { 2130968679, 2130968680 };
        // Its single value is the same as hintAttrs[0].
        iconAttrs = new int[] { 2130968679 };
        indicatorAttrs = new int[] { 16843017, 16843264, 2130969083 };
        keyAttrs = new int[] { 16843296, 16843916, 2130968966, 2130969500, 2130969501, 2130969502, 2130969503 };
        labelAttrs = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 2130968654, 2130968899, 2130968974, 2130969110, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969458, 2130969474, 2130969482, 2130969539, 2130969540, 2130969688 };
        // Index 0 (16842766) is also index 0 of expandAttrs and of ViewStyleableIds.attrs.
        menuAttrs = new int[] { 16842766, 2130968743, 2130969472, 2130969506 };
        navAttrs = new int[] { 16843277, 2130968653, 2130968925, 2130968926, 2130968927, 2130968928, 2130969390, 2130969447, 2130969747, 2130969748, 2130969749 };
        // The four values 16843191 to 16843194 also sit at labelAttrs indexes 1 to 4.
        overlayAttrs = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969136, 2130969148, 2130969149, 2130969156, 2130969157, 2130969162 };
        paddingAttrs = new int[] { 16843015, 2130968717, 2130968719, 2130968721, 2130968722, 2130968726, 2130968737, 2130968752, 2130968991, 2130968998, 2130969724 };
        // Both values are taken from paddingAttrs, at its indexes 5 and 10.
        quickAttrs = new int[] { 2130968726, 2130969724 };
        // This pair recurs in colorAttrs, editTextAttrs, labelAttrs, viewAttrs, alertAttrs,
        // bottomSheetAttrs and expandAttrs, and is the last two entries of alertAttrs and
        // bottomSheetAttrs.
        ringAttrs = new int[] { 2130969474, 2130969482 };
        spinnerAttrs = new int[] { 16843958, 16844159, 2130969244 };
        // It matches spinnerAttrs except at index 0 (16842804 here, 16843958 there).
        textAttrs = new int[] { 16842804, 16844159, 2130969244 };
        toolbarAttrs = new int[] { 2130969263, 2130969265, 2130969384, 2130969548, 2130969674 };
        // There are 36 entries; the ringAttrs pair sits at indexes 29 and 30.
        viewAttrs = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968695, 2130968945, 2130968946, 2130968964, 2130968974, 2130969090, 2130969135, 2130969137, 2130969139, 2130969140, 2130969141, 2130969142, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969158, 2130969160, 2130969162, 2130969163, 2130969329, 2130969474, 2130969482, 2130969542, 2130969543, 2130969544, 2130969545, 2130969697 };
        // The single value equals gravityAttrs[1].
        widgetAttrs = new int[] { 2130969298 };
        transitionAttrs = new int[] { 2130969128 };
        yearAttrs = new int[] { 2130968686 };
        // The ten values run from 2130968894 to 2130968904 and skip 2130968899, which appears in
        // labelAttrs instead.
        zoomAttrs = new int[] { 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904 };
        // There are eight entries: colorAttrs' first five, then 2130968893, then the ringAttrs
        // pair.
        alertAttrs = new int[] { 16843039, 16843040, 16843840, 2130968653, 2130968681, 2130968893, 2130969474, 2130969482 };
        bottomSheetAttrs = new int[] { 16843039, 2130968610, 2130968627, 2130968650, 2130968653, 2130968654, 2130968974, 2130969318, 2130969474, 2130969482 };
        // All 16 entries ascend, the twelve smaller values first, then four larger ones.
        chipAttrs = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969070, 2130969079, 2130969593, 2130969642 };
        // Like dividerAttrs, transitionAttrs and yearAttrs, this has one entry, so 0 is its only
        // valid index.
        dialogAttrs = new int[] { 2130969637 };
        // The largest array has 74 entries; the ringAttrs pair sits at indexes 62 and 63.
        expandAttrs = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968913, 2130968914, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968999, 2130969000, 2130969003, 2130969092, 2130969093, 2130969094, 2130969095, 2130969101, 2130969102, 2130969103, 2130969104, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969428, 2130969429, 2130969430, 2130969436, 2130969437, 2130969438, 2130969474, 2130969482, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969552, 2130969553, 2130969554 };
        // Index 0 repeats the first value of editTextAttrs and textAttrs.
        frameAttrs = new int[] { 16842804, 2130968988, 2130968989 };
    }
}
