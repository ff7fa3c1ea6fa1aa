/*
 * Robolectric tests of the 热门 grid, the 分类 sections and CarteTypeActivity's paged list, driven
 * through the Screens helpers. Lists are read as newline-joined text and checked both by count and
 * by distinct names, so a page loaded twice shows up as a mismatch. The last test draws a real
 * bitmap through GlideRoundTransform and reads its pixels.
 */
package cn.evmemex.recipe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.util.GlideRoundTransform;
import cn.vellavex.AppRun;
import cn.vellavex.home.CarteTypeFragment;
import cn.vellavex.home.HotTypeFragment;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;

/** The 热门 grid and the 分类 sections with the paged list of one type. */
@RunWith(RobolectricTestRunner.class)
public class HotAndCategoryTest {

    @Test
    public void hotGridShowsThreePagesOnceAndOpensTheRecipe() {
        FragmentActivity home = Screens.home();
        HotTypeFragment hot = Screens.find(home.getSupportFragmentManager(), HotTypeFragment.class);
        List<String> shown = Arrays.asList(AppRun.texts(hot.getView().findViewById(R.id.rcv_search)).split("\n"));
        // Twelve distinct names among twelve shown means no page was added twice.
        assertEquals(12, new HashSet<>(shown).size());
        assertEquals(12, shown.size());
        RecyclerView grid = hot.getView().findViewById(R.id.rcv_search);
        grid.getChildAt(0).performClick();
        // The started intent carries the recipe as the serializable KEY_CARTE extra.
        CarteCookResp recipe = (CarteCookResp) shadowOf(home).peekNextStartedActivity().getSerializableExtra("KEY_CARTE");
        assertEquals(shown.get(0), recipe.getCpName());
        assertEquals("KEY_FROM_LIST", shadowOf(home).peekNextStartedActivity().getStringExtra("KEY_FROM"));
        Screens.open(home, CarteCookingActivity.class);

        // The fragment's view may be dropped and made again: the new grid is filled once, not added to.
        FragmentManager fm = hot.getParentFragmentManager();
        // commitNow detaches and reattaches at once, destroying the fragment's view and building a
        // new one.
        fm.beginTransaction().detach(hot).commitNow();
        fm.beginTransaction().attach(hot).commitNow();
        AppRun.idleUntil(() -> ((RecyclerView) hot.getView().findViewById(R.id.rcv_search)).getAdapter() != null);
        // 12 rather than 24 shows the new grid was filled afresh, not appended to.
        assertEquals(12, ((RecyclerView) hot.getView().findViewById(R.id.rcv_search)).getAdapter().getItemCount());
    }

    @Test
    public void categoryTypePagesToTheLastPageAndRefreshes() throws Exception {
        FragmentActivity home = Screens.home();
        CarteTypeFragment cate = Screens.categoryTab(home);
        // The latest dialog must be closed once the sections are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup sections = cate.getView().findViewById(R.id.ll_content);
        assertEquals(7, sections.getChildCount());
        assertTrue(AppRun.texts(sections).startsWith("热门分类\n烹饪方法\n菜式\n"));
        // 人群: 学生 and 儿童
        RecyclerView people = sections.getChildAt(6).findViewById(R.id.rcv_data);
        // getChildAt(6) is the last of the seven sections.
        assertEquals(2, people.getAdapter().getItemCount());
        people.getChildAt(0).performClick();

        Activity type = Screens.open(home, CarteTypeActivity.class);
        assertEquals("学生", ((TextView) type.findViewById(R.id.common_tv_header)).getText().toString());
        // The first page holds 20 recipes.
        assertEquals(20, Screens.names(type).size());
        Screens.scrollToEnd(type);
        // 41 recipes of 学生: pages of 20, 20 and 1, each shown once.
        List<String> all = Screens.names(type);
        assertEquals(41, all.size());
        assertEquals(41, new HashSet<>(all).size());
        // Index 40 is the single recipe of the third page.
        assertEquals("学生便当36号", all.get(40));
        // End means the last page has arrived and no further load is asked for.
        assertEquals(LoadMoreStatus.End, Screens.adapter(type).getLoadMoreModule().getLoadMoreStatus());

        Screens.pullToRefresh(type);
        // Refresh reloads page one, so the list shrinks back to the first 20 names in the same
        // order.
        assertEquals(all.subList(0, 20), Screens.names(type));
        RecyclerView list = type.findViewById(R.id.rcv_search);
        // The holder is picked by adapter position, the second recipe, whichever row shows it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        CarteCookResp recipe = (CarteCookResp) shadowOf(type).peekNextStartedActivity().getSerializableExtra("KEY_CARTE");
        assertEquals(all.get(1), recipe.getCpName());
        Screens.open(type, CarteCookingActivity.class);
    }

    @Test
    public void typeWithoutRecipesShowsTheEmptyView() {
        Screens.home();
        // A keyword with no recipes at all.
        Activity type = Robolectric.buildActivity(CarteTypeActivity.class,
                new android.content.Intent().putExtra(CarteTypeActivity.KEY_WORD, "没有这种菜")
                        .putExtra(CarteTypeActivity.KEY_TITLE_WORD, "没有这种菜")).setup().get();
        Screens.settle(type);
        assertEquals(View.VISIBLE, type.findViewById(R.id.empty_root).getVisibility());
        // The swipe list is hidden while the empty view shows.
        assertEquals(View.GONE, type.findViewById(R.id.swipeLayout).getVisibility());
    }

    @Test
    public void failedLoadMoreIsAskedForAgain() {
        Screens.home();
        List<String> all = Screens.namesAfterAFailedLoadMore(CarteTypeActivity.class,
                new android.content.Intent().putExtra(CarteTypeActivity.KEY_WORD, "学生"));
        // After a failed load-more, all 41 distinct 学生 recipes must still arrive.
        assertEquals(41, new HashSet<>(all).size());
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the corner and centre checks
     * read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundTransformKeepsItsOwnRadiusAndType() {
        Context app = RuntimeEnvironment.getApplication();
        GlideRoundTransform round = new GlideRoundTransform(10, 0);
        // A second transform with other values is made and dropped; the checks below catch any of
        // its values leaking into round.
        new GlideRoundTransform(4, 1);
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap out = round.transform(app, BitmapResource.obtain(red, Glide.get(app).getBitmapPool()), 200, 200).get();
        // Pixel (0, 0) lies outside the rounded corner and becomes transparent, while (100, 50) is
        // inside and stays red.
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(Color.RED, out.getPixel(100, 50));
    }
}
