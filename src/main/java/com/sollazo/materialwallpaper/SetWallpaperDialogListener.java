/*
 * Starts a SetWallpaperTask when the confirmation's OK button is pressed, giving it this object,
 * which carries the image URL and, through host, the activity.
 */
package com.sollazo.materialwallpaper;

import android.content.DialogInterface;

class SetWallpaperDialogListener implements DialogInterface.OnClickListener {

    final SetWallpaperClickListener host;
    final String imageUrl;

    SetWallpaperDialogListener(SetWallpaperClickListener host, String imageUrl) {
        this.host = host;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        new SetWallpaperTask(this).execute();
    }
}
