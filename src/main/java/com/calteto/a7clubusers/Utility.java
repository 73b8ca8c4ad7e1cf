package com.calteto.a7clubusers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers shared by the adapters and screens.
 */
public class Utility {
    // one loader thread, so images load in the order they were asked for
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();

    /**
     * Reads the image at url off the main thread and sets it on view on the main thread; an
     * address that can't be read or decoded leaves the view as it was.
     */
    public static void loadImage(Context mCtx, String url, ImageView view) {
        // The handler is bound to the main looper, not the caller's, so the view is touched on the
        // main thread wherever loadImage was called from.
        Handler main = new Handler(Looper.getMainLooper());
        loader.execute(() -> {
            // The stream is closed even when decoding fails.
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it can't decode, leaving the view unchanged.
                if (bitmap != null) {
                    main.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                // A failed read is only logged; nothing is posted.
                e.printStackTrace();
            }
        });
    }
}
