/*
 * Robolectric tests for the two screens a market opens and for the image loader. They start Chart
 * and GameFinal with hand-built Intent extras and read back the views. The image test loads an
 * unreadable address and a real PNG file through Utility.loadImage. It then pumps the main looper
 * until the posted image arrives.
 */
package com.calteto.a7clubusers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.model.DashboardGameResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chartShowsEachDateWithItsPartsJoined() {
        // Three results parsed by Gson the way the app's JSON is; the third has an empty second
        // part.
        DashboardGameResult[] results = new Gson().fromJson(
                "[{\"date\":\"01/12\",\"one\":\"12\",\"two\":\"3\"},{\"date\":\"02/12\",\"one\":\"45\",\"two\":\"6\"},"
                        + "{\"date\":\"03/12\",\"one\":\"7\",\"two\":\"\"}]",
                DashboardGameResult[].class);
        // The list goes in as an ArrayList, which is Serializable, matching how Chart reads "list"
        // back with getSerializableExtra.
        Intent intent = new Intent().putExtra("ins", "1").putExtra("gamename", "Kalyan")
                .putExtra("list", new ArrayList<>(Arrays.asList(results)));
        Chart chart = Robolectric.buildActivity(Chart.class, intent).setup().get();

        assertEquals("Kalyan", text(chart, R.id.gamename));
        RecyclerView list = chart.findViewById(R.id.list);
        assertEquals(3, list.getChildCount());
        // The digit joins the two parts with nothing between them: "12" + "3" gives "123" and "45"
        // + "6" gives "456".
        for (int i = 0; i < 2; i++) {
            TextView date = list.getChildAt(i).findViewById(R.id.date);
            TextView digit = list.getChildAt(i).findViewById(R.id.digit);
            assertEquals(i == 0 ? "01/12" : "02/12", date.getText().toString());
            assertEquals(i == 0 ? "123" : "456", digit.getText().toString());
        }
        // a date with no second part, bound into the first row's holder as a recycled row is
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 2);
        // Even with a first part of "7", the expected digit is empty, and the "123" the holder
        // showed before must not remain.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.digit)).getText().toString());
    }

    @Test
    public void gameScreenShowsTheMarketItWasStartedWith() {
        // GameFinal puts a prefix before each time, so "10:00" is expected to show as "Open:
        // 10:00".
        Intent intent = new Intent().putExtra("game", "1").putExtra("gamename", "Milan Day")
                .putExtra("opentime", "10:00").putExtra("closetime", "12:00");
        GameFinal game = Robolectric.buildActivity(GameFinal.class, intent).setup().get();

        assertEquals("Milan Day", text(game, R.id.gamename));
        assertEquals("Open: 10:00", text(game, R.id.time1));
        assertEquals("Close: 12:00", text(game, R.id.time2));
    }

    @Test
    public void loadImageSetsAReadableImageAndLeavesTheViewForAnUnreadableOne() throws Exception {
        File file = File.createTempFile("logo", ".png");
        // A 3×2 PNG, so its width proves the bitmap was decoded from this file.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView missing = new ImageView(activity);
        ImageView loaded = new ImageView(activity);
        missing.setImageResource(R.drawable.ic_logo);
        Drawable before = missing.getDrawable();

        // The unreadable address is queued first. The loader has a single thread, so once the
        // second image arrives, the first task has already ended in its caught IOException.
        Utility.loadImage(activity, new File(file.getPath() + ".none").toURI().toString(), missing);
        Utility.loadImage(activity, file.toURI().toString(), loaded);
        // Up to 500 waits of 10 ms, about five seconds. Each idle runs whatever the loader posted
        // to the main looper, where setImageBitmap happens.
        for (int i = 0; i < 500 && loaded.getDrawable() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(3, ((BitmapDrawable) loaded.getDrawable()).getBitmap().getWidth());
        // The unreadable address left the preset logo drawable untouched.
        assertSame(before, missing.getDrawable());
    }
}
