/*
 * Click handler on the full image screen that shows or hides the controls through toggleControls,
 * but only while allowSave is true; otherwise clicks do nothing.
 */
package com.sollazo.materialwallpaper;

import android.annotation.SuppressLint;
import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final FullImageActivity activity;

    ToggleClickListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ServiceCast")
    @Override
    public void onClick(View view) {
        if (activity.allowSave) {
            activity.toggleControls();
        }
    }
}
