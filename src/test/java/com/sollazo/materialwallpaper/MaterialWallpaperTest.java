/*
 * Drives both activities under Robolectric against a local Python HTTP server that serves the
 * stubs directory, started before and stopped after every test. Background work runs on real
 * threads while the main looper is paused, so waitFor polls a condition and idles the looper
 * between sleeps to run whatever those threads posted back. The helpers open an image screen, tap
 * views and dialog buttons, and wait for the grid's progress bar to vanish.
 */
package com.sollazo.materialwallpaper;

import static android.app.AlertDialog.*;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static android.os.Looper.getMainLooper;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import java.io.*;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MaterialWallpaperTest {

    static final String STUBS = "http://localhost:8000/";
    Process server;

    @Before
    public void serveStubs() throws Exception {
        // -u keeps Python's output unbuffered, so the banner reaches the pipe at once and the
        // one-byte read returns as soon as the port is open.
        server = new ProcessBuilder("python3", "-u", "-m", "http.server", "8000", "--directory", "stubs").start();
        server.getInputStream().read(); // "Serving HTTP" once it listens
    }

    @After
    public void stopServer() throws Exception {
        // waitFor lets the port be freed before the next test binds it; destroying a process that
        // has already ended, as after serverDownToastsNoInternet, does nothing.
        server.destroy();
        server.waitFor();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 passes of 20 ms, about ten seconds, before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static GridView loadGrid(MainActivity activity) throws InterruptedException {
        waitFor(() -> activity.progressBar.getVisibility() == GONE);
        return activity.findViewById(R.id.grid);
    }

    static FullImageActivity open(String image) {
        Intent intent = new Intent().putExtra("URL_IMAGE_FULL_SIZE", STUBS + image);
        return Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
    }

    static int tap(FullImageActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the controls' visibility so a toggle can be checked in one call.
        return activity.findViewById(R.id.controls).getVisibility();
    }

    static void tapDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs whatever the button click posted to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void browseFillsTheGridAndATapOpensThatImage() throws Exception {
        List<Runnable> loads = new ArrayList<>();
        // Queues the load task instead of running it, so the progress bar can be seen still
        // visible before a separate thread runs the task.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(VISIBLE, activity.progressBar.getVisibility());
        new Thread(loads.get(0)).start();
        GridView grid = loadGrid(activity);
        // The stub data lists three URLs, the second naming green.png.
        assertEquals(3, grid.getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals(STUBS + "green.png",
                shadowOf(activity).getNextStartedActivity().getStringExtra("URL_IMAGE_FULL_SIZE"));
    }

    @Test
    public void serverDownToastsNoInternet() throws Exception {
        stopServer();
        // No executor override here, so the task runs on its own and the download fails at once.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, loadGrid(activity).getCount());
        assertEquals(activity.getString(R.string.no_internet), getTextOfLatestToast());
    }

    @Test
    public void fullImageShowsTheImageAndTapsToggleControls() throws Exception {
        FullImageActivity activity = open("red.png");
        // Waits for onLoadingComplete before reading the decoded bitmap's width.
        waitFor(() -> activity.allowSave);
        assertEquals(120, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getWidth());
        assertEquals(GONE, tap(activity, R.id.image));
        assertEquals(VISIBLE, tap(activity, R.id.image));
    }

    @Test
    public void saveWritesTheAlbumFileOnlyWithAllowSave() throws Exception {
        FullImageActivity activity = open("red.png");
        waitFor(() -> activity.allowSave);
        tap(activity, R.id.save);
        waitFor(() -> activity.getString(R.string.saved_photo_into_album).equals(getTextOfLatestToast()));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(1, new File(pictures, "Material Wallpaper").list().length);
        // Forcing the flag false checks the refusal path, which toasts without waiting.
        activity.allowSave = false;
        tap(activity, R.id.save);
        assertEquals(activity.getString(R.string.cant_saved_photo_into_album), getTextOfLatestToast());
    }

    @Test
    public void confirmedImageBecomesTheWallpaper() throws Exception {
        // No wait for allowSave: setting the wallpaper downloads the URL itself.
        FullImageActivity activity = open("red.png");
        tap(activity, R.id.set_wallpaper);
        tapDialog(BUTTON_POSITIVE);
        waitFor(() -> "Updated wallpaper".equals(getTextOfLatestToast()));
        assertEquals(80, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(FLAG_SYSTEM).getHeight());
    }

    @Test
    public void missingImageKeepsControlsAndFailsToBecomeTheWallpaper() throws Exception {
        FullImageActivity activity = open("missing.png");
        // The image never loads, and the test expects the tap to leave the controls visible.
        assertEquals(VISIBLE, tap(activity, R.id.image));
        tap(activity, R.id.set_wallpaper);
        tapDialog(BUTTON_POSITIVE);
        waitFor(() -> "Updated wallpaper fail".equals(getTextOfLatestToast()));
    }

    @Test
    public void backExitsOnlyWhenConfirmed() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        // Cancel only dismisses the dialog; OK finishes the activity.
        tapDialog(BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        tapDialog(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
