/*
 * Robolectric tests of the diet plan screens, built on RecipePageTest's navigation helpers. page()
 * opens RecipeDetailActivity from an intent and waits until the zao view is laid out; meals()
 * reads the shown zao and wan lists as one string. The tests compare that string with the stub
 * data before and after switching day tabs.
 */
package cn.evmemex.recipe.activity;

import static cn.evmemex.recipe.activity.RecipePageTest.find;
import static cn.evmemex.recipe.activity.RecipePageTest.frames;
import static cn.evmemex.recipe.activity.RecipePageTest.home;
import static cn.evmemex.recipe.activity.RecipePageTest.rows;
import static cn.evmemex.recipe.activity.RecipePageTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ly.recipe.response.RecipeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evmemex.recipe.R;
import cn.vellavex.AppRun;

/** The 减脂 plan grid and a plan's page with its description and one tab per day. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecipeDetailActivity page(Intent intent) {
        RecipeDetailActivity page = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
        // Waits via find for zao to get a nonzero height, so the meal lists are laid out before a
        // test reads them.
        find(page, R.id.zao, v -> v.getHeight() > 0);
        return page;
    }

    static String meals(Activity page) {
        // Only shown views are read; AppRun.texts ends each text with a newline, as the expected
        // strings show.
        return AppRun.texts(find(page, R.id.zao, View::isShown)) + AppRun.texts(find(page, R.id.wan, View::isShown));
    }

    @Test
    public void planGridOpensDays() {
        FragmentActivity home = home();
        // Tab 1 of the home screen holds the plan grid rcv_func1.
        tab(home, 1);
        View row = rows(home, R.id.rcv_func1).getChildAt(0);
        // The row's text is the plan name, then its tag line.
        assertEquals("3天轻断食减脂\n低热量 · 高蛋白\n", AppRun.texts(row));
        row.performClick();
        RecipeDetailActivity page = page(shadowOf(home).getNextStartedActivity());
        assertEquals("3天轻断食减脂", text(page, R.id.common_tv_header));
        // Only the first line of the rendered description is compared.
        assertEquals("每日摄入控制在1200千卡左右，三餐定时定量。", text(page, R.id.tv_content).split("\n")[0]);
        // A description this short leaves the fold toggle hidden.
        assertFalse(page.findViewById(R.id.tv_contorl).isShown());
        TabLayout tabs = page.findViewById(R.id.tablayout);
        assertEquals("第1天\n第2天\n第3天\n", AppRun.texts(tabs));
        assertEquals("燕麦粥\n1碗\n水煮蛋\n1个\n蔬菜沙拉\n1份\n豆腐汤\n1碗\n", meals(page));
        // Index 2 is 第3天; frames() runs before reading, so the pager shows that day's meals.
        tabs.getTabAt(2).view.performClick();
        frames();
        assertEquals("玉米\n1根\n豆浆\n1杯\n水煮蛋\n1个\n苹果\n1个\n蔬菜沙拉\n1份\n", meals(page));
    }

    @Test
    public void longDescriptionFoldsAndUnfolds() {
        StringBuilder des = new StringBuilder();
        // Eight HTML paragraphs render as eight lines, more than the six a folded description
        // shows.
        for (int i = 1; i <= 8; i++) {
            des.append("<p>第").append(i).append("条</p>");
        }
        // Gson fills the plan directly; fields left out of the JSON, such as tag, stay null.
        RecipeType plan = new Gson().fromJson("{\"code\":23,\"name\":\"3天轻断食减脂\",\"des\":\"" + des + "\"}", RecipeType.class);
        RecipeDetailActivity page = page(new Intent(home(), RecipeDetailActivity.class)
                .putExtra("recipeType", plan));
        TextView more = page.findViewById(R.id.tv_contorl);
        TextView content = page.findViewById(R.id.tv_content);
        // The toggle's text is compared only when find returns that same view; any other result
        // compares hidden instead, so the failure says so.
        assertEquals("更多", find(page, R.id.tv_contorl, View::isShown) == more ? more.getText().toString() : "hidden");
        assertEquals(6, content.getMaxLines());
        more.performClick();
        assertEquals("收起", more.getText().toString());
        // Unfolded means no line limit; the second click restores the six-line fold.
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        more.performClick();
        assertEquals("更多", more.getText().toString());
        assertEquals(6, content.getMaxLines());
    }
}
