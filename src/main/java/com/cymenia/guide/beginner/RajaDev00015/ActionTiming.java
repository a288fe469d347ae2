package com.cymenia.guide.beginner.RajaDev00015;

/** When an interstitial helper runs the action that a request hands it. */
public final class ActionTiming {
    /** At once, before the ad is asked for. */
    public static final int MODE_IMMEDIATE = 0;
    /** Right after the ad has been asked for. */
    public static final int MODE_AFTER_REQUEST = 1;
    /** When the ad is ready. */
    public static final int MODE_ON_READY = 2;
    /** When the ad is dismissed. */
    public static final int MODE_ON_DISMISS = 3;

    private ActionTiming() {
    }
}
