/*
 * Stand-in for the ad network, which is not rebuilt here: with no ad network, no ad is loaded or
 * shown, and the ad layout stays empty.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdLoader {
    private AdLoader() {
    }

    /** Would fill adLayout with an ad of the given unit; here it leaves the layout empty. */
    public static void loadAd(Activity activity, LinearLayout adLayout, String adUnitId) {
    }

    /** Would fetch the next ad; here there is none to fetch. */
    public static void refresh() {
    }
}
