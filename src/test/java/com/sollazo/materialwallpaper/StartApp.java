/*
 * Runs as a test so it inherits the stub server setup, waits for the grid to load, then prints
 * every image URL the grid holds, one per line.
 */
package com.sollazo.materialwallpaper;

import android.widget.GridView;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The start, not a test: launches MainActivity with stubs/ served and prints its grid. */
public class StartApp extends MaterialWallpaperTest {

    @Test
    public void start() throws Exception {
        GridView grid = loadGrid(Robolectric.setupActivity(MainActivity.class));
        for (int i = 0; i < grid.getCount(); i++) System.out.println(grid.getItemAtPosition(i));
    }
}
