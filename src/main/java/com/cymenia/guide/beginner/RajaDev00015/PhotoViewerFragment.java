/*
 * Shows one photo with its title and caption. newInstance packs path, title, caption and caption
 * visibility into the arguments. onCreateView fills the views and tags the photo with its path
 * before asking the cache, so a late ImageLoadCallback only sets the image if the tag still
 * matches. setCaptionsVisible writes the arguments as well as the view, so a page whose view is
 * rebuilt keeps the choice.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** One page of a photo detail screen: the photo, with its title and caption over it. */
public class PhotoViewerFragment extends Fragment {
    private static final String PATH = "path";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTIONS_VISIBLE = "captionsVisible";

    private BitmapCache bitmapCache;
    private View captions;

    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean captionsVisible, BitmapCache bitmapCache) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTIONS_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        // The cache is not in the arguments, so a fragment the system recreates has null here and
        // fetches the singleton in onCreateView.
        fragment.bitmapCache = bitmapCache;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.caption)).setText(args.getString(CAPTION));
        captions = view.findViewById(R.id.captions);
        captions.setVisibility(args.getBoolean(CAPTIONS_VISIBLE) ? View.VISIBLE : View.GONE);

        ImageView photo = view.findViewById(R.id.photo);
        String path = args.getString(PATH);
        if (bitmapCache == null)
            bitmapCache = BitmapCache.getInstance(getActivity());
        // The tag must be set before getBitmap, because a miss hands the path to the callback,
        // which compares it with this tag.
        photo.setTag(path);
        BitmapDrawable drawable = bitmapCache.getBitmap(path, new ImageLoadCallback(photo, path));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            // A cache hit clears the tag just as the callback does once it has set an image.
            photo.setTag(null);
        }
        // The activity's onCreateContextMenu builds the items for a long press on the photo.
        getActivity().registerForContextMenu(photo);
        return view;
    }

    /** Shows or hides the title and caption; unless forced, only when that changes the page. */
    public void setCaptionsVisible(boolean visible, boolean force) {
        // The stored argument, not the view, is the state compared, so this works before the view
        // exists.
        if (visible == getArguments().getBoolean(CAPTIONS_VISIBLE) && !force)
            return;
        getArguments().putBoolean(CAPTIONS_VISIBLE, visible);
        // Captions is null until onCreateView runs; the argument still changes, so the new view
        // starts in the right state.
        if (captions != null)
            captions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
