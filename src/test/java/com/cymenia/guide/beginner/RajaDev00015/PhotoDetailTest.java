/*
 * Tests the two photo detail screens, each opened by class name with an "index_position" extra.
 * open builds the activity and idles the main looper; currentPage takes the fragment at the
 * pager's current item. The tests check the title and caption of the chosen photo, and that the
 * captions menu item hides and shows them. They also check that sharing yields a content URI whose
 * bytes match the asset, and that the wallpaper item asks for storage before reaching a set-as
 * chooser.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailTest {
    private static final String DETAIL_1 = "com.cymenia.guide.beginner.RajaDev00015.Photogallery_1609249446_2901f40236_Content";
    private static final String DETAIL_2 = "com.cymenia.guide.beginner.RajaDev00015.Photogallery_1609249632_8b93239828_Content";

    @SuppressWarnings("unchecked")
    private static Activity open(String detail, int index) throws Exception {
        // The activity is named by string and loaded with Class.forName; the extra picks the
        // starting photo, for example 2 for the third.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), detail).putExtra("index_position", index);
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(detail), intent).setup().get();
        // Runs work posted during setup so the views hold their content before the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View currentPage(Activity detail) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        // Asks the adapter for the item at the current position and takes that fragment's view,
        // which the test treats as the page on screen.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies chunks of up to 4096 bytes until read returns zero or less, then closes the
        // stream, so the whole content is returned.
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    @Test
    public void opensAtThePassedPhotoWithItsTitleAndCaption() throws Exception {
        // Index 2 in the first gallery and index 1 in the second are expected to be the blue and
        // purple photos.
        View page = currentPage(open(DETAIL_1, 2));
        assertEquals("Blue", text(page, R.id.title));
        assertEquals("A blue square", text(page, R.id.caption));
        page = currentPage(open(DETAIL_2, 1));
        assertEquals("Purple", text(page, R.id.title));
        assertEquals("A purple square", text(page, R.id.caption));
    }

    @Test
    public void captionsItemHidesAndShowsThem() throws Exception {
        Activity detail = open(DETAIL_1, 0);
        View captions = currentPage(detail).findViewById(R.id.captions);
        // Two clicks on the item must first hide and then show the captions view of the current
        // page.
        shadowOf(detail).clickMenuItem(R.id.captions);
        assertEquals(View.GONE, captions.getVisibility());
        shadowOf(detail).clickMenuItem(R.id.captions);
        assertEquals(View.VISIBLE, captions.getVisibility());
    }

    @Test
    public void sharesACopyThroughFileProviderWrapper() throws Exception {
        Activity detail = open(DETAIL_2, 2);
        shadowOf(detail).clickMenuItem(R.id.share);
        // The started activity is a chooser, and the share intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri copy = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", copy.getScheme());
        assertEquals("com.cymenia.guide.beginner.RajaDev00015.provider", copy.getAuthority());
        // Compares the full contents of the asset and of the shared URI, so the copy must match
        // photo3.jpg of gallery_20 byte for byte.
        assertArrayEquals(read(detail.getAssets().open("Photogallery_1609249632_8b93239828/gallery_20/photo3.jpg")),
                read(detail.getContentResolver().openInputStream(copy)));
    }

    @Test
    public void wallpaperAsksForStorageThenReachesTheSetAsChooser() throws Exception {
        Activity detail = open(DETAIL_1, 1);
        // With no storage permission granted, the item must request WRITE_EXTERNAL_STORAGE and
        // nothing else.
        shadowOf(detail).clickMenuItem(R.id.set_as_wallpaper);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(detail).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Done after the grant and before opening, so the wallpaper path can insert its copy into
        // MediaStore and look it up again.
        MediaStoreFake.install();
        detail = open(DETAIL_2, 1);
        // Goes through the photo's context menu rather than the options menu, and must reach the
        // same chooser.
        PhotogalleryTest.longPressAndPick(detail, currentPage(detail).findViewById(R.id.photo), R.string.photo_context_menu_wallpaper);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_ATTACH_DATA, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
