/*
 * Checks when InterstitialHelperBase runs the action handed to request, for each ActionTiming mode
 * and for an ad that is ready or not. The Helper subclass fixes the mode and readiness, and it
 * writes each event to a shared log. run drives one request, then the ready callback, then the
 * dismissed callback, and marks each step in the log so the action's place among them shows its
 * timing. The tests compare whole logs, so an action that runs twice, never, or at the wrong step
 * fails.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class InterstitialHelperBaseTest {

    /** A helper whose ad is ready or not as set, and which logs when it is asked and when the action runs. */
    private static final class Helper extends InterstitialHelperBase {
        /**
         * Records events in call order, and the tests assert on the whole list at once.
         */
        final List<String> log = new ArrayList<>();
        final int state;
        final boolean ready;

        Helper(int state, boolean ready) {
            this.state = state;
            this.ready = ready;
        }

        void request() {
            // The return of request must equal the readiness flag; the "requested" entry added
            // next separates what happened during the call from what came later.
            assertEquals(ready, request(() -> log.add("action")));
            log.add("requested");
        }

        @Override
        protected int getState() {
            return state;
        }

        @Override
        protected boolean isReady() {
            // Logging here shows whether the action ran before or after readiness was asked:
            // MODE_IMMEDIATE puts "action" first, and MODE_AFTER_REQUEST puts it right after
            // "ready?".
            log.add("ready?");
            return ready;
        }

        @Override
        protected boolean canShow(Activity activity) {
            // Always true, so the activity never blocks showing.
            return true;
        }

        @Override
        protected boolean isLoaded() {
            return ready;
        }

        @Override
        protected void load() {
        }

        @Override
        protected boolean isFailed() {
            return false;
        }
    }

    /**
     * Returns the log of one full cycle (request, ad ready, ad dismissed), with each step marked
     * so the action's slot is visible.
     */
    private static List<String> run(int state, boolean ready) {
        Helper helper = new Helper(state, ready);
        helper.request();
        helper.log.add("ad ready");
        helper.handleReadyState();
        helper.log.add("ad dismissed");
        helper.handleDismissed();
        return helper.log;
    }

    @Test
    public void runsTheActionOnceAtTheTimeOfItsMode() {
        assertEquals(asList("action", "ready?", "requested", "ad ready", "ad dismissed"), run(ActionTiming.MODE_IMMEDIATE, true));
        assertEquals(asList("ready?", "action", "requested", "ad ready", "ad dismissed"), run(ActionTiming.MODE_AFTER_REQUEST, true));
        assertEquals(asList("ready?", "requested", "ad ready", "action", "ad dismissed"), run(ActionTiming.MODE_ON_READY, true));
        assertEquals(asList("ready?", "requested", "ad ready", "ad dismissed", "action"), run(ActionTiming.MODE_ON_DISMISS, true));
    }

    @Test
    public void aRejectedRequestRunsTheActionAtOnce() {
        // When the ad is not ready, even the modes that would wait expect the action straight
        // after the readiness check, just as MODE_AFTER_REQUEST places it.
        for (int state : new int[]{ActionTiming.MODE_ON_READY, ActionTiming.MODE_ON_DISMISS})
            assertEquals(asList("ready?", "action", "requested", "ad ready", "ad dismissed"), run(state, false));
    }
}
