// Stand-in for XBanner (com.stx.xhb.xbanner, not served): the banner view type the layouts and
// MainPageFragment name; nothing is called on it, so it is a plain FrameLayout.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XBanner extends FrameLayout {

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
