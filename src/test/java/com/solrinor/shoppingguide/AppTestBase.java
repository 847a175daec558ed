package com.solrinor.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.stub.ApiStubServer;
import com.solrinor.shoppingguide.ui.activity.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the API stand-in for each test and points the app at it; helpers to wait for the app's
 * requests and to read the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        // Frames do not advance the looper's clock, so the app's timers run by its steps alone.
        ShadowChoreographer.setPaused(true);
        server = ApiStubServer.start(0);
        // Must be set before any activity is built, so that the app sends its requests to this
        // server.
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper (16 ms of its clock a step) until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // 15 s of wall time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // About 63 steps move the looper clock one second, so a one-second ticker fires
            // roughly once per 63 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Checked only after a step, so a condition that already holds still runs one step.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the stub server and the io threads, which are real threads, time to
                // answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /**
     * The texts of the text views shown under root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view skips its whole subtree, and empty texts are skipped too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Scrolls the list to its last item and lets it lay out.
     */
    public static void scrollToEnd(RecyclerView list) {
        // Needs an adapter with at least one item.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A condition that is always true runs exactly one 16 ms step, enough for a layout pass.
        waitFor(() -> true);
    }

    /**
     * Taps the item at the adapter position once the list has laid it out.
     */
    public static void clickItem(RecyclerView list, int position) {
        // Waits until the row is laid out, because positions off screen have no holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The countdown of a rush row, "hh:mm:ss".
     */
    public static String countdown(View row) {
        // Reads the hour, minute and second views of the row, joined with colons.
        return ((TextView) row.findViewById(R.id.item_countdown_view_tv_hour)).getText() + ":"
                + ((TextView) row.findViewById(R.id.item_countdown_view_tv_minute)).getText() + ":"
                + ((TextView) row.findViewById(R.id.item_countdown_view_tv_second)).getText();
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    public static IndexActivity startIndex() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Returns only once that text is on screen, after the first data has arrived.
        waitFor(() -> shows(activity, "今日上新"));
        return activity;
    }

    /**
     * The url of the next activity the app started, or null.
     */
    public static String openedUrl(Activity activity) {
        // Takes the intent out of the queue, so a second call gives the next one or null.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        return intent == null || intent.getData() == null ? null : intent.getData().toString();
    }
}
