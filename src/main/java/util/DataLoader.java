/*
 * Downloads the text at the data_url resource and appends each line, blank ones included, to the
 * caller's list; the read blocks on the network, so it belongs off the main thread.
 */
package util;

import android.content.Context;
import android.content.Intent;
import com.sollazo.materialwallpaper.R;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

public class DataLoader {

    public static void loadImageUrls(Context context, List<String> imageUrls) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new URL(context.getString(R.string.data_url)).openStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                imageUrls.add(line);
            }
        } catch (IOException e) {
            // Lines read before the failure stay in the list.
            context.sendBroadcast(new Intent("MISS_NET_WORK"));
        }
    }
}
