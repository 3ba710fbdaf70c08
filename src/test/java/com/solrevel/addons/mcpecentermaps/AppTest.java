package com.solrevel.addons.mcpecentermaps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.solrevel.addons.mcpecentermaps.adx.SplashActivity;
import com.solrevel.addons.mcpecentermaps.common.AppConst;
import com.solrevel.addons.mcpecentermaps.ui.data.AppDataHelper;
import com.solrevel.addons.mcpecentermaps.ui.data.api.ApiHelper;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Base of the tests: a fresh app each test, with data from the local replacement server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshApp() throws Exception {
        // The app's singletons outlive a Robolectric test; the app itself starts once per process.
        Field helper = AppDataHelper.class.getDeclaredField("appDataHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // ROOT_FOLDER was fixed when the class loaded: keep it on the external storage of this test.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConst.ROOT_FOLDER).getParent());
    }

    /** The ad settings request answers with this body; an empty one is how a failed request arrives. */
    protected static void adsReply(String body) throws Exception {
        Field api = AppDataHelper.class.getDeclaredField("apiHelper");
        api.setAccessible(true);
        api.set(AppDataHelper.getInstance(RuntimeEnvironment.getApplication()), new ApiHelper() {
            @Override
            public void getAds(CallBackData<String> callBack) {
                callBack.onSuccess(body);
            }
        });
    }

    /** Runs the launcher's splash against the server and returns the intent it opens. */
    protected static Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash);
    }

    protected static Intent next(Activity activity) {
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        Screens.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
