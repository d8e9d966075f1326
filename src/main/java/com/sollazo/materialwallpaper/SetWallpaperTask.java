/*
 * Sets the image at the owner's imageUrl as the device wallpaper on a worker thread. Before
 * starting, it closes the activity's pending dialog and shows a non-cancelable progress dialog.
 * Afterwards it dismisses that dialog and shows a success or failure toast, chosen by the flag
 * that WallpaperHelper.setWallpaper returned.
 */
package com.sollazo.materialwallpaper;

import android.os.AsyncTask;
import util.ToastHelper;
import util.WallpaperHelper;

class SetWallpaperTask extends AsyncTask<Void, Void, Void> {

    /**
     * owner.host.activity is the screen whose dialogs this task opens and closes.
     */
    final SetWallpaperDialogListener owner;
    private boolean success = false;

    SetWallpaperTask(SetWallpaperDialogListener owner) {
        this.owner = owner;
    }

    protected Void setWallpaper(Void... params) {
        WallpaperHelper wallpaperHelper = new WallpaperHelper(owner.host.activity);
        success = wallpaperHelper.setWallpaper(owner.imageUrl);
        return null;
    }

    protected void showResult(Void result) {
        if (owner.host.activity.progressDialog.isShowing())
            owner.host.activity.progressDialog.dismiss();

        // success stays false unless setWallpaper returned true, which leads to the failure toast.
        if (success) {
            ToastHelper.show(owner.host.activity, "Updated wallpaper");
        } else {
            ToastHelper.show(owner.host.activity, "Updated wallpaper fail");
        }
    }

    @Override
    protected void onPreExecute() {

        owner.host.activity.pendingDialog.dismiss();
        owner.host.activity.progressDialog.setMessage("Setting wallpaper");
        owner.host.activity.progressDialog.setCancelable(false);
        owner.host.activity.progressDialog.show();

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return setWallpaper(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }
}
