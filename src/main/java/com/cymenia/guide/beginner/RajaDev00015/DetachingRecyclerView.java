package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Drops its adapter every time it leaves the window, so a reattached instance shows nothing until
 * an adapter is set again.
 */
public class DetachingRecyclerView extends RecyclerView {

    public DetachingRecyclerView(Context context) {
        super(context);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear up the recycle view if it's detached from window,
        // which means release all the attached view!
        swapAdapter(null, true);
    }
}
