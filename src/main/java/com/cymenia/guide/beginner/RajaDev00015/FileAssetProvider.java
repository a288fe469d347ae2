/*
 * Serves files from the app's bundled assets through a content-provider interface, using the URI
 * path without its leading slash as the asset name. onCreate caches the AssetManager that query
 * and both open methods rely on, so it must run before them. query returns one row with name,
 * optional size, MIME type and data for the asset, while openAssetFile and openTypedAssetFile
 * return an asset descriptor or throw FileNotFoundException. Every file is reported as image/jpeg,
 * and writes are not supported.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    private AssetManager assetManager;

    @Override
    public boolean onCreate() {
        // Cached once here; query and the open methods read it without checking for null.
        assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is ever removed, so zero affected rows are reported.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Stays zero when the asset cannot be opened, and zero then means the cursor gets no SIZE
        // column.
        long size = 0;
        // For a URI path of /photo.jpg this gives the asset name photo.jpg.
        String fileName = uri.getPath().substring(1);
        if (fileName != null)
            try {
                AssetFileDescriptor assetFileDescriptor = assetManager.openFd(fileName);
                if (assetFileDescriptor != null) {
                    // Only the length is needed, so the descriptor is closed right after reading
                    // it.
                    size = assetFileDescriptor.getLength();
                    try {
                        assetFileDescriptor.close();
                    } catch (IOException ignored) {
                        // a failed close keeps the size already read
                    }
                }
            } catch (IOException e) {
                size = 0;
            }

        // A size of zero drops the SIZE column, so the row holds three values instead of four;
        // DISPLAY_NAME and DATA both carry the last path segment.
        String[] columnNames = size == 0 ? new String[]{OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA}
                : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA};
        MatrixCursor result = new MatrixCursor(columnNames);
        if (size == 0)
            result.addRow(new Object[]{uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()});
        else
            result.addRow(new Object[]{uri.getLastPathSegment(), size, "image/jpeg", uri.getLastPathSegment()});
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String fileName = uri.getPath().substring(1); // skip the leading '/'
        if (fileName == null)
            throw new FileNotFoundException(buildErrorMessage(uri));
        try {
            return assetManager.openFd(fileName);
        } catch (IOException e) {
            throw new FileNotFoundException(buildErrorMessage(uri));
        }
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        String fileName = uri.getPath().substring(1); // skip the leading '/'
        if (fileName == null)
            throw new FileNotFoundException(buildErrorMessage(uri));
        try {
            return assetManager.openFd(fileName);
        } catch (IOException e) {
            throw new FileNotFoundException(buildErrorMessage(uri));
        }
    }


    private static String buildErrorMessage(Uri uri) {
        // Formats the localized unable_to_open_file string with the URI, so both open methods
        // report the same message.
        return AndromoApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }
}
