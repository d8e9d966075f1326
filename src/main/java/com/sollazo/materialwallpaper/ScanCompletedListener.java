/*
 * Callback handed to the media scanner after a fallback save; it keeps the task reference and does
 * nothing when the scan completes.
 */
package com.sollazo.materialwallpaper;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveImageTask task;

    ScanCompletedListener(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
