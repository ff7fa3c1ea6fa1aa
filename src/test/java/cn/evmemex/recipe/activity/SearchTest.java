package cn.evmemex.recipe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.evmemex.recipe.R;
import cn.vellavex.AppRun;
import cn.vellavex.home.HotTypeFragment;
import cn.vellavex.home.MainPageFragment;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;

/** The search page (hot words, history) and the paged search results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static Intent tap(FragmentActivity home, Fragment tab, int id) {
        tab.getView().findViewById(id).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CarteHotSearchActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void search(Activity page, String key) {
        ((EditText) page.findViewById(R.id.etv_key)).setText(key);
        page.findViewById(R.id.tv_search).performClick();
        AppRun.idle(50);
    }

    private static String history(ActivityController<CarteHotSearchActivity> page) {
        page.pause().resume();
        return AppRun.texts(page.get().findViewById(R.id.labelsview_search)).replace('\n', ' ').trim();
    }

    @Test
    public void searchBoxOfEachTabOpensHotWordsAndHistory() {
        FragmentActivity home = Screens.home();
        Fragment hot = Screens.find(home.getSupportFragmentManager(), HotTypeFragment.class);
        tap(home, hot, R.id.fl_search);
        tap(home, hot, R.id.tv_search);
        Fragment cate = Screens.categoryTab(home);
        tap(home, cate, R.id.fl_search);
        tap(home, cate, R.id.tv_search);
        ViewGroup main = (ViewGroup) home.findViewById(R.id.llBanner).getParent();
        ((TabLayout) main.getChildAt(main.getChildCount() - 1)).getTabAt(1).view.performClick(); // 减脂
        Screens.settle(home);
        Intent search = tap(home, Screens.find(home.getSupportFragmentManager(), MainPageFragment.class), R.id.fl_search);

        Activity page = Robolectric.buildActivity(CarteHotSearchActivity.class, search).setup().get();
        AppRun.idleUntil(() -> page.findViewById(R.id.ll_hot).getVisibility() == View.VISIBLE);
        assertEquals("番茄炒蛋\n红烧肉\n宫保鸡丁\n鸡蛋\n土豆\n豆腐\n鸡翅\n蛋糕\n甜品\n汤\n",
                AppRun.texts(page.findViewById(R.id.labelsview_hot)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_root).getVisibility());

        ((ViewGroup) page.findViewById(R.id.labelsview_hot)).getChildAt(3).performClick();
        Activity result = Screens.open(page, CarteSearchResultActivity.class);
        assertEquals("鸡蛋", ((TextView) result.findViewById(R.id.common_tv_header)).getText().toString());
        assertEquals(4, Screens.names(result).size());
    }

    @Test
    public void blankKeyIsRefusedAndHistoryIsNewestFirstKeepsTenAndClears() {
        Screens.home();
        ActivityController<CarteHotSearchActivity> page = Robolectric.buildActivity(CarteHotSearchActivity.class).setup();
        search(page.get(), "   ");
        // The button hides for blank input; its own check still refuses a blank key.
        assertEquals(View.GONE, page.get().findViewById(R.id.tv_search).getVisibility());
        assertEquals("请输入菜名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page.get()).getNextStartedActivity());
        assertEquals("", history(page));

        for (int i = 1; i <= 11; i++) {
            search(page.get(), "k" + i);
        }
        search(page.get(), "k3");
        // k3 moves to the top; k1, the oldest, made room for k11.
        assertEquals("k3 k11 k10 k9 k8 k7 k6 k5 k4 k2", history(page));
        ((ViewGroup) page.get().findViewById(R.id.labelsview_search)).getChildAt(1).performClick();
        assertEquals("k11", shadowOf(page.get()).getNextStartedActivity().getStringExtra(CarteSearchResultActivity.KEY_WORD));
        assertEquals("k11 k3 k10 k9 k8 k7 k6 k5 k4 k2", history(page));

        page.get().findViewById(R.id.tv_clear).performClick();
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.empty_root).getVisibility());
        assertEquals("", history(page));
    }

    @Test
    public void typedKeyPagesToTheEndAndNoMatchShowsTheEmptyView() throws Exception {
        Screens.home();
        Activity page = Robolectric.buildActivity(CarteHotSearchActivity.class).setup().get();
        search(page, "学生");
        Activity result = Screens.open(page, CarteSearchResultActivity.class);
        Screens.scrollToEnd(result);
        List<String> all = Screens.names(result);
        assertEquals(41, new HashSet<>(all).size()); // 20, 20 and 1: each page once
        assertEquals(41, all.size());
        assertEquals(LoadMoreStatus.End, Screens.adapter(result).getLoadMoreModule().getLoadMoreStatus());
        Screens.pullToRefresh(result);
        assertEquals(all.subList(0, 20), Screens.names(result));
        ((RecyclerView) result.findViewById(R.id.rcv_search)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(all.get(2), ((CarteCookResp) shadowOf(result).getNextStartedActivity()
                .getSerializableExtra("KEY_CARTE")).getCpName());

        search(page, "没有这种菜");
        Activity none = Screens.open(page, CarteSearchResultActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_root).getVisibility());
    }

    @Test
    public void failedLoadMoreIsAskedForAgain() {
        Screens.home();
        for (Class<? extends Activity> cls : Arrays.asList(CarteSearchResultActivity.class, CarteSearchResultFeedActivity.class)) {
            List<String> all = Screens.namesAfterAFailedLoadMore(cls, new Intent().putExtra(CarteSearchResultActivity.KEY_WORD, "学生"));
            assertEquals(41, new HashSet<>(all).size());
        }
    }

    @Test
    public void rowReboundToADishWithoutIngredientsShowsNone() {
        Screens.home();
        Activity result = Robolectric.buildActivity(CarteSearchResultActivity.class,
                new Intent().putExtra(CarteSearchResultActivity.KEY_WORD, "鸡蛋")).setup().get();
        Screens.settle(result);
        RecyclerView list = result.findViewById(R.id.rcv_search);
        Screens.adapter(result).getData().get(1).setYl(null);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_yl)).getText().toString());
    }
}
