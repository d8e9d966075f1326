/*
 * Opens the full-size viewer for a tapped grid item and passes it, as an extra, the image address
 * at the same position in the main screen's list.
 */
package com.sollazo.materialwallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener for the image items
 */

class ImageItemClickListener implements AdapterView.OnItemClickListener {


    final MainActivity activity;

    ImageItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


        //Open Full Image Activity
        Intent intent = new Intent(activity, FullImageActivity.class);
        // The adapter position indexes imageUrls directly, so the list must hold one entry per
        // shown item, in the same order as the grid.
        intent.putExtra("URL_IMAGE_FULL_SIZE", activity.imageUrls.get(i));
        activity.startActivity(intent);
    }
}
