package com.garmerex.arc.hzd.lib.bundle;

import android.content.Context;

import com.garmerex.arc.hzd.MainApplication;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import unnamed.BundleObject;
import unnamed.BundleObjectManager;
import unnamed.BundleSource;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.CrashReporter;
import unnamed.MediaCache;

/**
 * Writes a received bundle object to the media.json cache, makes sure the bundle and media
 * folders exist and starts saving the media files of the bundle.
 */
public final class MediaCacheWriter implements Function1 {
    /**
     * The application whose cache and data directory are written to.
     */
    public final MainApplication application;

    /**
     * Passed on to the job that saves the media files.
     */
    public final boolean overwrite;

    /**
     * @param application - The application whose cache and data directory are written to.
     * @param overwrite - Passed on to the job that saves the media files.
     */
    public MediaCacheWriter(final MainApplication application, final boolean overwrite) {
        this.application = application;
        this.overwrite = overwrite;
    }

    @Override
    public final Object invoke(final Object object) {
        try {
            Context context = this.application;
            boolean overwrite = this.overwrite;
            BundleObject bundleObject = (BundleObject) object;
            // A null bundle object skips everything: no cache write, no folders and no media save.
            // The empty result is still returned.
            if (bundleObject != null) {
                BundleSource cache = MediaCache.INSTANCE;
                // While this lock on the shared cache instance is held, another thread
                // synchronising on it cannot interleave with the JSON write and the
                // loadBundleObject call below.
                synchronized (cache) {
                    long startTime = System.currentTimeMillis();
                    CrashReporter.getInstance().log("Started writing bundleObject media.json to cache at time " + startTime);
                    File file = cache.getCacheFile(context);
                    // Opening a FileOutputStream on the file truncates any existing media.json
                    // before anything is written.
                    JsonWriter writer = new JsonWriter(new OutputStreamWriter(new FileOutputStream(file)));
                    try {
                        // Serialisation errors are logged and recorded, not thrown. The file may
                        // then hold partial output, and loadBundleObject still runs.
                        try {
                            new Gson().toJson(bundleObject, BundleObject.class, writer);
                        } catch (Throwable e) {
                            CrashReporter.getInstance().log("Error trying to write to cache for bundle object media.json.");
                            CrashReporter.getInstance().recordException(e);
                        }
                    } finally {
                        // Closing in finally releases the file even when serialisation failed. An
                        // error from close itself propagates.
                        writer.close();
                    }
                    long endTime = System.currentTimeMillis();
                    CrashReporter.getInstance().log("Finished writing bundleObject media.json to cache at time " + endTime
                            + ", took " + (endTime - startTime) + "ms");
                    BundleObjectManager.KIND_2.loadBundleObject(context, cache, BundleObject.class);
                }
                MediaCache mediaCache = MediaCache.INSTANCE;
                // The folders are created only after the cache write, as bundle/media/ under the
                // app data directory.
                File bundleDir = new File(context.getDataDir(), "bundle/");
                if (!bundleDir.exists()) {
                    bundleDir.mkdirs();
                }
                File mediaDir = new File(bundleDir, "media/");
                if (!mediaDir.exists()) {
                    mediaDir.mkdirs();
                }

                /// download and save the media files of the bundle in the background
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> Media.INSTANCE.saveFiles(context, bundleObject, overwrite, continuation));
                // This runs straight after the launch, so it does not wait for the background job
                // that saves the media files.
                mediaCache.loadBundleObject(context);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions, such as those from opening the file, leave invoke unwrapped even
            // though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given Throwable is thrown as is.
        throw (T) thrown;
    }
}
