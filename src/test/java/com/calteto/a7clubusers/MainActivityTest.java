/*
 * Robolectric tests that start MainActivity with JSON extras, then check the rows each of its four
 * lists shows and which screen a tap starts. They also check that binding one item into a holder
 * that showed another resets everything the earlier bind set. Market windows are built as hour
 * offsets from a clock held at local noon. A time zone set before each test and restored after it
 * keeps that clock, so "running" and "closed" never depend on when the tests run.
 */
package com.calteto.a7clubusers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.model.DashboardGameResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Milliseconds in an hour; the market offsets and the zone offsets below are both built from
     * it.
     */
    private static final long HOUR = 3600000;
    /**
     * The default zone in force before the test; it is put back after each test so later tests and
     * classes see the real zone.
     */
    private TimeZone zone;

    // Puts the clock's time at local noon, so that windows of a few hours around it never cross
    // midnight, whatever the hour of the run.
    @Before
    public void noon() {
        zone = TimeZone.getDefault();
        // The offset is noon minus the current UTC time of day, so local time lands on 12:00. At
        // 15:30 UTC the offset is 12h − 15.5h = −3.5h, and 15:30 − 3:30 is 12:00. The offset stays
        // within (−12h, +12h], which fits an int.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * HOUR - System.currentTimeMillis() % (24 * HOUR)), "noon"));
    }

    /**
     * JUnit runs this even when the test fails, so a failing test still leaves the real zone in
     * place.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    // a market open from now + open hours to now + close hours
    static String game(String name, int open, int close) {
        // A format built now takes the noon zone, so the offsets read as clock times near noon:
        // open −1 and close 1 give about "11:00" and "13:00".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        long now = System.currentTimeMillis();
        // Every market gets the same shown times, results and max time, and a one-entry chart
        // dated "01/12"; the tests below read these back.
        return "{\"game_name\":\"" + name + "\",\"game_name_hindi\":\"hi\",\"time1\":\"1 PM\",\"time2\":\"2 PM\","
                + "\"result\":\"123\",\"result2\":\"45\",\"max_time\":\"9\","
                + "\"open_time\":\"" + format.format(new Date(now + open * HOUR)) + "\","
                + "\"close_time\":\"" + format.format(new Date(now + close * HOUR)) + "\","
                + "\"chart\":[{\"date\":\"01/12\",\"one\":\"12\",\"two\":\"3\"}]}";
    }

    static MainActivity start(String extra, String json) {
        // Sets just one extra, so the other three lists read as empty. setup() brings the activity
        // up to resumed and visible, so its lists have laid out their rows.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(extra, json)).setup().get();
    }

    static View row(MainActivity activity, int list, int position) {
        // With the list unscrolled, child index equals adapter position; an index with no laid-out
        // row gives null.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Intent started(MainActivity activity) {
        // Takes and removes the next activity start that Robolectric recorded, or gives null when
        // none was started, so each tap is checked on its own.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsEachListsRows() {
        // greferal gets a running market and one not yet open, so a count of two shows that closed
        // markets are listed too.
        Intent intent = new Intent().putExtra("referal", "[" + game("A", -1, 1) + "]")
                .putExtra("greferal", "[" + game("B", -1, 1) + "," + game("C", 1, 2) + "]")
                .putExtra("notifications", "[{\"remark\":\"r\",\"date\":\"d\"}]")
                .putExtra("wallet", "[{\"remark\":\"r\",\"date\":\"d\",\"amount\":\"1\"}]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // No extras at all: read() returns an empty list for each key, so every list should have
        // no rows.
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();

        int[] lists = {R.id.referal, R.id.greferal, R.id.notifications, R.id.wallet};
        for (int i = 0; i < 4; i++) {
            // Only the second list, greferal, was given two games.
            assertEquals(i == 1 ? 2 : 1, ((RecyclerView) activity.findViewById(lists[i])).getChildCount());
            assertEquals(0, ((RecyclerView) empty.findViewById(lists[i])).getChildCount());
        }
    }

    @Test
    public void gameCardsShowTheirMarketAndOpenOnlyRunningOnes() {
        // At noon, Running is open 11:00–13:00 and Closed opens at 13:00. Late runs from 11:00 to
        // 10:00 and Early from 14:00 to 13:00; both close before they open. Fifth repeats Closed's
        // window.
        MainActivity activity = start("referal", "[" + game("Running", -1, 1) + "," + game("Closed", 1, 2) + ","
                + game("Late", -1, -2) + "," + game("Early", 2, 1) + "," + game("Fifth", 1, 2) + "]");

        View running = row(activity, R.id.referal, 0);
        assertEquals("Running", text(running, R.id.tv_title));
        assertEquals("Open: 1 PM", text(running, R.id.time1));
        assertEquals("Result Time: 2 PM", text(running, R.id.time2));
        assertEquals("Last Result:45", text(running, R.id.result2));
        // Positions 0, 2 and 3 are expected to count as running. A window that closes before it
        // opens must be read as running through midnight, and noon lies inside both 11:00→10:00
        // and 14:00→13:00.
        for (int position : new int[] {0, 2, 3}) {
            View card = row(activity, R.id.referal, position);
            assertEquals("Running", text(card, R.id.marketstatus));
            assertEquals(activity.getColor(R.color.green), ((TextView) card.findViewById(R.id.marketstatus)).getCurrentTextColor());
        }
        View closed = row(activity, R.id.referal, 1);
        assertEquals("Market close", text(closed, R.id.marketstatus));
        assertEquals(activity.getColor(R.color.red), ((TextView) closed.findViewById(R.id.marketstatus)).getCurrentTextColor());
        assertFalse(closed.findViewById(R.id.play).isClickable());

        // The tap must start GameFinal carrying the card's name, hindi name and max time under the
        // keys gamename, gamenamehindi and maxtime.
        running.findViewById(R.id.play).performClick();
        Intent game = started(activity);
        assertEquals(GameFinal.class.getName(), game.getComponent().getClassName());
        assertEquals("Running", game.getStringExtra("gamename"));
        assertEquals("hi", game.getStringExtra("gamenamehindi"));
        assertEquals("9", game.getStringExtra("maxtime"));

        // Play backgrounds follow position in a cycle of four, so the fifth card, at position 4,
        // takes the first background again.
        int[] backgrounds = {R.drawable.bg_homebutton_live, R.drawable.bg_homebutton_live_green,
                R.drawable.bg_homebutton_live_sky, R.drawable.bg_homebutton_live_pink, R.drawable.bg_homebutton_live};
        for (int i = 0; i < 5; i++) {
            View play = row(activity, R.id.referal, i).findViewById(R.id.play);
            assertEquals(backgrounds[i], Shadows.shadowOf(play.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void gameRowsShowPlayInTheirWindowAndOpenTheChart() {
        // The same windows as on the cards: Running is open 11:00–13:00, and Closed does not open
        // until 13:00.
        MainActivity activity = start("greferal", "[" + game("Running", -1, 1) + "," + game("Closed", 1, 2) + "]");

        View running = row(activity, R.id.greferal, 0);
        View closed = row(activity, R.id.greferal, 1);
        assertEquals("Open \n1 PM", text(running, R.id.time1));
        assertEquals("Close \n2 PM", text(running, R.id.time2));
        assertEquals("123", text(running, R.id.result1));
        assertEquals("45", text(running, R.id.result2));
        // For each row, exactly one of play and pause shows, chosen by whether its market runs
        // now.
        assertEquals(View.VISIBLE, running.findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, running.findViewById(R.id.pause).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.pause).getVisibility());

        running.findViewById(R.id.play).performClick();
        assertEquals(GameFinal.class.getName(), started(activity).getComponent().getClassName());
        // The chart opens even for a closed market, and its list is that game's chart entries
        // passed as a Serializable extra.
        closed.findViewById(R.id.chart).performClick();
        Intent chart = started(activity);
        assertEquals(Chart.class.getName(), chart.getComponent().getClassName());
        assertEquals("Closed", chart.getStringExtra("gamename"));
        assertEquals("01/12", ((List<DashboardGameResult>) chart.getSerializableExtra("list")).get(0).getDate());
    }

    @Test
    public void notificationsShowRemarkAndDate() {
        MainActivity activity = start("notifications", "[{\"remark\":\"Bonus added\",\"date\":\"12/12/2026\"}]");

        assertEquals("Bonus added", text(row(activity, R.id.notifications, 0), R.id.remark));
        assertEquals("12/12/2026", text(row(activity, R.id.notifications, 0), R.id.date));
    }

    @Test
    public void walletRowsShowJodiAmountDateAndWinnerIcon() {
        // The first entry, a deposit, is expected to show as a winner row; the second, a
        // withdrawal, as an ordinary one.
        MainActivity activity = start("wallet", "["
                + "{\"remark\":\"Crossing win\",\"date\":\"1\",\"time\":\"10:00\",\"mode\":\"deposit\",\"amount\":\"50\"},"
                + "{\"remark\":\"Paid out\",\"date\":\"11/12\",\"time\":\"09:00\",\"mode\":\"withdraw\",\"amount\":\"20\"}]");

        View win = row(activity, R.id.wallet, 0);
        View paid = row(activity, R.id.wallet, 1);
        // The winner row shows "Jodi win" in place of the given remark, puts a rupee sign and a
        // space before the amount, and hides its date.
        assertEquals("Jodi win", text(win, R.id.remark));
        assertEquals("₹ 50", text(win, R.id.amount));
        assertNotNull(((TextView) win.findViewById(R.id.remark)).getCompoundDrawables()[0]);
        assertEquals(View.GONE, win.findViewById(R.id.date).getVisibility());
        // The two kinds of row also differ in background, which is compared as a packed ARGB int.
        assertEquals(0xFFF4F4F4, ((ColorDrawable) win.getBackground()).getColor());
        // Date and time are joined by two spaces.
        assertEquals("11/12  09:00", text(paid, R.id.date));
        assertNull(((TextView) paid.findViewById(R.id.remark)).getCompoundDrawables()[0]);
        assertEquals(0xFFC4FFFA, ((ColorDrawable) paid.getBackground()).getColor());
    }

    // binds the list's second row into the holder that shows its first, as a recycled row is
    static View rebind(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // This is the holder already showing row 0. Binding position 1 into it reproduces a
        // recycled holder that still carries whatever the previous bind set.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(holder, 1);
        return holder.itemView;
    }

    @Test
    public void runningCardInAClosedCardsHolderShowsItsPlayIcon() {
        // Closed comes first, so whatever its bind did to the play icon has to be undone when
        // Running is bound into the same holder.
        MainActivity activity = start("referal", "[" + game("Closed", 1, 2) + "," + game("Running", -1, 1) + "]");

        assertEquals(View.VISIBLE, rebind(activity, R.id.referal).findViewById(R.id.imgplay).getVisibility());
    }

    /**
     * Puts the same games in both the card list and the row list, so one test covers both
     * adapters.
     */
    static MainActivity startBothGameLists(String json) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("referal", json).putExtra("greferal", json)).setup().get();
    }

    @Test
    public void aPlayTapAfterTheTappedMarketClosedSaysTimeUp() {
        // At noon, Short runs 11:00–13:00 and Long 09:00–15:00, so both are bound as running.
        MainActivity activity = startBothGameLists("[" + game("Short", -1, 1) + "," + game("Long", -3, 3) + "]");

        // two hours on, the first market has closed while the second, bound last, still runs
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() + (int) (2 * HOUR), "later"));
        // Row 0 was bound while running, so the tap must recheck the time against its own market,
        // not the one bound last. The expected result is that no screen starts and "Time Up !" is
        // toasted.
        for (int list : new int[] {R.id.referal, R.id.greferal}) {
            row(activity, list, 0).findViewById(R.id.play).performClick();
            assertNull(started(activity));
            assertEquals("Time Up !", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aGameWithoutResultsInAnotherGamesHolderShowsNoResult() {
        // New keeps Done's window, but its results 123 and 45 are replaced with empty strings in
        // the JSON.
        MainActivity activity = startBothGameLists("[" + game("Done", -1, 1) + ","
                + game("New", -1, 1).replace("\"123\"", "\"\"").replace("\"45\"", "\"\"") + "]");

        // Done's holder showed 123 and 45, and New's empty results must clear both in each list.
        for (View row : new View[] {rebind(activity, R.id.referal), rebind(activity, R.id.greferal)}) {
            assertEquals("", text(row, R.id.result1));
            assertEquals("", text(row, R.id.result2));
        }
    }

    @Test
    public void ordinaryWalletRowInAWinnersHolderDropsTheWinnerIcon() {
        // Won is the winner row and Added the ordinary one; neither gives a mode or a time.
        MainActivity activity = start("wallet", "[{\"remark\":\"Won\",\"date\":\"1\",\"amount\":\"5\"},"
                + "{\"remark\":\"Added\",\"date\":\"11/12\",\"amount\":\"5\"}]");

        // Added, bound into Won's holder, must drop the left icon and show its date again.
        View row = rebind(activity, R.id.wallet);
        assertNull(((TextView) row.findViewById(R.id.remark)).getCompoundDrawables()[0]);
        assertEquals(View.VISIBLE, row.findViewById(R.id.date).getVisibility());
    }
}
