/*
 * Loads the main screen's image list in the background. It shows the progress bar, fills imageUrls
 * on a worker thread, then on the UI thread tells the activity the data is ready and hides the
 * bar.
 */
package com.sollazo.materialwallpaper;

import android.os.AsyncTask;
import android.view.View;
import util.DataLoader;

class LoadImagesTask extends AsyncTask<Void, Void, Void> {

    private MainActivity activity;

    public LoadImagesTask(MainActivity activity) {

        this.activity = activity;
    }

    protected Void loadData(Void... params) {
        // Fills the activity's own list in place instead of returning a result, which is why the
        // task's result type is Void.
        DataLoader.loadImageUrls(activity.context, activity.imageUrls);
        return null;
    }

    protected void finishLoading(Void result) {

        // onDataLoaded runs before the bar is hidden, both on the UI thread.
        activity.onDataLoaded();
        //hide loading bar
        activity.progressBar.setVisibility(View.GONE);

        super.onPostExecute(result);
    }


    @Override
    protected void onPreExecute() {
        //show loading bar
        activity.progressBar.setVisibility(View.VISIBLE);

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadData(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishLoading(result);
    }
}
