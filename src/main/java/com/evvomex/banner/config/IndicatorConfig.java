/*
 * Holds the state an indicator draws from: BaseIndicator writes the count and the selected page,
 * and drawing code reads the rest. Only the count, the position and attachToBanner have setters,
 * so the sizes and colours stay at the defaults set here. The sizes are converted from dp once,
 * when the object is made.
 */
package com.evvomex.banner.config;

import android.content.res.Resources;

/**
 * What an indicator draws: the page count and the selected page, and the bars' sizes (pixels) and
 * colours.
 */
public class IndicatorConfig {
    /**
     * Resources.getSystem() needs no app context, so this is the display's density, read once when
     * the class loads.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    /**
     * The page count, 0 until the first onPageChanged.
     */
    private int indicatorSize;
    private int currentPosition;
    private int indicatorSpace = dp(5);
    private int normalWidth = dp(10);
    private int selectedWidth = dp(20);
    private int height = dp(3);
    private int radius = dp(2);
    /**
     * The colours are ARGB ints: normal is white with alpha 0x88, partly transparent; selected is
     * opaque white.
     */
    private int normalColor = 0x88FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    /**
     * When true, BaseIndicator.getIndicatorView gives the view bottom-centre layout params.
     */
    private boolean attachToBanner = true;

    private static int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 2.75 is 13.75,
        // plus 0.5 is 14.25, so 14 px.
        return (int) (value * DENSITY + 0.5f);
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getIndicatorSpace() {
        return indicatorSpace;
    }

    public int getNormalWidth() {
        return normalWidth;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public boolean isAttachToBanner() {
        return attachToBanner;
    }

    public void setAttachToBanner(boolean attachToBanner) {
        this.attachToBanner = attachToBanner;
    }
}
