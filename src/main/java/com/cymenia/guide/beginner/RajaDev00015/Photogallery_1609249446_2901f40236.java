/*
 * Shows the photos bundled as app assets in a scrolling grid of square thumbnails, opens a detail
 * screen when one is tapped, and offers a long-press menu to set a photo as wallpaper or share it.
 * onCreate sizes the cells from the display and builds PhotoIndexAdapter, whose ThumbnailHolder
 * sends taps to onItemClick and puts the adapter position into each context-menu item id.
 * onContextItemSelected picks the action from the group id; the wallpaper path may first need the
 * storage permission, so the position waits in pendingPosition until onRequestPermissionsResult.
 * Wallpaper setting copies the asset into the public Pictures folder, finds or adds its MediaStore
 * entry and offers a "set as" chooser, with WallpaperManager as the last resort. wallpaperPending
 * is shared with WallpaperSetReceiver so that only a wallpaper set here gets a success toast.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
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

public class Photogallery_1609249446_2901f40236 extends AndromoActivity implements ItemClickListener {
	
    /**
     * Created in onCreate only when the layout contains the recycler view.
     */
    PhotoIndexAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recyclerView;
    /**
     * Set to 2 before a wallpaper permission prompt and passed as the request code from the
     * rationale dialog, so onRequestPermissionsResult receives 2.
     */
    int permissionRequest;
    /**
     * Adapter position of the photo chosen for wallpaper; it must survive the permission prompt,
     * which returns through onRequestPermissionsResult.
     */
    private int pendingPosition;

    
    int themeId = -1;
    private int lastPosition = -1;
    /**
     * True from just before a direct WallpaperManager.setStream until the receiver shows its toast
     * or the copy fails, so wallpaper changes made elsewhere raise no toast.
     */
    private boolean wallpaperPending = false;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();

    /**
     * Side length in pixels of a square cell, derived in onCreate and handed to the adapter as the
     * thumbnail size.
     */
    private int itemWidth = 0;
    private int columnCount = 0;
    /**
     * 1 selects a grid with spacing decoration; 0 or any other value selects a single-column list.
     */
    private int layoutType = 1;

	//configure photos settings (should share and wallpaper photos be enabled for this gallery?)
    private static boolean wallpaperEnabled = true;
    /**
     * Static so the static ThumbnailHolder can read both flags when it decides whether to attach a
     * context menu and which entries to add.
     */
    private static boolean shareEnabled = true;

    static {
        // Runs once at class load and replaces the default with the platform check, so every
        // instance sees the same value.
        wallpaperEnabled = !IntentUtils.isWallpaperDisabled();
    }

    final class WallpaperSetReceiver extends BroadcastReceiver {
        @Override
        @SuppressWarnings({"ConstantConditions"})
		public final void onReceive(Context context, Intent intent) {
            // The wallpaper-changed broadcast fires for any wallpaper change, so the toast is
            // shown only while this activity's own direct set is pending, then the flag is cleared
            // to show it once.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * One checker shared by all instances of this activity.
     */
    private static final AndromoActivity.ParentChecker reachabilityChecker = new AndromoActivity.ParentChecker();
    @Override
    protected boolean isParentReachable() {
        return reachabilityChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Parent activity class names come from a resource array rather than code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1609249446_2901f40236_activity_title);
    }

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

    @Override
    protected void setContentView() {
    	this.setContentView(R.layout.photo_index_main);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
		return false;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listens for the system wallpaper-changed broadcast, which arrives after
        // WallpaperManager.setStream succeeds.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);

        // -1 marks "not loaded yet", so the theme id is read once per instance.
        if (themeId == -1)
        	themeId = AppConfig.getThemeId(this);
        
        setToolbarTitle(R.string.Photogallery_1609249446_2901f40236_activity_title);

        recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
            final Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Starts from a third of the shorter side. For 1080x1920: min(360, 640) = 360, 1080 /
            // 360 = 3 columns, then 1080 / 3 = 360. For 1920x1080: 360, 1920 / 360 = 5, and the
            // check below raises it to 6.
            itemWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            columnCount = display.getWidth() / itemWidth;
            // Rounds the column count up when the width is not a whole multiple of the starting
            // cell size, such as 5 < 5.33 in the landscape case.
            if (columnCount < display.getWidth() / (double) itemWidth)
            	columnCount ++;
            // Recomputes the cell width so the columns share the full width: 1920 / 6 = 320 pixels
            // in the landscape case.
            itemWidth = display.getWidth() / columnCount;

            // Lets RecyclerView skip re-measuring itself when items change, since the cell size is
            // fixed here.
            recyclerView.setHasFixedSize(true);
            switch (layoutType) {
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

            // The activity is both the context and the click listener, so taps end in onItemClick.
            adapter = new PhotoIndexAdapter(this, itemWidth, this);
            // Only the grid gets the 4.0 spacing decoration; the list layout is left unspaced.
            if (layoutType == 1)
                recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0f));
            recyclerView.setAdapter(adapter);
        }

        // Loads the content ad into its own layout slot, apart from the recycler.
        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdConfig.AdUnitIds.CONTENT);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Pairs with the registration at the start of onCreate, which happens whether or not the
    	// recycler view exists.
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
        // Loads the content ad into the same slot used in onCreate.
        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdConfig.AdUnitIds.CONTENT);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The item id carries the adapter position set in onCreateContextMenu. RecyclerView's
		// NO_POSITION, for a holder no longer bound, goes to the superclass.
		final int imageIndex = item.getItemId();
		if (imageIndex == RecyclerView.NO_POSITION)
			return super.onContextItemSelected(item);
		
		// Group ids match those added in ThumbnailHolder.onCreateContextMenu: 1 is wallpaper, 3 is
		// share; 2 is consumed with no action.
		switch (item.getGroupId()) {
		case 1:
			if (Photogallery_1609249446_2901f40236.wallpaperEnabled) {
				permissionRequest = 2;
				pendingPosition = imageIndex;
                // Writing the exported copy to shared storage needs WRITE_EXTERNAL_STORAGE, so the
                // wallpaper is set at once only when it is already granted.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When the system advises a rationale, a dialog explains first; both buttons
                    // share one listener, and only the positive button goes on to request the
                    // permission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                            @Override
							public final void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    ActivityCompat.requestPermissions(Photogallery_1609249446_2901f40236.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            permissionRequest);
                                }
                            }
                        };

                        final String message = getString(R.string.file_save_permission_request);
                        (new AlertDialog.Builder(this)).setMessage(message)
                                .setPositiveButton(android.R.string.ok, okListener)
                                .setNegativeButton(android.R.string.cancel, okListener)
                                .create().show();
					}
					else {
                        // No rationale needed: request directly with code 2, which
                        // onRequestPermissionsResult checks for.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
					}
				}
				else {
					setWallpaper(pendingPosition);
				}
			}
			// Returns true whether or not wallpaper is enabled, so the selection never reaches the
			// superclass.
			return true;
		case 2:
			return true;
		case 3:
			if (shareEnabled) {
				Intent shareIntent = null;
				if (shareEnabled) {
					// Builds an ACTION_SEND intent whose stream points at the asset through the
					// app's file provider authority, with the asset path appended.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/jpeg");
				
					String photoPath = getPhotoPath(imageIndex);
					if (photoPath != "") {
						intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.cymenia.guide.beginner.RajaDev00015.provider.FileAssetProvider/" + photoPath));
						// The chooser is built only when getPhotoPath returned a path, so an empty
						// photo_files entry shares nothing.
						shareIntent = Intent.createChooser(intent, getString(R.string.share_using));
					}
				}
				if (shareIntent != null) {
					startActivity(shareIntent);
				}
			}
			return true;
		}
		
        return super.onContextItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 2, the wallpaper storage request, is handled here; other codes go to the
        // superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty result array means the request was interrupted, so nothing happens; otherwise
        // the photo saved in pendingPosition is used.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            setWallpaper(pendingPosition);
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

    /**
     * Reads the photo_files array, not the photo_index_files array the adapter lists, and maps a
     * position to an asset path; an empty entry gives "". A position outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getPhotoPath(int position) {
        String photoPath = "";

        String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1609249446_2901f40236_photo_files);
        if (!"".equals(photoFiles[position]))
            photoPath = "Photogallery_1609249446_2901f40236/gallery_21/" + photoFiles[position];

        return photoPath;
    }

    private void setWallpaper(int imageIndex) {
        // Checked again here because this is also reached from onRequestPermissionsResult.
        if (!wallpaperEnabled) {
            return;
        }

		// On API 9 and later, or when WallpaperFallback prefers it, the photo is handed to a "set
		// as" chooser; the direct WallpaperManager path below runs only otherwise.
		if (Build.VERSION.SDK_INT >= 9 || WallpaperFallback.prefersIntent()) {
			launchSetAsIntent(imageIndex);
			return;
		}

        String photoPath = getPhotoPath(imageIndex);
        if (photoPath != "") {
            try {
            	// Set before setStream because the wallpaper-changed broadcast that reads it
            	// follows a successful set.
            	wallpaperPending = true;
                InputStream ims = getResources().getAssets().open(photoPath);
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                try {
                    wallpaperManager.setStream(ims);
                } finally {
                    // Closes the asset stream even if setStream throws.
                    ims.close();
                }
            }
            catch (IOException e) {
            	// Failure means no broadcast will clear the flag, so it is reset here and the user
            	// told.
            	wallpaperPending = false;
            	Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            }
        }
	}    

	private void launchSetAsIntent(int imageIndex) {
		if (!Photogallery_1609249446_2901f40236.wallpaperEnabled) {
			return;
		}

		String photoPath = getPhotoPath(imageIndex);
        if (photoPath != "") {
        	// Other apps cannot read this app's assets, so the photo is first copied to public
        	// storage; null means the copy could not be made.
        	Uri photoExport = exportPhotoToStorage(imageIndex, wallpaperEnabled);
        	if (photoExport == null) {
        		Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
        		return;
        	}
			Uri savedPhotoUri = findOrInsertMediaUri(this, new File(photoExport.getPath()));
        	if (savedPhotoUri != null) {
        		// ACTION_ATTACH_DATA with an image type lists apps that can use the image,
        		// wallpaper pickers among them; the flags let the chosen app read and write the
        		// content URI.
        		Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        		intent.setDataAndType(savedPhotoUri, "image/*");
        		intent.putExtra("mimeType", "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				
				Intent setAsIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
				// Starts the chooser in a new task.
				setAsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				try {
					startActivity(setAsIntent);
				}
				catch (ActivityNotFoundException e) {
					// When no app handles the chooser, WallpaperFallback is offered first if it is
					// available.
					if (WallpaperFallback.isAvailable()) {
						WallpaperFallback.show(this);
						return;
					}

					// no app can handle the chooser: set the wallpaper directly
					try {
		                if (photoPath != "") {
		                    try {
		                    	wallpaperPending = true;
		                        InputStream ims = getResources().getAssets().open(photoPath);
		                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		                        try {
		                            wallpaperManager.setStream(ims);
		                        } finally {
		                            ims.close();
		                        }
		                    }
		                    catch (IOException iox) {
		                    	wallpaperPending = false;
		                    	Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
		                    }
		                }
					}
					catch (NullPointerException npe) {
					}
				}
        	}
        }
	}

    /**
     * Looks up the image by its absolute file path in the DATA column and builds a content URI
     * from the matching _ID. With no match, an existing file is inserted as a new entry; if the
     * file is missing, null is returned. The cursor is closed on every path.
     */
    private static Uri findOrInsertMediaUri(Context context, File file) {
        String imageFilePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { imageFilePath}, null);

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            String.valueOf(id));
        }
        else if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, imageFilePath);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

	private Uri exportPhotoToStorage(int imageIndex, boolean isWallpaper) {
		Uri exportedUri = null;
		
		String photoPath = getPhotoPath(imageIndex);
        if (photoPath == "")
        	return null;
		
    	Uri srcUri = Uri.parse(photoPath);
        if (srcUri != null) {
        	String exportName = srcUri.getLastPathSegment();
        	String ext = exportName.substring(exportName.lastIndexOf("."));

        	if (isWallpaper) {
	        	if (exportName == null || "".equals(exportName)) {
	            	exportName = "wallpaper";
	            	ext = ".jpg";
	            }
	        	else {
	        		ext = exportName.substring(exportName.lastIndexOf("."));
	        		exportName = "wallpaper";
	        	}
        	}
        	else {
	            if (exportName == null || "".equals(exportName)) {
	            	exportName = "image";
	            	ext = ".jpg";
	            }
        	}

            final String folder;
            File destDir;
            // API 8 and later use the public Pictures directory; older versions build the same
            // place by hand from the external storage root.
            if (Build.VERSION.SDK_INT >= 8) {
            	folder = File.separator + "Among Us: Ultimate Basic Guide and Wallpapers";
            	destDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
            }
            else {
            	folder = File.separator + "Pictures" + File.separator + "Among Us: Ultimate Basic Guide and Wallpapers";
            	destDir = new File(Environment.getExternalStorageDirectory() + folder);
            }
            
            // Creates the whole directory tree when absent, so the copy has a place to land.
            if (!destDir.exists()) {
            	destDir.mkdirs();
            }
            
            final String destDirPath = destDir.getAbsolutePath();
            String exportedUriStr = null;
            if (destDirPath != null) {
            	// Picks a name not yet taken in the folder, so earlier exports are never
            	// overwritten.
            	exportedUriStr = uniqueFileName(destDirPath, exportName, ext);
            }
            if (exportedUriStr != null) {
                exportedUri = Uri.parse(exportedUriStr);
            }
            
            File exportedFile = null;
            if (exportedUri != null) {
            	exportedFile = new File(exportedUri.getPath());
            }
            if (exportedFile != null) {
            	try {
            		// Copies the asset bytes into the new file, then asks the media scanner to
            		// index it so gallery apps can see it.
            		copyStream(getResources().getAssets().openFd(photoPath), exportedFile);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, exportedUri));
            	}
            	catch (IOException ex) {
            		// A partial file is deleted and null returned, which launchSetAsIntent reports
            		// as a failed wallpaper.
            		ex.printStackTrace();
            		exportedFile.delete();
            		exportedUri = null;
            	}
            }
        }

        return exportedUri;
	}

    private static String uniqueFileName(String dir, String name, String ext) {
        String fileName = name + ext;
        File file = new File(dir, fileName);
        int i = 0;
        while (file.exists()) {
            fileName = name + (++i) + ext;
            file = new File(dir, fileName);
        }
        return "file://" + dir + File.separator + fileName;
    }

    /**
     * Streams the asset into the file through an 8192-byte buffer. Errors are logged and rethrown
     * so the caller can delete the file; the finally block closes both streams, and closing the
     * buffered output writes out its last bytes.
     */
    private static void copyStream(AssetFileDescriptor fd, File out) throws IOException {
    	InputStream in = null;
    	OutputStream outStream = null;
    	try {
    		byte[] buf = new byte[8192];
    		in = new BufferedInputStream(fd.createInputStream());
    		outStream = new BufferedOutputStream(new FileOutputStream(out));

    		int read;
    		// read returns -1 only at end of stream; each pass writes exactly the bytes just read.
    		while ((read = in.read(buf)) != -1) {
    			outStream.write(buf, 0, read);
    		}
    	}
        catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) {
                	in.close();
                }
                if (outStream != null) {
                	outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    @Override
    public final void onItemClick(int position) {
        try {
            Class<?> photoDetailClass = Class.forName("com.cymenia.guide.beginner.RajaDev00015.Photogallery_1609249446_2901f40236_Content");
            Intent detailIntent = new Intent(this, photoDetailClass);
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            detailIntent.putExtra("index_position", position);
            ActivityLauncher.start(this, detailIntent);
        }
        catch (ClassNotFoundException e) {
        }
	}

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }

    /**
     * Lists one cell per entry in the photo_index_files array and loads each thumbnail through the
     * shared BitmapCache.
     */
    public final static class PhotoIndexAdapter extends RecyclerView.Adapter<PhotoIndexAdapter.ThumbnailHolder> {
        private final LayoutInflater inflater;
        private BitmapCache bitmapCache = null;
        String[] photoFiles;
        Resources resources;
        /**
         * The thumbnail list comes from photo_index_files, while getPhotoPath reads photo_files
         * for wallpaper and share.
         */
        int arrayResId = R.array.Photogallery_1609249446_2901f40236_photo_index_files;
        private ItemClickListener listener;
        private int thumbnailSize;

        @Override
        public final ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.index_grid_entry, parent, false);
            return new ThumbnailHolder(view, thumbnailSize, listener);
        }

        @Override
        public final void onBindViewHolder(ThumbnailHolder holder, int position) {
            // Without a thumbnail view there is nowhere to show the image, so binding is skipped.
            if (holder == null || holder.thumbnail == null)
                return;

            String photoPath = "Photogallery_1609249446_2901f40236/gallery_21/" + photoFiles[position];

            ImageLoadCallback callback = new ImageLoadCallback(holder.thumbnail, photoPath);
            // Tags the view with the path it now shows; the callback receives the same view and
            // path for a load that finishes later.
            holder.thumbnail.setTag(photoPath);

            // Returns a drawable at once when the cache holds it; then the image is set now and
            // the tag cleared, otherwise the image is left to the callback.
            BitmapDrawable drawable = bitmapCache.getBitmap(photoPath, callback);
            if (drawable != null) {
                holder.thumbnail.setImageDrawable(drawable);
                holder.thumbnail.setTag(null);
            }
        }

        public PhotoIndexAdapter(Context context, int itemWidth, ItemClickListener listener) {
            this.inflater = LayoutInflater.from(context);
            bitmapCache = BitmapCache.getInstance(context);
            resources = context.getResources();
            // The file list is read once here; getItemCount and onBindViewHolder use this copy.
            photoFiles = resources.getStringArray(arrayResId);
            thumbnailSize = itemWidth;

            this.listener = listener;
        }

        @Override
        public final int getItemCount() {
            // Equals the length of the photo_index_files array read in the constructor.
            return photoFiles.length;
        }

        public final static class ThumbnailHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener,
                View.OnCreateContextMenuListener {

            ImageView thumbnail = null;
            private ItemClickListener clickListener;

            public ThumbnailHolder(View view, int size, ItemClickListener listener) {
                super(view);
                clickListener = listener;
                view.setOnClickListener(this);
                // The long-press menu is attached only when at least one of its two actions is
                // enabled.
                if (wallpaperEnabled || shareEnabled) {
                    view.setOnCreateContextMenuListener(this);
                }

                thumbnail = view.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Applies the square cell size computed in onCreate to the thumbnail.
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                }
            }

            @Override
            public final void onClick(final View v) {
                if (clickListener != null) {
                    // May be NO_POSITION when the holder is no longer bound; it is passed to the
                    // listener unchanged.
                    final int position = getAdapterPosition();
                    clickListener.onItemClick(position);
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The position becomes each menu item's id, which onContextItemSelected reads
                // back; NO_POSITION is sent to the superclass there.
                int selectedItemPosition = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (Photogallery_1609249446_2901f40236.wallpaperEnabled) {
                    // Group 1 is wallpaper and group 3 is share, matching the cases in
                    // onContextItemSelected.
                    menu.add(1, selectedItemPosition, 0, R.string.photo_context_menu_wallpaper);
                }
                if (Photogallery_1609249446_2901f40236.shareEnabled) {
                    menu.add(3, selectedItemPosition, 0, R.string.photo_context_menu_share);
                }
            }
        }
    }
}
