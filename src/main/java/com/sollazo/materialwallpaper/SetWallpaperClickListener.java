/*
 * Asks for confirmation before setting the wallpaper and keeps the shown dialog in the activity's
 * pendingDialog; OK hands the current image URL and this listener to a SetWallpaperDialogListener.
 */
package com.sollazo.materialwallpaper;

import android.app.AlertDialog;
import android.view.View;

class SetWallpaperClickListener implements View.OnClickListener {

    final FullImageActivity activity;

    SetWallpaperClickListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.set_wallpaper_message)
                .setPositiveButton(android.R.string.ok, new SetWallpaperDialogListener(this, activity.imageUrl))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
