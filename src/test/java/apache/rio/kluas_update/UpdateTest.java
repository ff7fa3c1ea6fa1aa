/*
 * Robolectric tests of the update library against a local stub server. latest() runs the real
 * version check and waits until its callback has fired; extras() turns that result into the intent
 * UpdateActivity is started with. The tests then read the activity's views and the intents it
 * starts, and the md5 passed in decides whether the downloaded APK is installed.
 */
package apache.rio.kluas_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import apache.rio.kluas_update.bean.AppBean;
import apache.rio.kluas_update.bean.DataModel;
import apache.rio.kluas_update.net.AppHttpReq;
import apache.rio.kluas_update.retrofit.UpdateObserver;
import apache.rio.kluas_update.ui.UpdateActivity;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.vellavex.AppRun;

/** The update library against stubs/server: version check, then download, md5 check and install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void grant() {
        // Runs before each test and grants the wifi, storage and phone-state permissions on the
        // shadow application, so permission checks in the code under test see them granted.
        AppRun.waitServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** The app's version check, as the server answers it for version 365. */
    private static AppBean latest() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", "com.fanchu.recipe");
        params.put("version", "365");
        // Holds either the bean or the Throwable; an AtomicReference lets the callback, on
        // whatever thread it runs, publish the value to the waiting test.
        AtomicReference<Object> result = new AtomicReference<>();
        AppHttpReq.getUpdateVerison(params, new UpdateObserver<DataModel<AppBean>>() {
            @Override
            public void onNext(DataModel<AppBean> model) {
                result.set(model.getData());
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        });
        // If onError ran, the cast below throws ClassCastException, so a failed request fails the
        // calling test at this point.
        AppRun.idleUntil(() -> result.get() != null);
        return (AppBean) result.get();
    }

    /**
     * Copies the bean into the extras UpdateActivity reads; md5 is a separate argument so a test
     * can pass a value that differs from the bean's.
     */
    private static Intent extras(AppBean bean, String md5) {
        return new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra("Version", bean.getVersion()).putExtra("Description", bean.getDescription())
                .putExtra("AppUrl", bean.getUrl()).putExtra("md5", md5)
                .putExtra("markets", bean.getMarkets()).putExtra("disguise", bean.isDisguise());
    }

    @Test
    public void versionCheckOffersTheNewerApk() throws Exception {
        AppBean bean = latest();

        assertEquals("3.6.6", bean.getVersion());
        assertEquals("http://update.example:8080/apk/recipe-3.6.6.apk", bean.getUrl());
        byte[] apk = Files.readAllBytes(Paths.get("stubs/server/data/recipe-3.6.6.apk"));
        // %032x on a positive BigInteger keeps leading zeros, so a digest whose first byte is 0x0a
        // prints starting with 0a rather than a.
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))),
                bean.getMd5());
    }

    @Test
    public void downloadsChecksAndInstallsOnce() {
        AppBean bean = latest();
        // setup() runs create, start and resume, so the activity has begun its work before the
        // first assertion.
        Activity activity = Robolectric.buildActivity(UpdateActivity.class, extras(bean, bean.getMd5())).setup().get();
        assertEquals("3.6.6", ((TextView) activity.findViewById(R.id.it_verison)).getText().toString());
        assertEquals(bean.getDescription(), ((TextView) activity.findViewById(R.id.it_dec)).getText().toString());
        // peekNextStartedActivity leaves the intent queued for the getNextStartedActivity call
        // below, which removes it.
        assertTrue(AppRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is handed over as a content URI under the update FileProvider authority, not as
        // a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.fanchu.recipe.update.fileProvider", install.getData().getAuthority());
        assertEquals("下载完成!", ((TextView) activity.findViewById(R.id.it_progress)).getText().toString());

        // the APK is now in the cache with the right md5: a second start installs it at once
        Activity again = Robolectric.buildActivity(UpdateActivity.class, extras(bean, bean.getMd5())).setup().get();
        assertEquals(install.getData(), shadowOf(again).getNextStartedActivity().getData());
        // An empty progress text shows that no download ran on the second start.
        assertEquals("", ((TextView) again.findViewById(R.id.it_progress)).getText().toString());
    }

    @Test
    public void wrongMd5InstallsNothingAndCloses() {
        AppBean bean = latest();
        Activity activity = Robolectric.buildActivity(UpdateActivity.class,
                extras(bean, "00000000000000000000000000000000")).setup().get();

        // The md5 given differs from the file's; the activity must finish and queue no install
        // intent.
        assertTrue(AppRun.idleUntil(activity::isFinishing));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
