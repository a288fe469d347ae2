/*
 * Tests the two photo gallery screens under Robolectric. open builds a gallery and idles the main
 * looper, and entry takes the RecyclerView child at a position. longPressAndPick, which
 * PhotoDetailTest also uses, builds a view's context menu and selects an item by its title. The
 * tests check the three-photo grid, thumbnail loading and the detail intent. They also check
 * sharing through a content URI served from assets, and the wallpaper path, including the toast
 * shown when the copy cannot be written.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotogalleryTest {
    private static final String GALLERY_1 = "com.cymenia.guide.beginner.RajaDev00015.Photogallery_1609249446_2901f40236";
    private static final String GALLERY_2 = "com.cymenia.guide.beginner.RajaDev00015.Photogallery_1609249632_8b93239828";

    @SuppressWarnings("unchecked")
    private static Activity open(String gallery) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(gallery)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View entry(Activity gallery, int position) {
        // getChildAt counts laid-out children, so this finds an entry only while it is on screen;
        // each gallery has three entries.
        return ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(position);
    }

    /** Long-presses the view and picks the menu item whose title is given. */
    static void longPressAndPick(Activity gallery, View view, int title) {
        // Builds the menu a long press would create; createContextMenu lets the view and its
        // listener fill it.
        ContextMenuBuilder menu = new ContextMenuBuilder(gallery);
        view.createContextMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Matches on the displayed title text, not on the item id.
            if (item.getTitle().toString().equals(gallery.getString(title))) {
                // Hands the choice to the activity's onContextItemSelected, as a real long press
                // would.
                gallery.onContextItemSelected(item);
                return;
            }
        }
        // Fails the test when no item has that title, instead of passing without doing anything.
        fail("no menu item " + gallery.getString(title));
    }

    @Test
    public void listsItsPhotosAndOpensTheTappedOne() throws Exception {
        for (String gallery : new String[]{GALLERY_1, GALLERY_2}) {
            Activity activity = open(gallery);
            assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
            ImageView thumbnail = (ImageView) entry(activity, 2).findViewById(R.id.thumbnail);
            // Thumbnails arrive later, so this polls up to 250 times, 20 ms apart (about five
            // seconds), and idles the looper each time so posted results reach the view.
            for (int i = 0; i < 250 && thumbnail.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);
            entry(activity, 2).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            // The detail class name is the gallery name plus "_Content", and the tapped position
            // travels as index_position.
            assertEquals(gallery + "_Content", detail.getComponent().getClassName());
            assertEquals(2, detail.getIntExtra("index_position", -1));
        }
    }

    @Test
    public void sharesThePhotoThroughFileAssetProvider() throws Exception {
        Activity gallery = open(GALLERY_1);
        longPressAndPick(gallery, entry(gallery, 1), R.string.photo_context_menu_share);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI path is the asset path under the provider's authority; entry 1 is photo2.jpg of
        // gallery_21.
        assertEquals("content://com.cymenia.guide.beginner.RajaDev00015.provider.FileAssetProvider/"
                + "Photogallery_1609249446_2901f40236/gallery_21/photo2.jpg", photo.toString());

        ContentResolver resolver = gallery.getContentResolver();
        byte[] expected = new byte[4096];
        int length;
        try (InputStream asset = gallery.getAssets().open("Photogallery_1609249446_2901f40236/gallery_21/photo2.jpg")) {
            // A single read of up to 4096 bytes; length is what this read returned, and the checks
            // below compare against it.
            length = asset.read(expected);
        }
        try (Cursor cursor = resolver.query(photo, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("photo2.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The provider's query must report the file name and a size in bytes equal to that
            // length.
            assertEquals(length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertEquals("image/jpeg", resolver.getType(photo));
        byte[] read = new byte[4096];
        try (InputStream in = resolver.openInputStream(photo)) {
            assertEquals(length, in.read(read));
        }
        // ISO-8859-1 maps each byte to exactly one char, so comparing these strings compares the
        // bytes.
        assertEquals(new String(expected, 0, length, "ISO-8859-1"), new String(read, 0, length, "ISO-8859-1"));

        // A path with no asset behind it.
        Uri missing = Uri.parse("content://com.cymenia.guide.beginner.RajaDev00015.provider.FileAssetProvider/none.jpg");
        try {
            resolver.openInputStream(missing);
            fail("opened a missing asset");
        } catch (FileNotFoundException e) {
            // The exception message must be the unable_to_open_file string formatted with the URI.
            assertEquals(gallery.getString(R.string.unable_to_open_file, missing), e.getMessage());
        }
    }

    @Test
    public void setsThePhotoAsWallpaperThroughTheSetAsChooser() throws Exception {
        // Granting the permission up front skips the permission request, so the menu item goes
        // straight to copying.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreFake.install();
        Activity gallery = open(GALLERY_2);
        longPressAndPick(gallery, entry(gallery, 0), R.string.photo_context_menu_wallpaper);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("image/*", setAs.getType());
    }

    @Test
    public void aCopyThatFailsOffersNoWallpaper() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreFake.install();
        Activity gallery = open(GALLERY_2);
        longPressAndPick(gallery, entry(gallery, 0), R.string.photo_context_menu_wallpaper);
        // The first attempt must succeed, which leaves a copy in a folder under the public
        // Pictures directory.
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
        // The copy is deleted and its media row stays; then the app's folder can't be written.
        for (File folder : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()) {
            for (File copy : folder.listFiles())
                copy.delete();
            // Replaces each folder with a plain file of the same name, so the app cannot make its
            // folder there and the next copy fails.
            assertTrue(folder.delete() && folder.createNewFile());
        }
        longPressAndPick(gallery, entry(gallery, 0), R.string.photo_context_menu_wallpaper);
        // A failed copy must start no activity and must show the failed_to_set_wallpaper toast.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals(gallery.getString(R.string.failed_to_set_wallpaper), ShadowToast.getTextOfLatestToast());
    }
}
