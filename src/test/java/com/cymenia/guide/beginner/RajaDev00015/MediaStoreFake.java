package com.cymenia.guide.beginner.RajaDev00015;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's MediaStore, for tests: it files each inserted image under a new id and finds it by
 * its _data path. Robolectric's own refuses the _data column, which the app's wallpaper path writes.
 */
public class MediaStoreFake extends ContentProvider {
    private final Map<String, Long> ids = new HashMap<>();

    static void install() {
        Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = ids.size() + 1;
        ids.put(values.getAsString(MediaStore.Images.Media.DATA), id);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
        if (ids.containsKey(selectionArgs[0]))
            rows.addRow(new Object[]{ids.get(selectionArgs[0])});
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
