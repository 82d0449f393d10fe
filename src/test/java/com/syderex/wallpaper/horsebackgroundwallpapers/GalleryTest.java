/*
 * Runs the gallery screen's controls on a launched screen: browsing, setting the wallpaper,
 * sharing and downloading. The preview is decoded in the background, so select() and decoded()
 * poll until a different bitmap appears before anything checks it. Share and download ask for
 * storage first; grant() answers the request, and confirmation() opens the screen started
 * afterwards to read its message. Preference values checked afterwards count each action.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class GalleryTest extends AppTest {

    @Test
    public void startLoadsTheBundledSettingsAndShowsEveryWallpaper() throws Exception {
        buddies screen = launch();
        // The bundled settings reach the preferences at start: "donna" is "drawable" and "skilled"
        // is "10".
        assertEquals("drawable", prefs().getString("donna", null));
        assertEquals("10", prefs().getString("skilled", null));
        Gallery gallery = screen.findViewById(R.id.henri);
        // The gallery has one entry for each item of the vardhana string array.
        assertEquals(app.getResources().getStringArray(R.array.vardhana).length, gallery.getCount());
        decoded(screen, null);
        // The first preview is decoded from horse1, the image at position 0.
        assertEquals(R.drawable.horse1, preview(screen));
    }

    @Test
    public void browsingShowsTheSelectedImageAndLetsThePreviousGo() throws Exception {
        buddies screen = launch();
        decoded(screen, null);
        Bitmap first = previewBitmap(screen);
        select(screen, 1);
        assertEquals(R.drawable.horse2, preview(screen));
        // Selecting another image recycles the bitmap it replaces in the preview.
        assertTrue(first.isRecycled());
        Bitmap second = previewBitmap(screen);
        select(screen, 2);
        assertEquals(R.drawable.horse3, preview(screen));
        assertTrue(second.isRecycled());
    }

    @Test
    public void setWallpaperSetsTheSelectedImageCountsAndConfirms() throws Exception {
        buddies screen = launch();
        select(screen, 1);
        screen.findViewById(R.id.endless).performClick();
        // The system wallpaper is the selected horse2 image, at 64 by 96.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(64, wallpaper.getWidth());
        assertEquals(96, wallpaper.getHeight());
        // Setting the wallpaper counts once under both "premiere" and "shinedown", then starts the
        // confirmation screen.
        assertEquals(1, prefs().getLong("premiere", 0));
        assertEquals(1, prefs().getLong("shinedown", 0));
        assertEquals("Wallpaper set", confirmation(screen));
    }

    @Test
    public void shareAsksForStorageThenSharesAPngThroughTheFileProvider() throws Exception {
        buddies screen = launch();
        select(screen, 2);
        screen.findViewById(R.id.tramadol).performClick();
        // Granting runs the share: the image is written as a PNG under the cache's images
        // directory and offered through a chooser.
        grant(screen, PackageManager.PERMISSION_GRANTED);

        File png = new File(app.getCacheDir(), "images/image_hd.png");
        assertTrue(png.length() > 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The content URI's authority is the package name, and the read-grant flag lets the
        // receiving app open it.
        assertEquals("content://com.syderex.wallpaper.horsebackgroundwallpapers/images/image_hd.png",
                send.getData().toString());
        assertEquals(send.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void refusedPermissionSharesAndDownloadsNothing() {
        buddies screen = launch();
        screen.findViewById(R.id.tramadol).performClick();
        // Both share and download are refused, so nothing is started, no PNG is written and
        // "rituals" stays 0.
        grant(screen, PackageManager.PERMISSION_DENIED);
        screen.findViewById(R.id.radheshyam).performClick();
        grant(screen, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(new File(app.getCacheDir(), "images/image_hd.png").exists());
        assertEquals(0, prefs().getLong("rituals", 0));
    }

    @Test
    public void downloadCopiesTheImageRegistersItAndConfirms() throws Exception {
        buddies screen = launch();
        select(screen, 1);
        screen.findViewById(R.id.radheshyam).performClick();
        grant(screen, PackageManager.PERMISSION_GRANTED);

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "wallpaper_horse2_hd.png");
        // The saved file is registered with MediaStore by one insert whose _data is the file's
        // path.
        ShadowContentResolver.InsertStatement row = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals(saved.getAbsolutePath(), row.getContentValues().getAsString("_data"));
        assertEquals("image/*", row.getContentValues().getAsString("mime_type"));
        assertTrue(row.getContentValues().getAsLong("datetaken") > 0);
        // A download counts once under "rituals" and under "peace".
        assertEquals(1, prefs().getLong("rituals", 0));
        assertEquals(1, prefs().getLong("peace", 0));
        assertEquals("Saved to Downloads: wallpaper_horse2_hd.png", confirmation(screen));

        // A second download of the same image replaces the file.
        screen.findViewById(R.id.radheshyam).performClick();
        // No grant() is needed this time, since storage was granted to the application above; the
        // file must then match horse2's raw bytes.
        try (InputStream image = app.getResources().openRawResource(R.drawable.horse2)) {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    // Asks for storage as the app does, then answers as the system would.
    private void grant(buddies screen, int result) {
        // Checks that the app asked for WRITE_EXTERNAL_STORAGE, then takes the request's own
        // started intent off the queue so the next getNextStartedActivity sees what the app
        // starts.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(screen).getNextStartedActivity();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Only a grant is recorded on the application; a denial is just reported as
            // PERMISSION_DENIED.
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Delivers the answer directly, as the system would, with 4242 as the request code.
        screen.onRequestPermissionsResult(4242, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    private String confirmation(buddies screen) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Each confirmation must be the collapsed screen; opening it with the started intent shows
        // the message its preferences hold.
        assertEquals(collapsed.class.getName(), started.getComponent().getClassName());
        ViewGroup content = open(collapsed.class, started).findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    private static void select(buddies screen, int position) throws InterruptedException {
        // Remembers the current preview so decoded() can wait for a different one.
        Bitmap before = previewBitmap(screen);
        ((Gallery) screen.findViewById(R.id.henri)).setSelection(position);
        decoded(screen, before);
    }

    // Waits for the background decode to put another bitmap in the preview.
    private static void decoded(buddies screen, Bitmap before) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each time so a
        // result posted to it lands; with before null, it waits for the first bitmap.
        for (int i = 0; i < 500 && previewBitmap(screen) == before; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotSame(before, previewBitmap(screen));
    }

    private static Bitmap previewBitmap(buddies screen) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.filtering)).getDrawable();
        // Null while the preview has no drawable yet.
        return drawable == null ? null : drawable.getBitmap();
    }

    private static int preview(buddies screen) {
        // The resource Robolectric recorded the bitmap as decoded from, e.g. R.drawable.horse1 for
        // the first preview.
        return shadowOf(previewBitmap(screen)).getCreatedFromResId();
    }
}
