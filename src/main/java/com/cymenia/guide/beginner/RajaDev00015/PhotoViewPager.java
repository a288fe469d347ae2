package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager of a photo detail screen. */
public class PhotoViewPager extends ViewPager {
    /** Cleared by the screen on every page change. */
    Object d;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
