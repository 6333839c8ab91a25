package com.syvorio;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.api.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in App as the manifest makes it, with the API pointed at the stub server (Environment.MOCK).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected App app;

    @Before
    public void pointApiAtStubServer() {
        app = (App) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("endopoint_key_arg", Environment.MOCK.getBaseUrl()).commit();
    }

    /**
     * Picasso keeps its singleton across tests in one JVM, and App sets it again on every start. The main looper runs
     * first, so ButterKnife's click debouncing is re-enabled before the next test.
     */
    @After
    public void forgetPicasso() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /** Opens the home screen and waits until the shops are shown. */
    protected ActivityController<AllShopsActivity> openHome() throws Exception {
        final ActivityController<AllShopsActivity> home = Robolectric.buildActivity(AllShopsActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.get().findViewById(R.id.shopItemContainer) != null;
            }
        });
        return home;
    }

    protected static boolean isShown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
