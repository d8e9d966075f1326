/*
 * Saves bitmaps as JPEG files in a "Material Wallpaper" album under the public Pictures directory,
 * and sets the system wallpaper from an image URL; both report success as a boolean instead of
 * throwing.
 */
package util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WallpaperHelper {

    private final Context context;

    public WallpaperHelper(Context context) {
        this.context = context;
    }

    public boolean saveBitmap(String name, Bitmap bitmap) {
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Material Wallpaper");
        // Its result is ignored; if the folder can't be made, opening the file throws and the
        // method returns false.
        album.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(album, name + ".jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean setWallpaper(String imageUrl) {
        // An HTTP 404 makes this throw FileNotFoundException, so a missing image returns false.
        try (InputStream in = new URL(imageUrl).openStream()) {
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeStream(in));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
