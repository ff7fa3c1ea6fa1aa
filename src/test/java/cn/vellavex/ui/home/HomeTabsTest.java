/*
 * Checks the home screen's four bottom tabs, the two inner tabs of the first page, and the share
 * config loaded at start. Glide is rebuilt for the test with a global listener that records the
 * model behind every image it delivers. That record lets assertSelected tell which icon resource
 * each tab shows, and dropGlide tears the instance down after each test.
 */
package cn.vellavex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.vellavex.AppRun;
import cn.vellavex.home.CollectorFragment;
import cn.vellavex.root.app.RootAppImpl;
import com.fanchu.recipe.R;

/** The home screen's bottom tabs, the inner tabs of 首页 and the share config. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * TITLES, ICONS and ICONS_PRE are indexed by tab position 0 to 3. A tab must show its
     * ICONS_PRE entry only while it is selected.
     */
    private static final String[] TITLES = {"首页", "减脂", "收藏", "我的"};
    private static final int[] ICONS = {R.mipmap.ic_tab_sy, R.mipmap.ic_tab_jz, R.mipmap.ic_tab_sc, R.mipmap.ic_tab_me};
    private static final int[] ICONS_PRE = {R.mipmap.ic_tab_sy_pre, R.mipmap.ic_tab_jz_pre, R.mipmap.ic_tab_sc_pre,
            R.mipmap.ic_tab_me_pre};

    /** Which resource each image Glide handed out was loaded from. */
    private final Map<Object, Object> loaded = Collections.synchronizedMap(new IdentityHashMap<>());

    @After
    public void dropGlide() {
        Glide.tearDown();
    }

    @Test
    public void bottomTabsSwitchPagesAndIcons() {
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirst) {
                // Returning false from both methods lets Glide go on to set the image on its
                // target as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource source,
                                           boolean isFirst) {
                loaded.put(resource, model);
                return false;
            }
        }));
        // The field is cleared first, so the wait below can only end on a share response fetched
        // during this run.
        RootAppImpl.mShareResp = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppRun.agreeAndStart(null)).setup().get();
        ViewPager2 pager = home.getBinding().viewPager;
        TabLayout tabs = home.getBinding().tabLayout;
        assertTrue(AppRun.idleUntil(() -> RootAppImpl.mShareResp != null));
        assertEquals("https://api.example/share.html", RootAppImpl.mShareResp.getUrl());
        assertSelected(tabs, 0);
        assertInnerTabs(pager);

        tabs.getTabAt(2).view.performClick();
        assertSelected(tabs, 2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(AppRun.idleUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CollectorFragment && f.isResumed())));

        // Back to 首页 from the far tab, which dropped its page: the same two inner tabs again.
        tabs.getTabAt(3).view.performClick();
        AppRun.idle(1000);
        tabs.getTabAt(0).view.performClick();
        AppRun.idle(1000);
        assertInnerTabs(pager);
    }

    private static void assertInnerTabs(ViewPager2 pager) {
        // The inner TabLayout is looked up under the pager, so it belongs to whichever page the
        // pager has built at that moment.
        TabLayout inner = pager.findViewById(R.id.tabLayout);
        assertEquals(2, inner.getTabCount());
        assertEquals("热门", text(inner.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("分类", text(inner.getTabAt(1).getCustomView()).getText().toString());
    }

    private void assertSelected(TabLayout tabs, int selected) {
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(TITLES[i], text(tab).getText().toString());
            assertEquals(Color.parseColor(i == selected ? "#222222" : "#A9A9A9"), text(tab).getCurrentTextColor());
            // The value is boxed as Integer so that equals compares it with the model Glide
            // recorded, which is stored as an Object.
            Integer icon = i == selected ? ICONS_PRE[i] : ICONS[i];
            ImageView image = tab.findViewById(R.id.itemHomeImage);
            // The drawable's Bitmap is looked up in loaded, so the wait ends only when the shown
            // bitmap came from the expected resource.
            assertTrue(AppRun.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable
                    && icon.equals(loaded.get(((BitmapDrawable) image.getDrawable()).getBitmap()))));
        }
    }

    private static TextView text(View tab) {
        return tab.findViewById(R.id.itemHomeText);
    }
}
