/*
 * Click handler for the save control on the full image screen. It takes the bitmap shown in the
 * image view and starts a SaveImageTask. It shows the can't-save toast instead when there is no
 * bitmap, when saving is not allowed, or when reading the drawable fails.
 */
package com.sollazo.materialwallpaper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import util.ToastHelper;

class SaveImageClickListener implements View.OnClickListener {

    final FullImageActivity activity;

    SaveImageClickListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ServiceCast")
    @Override
    public void onClick(View view) {

        try {

            // A missing or non-bitmap drawable throws here; the catch shows the can't-save message.
            Bitmap imgBitmap = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();

            // allowSave is the same flag ToggleClickListener checks, so while it is false neither
            // saving nor toggling the controls happens.
            if (imgBitmap != null && activity.allowSave) {
                new SaveImageTask(this, imgBitmap).execute();
            } else {
                ToastHelper.show(activity, activity.getResources().getString(R.string.cant_saved_photo_into_album));
            }

        } catch (Exception e) {
            ToastHelper.show(activity, activity.getResources().getString(R.string.cant_saved_photo_into_album));
        }
    }
}
