package com.cymenia.guide.beginner.RajaDev00015;

/** The app's audio player, as far as its broadcasts tell its state. */
public final class AudioPlayer {
    private AudioPlayer() {
    }

    public enum State {
        Paused, Preparing, Playing, Stopped
    }
}
