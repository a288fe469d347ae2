/*
 * Shows the gallery's photos as swipeable pages, one PhotoViewerFragment per entry of the
 * photo_files string array, and lets the user toggle captions, share the current photo or make it
 * the wallpaper. onCreate wires a PhotoPagerAdapter into the pager and registers a
 * wallpaper-change receiver, which onDestroy removes. The page-change callbacks push the shared
 * caption flag into the fragments. Sharing copies the asset into the app's files directory and
 * hands a FileProvider URI to a chooser. Setting the wallpaper first checks for storage write
 * permission, then either streams the asset to WallpaperManager or exports it to public Pictures
 * and offers its MediaStore URI through an attach-data chooser.
 */
package com.cymenia.guide.beginner.RajaDev00015;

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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1609249632_8b93239828_Content extends AndromoActivity implements
		ViewPager.OnPageChangeListener {
	/**
	 * Created in onCreate; the caption toggle in onOptionsItemSelected also reads its pages map
	 * directly.
	 */
	Photogallery_1609249632_8b93239828_Content.PhotoPagerAdapter adapter;
	PhotoViewPager pager;
	int pendingIndex = -1;
	/**
	 * Static, so every instance of this screen shares one checker.
	 */
	static private AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
	/**
	 * Set by requestWallpaper before any request, so the rationale dialog's OK handler, which runs
	 * later, can pass the same code on to requestPermissions.
	 */
	private int permissionRequestCode;

    @Override
	protected int getDetailOverridesResId() {
		// Only the two unpinned styles are swapped for their pinned twins; any other style id
		// comes back unchanged.
		int resid = super.getDetailOverridesResId();
		if (resid == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
			resid = R.style.DetailOverrides_PinnedWithBackgroundImage;
		} else if (resid == R.style.DetailOverrides_UnpinnedNoImage) {
			resid = R.style.DetailOverrides_PinnedNoImage;
		}
		
		return resid; 
	}
	
	protected String getActivityTypeForAnalytics() {
		return "Photo";
	}

	protected boolean getHandleCustomWindowColor() {
		return false;
	}
	
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Photogallery_1609249632_8b93239828_activity_title);
	}

	protected void setContentView() {
		setContentView(R.layout.photo_main);
	}
	
	@Override
	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}

	@Override
	protected boolean isDetailActivity() {
		return true;
	}
        
	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Photogallery_1609249632_8b93239828_activity_title);
                
		if (savedInstanceState != null) {
			// Restore the caption state to match previous.
			m_captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
		} else {
			// Set to configured default
			m_captionsVisible = m_captionsEnabled;
		}
		// Fetched before the adapter exists, because getItem hands this cache to every fragment it
		// creates.
		m_bitmapCache = BitmapCache.getInstance(this);

		// Register for changes to system wallpaper to show a toast to the user.
		IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Must stay paired with unregisterReceiver in onDestroy; unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		registerReceiver(m_wallpaperReceiver, filter);

		adapter = new PhotoPagerAdapter(getSupportFragmentManager());
		pager = findViewById(R.id.pager);
		// Converts 16dp to pixels for this display, e.g. 32 px at a density of 2.0.
		pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
		// A missing extras bundle or a missing index_position extra both give -1, which leaves the
		// pager on its first page.
		if (m_scrollToIndex) {
			int index = -1;
			Bundle bundle = this.getIntent().getExtras();
			if (bundle != null) {
				index = bundle.getInt("index_position", -1);
			}
			if (index != -1) {
				pager.setCurrentItem(index, false);
			}
		}
                
		// Initialize Ads
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout),
				AdConfig.AdUnitIds.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
            unregisterReceiver(m_wallpaperReceiver);
	}

	@Override
	public void onDelayedAdLoad() {
		// Loads the content ad into the same layout that onCreate used.
		super.onDelayedAdLoad();
		// Initialize Ads
        AdLoader.loadAd(Photogallery_1609249632_8b93239828_Content.this, findViewById(R.id.contentAdLayout),
                   com.cymenia.guide.beginner.RajaDev00015.AdConfig.AdUnitIds.CONTENT);
	}

	/**
	 * Returns null when sharing is off, when the index has no photo, or when any step of the copy
	 * throws. The asset is copied because the share goes out through a FileProvider URI over a
	 * file in getFilesDir(). The copy is named by the current milliseconds plus the asset's
	 * extension, so "cat.png" becomes "<millis>.png".
	 */
	private Intent buildShareIntent(int index) {
	    // Start an intent to share this image.
	    Intent sharingIntent = null;
	    if (m_shareEnabled) {
	    	sharingIntent = new Intent(Intent.ACTION_SEND);
	    	sharingIntent.setType("image/*");
	
	    	String assetPath = getPhotoPath(index);
	    	if (assetPath != "") {
				String postfix = assetPath.substring(assetPath.lastIndexOf("."));
				String filePrefix = String.valueOf(System.currentTimeMillis());
				String targetFileName = filePrefix + postfix;
		
				File targetFile = new File(getFilesDir(), targetFileName);
		
				try {
					// Open original file
					InputStream inputStream = getAssets().open(assetPath);
					// Copy it into the app's private files directory
					byte[] buffer = new byte[1024];
			        int length;
			        FileOutputStream outputStream = new FileOutputStream(targetFile);
			        // Copies in 1 KB chunks until read returns -1 at the end of the asset.
			        while ((length = inputStream.read(buffer, 0, buffer.length)) > 0) {
				        outputStream.write(buffer, 0, length);
			        }
			        outputStream.close();
			        inputStream.close();
            
                    // The authority must match a FileProvider declared as the package name plus
                    // ".provider". The read grant lets the receiving app open the URI.
                    Uri fileUri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", targetFile);
                    
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, fileUri);
				} catch (Exception e) {
					sharingIntent = null;
				}
	    	} else {
	    		sharingIntent = null;
	    	}
	    }
	    
	    return sharingIntent;
	}
	
	/**
	 * Wraps the share intent in a chooser titled share_using; a null intent stays null, and
	 * callers then skip startActivity.
	 */
	private Intent createShareChooser(int index) {
		Intent sharingIntent = null;
	    if (m_shareEnabled) {
			Intent shareIntent = buildShareIntent(index);
		    if (shareIntent != null) {
		    	// Add chooser entry to the original specific intent
			    sharingIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
			}
		}
	    
	    return sharingIntent;
	}

    private String getPhotoPath(int index) {
    	// Gives "" for an index outside the array or for a blank entry, and callers test for it to
    	// skip their work. Otherwise a file "a.jpg" gives
    	// "Photogallery_1609249632_8b93239828/gallery_20/a.jpg", an asset path.
    	String[] files = getResources().getStringArray(R.array.Photogallery_1609249632_8b93239828_photo_files);
    	String path = "";
    	if (index >= 0 && index < files.length) {
	    	String filename = files[index];
	    	if (!"".equals(filename)) {
	    		path = "Photogallery_1609249632_8b93239828/gallery_20/" + filename;
	    	}
    	}
    	return path;
    }
    
    /**
     * Apply the caption visibility state to the fragment of the given page, if the page exists.
     */
    private void updateFragment (int page, boolean state, boolean force) {
		// The bounds check matters because onPageScrolled also asks for position + 1, which is
		// past the end while the last page is dragged.
		if (page >= 0 && page < adapter.getCount()) {
			// Goes through the overridden instantiateItem, so the fragment is also recorded in
			// adapter.pages.
			PhotoViewerFragment f = (PhotoViewerFragment)adapter.instantiateItem(pager, page);
			if (f != null) {
				f.setCaptionsVisible(state, force);				
			}
		}
    }
        

    @Override
    public final void onPageScrolled (int position, float positionOffset, int offsetPixels) {
		// While a drag is under way, both the page at position and the page being revealed to its
		// right get the current caption flag, without forcing it.
		updateFragment(position, m_captionsVisible, false);
		updateFragment(position + 1, m_captionsVisible, false);
    }

    @Override
    public final void onPageSelected (int position) {
	 pager.d = null;
	 // The page that has just settled gets the caption flag, in case it was created or scrolled in
	 // before the last toggle.
	 updateFragment(position, m_captionsVisible, false);
    }

    /**
     * Required by OnPageChangeListener; the scroll state is not used here.
     */
    @Override
    public final void onPageScrollStateChanged (int state) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.photo_viewer_options_menu, menu);
            
	    // Handle optional entries.
	    if (menu != null) {
	    	// The inflated menu has all entries; the disabled ones are removed afterwards.
	    	if (!m_captionsEnabled) {
	    		menu.removeItem(R.id.captions);
	    	}
	    	if (!m_wallpaperEnabled) {
		    	menu.removeItem(R.id.set_as_wallpaper);
	    	}
	    }
            
	    // Add share entry manually if allowed (so we can show it as an action button in the main menu bar).
	    if (m_shareEnabled) {
	    	// Uses R.id.share so that the tap reaches the share case in onOptionsItemSelected.
	    	MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
	    	if (shareItem != null) {
	    	    shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                
	    	    if (shareItem != null) {
	    	    	shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    	    	shareItem.setIcon(R.drawable.ic_share_black_24dp);
	    	    }
	    	}
	    }
    	    return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The current page is forced so that it changes at once. Other fragments still held by
            // weak references get the new flag unforced. Pages whose reference was cleared give
            // null and are skipped; they pick up m_captionsVisible when getItem builds them again.
            case (R.id.captions): {
            	// Toggle displayed captions mode.
            	m_captionsVisible = !m_captionsVisible;
			int currentPage = pager.getCurrentItem();
			updateFragment(currentPage, m_captionsVisible, true);
			for (int p = 0; p < adapter.getCount(); ++p) {
				Fragment page = null;
				WeakReference<Fragment> ref = adapter.pages.get(p);
				if (ref != null) {
					page = ref.get();
				}
				PhotoViewerFragment f = (PhotoViewerFragment)page;
				if (p != currentPage && f != null) {
					f.setCaptionsVisible(m_captionsVisible, false);
				}
			}
			return(true);
	     }

	     case (R.id.share): {
	    	 // Build a share intent with a chooser
	    	 Intent sharingIntent = createShareChooser(pager.getCurrentItem());
			if (sharingIntent != null) {
				 startActivity(sharingIntent);
			}
			// The tap is consumed even when no chooser could be built.
			return(true);
	    }

	    case (R.id.set_as_wallpaper): {
		    requestWallpaper();
		    return(true);
	    }

	    default:
		    return super.onOptionsItemSelected(item);
        }
    }
    
    private void requestWallpaper() {
        // The same code as the direct request, so that a grant given after the rationale dialog
        // reaches applyWallpaper in onRequestPermissionsResult.
        permissionRequestCode = PERMISSIONS_REQUEST_TO_SET_AS_WALLPAPER;
        if (android.support.v4.content.ContextCompat.checkSelfPermission(Photogallery_1609249632_8b93239828_Content.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(Photogallery_1609249632_8b93239828_Content.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showRationale(getString(R.string.file_save_permission_request),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int button) {
                                // Cancel shares this listener, but only the positive button asks
                                // for the permission; cancelling leaves the wallpaper as it was.
                                if (button == DialogInterface.BUTTON_POSITIVE) {
                                    ActivityCompat.requestPermissions(Photogallery_1609249632_8b93239828_Content.this,
                            			new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            			permissionRequestCode);
                                }
                            }
                        });
            } else {
                // Passes the constant directly; permissionRequestCode holds the same value at this
                // point.
                ActivityCompat.requestPermissions(Photogallery_1609249632_8b93239828_Content.this,
        			new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
        			Photogallery_1609249632_8b93239828_Content.PERMISSIONS_REQUEST_TO_SET_AS_WALLPAPER);
            }
        } else {
        	// With the permission already granted, the photo on screen is applied straight away.
        	applyWallpaper(pager.getCurrentItem());
        }
    }
    
    /**
     * One listener serves both buttons; it tells them apart by the button argument it gets.
     */
    private void showRationale(String message, DialogInterface.OnClickListener onClickListener) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, onClickListener)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_TO_SET_AS_WALLPAPER:
                // The result arrays are empty when the request was interrupted, hence the length
                // check. The page applied is the one showing when the result arrives.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    applyWallpaper(pager.getCurrentItem());
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		if (m_wallpaperEnabled) {
			// Every context item has id 0; onContextItemSelected routes by group id alone.
			menu.add(GROUP_ID_APPLY_WALLPAPER, 0, 0, R.string.photo_context_menu_wallpaper);
		}
		if (m_shareEnabled) {
			menu.add(GROUP_ID_SHARE, 0, 0, R.string.photo_context_menu_share);
		}
	}
	
	public boolean onContextItemSelected(MenuItem item) {
		int index = pager.getCurrentItem();
		if (index != -1) {
			// The wallpaper case reads the current item again inside requestWallpaper; the
			// favorites group is consumed with no action.
			switch (item.getGroupId()) {
				case GROUP_ID_APPLY_WALLPAPER:
					if (m_wallpaperEnabled) {
						requestWallpaper();
					}
					return(true);
		
				case GROUP_ID_ADD_TO_FAVORITES:
					return(true);
				
				case GROUP_ID_SHARE:
					if (m_shareEnabled) {
						Intent sharingIntent = createShareChooser(index);
						if (sharingIntent != null) {
							startActivity(sharingIntent);
						}
					}
					return(true);
				}
			}
		return super.onContextItemSelected(item);
	}
	
	public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Maps a position to the latest fragment created for it. The references are weak so that
		 * the map does not keep destroyed fragments alive. Entries are cleared but never removed.
		 */
		Map <Integer, WeakReference<Fragment>> pages = new HashMap<Integer, WeakReference<Fragment>>();

		public PhotoPagerAdapter (FragmentManager manager) {
			super(manager);
		}


		/**
		 * Reads three parallel arrays, so the titles and captions arrays need at least as many
		 * entries as photo_files, whose length getCount returns. A null array makes the page
		 * fragment null.
		 */
		public final Fragment getItem (int position) {
		    Fragment f = null;
		    Resources r = getResources();
		    if (r != null) {
			String fnames[] = r.getStringArray(R.array.Photogallery_1609249632_8b93239828_photo_files);
			String titles[] = r.getStringArray(R.array.Photogallery_1609249632_8b93239828_photo_titles);
			String descriptions[] = r.getStringArray(R.array.Photogallery_1609249632_8b93239828_photo_captions);

			if (fnames == null || titles == null || descriptions == null) {
				// Settings are damaged, so just return nothing.
				return(null);
			}
			String filename = "Photogallery_1609249632_8b93239828/gallery_20/" + fnames[position];
			f = PhotoViewerFragment.newInstance(filename, titles[position], descriptions[position], m_captionsVisible, m_bitmapCache);
		    }
		    return f;

                }
		
		@Override
		public final int getCount () {
			// The array is fetched from resources again on every call.
			return getResources().getStringArray(R.array.Photogallery_1609249632_8b93239828_photo_files).length;
		}
		
		@Override
		public final void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
			// Clears the reference but keeps its key, so the caption loop sees null for this
			// position.
			WeakReference<Fragment> ref = pages.get(position);
			if (ref != null) {
				ref.clear();
			}
		}
		
		public final Object instantiateItem(ViewGroup container, int position) {
			// The superclass returns the fragment it already holds for the position, or one made
			// by getItem. The cast assumes that every page is a PhotoViewerFragment.
			Object o = super.instantiateItem(container, position);
			if (o != null) {
				PhotoViewerFragment f = (PhotoViewerFragment)o;
	        		WeakReference<Fragment> ref = pages.get(position);
		        	if (ref != null) {
        		    		ref.clear();
        			}
	        		// Replaces any earlier reference for the position, so only the latest fragment
	        		// is tracked.
	        		pages.put(position, new WeakReference<Fragment>(f));
			}
			return o;
		}
	}
	
	/**
	 * The stream path is taken only below API 9 and only when WallpaperFallback.prefersIntent() is
	 * false; every other case goes through setAsWallpaperViaIntent.
	 */
	private void applyWallpaper(int index) {
		if (m_wallpaperEnabled) {
			boolean useStreamMethod = Build.VERSION.SDK_INT < 9 &&
					!WallpaperFallback.prefersIntent();

			// Use the old stream based method on very old API levels.
			if (useStreamMethod) {
				String assetPath = getPhotoPath(index);
				if (assetPath != "") {
					// Open original file
					try {
						// Set before setStream so that the ACTION_WALLPAPER_CHANGED broadcast
						// leads to the success toast; it is reset if the asset cannot be read.
						m_wallpaperPending = true;
						InputStream inputStream = getResources().getAssets().open(assetPath);
						try {
							WallpaperManager.getInstance(this).setStream(inputStream);
						} finally {
							inputStream.close();
						}
					} catch (IOException e) {
						m_wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			} else {
				setAsWallpaperViaIntent(index);
			}
		}
	}
	
	/**
	 * Exports the photo to public storage, which needs the write permission from requestWallpaper,
	 * then resolves it to a MediaStore content URI and offers it to apps that accept
	 * ACTION_ATTACH_DATA. A failed export shows a toast, but a null media URI ends the method with
	 * nothing shown.
	 */
	private void setAsWallpaperViaIntent(int index) {
		if (m_wallpaperEnabled) {
			String assetPath = getPhotoPath(index);
			if (assetPath != "") {
				Uri externalUri = exportPhotoToStorage(index, m_wallpaperEnabled);
				if (externalUri == null) {
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					return;
				}
				
				Uri imageUri = null;
				File file = new File(externalUri.getPath());
				if (file != null) {
					imageUri = findOrInsertMediaUri(this, file);
				}
				if (imageUri != null) {
					final String MIME_IMAGE = "image/*";
					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.setDataAndType(imageUri, MIME_IMAGE);
					intent.putExtra("mimeType", MIME_IMAGE);
					
				    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				    
				    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
				    // NEW_TASK lets the chosen app start in a task of its own.
				    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						startActivity(chooser);
					} catch (ActivityNotFoundException anf) {
						// No activity can handle the intent, so fall back to setting the wallpaper ourselves.
						if (WallpaperFallback.isAvailable()) {
							WallpaperFallback.show(this);
						} else {
							try {
								if (assetPath != "") {
									try {
										m_wallpaperPending = true;
										InputStream inputStream = getResources().getAssets().open(assetPath);
										try {
											WallpaperManager.getInstance(this).setStream(inputStream);
										} finally {
											inputStream.close();
										}
									} catch (IOException e) {
										m_wallpaperPending = false;
										Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									}
								}
							} catch (NullPointerException npe) {
								// Ignore failures of the fallback.
							}
						}
					}
				}
			}
		}
	}
	
    /**
     * Looks up the image row whose DATA column equals the absolute path and builds its content
     * URI, e.g. id 42 gives EXTERNAL_CONTENT_URI with "/42" appended. Without a match it inserts a
     * row holding only the path, but only if the file exists; the insert itself may return null.
     */
    private static Uri findOrInsertMediaUri(Context context, File imageFile) {
    	String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }

	
	private Uri exportPhotoToStorage(int index, boolean forWallpaper) {
		Uri targetUri = null;
		
		String assetPath = getPhotoPath(index);
		if (assetPath != "") {
			Uri assetUri = Uri.parse(assetPath);
			if (assetUri != null) {
				String assetFilename = assetUri.getLastPathSegment();
				String postfix = assetFilename.substring(assetFilename.lastIndexOf("."));
				
				String filePrefix = assetFilename;
				// For the wallpaper the base name is "wallpaper", so "cat.png" is saved as
				// wallpaper.png, or as wallpaper1.png and so on when those names are taken.
				if (forWallpaper) {
					if (assetFilename != null && !"".equals(assetFilename)) {
						postfix = assetFilename.substring(assetFilename.lastIndexOf("."));
						filePrefix = "wallpaper";
					} else {
						filePrefix = "wallpaper";
						postfix = ".jpg";
					}
				} else {
					if (assetFilename == null || "".equals(assetFilename)) {
						filePrefix = "image";
						postfix = ".jpg";
					}
				}
				
				File directory;
				// Both branches point at a subfolder of the shared Pictures directory; the first
				// one uses the API added in level 8.
				if (Build.VERSION.SDK_INT >= 8) {
				    directory = new File(Environment.getExternalStoragePublicDirectory(
				            Environment.DIRECTORY_PICTURES
				            ),
				            File.separator + "Among Us: Ultimate Basic Guide and Wallpapers");
				} else {
					directory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Among Us: Ultimate Basic Guide and Wallpapers");
				}
		
				// Ensure directory exists and convert to string form.
				if (!directory.exists()) {
					directory.mkdirs();
				}
				String directoryString = directory.getAbsolutePath();
				
				if (directoryString != null) {
					directoryString = uniqueFileName(directoryString, filePrefix, postfix);
				}
				if (directoryString != null) {
					targetUri = Uri.parse(directoryString);
				}
				
				File targetFile = null;
				if (targetUri != null) {
					targetFile = new File(targetUri.getPath());
				}
				
				try {
					if (targetFile != null) {
						
						// openFd works only for assets stored uncompressed in the package; a
						// compressed asset throws an IOException here and takes the catch below.
						copyStream(getResources().getAssets().openFd(assetPath), targetFile);
							
				        // Rescan with scan manager so the file will display on the device as soon as the background scanner has processed it.
				        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, targetUri));	
					}
		 		
				} catch (IOException e) {
					e.printStackTrace();
					// Removes the partial copy; the null URI tells setAsWallpaperViaIntent to show
					// the failure toast.
					targetFile.delete();
					targetUri = null;
				}
			}
		}
				
		return targetUri;
	}
        
	/**
	 * Generate a unique filename by taking the passed in prefix and adding a number
	 * before the postfix until we find a filename which doesn't currently exist.
	 *
	 * @param directory The directory we want to create the uniquely named file in.
	 * @param prefix The base name for the file.
	 * @param postfix The extension appended to the name.
	 * @return A file:// URI string of the file which doesn't exist
	 */
	private static String uniqueFileName(String directory, String prefix, String postfix) {
	    // Tries prefix+postfix and then numbered names: with wallpaper.png and wallpaper1.png
	    // present, the result is wallpaper2.png. Names are checked only at call time, and the
	    // count has no upper bound.
	    int i = 0;
	    String newFilename = prefix + postfix;
	
	    // append a number to the file name
	    File file = new File(directory, newFilename);
	    while (file.exists()) {
	    	i++;
	    	newFilename = prefix + i + postfix;
	    	file = new File(directory, newFilename);
	    }
	
	    return "file://" + directory + File.separator + newFilename;
	}
	
	
	/**
	 * Copy the contents of the assets inputfile to the external filesystem.
	 * @param fd descriptor of the asset to copy
	 * @param targetFile destination file
	 * @throws IOException if reading or writing fails
	 */
	private static void copyStream(AssetFileDescriptor fd, File targetFile) throws IOException {
		
	    OutputStream bos = null;
	    InputStream bis = null;
	    try {
	        // Copies in 8 KB chunks through buffered streams. Errors are logged and rethrown so
	        // that exportPhotoToStorage can clean up.
	        byte[] buf = new byte[8192];
	        bis = new BufferedInputStream(fd.createInputStream());
	        bos = new BufferedOutputStream(new FileOutputStream(targetFile));
	        int r = -1;
	        while ((r = bis.read(buf)) != -1) {
	            bos.write(buf, 0, r);
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	        throw e;
	    } finally {
	        try {
	            if (bis != null)
	                bis.close();
	            // Closing the buffered output flushes its last chunk, so a write failure can also
	            // surface here as an IOException.
	            if (bos != null)
	                bos.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	            throw e;
	        }
	    }
	}

	
	@Override
	public void onSaveInstanceState (Bundle savedState) {
		super.onSaveInstanceState(savedState);
		// Store caption visibility state so it can be restored
		if (savedState != null) {
			// onCreate and onRestoreInstanceState read this key back, both with a default of true.
			savedState.putBoolean("CaptionState", m_captionsVisible);
		}
	}
	
    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
    	// The flag is restored before super, so anything the base class restores afterwards
    	// already sees the old caption state.
    	if (savedState != null) {
			// Restore the caption state to match previous.
			m_captionsVisible = savedState.getBoolean("CaptionState", true);
    	}
	super.onRestoreInstanceState(savedState);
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

	private final class WallpaperSetReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			// The receiver hears every wallpaper change while it is registered. It shows a toast
			// only when a change started here set the flag, which only the stream paths do, and
			// clears it so that each request gives one toast.
			if (m_wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				m_wallpaperPending = false;
			}
		}		
	}
	
    /**
     * Whether to scroll to the image index passed in the launching intent.
     */
    private boolean m_scrollToIndex = true;

    /**
     * Evaluated when the activity object is constructed, through the application instance; it is
     * false when the device does not support wallpapers or does not allow setting them.
     */
    private boolean m_wallpaperEnabled = !IntentUtils.isWallpaperDisabled();
    private boolean m_shareEnabled = true;
    private boolean m_captionsEnabled = true;
    private final BroadcastReceiver m_wallpaperReceiver = new WallpaperSetReceiver();
    
    // Set while a wallpaper change started here is pending, so the receiver shows a toast.
    private boolean m_wallpaperPending = false;
	/**
	 * m_captionsEnabled is declared above this field, so its value of true is already set;
	 * onCreate overwrites this value in either case.
	 */
	private boolean m_captionsVisible = m_captionsEnabled;
    
    // Context menu option groups.
    private final int GROUP_ID_APPLY_WALLPAPER = 1;
    private final int GROUP_ID_ADD_TO_FAVORITES = 2;
    private final int GROUP_ID_SHARE = 3;

	// Bitmap sharing between all pages across the activity:
	private BitmapCache m_bitmapCache = null;

    /**
     * Matched in onRequestPermissionsResult; results with any other code go to the base class.
     */
    private static final int PERMISSIONS_REQUEST_TO_SET_AS_WALLPAPER = 2;
}
