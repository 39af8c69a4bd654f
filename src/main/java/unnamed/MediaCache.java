/*
 * Keeps a static map from media id to MediaData, filled by loadBundleObject from the cached
 * media.json or, when that is missing or unparseable, from the media.json asset. loadBitmap and
 * showMedia resolve an id through that map to a downloaded file under bundle/media/, then to a
 * file under the media asset folder, and showMedia finally to a Coil request for the entry's URL.
 * loadBundleObject must run before either lookup, or they throw
 * UninitializedPropertyAccessException. onUpdate and download start fetches of newer media
 * metadata, coordinating through SharedPreferences timestamps and flags that loadBundleObject also
 * sets after a parse failure.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.ImageView;

import com.garmerex.arc.hzd.MainApplication;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.bundle.MediaCacheWriter;
import com.garmerex.arc.hazard.lib.network.AppInfoApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.ExceptionsKt;

public final class MediaCache implements BundleSource {
    public static final MediaCache INSTANCE = new MediaCache();
    /**
     * Null until the first loadBundleObject; each load assigns a fresh map keyed by MediaData id.
     */
    public static HashMap data;
    
    /**
     * Chooses the format from the text after the last dot: png gives PNG, webp gives WEBP_LOSSLESS
     * from API 30 and WEBP below it, and jpg, jpeg or anything else gives JPEG. Matching is
     * case-sensitive, so photo.PNG yields JPEG.
     */
    public static final Bitmap.CompressFormat getCompressFormat(final String s) {
        final String fileExtension = getFileExtension(s);
        if (!Intrinsics.areEqual(fileExtension, "jpg")) {
            if (!Intrinsics.areEqual(fileExtension, "jpeg")) {
                if (Intrinsics.areEqual(fileExtension, "png")) {
                    return Bitmap.CompressFormat.PNG;
                }
                if (Intrinsics.areEqual(fileExtension, "webp") && Build.VERSION.SDK_INT >= 30) {
                    return Bitmap.CompressFormat.WEBP_LOSSLESS;
                }
                if (Intrinsics.areEqual(fileExtension, "webp") && Build.VERSION.SDK_INT < 30) {
                    return Bitmap.CompressFormat.WEBP;
                }
                return Bitmap.CompressFormat.JPEG;
            }
        }
        return Bitmap.CompressFormat.JPEG;
    }
    
    /**
     * Returns everything after the last dot, for example png for a/b.png; with no dot, lastIndexOf
     * gives -1, so the whole string comes back.
     */
    public static String getFileExtension(final String s) {
        return s.substring(s.lastIndexOf('.') + 1);
    }
    
    /**
     * Tries the downloaded copy first and the bundled asset second, returning null for an unknown
     * id or an asset that cannot be opened or decoded. A downloaded file that exists but does not
     * decode returns null without trying the asset, since the decode result is returned directly.
     * Errors reading that file are not caught locally and reach the caller unwrapped through
     * sneakyThrow.
     */
    public static Bitmap loadBitmap(final Context context, final String s) {
        try {
            Intrinsics.checkNotNullParameter(s, "id");
            final HashMap data = MediaCache.data;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            final MediaData mediaData = (MediaData)data.get(s);
            if (mediaData != null) {
                // The name joins the entry id with its URL's extension, so id 42 with a URL ending
                // in pic.webp maps to bundle/media/42.webp in the app data directory.
                final File file = new File(context.getDataDir(), "bundle/media/" + mediaData.getId() + '.' + getFileExtension(mediaData.getUrl()));
                if (file.exists()) {
                    try (final InputStream fileStream = new FileInputStream(file)) {
                        return BitmapFactory.decodeStream(fileStream);
                    }
                }
                // Same name under the media asset folder; any exception while opening or decoding
                // yields null.
                try (final InputStream inputStream = context.getAssets().open("media/" + mediaData.getId() + '.' + getFileExtension(mediaData.getUrl()))) {
                    Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
                    return BitmapFactory.decodeStream(inputStream);
                }
                catch (final Exception e) {
                    return null;
                }
            }
            return null;
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Does nothing for an unknown id. For a known id it decodes any local bitmap synchronously on
     * the calling thread and shows it; only when there is no local copy does it enqueue an
     * asynchronous Coil load of the entry's URL, with sky_clouds as placeholder.
     */
    public static void showMedia(final Context context, final String s, final ImageView imageView) {
        Intrinsics.checkNotNullParameter(s, "id");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        final HashMap data = MediaCache.data;
        if (data != null) {
            final MediaData mediaData = (MediaData)data.get(s);
            if (mediaData != null) {
                final Bitmap loadBitmap = loadBitmap(context, s);
                if (loadBitmap != null) {
                    imageView.setImageBitmap(loadBitmap);
                    return;
                }
                final String url = mediaData.getUrl();
                final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                final ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
                imageRequestBuilder.data(url);
                imageRequestBuilder.target(imageView);
                imageRequestBuilder.placeholder(R.drawable.sky_clouds);
                imageLoader.enqueue(imageRequestBuilder.build());
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }
    
    /**
     * After the default BundleSource cleanup, deletes each direct child of bundle/media/;
     * File.delete leaves non-empty subdirectories in place, and the bundle/media/ directory itself
     * is kept.
     */
    @Override
    public final void clearCache(final MainApplication mainApplication) {
        BundleSource.super.clearCache(mainApplication);
        final File file = new File(mainApplication.getDataDir(), "bundle/media/");
        if (file.exists() && file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (final File file2 : listFiles) {
                    if (file2 != null && file2.exists()) {
                        file2.delete();
                    }
                }
            }
        }
    }
    
    /**
     * Fetches new media metadata only when a current bundle exists and either the refetch flag is
     * set or the current or latest timestamp differs from the last fully downloaded one; otherwise
     * it just records the bundle object as read. The -2 default means no completed download, so
     * any real timestamp differs from it.
     */
    @Override
    public final void onUpdate(final BundleMetadata current, final BundleMetadata latest, final MainApplication mainApplication) {
        boolean isNewVersion = false;
        final SharedPreferences bundlePrefs = mainApplication.getSharedPreferences("bundle_object_prefs", 0);
        final boolean needsRefetching = bundlePrefs != null
                ? bundlePrefs.getBoolean("bundle_object_needs_refetching_media.json", false) : false;
        final SharedPreferences mediaPrefs = mainApplication.getSharedPreferences("bundle_object_media_prefs", 0);
        final long downloadedTimestamp = mediaPrefs.getLong("pref_latest_fully_downloaded_media_timestamp", -2L);
        // Example: downloaded 100, current 100, latest 120 fetches; downloaded, current and latest
        // all 120 with no flag records a read instead.
        if (current != null && (needsRefetching || current.getTimestamp() != downloadedTimestamp || latest.getTimestamp() != downloadedTimestamp)) {
            final long fetchedTimestamp = mediaPrefs.getLong("pref_latest_fetched_media_timestamp", -2L);
            // A fetch counts as a new version only when latest differs from the last fetched
            // timestamp; calling onUpdate again for the same latest leaves isNewVersion false and
            // the in-progress id key untouched.
            if (latest.getTimestamp() != fetchedTimestamp) {
                isNewVersion = true;
            }
            if (isNewVersion) {
                // A newer version restarts the media download from the beginning
                mediaPrefs.edit().putLong("pref_latest_fetched_media_timestamp", latest.getTimestamp())
                        .remove("pref_media_download_in_progress_next_id").commit();
            }
            // The refetch flag is cleared before the fetch is issued, whatever that fetch's
            // outcome.
            if (bundlePrefs != null) {
                final SharedPreferences.Editor editor = bundlePrefs.edit();
                if (editor != null) {
                    final SharedPreferences.Editor removed = editor.remove("bundle_object_needs_refetching_media.json");
                    if (removed != null) {
                        removed.commit();
                    }
                }
            }
            // The latest URL is parsed as a BundleObject and handed to MediaCacheWriter along with
            // isNewVersion.
            AppInfoApi.fetchJson(BundleObject.class, latest.getUrl(), new MediaCacheWriter(mainApplication, isNewVersion));
            return;
        }
        BundleObjectManager.KIND_2.recordBundleObjectRead(mainApplication, this);
    }
    
    /**
     * Same fetch as onUpdate, but always with isNewVersion false and without touching the
     * timestamps or flags.
     */
    @Override
    public final void download(final String s, final MainApplication mainApplication) {
        Intrinsics.checkNotNullParameter(s, "url");
        AppInfoApi.fetchJson(BundleObject.class, s, new MediaCacheWriter(mainApplication, false));
    }
    
    /**
     * The name also forms the refetch flag key bundle_object_needs_refetching_media.json and
     * matches the asset read by loadBundleObject.
     */
    @Override
    public final String getFileName() {
        return "media.json";
    }
    
    /**
     * Parses under a lock on this instance, then rebuilds the static map outside the lock. The
     * cache file is opened before the parse's try block, so only parse failures, including a null
     * result rejected by checkNotNull, take the logged fallback to the asset copy; a missing cache
     * file goes to the asset without that logging. Failures on the asset path propagate through
     * sneakyThrow.
     */
    public final void loadBundleObject(final Context context) {
        try {
            Object result;
            synchronized (this) {
                final long currentTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject media.json from cache at time " + currentTimeMillis);
                final File file = this.getCacheFile(context);
                loaded: {
                    fallback: {
                        if (file.exists()) {
                            final JsonReader jsonStreamReader = new JsonReader(new InputStreamReader(new FileInputStream(file)));
                            try {
                                result = new Gson().fromJson(jsonStreamReader, TypeToken.get(BundleObject.class));
                                Intrinsics.checkNotNull(result);
                            }
                            catch (final Throwable e) {
                                // Each diagnostic step has its own catch, so a failure there is
                                // attached to the parse error as suppressed and the fallback still
                                // happens.
                                try {
                                    CrashReporter.getInstance().log("Error trying to read bundle object media.json.");
                                    try {
                                        final long length = file.length();
                                        CrashReporter.getInstance().log("File size: " + length + " bytes (approx. " + length / 1024L + " kilobytes)");
                                    }
                                    catch (final Throwable e1) {
                                        CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                        ExceptionsKt.addSuppressed(e, e1);
                                    }
                                    try {
                                        final SharedPreferences sharedPreferences = context.getSharedPreferences("bundle_object_prefs", 0);
                                        if (sharedPreferences != null) {
                                            final SharedPreferences.Editor edit = sharedPreferences.edit();
                                            if (edit != null) {
                                                // Both flags are set, so the next onUpdate
                                                // refetches media.
                                                edit.putBoolean("bundle_object_needs_refetching_media.json", true);
                                                edit.putBoolean("bundle_object_needs_refetching_", true);
                                                edit.commit();
                                            }
                                        }
                                        CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                                    }
                                    catch (final Throwable e1) {
                                        CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                        ExceptionsKt.addSuppressed(e, e1);
                                    }
                                    CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                                    CrashReporter.getInstance().recordException(e);
                                }
                                finally {
                                    jsonStreamReader.close();
                                }
                                break fallback;
                            }
                            jsonStreamReader.close();
                            // A successful cache read skips the asset path, including the
                            // finished-timing log, which is therefore written only when the asset
                            // copy was read.
                            break loaded;
                        }
                    }
                    // No usable cached copy: read the one bundled in the assets
                    final JsonReader jsonStreamReader = new JsonReader(new InputStreamReader(context.getAssets().open("media.json")));
                    result = new Gson().fromJson(jsonStreamReader, TypeToken.get(BundleObject.class));
                    jsonStreamReader.close();
                    final long finishedTimeMillis = System.currentTimeMillis();
                    CrashReporter.getInstance().log("Finished reading bundleObject media.json from cache at time " + finishedTimeMillis
                            + ", took " + (finishedTimeMillis - currentTimeMillis) + "ms");
                }
            }
            final BundleObject bundleObject = (BundleObject)result;
            MediaCache.data = new HashMap();
            for (final MediaData mediaData : (List<MediaData>)bundleObject.getMedia()) {
                final HashMap data = MediaCache.data;
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                // Ids are map keys, so when media.json lists an id twice the later entry wins.
                data.put(mediaData.getId(), mediaData);
            }
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T)thrown;
    }
}
