/*
 * Installs a Play services package, asks the package manager for this app's launch intent, then
 * builds and sets up that activity and idles the main looper so its start-up work runs. It prints
 * the screen the launcher started, or the launcher's own name if it started none, and the
 * gallery's entry count. Unlike AppTest, it clears neither the database nor FileProvider's cache
 * first.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as a phone's launcher does, on a device with Play services and a network, and
// prints what shows. Run: mvn -B -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is read from the launch intent rather than named, so it follows
        // whatever activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        System.out.println("Screen: " + (next == null ? screen.getLocalClassName() : next.getComponent().getShortClassName()));
        System.out.println("Wallpapers in the gallery: " + ((Gallery) screen.findViewById(R.id.henri)).getCount());
    }
}
