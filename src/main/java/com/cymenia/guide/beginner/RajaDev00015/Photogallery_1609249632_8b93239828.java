/*
 * Shows a grid of image thumbnails taken from app assets, opens a detail screen when one is
 * tapped, and offers a long-press menu to share a photo or set it as wallpaper. The adapter lists
 * one string-array resource, and getPhotoPath resolves a tapped position against a second array,
 * so the same position indexes both. For wallpaper, onContextItemSelected stores the position in
 * pendingItemId and asks for write-storage permission if needed, and onRequestPermissionsResult
 * resumes with setAsWallpaper. The chooser path copies the asset into the public Pictures folder,
 * registers it with MediaStore and offers a "set as" chooser. The direct path streams the asset to
 * WallpaperManager, and a wallpaper-changed receiver shows a success toast while wallpaperPending
 * is set.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The activity implements ItemClickListener so that thumbnail holders can send taps back to
 * onItemClick.
 */
public class Photogallery_1609249632_8b93239828 extends AndromoActivity implements ItemClickListener {
    /**
     * These flags are static because the static nested adapter and holder classes read them and
     * cannot reach instance fields. wallpaperEnabled is computed once, when the class loads.
     */
    private static boolean wallpaperEnabled = !IntentUtils.isWallpaperDisabled();
    private static boolean shareEnabled = true;
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
    /**
     * -1 means the theme has not been resolved yet. onCreate fills it in from AppConfig only while
     * it still holds this value.
     */
    int themeId = -1;
    private int selectedPosition = -1;
    /**
     * The field is final so that the same receiver object is registered in onCreate and
     * unregistered in onDestroy, as unregisterReceiver requires.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Only setAsWallpaperDirect sets this to true. It is cleared on an IOException there or when
     * the receiver next fires, so the success toast appears only for a wallpaper set directly from
     * this screen.
     */
    private boolean wallpaperPending = false;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to tell the storage
     * request apart from those the superclass handles.
     */
    private static final int REQUEST_STORAGE = 2;
    protected RecyclerView recyclerView;
    PhotoAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1609249632_8b93239828_activity_title);
    }

    @Override
    protected  boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        // The layout is expected to supply the recycler and contentAdLayout views looked up in
        // onCreate.
        setContentView(R.layout.photo_index_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered on every create and removed in onDestroy, so the two calls
        // stay balanced across activity instances.
        IntentFilter wallpaperFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, wallpaperFilter);

        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Photogallery_1609249632_8b93239828_activity_title);

        recyclerView = findViewById(R.id.recycler);
        // Without a recycler view the list setup is skipped, but the ad below still loads.
        if (recyclerView != null) {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // A thumbnail starts at a third of the smaller screen side, and the width is then
            // split into whole columns. At 1080x1920: min(360, 640) = 360, 1080/360 = 3 columns,
            // and 3 < 3.0 is false, so the size stays 360. At 1000x2000: min(333, 666) = 333,
            // 1000/333 = 3, but 1000/333.0 ≈ 3.003, so there are 4 columns and the size becomes
            // 1000/4 = 250, which fills the width.
            thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            columnCount = display.getWidth() / thumbnailSize;
            if (columnCount < (display.getWidth() / (double) thumbnailSize))  columnCount++;
            thumbnailSize = display.getWidth() / columnCount;

            recyclerView.setHasFixedSize(true);
            // layoutMode is fixed at 1, so the grid branch is taken. Mode 0 and any other value
            // give a single-column list.
            switch (layoutMode) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);
            // The adapter must be built after thumbnailSize is final, because every holder sizes
            // its image from this value.
            adapter = new PhotoAdapter(this, thumbnailSize, this);
            if (layoutMode == 1) {
                // Spacing is added only in grid mode, matching the layout manager chosen above.
                recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0F));
            }
            recyclerView.setAdapter(adapter);
        }

        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        // onDelayedAdLoad repeats this load into the same container.
        AdLoader.loadAd(this, contentAdLayout, AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate. Without it the receiver would stay
        // registered after the activity is gone.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentAdLayout, AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * The rationale dialog's listener reads this field only when its button is clicked, so it must
     * already hold the request code by then.
     */
    int permissionRequestCode;

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        // The holder's context menu passes the adapter position as the item id and the action as
        // the group id, so itemId here is a list position.
        final int itemId = item.getItemId();
        if (itemId != RecyclerView.NO_POSITION) {
            switch (item.getGroupId()) {
                case MENU_WALLPAPER:
                    if (wallpaperEnabled) {
                        // Both values are stored before the permission check, because a granted
                        // result arrives later in onRequestPermissionsResult, which receives only
                        // the request code.
                        permissionRequestCode = REQUEST_STORAGE;
                        pendingItemId = itemId;
                        
                        if (ContextCompat
                                .checkSelfPermission(Photogallery_1609249632_8b93239828.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                            // Permission is not granted
                            // Should we show an explanation?
                            if (ActivityCompat.shouldShowRequestPermissionRationale(Photogallery_1609249632_8b93239828.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // Show an explanation to the user; the permission is requested
                                // again once the user confirms the dialog.
                                String message = getString(R.string.file_save_permission_request);
                                // The same listener serves both buttons. Only the positive button
                                // re-requests permission, while cancel simply closes the dialog
                                // and leaves the wallpaper unchanged.
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            ActivityCompat.requestPermissions(Photogallery_1609249632_8b93239828.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                                        }
                                    }
                                };
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setMessage(message)
                                        .setPositiveButton(android.R.string.ok, listener)
                                        .setNegativeButton(android.R.string.cancel, listener)
                                        .create()
                                        .show();

                            } else {
                                // No explanation needed, we can request the permission.
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_STORAGE);
                            }
                        } else {
                            // The permission is already held, so the wallpaper is set at once
                            // without a round trip through onRequestPermissionsResult.
                            setAsWallpaper(pendingItemId);
                        }
                    }
                    // Returns true even when wallpaper is disabled, so the selection is consumed
                    // and not passed to the superclass.
                    return true;
                case 2:
                    return true;
                case MENU_SHARE:
                    if (shareEnabled) {
                        // getShareIntent returns null when sharing is off or the position has no
                        // file name, and then nothing is started.
                        Intent intent = getShareIntent(itemId);
                        if (intent != null) {
                        	startActivity(intent);
                        }
                    }
                    return true;
                default:
                    return super.onContextItemSelected(item);
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setAsWallpaper(pendingItemId);
                }
            }
            break;
            default: {
                // Other request codes are handled by the superclass
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private int pendingItemId;

    /**
     * These group ids are written in onCreateContextMenu and read back in the switch in
     * onContextItemSelected, so the two places must use the same constants.
     */
    private static final int MENU_WALLPAPER = 1;
    private static final int MENU_SHARE = 3;

    /**
     * Builds an ACTION_SEND intent for a JPEG whose stream extra is a content URI: the provider
     * authority plus the asset-relative path. For a file "a.jpg" the URI ends in
     * "/gallery_20/a.jpg". The intent is wrapped in a chooser titled share_using.
     */
    private Intent getShareIntent(int itemId) {
        Intent intent = null;
        if (shareEnabled) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");

            String fullFileName = getPhotoPath(itemId);
            if (fullFileName != "") {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.cymenia.guide.beginner.RajaDev00015.provider.FileAssetProvider/".concat(fullFileName)));
                intent = Intent.createChooser(intent, getString(R.string.share_using));
            } else {
                intent = null;
            }
        }
        return intent;
    }

    /**
     * id must be a valid index into the photo_files array, or the lookup throws
     * ArrayIndexOutOfBoundsException. An empty entry yields "" and callers then skip the action.
     */
    private String getPhotoPath(int id) {
        String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1609249632_8b93239828_photo_files);
        String fileName = photoFiles[id];
        if (!"".equals(fileName)) {
            // The result is a path relative to the assets root, used with AssetManager open and
            // openFd and appended to the share URI.
            return "Photogallery_1609249632_8b93239828/gallery_" + String.valueOf(20) + "/" + fileName;
        }
        return "";
    }

    private void setAsWallpaper(int itemId) {
        if (wallpaperEnabled) {
            // The direct WallpaperManager path is used only below Gingerbread when
            // WallpaperFallback does not prefer an intent. Every other case goes through the
            // chooser.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperFallback.prefersIntent()) {
                setAsWallpaperDirect(itemId);
            } else {
                setAsWallpaperChooser(itemId);
            }
        }
    }

    private void setAsWallpaperChooser(int itemId) {
        if (wallpaperEnabled) {
            String fullFileName = getPhotoPath(itemId);
            if (fullFileName != "") {
                // The asset is first copied to shared storage so that the app picked in the
                // chooser can read it. A null result means the copy failed, and the user gets a
                // toast.
                Uri fileUri = copyPhotoToGallery(itemId, wallpaperEnabled);
                if (fileUri == null) {
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    return;
                }

                // Convert the file URL to a media store URL
                fileUri = getMediaStoreUri(this, new File(fileUri.getPath()));
                if (fileUri != null) {
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(fileUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    // These flags let the chosen app read and write the MediaStore URI without
                    // holding storage permission itself.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // NEW_TASK starts the chooser in its own task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                        if (WallpaperFallback.isAvailable()) {
                            WallpaperFallback.show(this);
                        } else {
                            // Just set a static wallpaper
                            try {
                                setAsWallpaperDirect(itemId);
                            } catch (NullPointerException e1) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the image row whose DATA column equals the file's absolute path. If a row is found,
     * its id is appended to the images URI, so id 42 gives ".../images/media/42". If not, a new
     * row is inserted for a file that exists, and null is returned for a missing file. The cursor
     * is closed on both branches.
     */
    private static Uri getMediaStoreUri(final Context context, final File file) {
        String filePath = file.getAbsolutePath();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[] {filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private void setAsWallpaperDirect(final int itemId) {
        String fullFileName = getPhotoPath(itemId);
        if (fullFileName != "") {
            try {
                // The flag is set before setStream, so the wallpaper-changed broadcast triggered
                // by this call finds it true and shows the success toast.
                wallpaperPending = true;
                InputStream wallpaperStream = getResources().getAssets().open(fullFileName);
                WallpaperManager wm = WallpaperManager.getInstance(this);
                try {
                    // The finally block closes the asset stream even when setStream throws. The
                    // resulting IOException then reaches the catch below.
                    wm.setStream(wallpaperStream);
                } finally {
                    wallpaperStream.close();
                }
            } catch (IOException e) {
                wallpaperPending = false;
                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            }
        }
    }


    private Uri copyPhotoToGallery(final int itemId, final boolean isWallpaper) {
        String fullFileName = getPhotoPath(itemId);
        Uri fileUri = null;
        File file = null;
        if (fullFileName != "") {
            fileUri = Uri.parse(fullFileName);
            if (fileUri != null) {
                String fileName = fileUri.getLastPathSegment();
                String fileExt = fileName.substring(fileName.lastIndexOf("."));

                String filePrefix;
                if (isWallpaper) {
                    if (fileName != null && !"".equals(fileName)) {
                        filePrefix = "wallpaper";
                        fileExt = fileName.substring(fileName.lastIndexOf("."));
                    } else {
                        filePrefix = "wallpaper";
                        fileExt = ".jpg";
                    }
                } else {
                    if (fileName != null && !"".equals(fileName)) {
                        filePrefix = fileName;
                    } else {
                        filePrefix = "image";
                        fileExt = ".jpg";
                    }
                }
                File picturesDir, dir;
                final String DIRECTORY = "Among Us: Ultimate Basic Guide and Wallpapers";
                final String WALLPAPER_PATH = File.separator + DIRECTORY;

                // API 8 and later use the platform's public Pictures directory. Older versions
                // build a "Pictures" folder under the external storage root.
                if (Build.VERSION.SDK_INT >= 8) {
                    picturesDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES);
                    dir = new File(picturesDir, WALLPAPER_PATH);
                } else {
                    picturesDir = new File(Environment.getExternalStorageDirectory(), "Pictures");
                    dir = new File(picturesDir, DIRECTORY);
                }
                // The folder tree is created on first use so that the uniqueness check and the
                // copy have a directory to work in.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                String path = dir.getAbsolutePath();
                if (path != null) {
                    path = uniqueFileUri(path, filePrefix, fileExt);
                }

                fileUri = (path != null) ? Uri.parse(path) : null;
                if (fileUri != null) {
                    file = new File(fileUri.getPath());
                }
                if (file != null) {
                    try {
                        // After the bytes are copied, a scanner broadcast asks the platform to
                        // index the file. getMediaStoreUri also inserts a row itself if none is
                        // found yet.
                        copyStream(getResources().getAssets().openFd(fullFileName), file);

                        // Ask the media scanner to pick up the file we have just copied
                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                        sendBroadcast(scanFileIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure the partly written file is deleted and null is returned,
                        // which the caller reports as a failed wallpaper.
                        file.delete();
                        fileUri = null;
                    }
                }
            }
        }
        return fileUri;
    }

    private static String uniqueFileUri(String dirPath, String fileName, String fileExt) {
        String candidate = fileName + fileExt;
        int suffix = 0;
        File file = new File(dirPath, candidate);
        while (file.exists()) {
            suffix++;
            candidate = fileName + suffix + fileExt;
            file = new File(dirPath, candidate);
        }
        return "file://" + dirPath + File.separator + candidate;
    }

    /**
     * Copies in 8 KB chunks until read returns -1. Errors are printed and rethrown to the caller.
     * Input is closed before output, and closing the buffered output flushes its last bytes to the
     * file.
     */
    private static void copyStream(AssetFileDescriptor afd, File targetFile) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            byte[] buf = new byte[8192];
            input = new BufferedInputStream(afd.createInputStream());
            output = new BufferedOutputStream(new FileOutputStream(targetFile));
            int len;
            while ((len = input.read(buf)) != -1) {
                output.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try  {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * These are set in onCreate before the adapter is built. layoutMode 1 selects the grid in the
     * switch there.
     */
    private int thumbnailSize = 0;
    private int columnCount = 0;
    private int layoutMode = 1; // grid layout to be used

    @Override
    public final void onItemClick(final int position) {
        try {
            String completeClassName = "com.cymenia.guide.beginner.RajaDev00015.Photogallery_1609249632_8b93239828_Content";
            Class contentClass = Class.forName(completeClassName);

            Intent intent = new Intent(Photogallery_1609249632_8b93239828.this, contentClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.start(Photogallery_1609249632_8b93239828.this, intent);
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * Fires on every wallpaper change, but shows a toast only while a direct set from this screen
     * is pending. The flag is then cleared so that later changes stay silent.
     */
    private final class WallpaperSetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Photogallery_1609249632_8b93239828.this.wallpaperPending = false;
            }
        }
    }

    /**
     * The adapter is a static nested class, so it holds no reference to the enclosing activity. It
     * takes the context, thumbnail size and click listener through its constructor.
     */
    public final static class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ThumbnailHolder> {
        private final LayoutInflater inflater;
        private int thumbnailSize;
        private BitmapCache imageCache = null;
        String[] photoFiles;
        Resources resources;
        /**
         * The adapter lists the photo_index_files array, while actions resolve positions through
         * photo_files in getPhotoPath. Both arrays must therefore list the same photos in the same
         * order.
         */
        int fileListResId = R.array.Photogallery_1609249632_8b93239828_photo_index_files;
        private ItemClickListener clickListener;
        public static final class ThumbnailHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener , View.OnCreateContextMenuListener {
            private ItemClickListener clickListener;
            ImageView thumbnail = null;
            public ThumbnailHolder(View itemView, int thumbnailSize, ItemClickListener listener) {
                super(itemView);

                clickListener = listener;

                itemView.setOnClickListener(this);
                // The context menu is attached only when at least one of its two actions is
                // enabled. Otherwise a long press shows no menu.
                if (wallpaperEnabled || shareEnabled) {
                    itemView.setOnCreateContextMenuListener(this);
                }
                thumbnail = itemView.findViewById(R.id.thumbnail);

                if (thumbnail != null) {
                    // Each thumbnail becomes a square of the size computed in onCreate, so a row
                    // of columnCount images fills the screen width.
                    thumbnail.setLayoutParams(
                            new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
                }
            }
            @Override
            public final void onClick(View view) {
                if (clickListener != null) {
                    // getAdapterPosition is passed on as is and becomes the index_position extra
                    // in onItemClick.
                    final int position = getAdapterPosition();
                    clickListener.onItemClick(position);
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                // The position goes into the item id and the action into the group id, which
                // onContextItemSelected decodes again.
                final int position = this.getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (wallpaperEnabled) {
                    menu.add(Photogallery_1609249632_8b93239828.MENU_WALLPAPER,
                            position,
                            0,
                            R.string.photo_context_menu_wallpaper);
                }
                if (shareEnabled) {
                    menu.add(Photogallery_1609249632_8b93239828.MENU_SHARE,
                            position,
                            0,
                            R.string.photo_context_menu_share);
                }
            }
        }

        @Override
        public final ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.index_grid_entry, parent, false);

            return new ThumbnailHolder(itemView, thumbnailSize, clickListener);
        }
        @Override
        public final void onBindViewHolder(ThumbnailHolder viewHolder, int position) {
            if (viewHolder != null) {
                if (viewHolder.thumbnail != null) {
                    // Find the asset path of the image to be loaded
                    String fullFileName = "";
                    // Builds the same asset folder prefix that getPhotoPath uses, but takes the
                    // file name from the index array.
                    fullFileName = String.valueOf(20) + "/" + photoFiles[position];
                    fullFileName = "Photogallery_1609249632_8b93239828/gallery_" + fullFileName;

                    ImageLoadCallback callback = new ImageLoadCallback(viewHolder.thumbnail, fullFileName);
                    // Tag the ImageView with the image path
                    viewHolder.thumbnail.setTag(fullFileName);

                    // A non-null result means the bitmap is already cached and is shown at once.
                    // The tag is then cleared because the callback has nothing left to deliver.
                    BitmapDrawable drawable = imageCache.getBitmap(fullFileName, callback);
                    if (drawable != null) {
                        viewHolder.thumbnail.setImageDrawable(drawable);

                        // The image is already set, so clear the tag
                        viewHolder.thumbnail.setTag(null);
                    }
                }
            }
        }
        @Override
        public final int getItemCount() {
            // The count comes from the index array read once in the constructor.
            return photoFiles.length;
        }

        public PhotoAdapter(Context context, int thumbnailSize, ItemClickListener listener) {
            this.inflater = LayoutInflater.from(context);

            imageCache = BitmapCache.getInstance(context);

            this.resources = context.getResources();
            // The file list is read once here. The list on screen reflects the resource array as
            // it was when the adapter was built.
            photoFiles = this.resources.getStringArray(fileListResId);

            this.thumbnailSize = thumbnailSize;
            clickListener = listener;
        }
    }

}
