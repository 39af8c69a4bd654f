/*
 * Lazily builds one of two image caches on request, chosen by the type given at construction. Type
 * 0 sizes an in-memory cache from the device's per-app memory class. Any other type creates a disk
 * cache in the app cache directory once and stores it in a static field, so later calls return
 * that same instance. Both read a Context from the source, which must already be set.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import java.io.File;

/**
 * Passed as a Function0 so the cache is only built when invoke() is first called by its holder.
 */
public final class CacheSupplier implements Function0 {
    public final int type;
    public final SyncedCache source;

    public CacheSupplier(SyncedCache source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        SyncedCache source = this.source;
        int size = 0;
        switch (i) {
            case 0:
                Context context = (Context) source.value;
                Bitmap.Config[] configArr = ImageUtils.SUPPORTED_CONFIGS;
                // Share of the app's memory class to use; low-RAM devices drop to 0.15, and if the
                // ActivityManager lookup fails the 0.2 default stays.
                double fraction = 0.2d;
                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(systemService);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        fraction = 0.15d;
                    }
                } catch (Exception unused) {
                }
                // The backing cache is shared between the primary cache and the layered wrapper,
                // so both see the same entries.
                BackingCache backingCache = new BackingCache(10, (byte) 0);
                if (fraction > 0.0d) {
                    Bitmap.Config[] configArr2 = ImageUtils.SUPPORTED_CONFIGS;
                    // Fallback of 256 when the memory class cannot be read.
                    int memoryClass = 256;
                    try {
                        Object systemService2 = context.getSystemService(ActivityManager.class);
                        Intrinsics.checkNotNull(systemService2);
                        ActivityManager activityManager = (ActivityManager) systemService2;
                        // 0x100000: the app asks for a large heap
                        if ((context.getApplicationInfo().flags & 1048576) != 0) {
                            memoryClass = activityManager.getLargeMemoryClass();
                        } else {
                            memoryClass = activityManager.getMemoryClass();
                        }
                    } catch (Exception unused2) {
                    }
                    // Memory class is in megabytes, so this converts to bytes: 0.2 × 256 × 1024 ×
                    // 1024 gives 53687091, or 40265318 with the 0.15 share.
                    size = (int) (fraction * ((double) memoryClass) * 1024.0 * 1024.0);
                }

                // A non-positive size, such as from a memory class of 0, falls through to the
                // fixed-count holder below.
                if (size > 0) {
                    PrimaryCache primaryCache = new LimitedPrimaryCache(size, backingCache);
                    return new LayeredCache(primaryCache, backingCache);
                }

                PrimaryCache fallback = new CountDownHolder(14, backingCache);
                return new LayeredCache(fallback, backingCache);

            default:
                DateFormats lock = DateFormats.INSTANCE;
                Context context3 = (Context) source.value;
                // Locking on the shared DateFormats instance means concurrent callers build at
                // most one disk cache.
                synchronized (lock) {
                    if (DateFormats.diskCache == null) {
                        FileAccess fileAccess = FileAccessProvider.DEFAULT;
                        Dispatcher dispatcher = IoDispatcherHolder.DISPATCHER;
                        CacheDispatcher cacheDispatcher = CacheDispatcher.INSTANCE;
                        Bitmap.Config[] configArr3 = ImageUtils.SUPPORTED_CONFIGS;
                        File cacheDir = context3.getCacheDir();
                        if (cacheDir == null) {
                            // Without a cache directory there is nowhere to put the disk cache, so
                            // creation fails rather than using another location.
                            throw new IllegalStateException("cacheDir == null");
                        }
                        cacheDir.mkdirs();
                        File cacheRoot = FileUtils.resolve(cacheDir);
                        String str = PathRef.LABEL;
                        PathRef directory = UtilityHub.fromFile(cacheRoot);
                        // 10 MB, used whenever the volume size cannot be read.
                        long defaultSize = 10485760L;
                        try {
                            File file = directory.toFile();
                            file.mkdir();
                            String absolutePath = file.getAbsolutePath();
                            StatFs statFs = new StatFs(absolutePath);
                            // 2% of the volume, kept between 10 MB and 250 MB
                            defaultSize = Builders.clamp((long) (0.02 * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), 10485760L, 262144000L);
                        } catch (Exception unused3) {
                        }
                        DateFormats.diskCache = new DiskCacheHolder(defaultSize, cacheDispatcher, fileAccess, directory);

                    }
                    return DateFormats.diskCache;
                }
        }
    }
}
