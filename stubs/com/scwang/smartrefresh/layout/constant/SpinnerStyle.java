// Stand-in for SmartRefreshLayout 1.x (not served by the registry): how a header or footer moves with the content.
// The stand-in layout keeps the style as data; it lays its header and footer out the same way for both.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1);
    /** Indexed by the srlClassicsSpinnerStyle attribute value. */
    public static final SpinnerStyle[] values = {Translate, FixedBehind};

    public final int ordinal;

    private SpinnerStyle(int ordinal) {
        this.ordinal = ordinal;
    }
}
