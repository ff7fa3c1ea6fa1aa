package cn.evmemex.recipe.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import cn.evmemex.recipe.R;
import cn.vellavex.AppRun;
import cn.vellavex.home.CarteTypeFragment;
import cn.vellavex.home.HomeFragment;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.ui.home.HomeActivity;

/** Shared steps of the recipe list tests: the home screen, layout passes and the paged lists. */
final class Screens {
    private Screens() {
    }

    static FragmentActivity home() {
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, AppRun.agreeAndStart(null)).setup().get();
        settle(home);
        return home;
    }

    /** Lays the window out at phone size and runs the looper, so pagers and lists make their views. */
    static void settle(Activity a) {
        for (int i = 0; i < 3; i++) {
            AppRun.idle(500);
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }

    /** Taps the inner tab 分类 of 首页. */
    static CarteTypeFragment categoryTab(FragmentActivity home) {
        HomeFragment first = find(home.getSupportFragmentManager(), HomeFragment.class);
        ((TabLayout) first.getView().findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        settle(home);
        return find(home.getSupportFragmentManager(), CarteTypeFragment.class);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            T t = cls.isInstance(f) ? cls.cast(f) : find(f.getChildFragmentManager(), cls);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Builds the activity that the last tap started, after checking its class. */
    static Activity open(Activity from, Class<? extends Activity> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + next);
        }
        Activity a = Robolectric.buildActivity(cls, next).setup().get();
        settle(a);
        return a;
    }

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<CarteCookResp, ?> adapter(Activity a) {
        return (BaseQuickAdapter<CarteCookResp, ?>) ((RecyclerView) a.findViewById(R.id.rcv_search)).getAdapter();
    }

    static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        for (CarteCookResp r : adapter(a).getData()) {
            names.add(r.getCpName());
        }
        return names;
    }

    /** Scrolls to the bottom of the list as long as load-more fetches pages. */
    static void scrollToEnd(Activity a) {
        RecyclerView list = a.findViewById(R.id.rcv_search);
        BaseQuickAdapter<CarteCookResp, ?> adapter = adapter(a);
        for (int i = 0; i < 6 && adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End; i++) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            settle(a);
        }
    }

    /** Opens a paged list, loses the connection for its first load-more, then scrolls on to its end. */
    static List<String> namesAfterAFailedLoadMore(Class<? extends Activity> cls, Intent intent) {
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        settle(a);
        Observable<Object> lost = Observable.error(new IOException("connection lost"));
        RxJavaPlugins.setOnObservableAssembly(request -> {
            RxJavaPlugins.setOnObservableAssembly(null);
            return lost;
        });
        RecyclerView list = a.findViewById(R.id.rcv_search);
        list.scrollToPosition(adapter(a).getItemCount() - 1);
        settle(a);
        list.scrollBy(0, -100000); // the user scrolls up, then down again
        settle(a);
        scrollToEnd(a);
        return names(a);
    }

    /** Pulls the list down, as the swipe gesture does. */
    static void pullToRefresh(Activity a) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.swipeLayout))).onRefresh();
        settle(a);
    }
}
