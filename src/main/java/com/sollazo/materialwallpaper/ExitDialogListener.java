/*
 * Dialog button handler that closes the main screen: a click on whichever button it is attached to
 * calls finish on the stored activity.
 */
package com.sollazo.materialwallpaper;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
