/*
 * Robolectric tests of recipe favourites in CarteCollectorActivity and in the home screen's 收藏
 * tab. favourite() saves the first recipes of the 热门 grid through RecipePageTest's helpers and
 * returns them in the order the lists show. The checks compare those saved recipes with the names
 * and ingredients on screen, and drive the edit mode through common_tv_right, common_tv_left and
 * tv_go_del.
 */
package cn.evmemex.recipe.activity;

import static cn.evmemex.recipe.activity.RecipePageTest.assertShows;
import static cn.evmemex.recipe.activity.RecipePageTest.find;
import static cn.evmemex.recipe.activity.RecipePageTest.home;
import static cn.evmemex.recipe.activity.RecipePageTest.open;
import static cn.evmemex.recipe.activity.RecipePageTest.openHot;
import static cn.evmemex.recipe.activity.RecipePageTest.recipe;
import static cn.evmemex.recipe.activity.RecipePageTest.rows;
import static cn.evmemex.recipe.activity.RecipePageTest.tab;
import static cn.evmemex.recipe.activity.RecipePageTest.tapLove;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.adapter.CarteCollectorAdapter;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;

/** The favourites in CarteCollectorActivity (from 我的) and in the 收藏 tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** Favourites recipes 0..n-1 of the 热门 grid; returns them newest first. */
    static List<CarteCookResp> favourite(FragmentActivity home, int n) {
        List<CarteCookResp> saved = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Inserting at index 0 reverses the order: for n = 2 the list ends as hot recipe 1,
            // then hot recipe 0.
            saved.add(0, recipe(tapLove(openHot(home, i))));
        }
        return saved;
    }

    static List<String> names(List<CarteCookResp> recipes) {
        List<String> names = new ArrayList<>();
        recipes.forEach(r -> names.add(r.getCpName()));
        return names;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<String> shownNames(Activity a) {
        RecyclerView list = rows(a, R.id.rcv_data);
        List<String> names = new ArrayList<>();
        // getChildCount counts only attached rows, so these checks hold while every favourite fits
        // on screen; the tests save at most three.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tv_name));
        }
        return names;
    }

    static void assertYl(CarteCookResp r, View row) {
        String yl = text(row, R.id.tv_yl);
        // Needs at least two ingredients; the row must start with the first two names, each
        // followed by 、, e.g. names A and B give A、B、.
        assertTrue(yl, yl.startsWith(r.getYl().get(0).getYlName() + "、" + r.getYl().get(1).getYlName() + "、"));
    }

    static void tap(Activity a, int id) {
        find(a, id, View::isShown).performClick();
    }

    /** 管理, tick row i, delete. */
    static void deleteRow(Activity a, int i) {
        // The first tap on common_tv_right opens 管理 so a row can be ticked.
        tap(a, R.id.common_tv_right);
        rows(a, R.id.rcv_data).getChildAt(i).findViewById(R.id.iv_select).performClick();
        tap(a, R.id.tv_go_del);
    }

    /** 管理, 全选, then 取消. */
    static void pickAllAndCancel(Activity a) {
        tap(a, R.id.common_tv_right);
        tap(a, R.id.common_tv_right);
        tap(a, R.id.common_tv_left);
    }

    static CarteCollectorActivity collector(FragmentActivity home) {
        // Tab 3 is 我的, whose menu_collector starts the collector; the queued intent is then used
        // to build it.
        tab(home, 3);
        tap(home, R.id.menu_collector);
        return Robolectric.buildActivity(CarteCollectorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void collectorListsNewestFirstAndOpensRecipe() {
        FragmentActivity home = home();
        List<CarteCookResp> saved = favourite(home, 2);
        CarteCollectorActivity col = collector(home);
        // Same order as favourite() returns, so the newest favourite is on top.
        assertEquals(names(saved), shownNames(col));
        View row = rows(col, R.id.rcv_data).getChildAt(0);
        assertYl(saved.get(0), row);
        // Opening the top row must show the recipe saved last.
        assertShows(saved.get(0), open(col, row));
    }

    @Test
    public void collectorCancelKeepsAllAndDeletesPickedOnly() {
        FragmentActivity home = home();
        List<String> names = names(favourite(home, 3));
        CarteCollectorActivity col = collector(home);
        pickAllAndCancel(col);
        // Cancelling after 全选 deletes nothing.
        assertEquals(names, shownNames(col));
        deleteRow(col, 1);
        // Deleting the middle of three rows leaves the first and the third, in order.
        assertEquals(Arrays.asList(names.get(0), names.get(2)), shownNames(col));
    }

    @Test
    public void tabDeletesPickedOnlyAfterCancelAndAnEmptyDeleteThenShowsEmpty() {
        FragmentActivity home = home();
        List<CarteCookResp> saved = favourite(home, 2);
        // Tab 2 is the 收藏 tab, which uses the same row ids as the collector list.
        tab(home, 2);
        assertEquals(names(saved), shownNames(home));
        assertYl(saved.get(1), rows(home, R.id.rcv_data).getChildAt(1));
        pickAllAndCancel(home);
        tap(home, R.id.common_tv_right);
        // Delete with nothing ticked must leave both rows.
        tap(home, R.id.tv_go_del);
        // Edit mode from the tap above is still open, so ticking row 0 and deleting removes only
        // the newest favourite.
        rows(home, R.id.rcv_data).getChildAt(0).findViewById(R.id.iv_select).performClick();
        tap(home, R.id.tv_go_del);
        // saved.subList(1, 2) holds just the older of the two.
        assertEquals(names(saved.subList(1, 2)), shownNames(home));
        tap(home, R.id.common_tv_right);
        tap(home, R.id.common_tv_right);
        // 管理, 全选 and delete clear the list, which brings up the empty view.
        tap(home, R.id.tv_go_del);
        assertEquals("暂无收藏的菜谱", text(find(home, R.id.empty_root, View::isShown), R.id.empty_tv_name));
    }

    @Test
    public void collectorRowReboundToAnItemWithoutIngredientsShowsNone() {
        FragmentActivity home = home();
        favourite(home, 2);
        RecyclerView list = rows(collector(home), R.id.rcv_data);
        ((CarteCollectorAdapter) list.getAdapter()).getData().get(1).setYl(new ArrayList<>());
        // Rebinds the holder at position 0 with item 1, as happens to a recycled row; it must show
        // no ingredients rather than keep item 0's text.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals("", text(list.getChildAt(0), R.id.tv_yl));
    }
}
