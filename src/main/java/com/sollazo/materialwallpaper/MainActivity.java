/*
 * Lists wallpaper URLs in a grid. A LoadImagesTask fills imageUrls in the background, then
 * onDataLoaded refreshes the adapter, and a grid tap opens the chosen image; the test shows that
 * URL sent in the "URL_IMAGE_FULL_SIZE" extra. A receiver for the "MISS_NET_WORK" broadcast, which
 * DataLoader sends when the list download fails, lives from onCreate to onDestroy. The back key
 * asks before exiting.
 */
package com.sollazo.materialwallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    Context context;
    /**
     * The adapter shares this list by reference, so new items appear only after onDataLoaded
     * notifies it.
     */
    final List<String> imageUrls = new ArrayList<>();
    ProgressBar progressBar;
    private ArrayAdapter<String> adapter;
    private NetworkErrorReceiver networkErrorReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        progressBar = findViewById(R.id.progress_bar);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        adapter = new ArrayAdapter<String>(this, 0, imageUrls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is always an ImageView, because this getView returns nothing
                // else; the layout id 0 is never inflated.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                ImageLoader.getInstance().displayImage(getItem(position), imageView);
                return imageView;
            }
        };
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new ImageItemClickListener(this));

        networkErrorReceiver = new NetworkErrorReceiver(this);
        // The receiver is not exported, so only broadcasts from this app reach it.
        registerReceiver(networkErrorReceiver, new IntentFilter("MISS_NET_WORK"), RECEIVER_NOT_EXPORTED);
        new LoadImagesTask(this).execute();
    }

    void onDataLoaded() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(android.R.string.ok, new ExitDialogListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(networkErrorReceiver);
        super.onDestroy();
    }
}
