/*
 * Saves a bitmap to the device in the background behind a non-cancelable progress dialog. It first
 * tries WallpaperHelper.saveBitmap; if that reports failure, it inserts the image into the
 * MediaStore and requests a media scan of the returned string. The saved flag is written on the
 * worker thread and read in onPostExecute to decide whether to show the success toast.
 */
package com.sollazo.materialwallpaper;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.provider.MediaStore;
import util.ToastHelper;
import util.WallpaperHelper;

class SaveImageTask extends AsyncTask<Void, Void, Void> {

    final SaveImageClickListener clickListener;
    final Bitmap bitmap;
    /**
     * Stays false when both save paths fail; the dialog is then dismissed and no message is shown.
     */
    private boolean saved = false;

    SaveImageTask(SaveImageClickListener clickListener, Bitmap bitmap) {
        this.clickListener = clickListener;
        this.bitmap = bitmap;
    }

    protected Void saveImage(Void... params) {

        WallpaperHelper wallpaperHelper = new WallpaperHelper(clickListener.activity);
        // The title is built from the current time in milliseconds, so titles differ from one save
        // to the next.
        boolean hasSaved = wallpaperHelper.saveBitmap("Material Wallpaper_" + System.currentTimeMillis(), bitmap);

        if (hasSaved) {
            saved = true;
        } else {
            // Fallback path; insertImage returns null on failure, which leaves saved false. It
            // builds its own timestamp, so its title can differ from the first attempt.
            String fn = MediaStore.Images.Media.insertImage(clickListener.activity.getContentResolver(), bitmap,
                    "Material Wallpaper_" + System.currentTimeMillis(),
                    "Material Full Image");
            if (fn != null) {
                MediaScannerConnection.scanFile(
                        clickListener.activity,
                        new String[]{fn},
                        null,
                        new ScanCompletedListener(this));
                // saved is set once the scan is requested, not when the scan finishes.
                saved = true;
            }
        }

        return null;
    }

    protected void showSaveResult(Void aVoid) {
        // The isShowing check avoids dismissing a dialog that is already gone.
        if (clickListener.activity.progressDialog.isShowing())
            clickListener.activity.progressDialog.dismiss();

        if (saved) {
            ToastHelper.show(clickListener.activity,
                    clickListener.activity.getResources().getString(R.string.saved_photo_into_album));
        }
    }

    @Override
    protected void onPreExecute() {
        clickListener.activity.progressDialog.setMessage("Saving photo");
        clickListener.activity.progressDialog.setCancelable(false);
        clickListener.activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showSaveResult(aVoid);
    }
}
