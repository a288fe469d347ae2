package com.cymenia.guide.beginner.RajaDev00015;

/** Told which item of a list was tapped. */
public interface ItemClickListener {
    void onItemClick(int position);
}
