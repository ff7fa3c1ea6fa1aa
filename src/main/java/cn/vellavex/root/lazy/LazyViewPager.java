/*
 * A ViewPager whose user swiping can be switched off, while changing pages from code keeps
 * working.
 */
package cn.vellavex.root.lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages still change through setCurrentItem.
 */
public class LazyViewPager extends ViewPager {
    private boolean canScroll = true;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When off, it returns false without asking super, so the pager never takes a gesture from
        // its children.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When off, it also ignores touches sent to it directly, so no drag can move the page.
        return canScroll && super.onTouchEvent(ev);
    }
}
