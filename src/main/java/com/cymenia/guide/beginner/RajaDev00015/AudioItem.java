/*
 * A Parcelable with no fields: writeToParcel writes nothing and createFromParcel builds a new
 * empty item, so only the type crosses a parcel.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.os.Parcel;
import android.os.Parcelable;

/** An item of the audio player, as its broadcasts carry it. */
public class AudioItem implements Parcelable {
    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel in) {
            return new AudioItem();
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
