package cn.evmemex.recipe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evmemex.recipe.R;
import cn.vellavex.AppRun;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.ui.home.HomeActivity;

/** The recipe page from the 热门 grid and from the 收藏 tab, and its favourite button. */
@RunWith(RobolectricTestRunner.class)
public class RecipePageTest {

    static FragmentActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, AppRun.agreeAndStart(null)).setup().get();
    }

    /** The shown view with this id once it is ready. */
    static View find(Activity a, int id, Predicate<View> ready) {
        View root = a.getWindow().getDecorView();
        View[] v = new View[1];
        AppRun.idleUntil(() -> {
            v[0] = shown(root, id);
            return v[0] != null && ready.test(v[0]);
        });
        return v[0];
    }

    static RecyclerView rows(Activity a, int id) {
        return (RecyclerView) find(a, id, v -> ((ViewGroup) v).getChildCount() > 0);
    }

    static View shown(View v, int id) {
        if (!v.isShown() || v.getId() == id) {
            return v.isShown() ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a row and opens the recipe page it starts. */
    static CarteCookingActivity open(Activity from, View row) {
        row.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        CarteCookingActivity page = Robolectric.buildActivity(CarteCookingActivity.class, next).setup().get();
        rows(page, R.id.recyclerview_step);
        return page;
    }

    /**
     * Taps bottom tab i of the home screen (its TabLayout sits beside the pager, after it) and runs
     * 16 ms frames, as a screen does, while the pager scrolls smoothly to the page.
     */
    static void tab(FragmentActivity home, int i) {
        ViewGroup main = (ViewGroup) home.findViewById(R.id.llBanner).getParent();
        for (int c = 0; c < main.getChildCount(); c++) {
            if (main.getChildAt(c) instanceof TabLayout) {
                ((TabLayout) main.getChildAt(c)).getTabAt(i).view.performClick();
            }
        }
        frames();
    }

    static void frames() {
        for (int f = 0; f < 100; f++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Opens recipe i of the 热门 grid. */
    static CarteCookingActivity openHot(FragmentActivity home, int i) {
        return open(home, rows(home, R.id.rcv_search).getChildAt(i));
    }

    static String love(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_love)).getText().toString();
    }

    static CarteCookingActivity tapLove(CarteCookingActivity page) {
        page.findViewById(R.id.ll_love).performClick();
        return page;
    }

    static void assertShows(CarteCookResp r, Activity page) {
        assertEquals(r.getCpName(), ((TextView) page.findViewById(R.id.common_tv_header)).getText().toString());
        assertEquals(r.getCpName(), ((TextView) page.findViewById(R.id.tv_cpName)).getText().toString());
        String yl = AppRun.texts(page.findViewById(R.id.recyclerview_yl));
        assertTrue(yl, yl.startsWith(r.getYl().get(0).getYlName() + "\n" + r.getYl().get(0).getYlUnit() + "\n"));
        String steps = AppRun.texts(page.findViewById(R.id.recyclerview_step));
        assertTrue(steps, steps.startsWith("步骤 1\n" + r.getSteps().get(0).getContent() + "\n"));
    }

    static CarteCookResp recipe(Activity page) {
        return (CarteCookResp) page.getIntent().getSerializableExtra("KEY_CARTE");
    }

    @Test
    public void listPageShowsRecipe() {
        CarteCookingActivity page = openHot(home(), 0);
        assertShows(recipe(page), page);
        assertEquals("收藏", love(page));
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void favouriteUnfavouriteRefavourite() {
        FragmentActivity home = home();
        assertEquals("已收藏", love(tapLove(openHot(home, 1))));
        assertEquals("已收藏", love(openHot(home, 1)));
        assertEquals("收藏", love(tapLove(openHot(home, 1))));
        CarteCookingActivity again = openHot(home, 1);
        assertEquals("收藏", love(again));
        assertEquals("已收藏", love(tapLove(again)));
        assertEquals("已收藏", love(openHot(home, 1)));
    }

    @Test
    public void fromFavouritesShowsStoredListsAndRefavourites() {
        FragmentActivity home = home();
        CarteCookResp r = recipe(tapLove(openHot(home, 2)));
        tab(home, 2);
        CarteCookingActivity page = open(home, rows(home, R.id.rcv_data).getChildAt(0));
        assertShows(r, page);
        assertEquals("已收藏", love(page));
        assertEquals("收藏", love(tapLove(page)));
        assertEquals("已收藏", love(tapLove(page)));
        page = open(home, rows(home, R.id.rcv_data).getChildAt(0));
        assertEquals("已收藏", love(page));
        assertShows(r, page);
    }
}
