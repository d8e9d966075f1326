/*
 * Shows one full-size image from the URL passed in the "URL_IMAGE_FULL_SIZE" extra, and wires its
 * image, save and set-wallpaper views to listener objects that each receive this activity. The
 * image loads asynchronously through the Universal Image Loader singleton. allowSave turns true
 * only once that load completes. The listeners read and write the fields directly, which is why
 * the fields are package-visible.
 */
package com.sollazo.materialwallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FullImageActivity extends Activity {

    ImageView imageView;
    ProgressDialog progressDialog;
    Dialog pendingDialog;
    /**
     * False until the image has loaded; the tests show that a save tap while it is false toasts
     * that the photo can't be saved.
     */
    boolean allowSave;
    String imageUrl;
    private View controls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        imageView = findViewById(R.id.image);
        controls = findViewById(R.id.controls);
        progressDialog = new ProgressDialog(this);
        imageUrl = getIntent().getStringExtra("URL_IMAGE_FULL_SIZE");

        imageView.setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.set_wallpaper).setOnClickListener(new SetWallpaperClickListener(this));

        // The singleton needs a configuration before displayImage can run.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        ImageLoader.getInstance().displayImage(imageUrl, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                allowSave = true;
            }
        });
    }

    void toggleControls() {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
