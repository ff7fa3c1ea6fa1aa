/*
 * Underline span that, whenever text is drawn, sets the paint's link color to the given color and
 * turns on anti-aliasing and underlining.
 */
package com.calrerex.base.widget;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class KUnderLineSpan extends UnderlineSpan {

    private int color;
    private int height;

    public KUnderLineSpan(int color, int height) {
        this.color = color;
        this.height = height;
    }

    /**
     * The base span is restored from src, while color and height come from the arguments.
     */
    public KUnderLineSpan(Parcel src, int color, int height) {
        super(src);
        this.color = color;
        this.height = height;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only linkColor changes. The paint's own text color stays as other spans set it.
        ds.linkColor = color;
        ds.setAntiAlias(true);
        ds.setUnderlineText(true);
    }


}
