package com.syderex.wallpaper.horsebackgroundwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Shared setup: a device with Play services and a network, an empty database, and helpers to
// launch the app's screens as the app itself opens them.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String RECORD = "config/horse";
    final Context app = RuntimeEnvironment.getApplication();
    ActivityController<buddies> gallery;

    @Before
    public void device() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        FirebaseDatabase.getInstance().getReference(RECORD).setValue(null);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    buddies launch() {
        gallery = Robolectric.buildActivity(buddies.class).setup();
        idle();
        return gallery.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("epstein", Context.MODE_PRIVATE);
    }

    // Puts a record in the database: a config version and the config.
    static void remote(long version, RemoteConfig config) {
        formulas record = new formulas();
        record.yeah = version;
        record.tackle = config;
        FirebaseDatabase.getInstance().getReference(RECORD).setValue(record);
    }

    // A config whose totals 10 keeps "haunted" on for every draw in the bundled range.
    static RemoteConfig config() {
        RemoteConfig config = new RemoteConfig();
        config.totals = 10;
        config.graphic = 3;
        config.scopes = 5;
        config.krishnamurthy = "release";
        return config;
    }

    static <T extends Activity> T open(Class<T> screen, Intent started) {
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    // The ads that the stand-ins of one network report shown.
    static List<String> shown(String network) {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(network)) {
            if (item.type == Log.INFO) {
                shown.add(item.msg);
            }
        }
        return shown;
    }
}
