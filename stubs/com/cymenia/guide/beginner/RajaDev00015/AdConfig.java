/*
 * Stand-in for the ad network's settings (see AdLoader): the ad unit names the app asks for.
 */
package com.cymenia.guide.beginner.RajaDev00015;

public final class AdConfig {
    private AdConfig() {
    }

    public static final class AdUnitIds {
        public static final String CONTENT = "content";

        private AdUnitIds() {
        }
    }
}
