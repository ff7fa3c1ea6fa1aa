/*
 * Calls the app's request methods for each stub server directly, without any screen, and checks
 * the values the server computed. Each call is given an observer that stores either the response
 * or the error in an AtomicReference. await drives the main looper until that reference is filled
 * and turns an error into a failed assertion. Observers that take a lifecycle owner are given
 * owner, which is held in RESUMED.
 */
package cn.vellavex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cn.vellavex.check.model.AppCheckModel;
import cn.vellavex.check.model.AppCheckReq;
import cn.vellavex.check.model.AppCheckResp;
import cn.vellavex.check.model.CheckObserver;
import cn.vellavex.check.request.ChannelCheck;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.CarteRequestMethod;
import cn.vellavex.net.http.retrofit.method.RetrofitMethod;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.net.http.retrofit.promote.CarteSearchReq;
import cn.vellavex.net.http.retrofit.promote.CarteSearchResp;
import cn.vellavex.net.http.retrofit.req.VisitorLoginReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;

import com.ly.recipe.base.RecipeModel;
import com.ly.recipe.mthods.RecipeHttp;
import com.ly.recipe.observer.RecipeObserver;
import com.ly.recipe.response.RecipeDetail;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own calls against stubs/server (started by the build), one per server, asserting what
 * the server computed from stubs/server/data (the update server's: apache.rio.kluas_update.UpdateTest).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * This is a lifecycle owner whose state never leaves RESUMED. It is shared by the BaseObserver
     * and RecipeObserver instances in this class.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        {
            // An instance initializer sets the state while the owner is being constructed, so the
            // owner is already RESUMED before any test passes it to an observer.
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    /** Idles the main looper until the result (or an error) has arrived, for at most 20 s. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // 400 rounds of an idle plus a 50 ms sleep give the 20 s limit. The sleep lets other
        // threads progress between idles.
        for (int i = 0; i < 400 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A reference that is still empty after the last round fails with this message. An error
        // is wrapped so that its stack appears in the failure.
        assertNotNull("no answer from stubs/server", result.get());
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return result.get();
    }

    /**
     * Each call gets a new observer over its own reference, so a late reply cannot fill another
     * call's reference.
     */
    private <T> BaseObserver<T> observer(AtomicReference<Object> result) {
        return new BaseObserver<T>(owner) {
            @Override
            public void onNext(T t) {
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        };
    }

    @Test
    public void visitorLoginGivesOneUserPerDevice() throws Exception {
        VisitorLoginReq req = new VisitorLoginReq();
        req.setDevice_type("1");
        req.setDevice_id("network-test-device");
        AtomicReference<Object> first = new AtomicReference<>();
        RetrofitMethod.visitorLogin(req, observer(first));
        // The casts are unchecked because await returns whatever the observer stored. An error
        // never reaches a cast, because await throws first.
        LoginResp a = ((BaseModel<LoginResp>) await(first)).getData();
        AtomicReference<Object> second = new AtomicReference<>();
        RetrofitMethod.visitorLogin(req, observer(second));
        LoginResp b = ((BaseModel<LoginResp>) await(second)).getData();

        assertEquals("1", a.getStatus());
        // Both logins use the same device id, so the user id must match while the token must
        // differ.
        assertEquals(a.getUser_id(), b.getUser_id());
        assertFalse(a.getToken().equals(b.getToken()));
    }

    @Test
    public void searchPagesThroughMatchingRecipes() throws Exception {
        CarteSearchReq req = new CarteSearchReq("鸡蛋");
        req.setPage(2);
        req.setLimit(3);
        AtomicReference<Object> result = new AtomicReference<>();
        CarteRequestMethod.search(req, observer(result));
        BaseModel<CarteSearchResp> model = (BaseModel<CarteSearchResp>) await(result);

        assertTrue(model.isSuccess());
        // With 4 matches at 3 per page there are 2 pages, so page 2 holds only the fourth match.
        assertEquals(4, model.getData().getAllNum());
        assertEquals(2, model.getData().getAllPage());
        List<CarteCookResp> page = model.getData().getDatas();
        assertEquals(1, page.size());
        assertEquals("戚风蛋糕", page.get(0).getCpName());
        assertEquals(4, page.get(0).getSteps().size());
    }

    @Test
    public void recipeDetailBuildsTheDaysOfAPlan() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        RecipeHttp.recipeDetail(24, new RecipeObserver<RecipeModel<List<RecipeDetail>>>(owner) {
            @Override
            public void onNext(RecipeModel<List<RecipeDetail>> model) {
                result.set(model);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        });
        List<RecipeDetail> days = ((RecipeModel<List<RecipeDetail>>) await(result)).getData();

        // The days come back in order: index 1 carries day "2", and index 0 is the first day.
        assertEquals(2, days.size());
        assertEquals("2", days.get(1).getDay());
        RecipeDetail.Meal egg = days.get(0).getRecipe().getZao().get(1);
        assertEquals("水煮蛋", egg.getName());
        assertEquals("1个", egg.getAmount());
    }

    @Test
    public void unknownPlanIsAnUnsuccessfulCode() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        RecipeHttp.recipeDetail(99, new RecipeObserver<RecipeModel<List<RecipeDetail>>>(owner) {
            @Override
            public void onNext(RecipeModel<List<RecipeDetail>> model) {
                result.set(model);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        });
        RecipeModel<?> model = (RecipeModel<?>) await(result);

        // An unknown plan id arrives through onNext as a model with code 404, not through onError,
        // so await returns it instead of failing.
        assertFalse(model.isSuccess());
        assertEquals(404, model.getCode());
    }

    @Test
    public void storeSwitchIsOnForThisVersion() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // CheckObserver takes no lifecycle owner, unlike the other two observer kinds used here.
        ChannelCheck.getAppChannelCheck(new AppCheckReq("com.fanchu.recipe", "365", "huawei"),
                new CheckObserver<AppCheckModel<AppCheckResp>>() {
                    @Override
                    public void onNext(AppCheckModel<AppCheckResp> model) {
                        result.set(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.set(e);
                    }
                });
        AppCheckModel<AppCheckResp> model = (AppCheckModel<AppCheckResp>) await(result);

        assertTrue(model.isSuccess());
        // For the package, version code and channel sent, the stored value must be the string on.
        assertEquals("on", model.getData().getValue());
    }
}
