/*
 * Base class that times a caller's follow-up action around a display whose loading, readiness and
 * dismissal subclasses report. request stores the action and, depending on the timing mode from
 * getState, runs it at once, right after the request, when handleReadyState is called or when
 * handleDismissed is called, with each path also calling AdLoader.refresh. The action runs at most
 * once, and a new request replaces one still waiting. The static fields and AudioServiceReceiver
 * hold state shared by every instance.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
    static AudioItem pendingItem;
    static boolean waitingForItem;
    static Context context;
    static AudioServiceReceiver receiver;
    static android.support.v4.content.LocalBroadcastManager localBroadcastManager;
    boolean active = true;
    private Runnable pendingAction;

    /**
     * @return true if request was accepted, false if rejected
     */
    public final boolean request(Runnable runAfter) {
        pendingAction = runAfter;
        if (getState() == ActionTiming.MODE_IMMEDIATE) {
            runPendingAction();
            AdLoader.refresh();
        }
        boolean accepted = isReady();
        // A rejected request still runs the action, so callers are not left waiting on a display
        // that will not appear; in MODE_IMMEDIATE the action has already run, so this only
        // refreshes again.
        if (!accepted || getState() == ActionTiming.MODE_AFTER_REQUEST) {
            runPendingAction();
            AdLoader.refresh();
        }
        return accepted;
    }

    private void runPendingAction() {
        // Clearing after the run makes the action fire at most once across request,
        // handleReadyState and handleDismissed.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    protected abstract boolean canShow(Activity activity);

    protected final void handleReadyState() {
        // In on-dismiss mode the action waits for handleDismissed.
        if (getState() == ActionTiming.MODE_ON_READY)
            runPendingAction();
        AdLoader.refresh();
    }

    protected final void handleDismissed() {
        if (getState() == ActionTiming.MODE_ON_DISMISS)
            runPendingAction();
        AdLoader.refresh();
    }

    protected abstract boolean isLoaded();

    protected abstract boolean isReady();

    protected abstract void load();

    protected void onPrepare(Activity activity) {

    }

    protected abstract int getState();

    protected abstract boolean isFailed();

    protected void onDismiss(Activity activity) {

    }

    protected void onDestroy() {

    }

    public String getKey() {
        return "developer_forgot_about_this_one";
    }

    public static class AudioServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "".equals(intent.getAction())) {
                String state = intent.getStringExtra("");
                switch (AudioPlayer.State.valueOf(state)) {
                    case Paused:
                        // Only the first Paused broadcast after waitingForItem is set stores its
                        // item; later ones leave pendingItem as it is.
                        if (waitingForItem) {
                            pendingItem = intent.getParcelableExtra("");
                            waitingForItem = false;
                        }
                        break;
                    case Preparing:
                    case Playing:
                    case Stopped:
                        break;

                }
            }

        }
    }
}
