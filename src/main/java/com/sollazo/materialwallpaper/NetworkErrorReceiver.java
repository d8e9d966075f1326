/*
 * Broadcast receiver that shows a no-internet toast when it receives an intent whose action is
 * MISS_NET_WORK; any other action is ignored.
 */
package com.sollazo.materialwallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import util.ToastHelper;

class NetworkErrorReceiver extends BroadcastReceiver {
    final MainActivity activity;

    NetworkErrorReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the literal means a null action simply fails the check instead of
        // throwing.
        if ("MISS_NET_WORK".equals(intent.getAction())) {
            ToastHelper.show(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.no_internet));
        }
    }
}
