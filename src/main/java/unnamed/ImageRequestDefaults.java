/*
 * Default settings for coil image requests: the dispatchers to run on, size resolution, precision,
 * bitmap config, whether conversion is allowed, and the memory, disk and network cache policies.
 * The constructor fixes every value, and equals and hashCode treat two instances holding the same
 * values as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import coil.request.CachePolicy;
import coil.size.Precision;

public final class ImageRequestDefaults
{
    
    public ImageRequestDefaults() {
        final SchedulerBase scheduler = DefaultScheduler.instance;
        final ImmediateDispatcher immediate = MainDispatcherHolder.main.immediate;
        final IoDispatcher io = IoDispatcher.INSTANCE;
        final Precision precision = Precision.AUTOMATIC;
        final Bitmap.Config config = BitmapDefaults.DEFAULT_CONFIG;
        final CachePolicy policy = CachePolicy.ENABLED;
        // Only fetcherFactory gets the main immediate dispatcher; decoderFactory,
        // interceptorFactory and transitionFactory all share the one IO dispatcher instance.
        this.fetcherFactory = immediate;
        this.decoderFactory = io;
        this.interceptorFactory = this.decoderFactory;
        this.transitionFactory = this.interceptorFactory;
        this.sizeResolver = SizeStrategy.DEFAULT;
        this.precision = precision;
        this.bitmapConfig = config;
        this.allowConversion = true;
        // All three cache policies start as ENABLED.
        this.memoryCachePolicy = policy;
        this.diskCachePolicy = this.memoryCachePolicy;
        this.networkCachePolicy = this.diskCachePolicy;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ImageRequestDefaults) {
                final ImageRequestDefaults imageRequestDefaults = (ImageRequestDefaults)o;
                // Object fields use null-aware equality, while the enum fields precision,
                // bitmapConfig and the cache policies compare by reference.
                if (Intrinsics.areEqual((Object)this.fetcherFactory, (Object)imageRequestDefaults.fetcherFactory) && Intrinsics.areEqual(this.decoderFactory, imageRequestDefaults.decoderFactory) && Intrinsics.areEqual(this.interceptorFactory, imageRequestDefaults.interceptorFactory) && Intrinsics.areEqual(this.transitionFactory, imageRequestDefaults.transitionFactory) && Intrinsics.areEqual(this.sizeResolver, imageRequestDefaults.sizeResolver) && this.precision == imageRequestDefaults.precision && this.bitmapConfig == imageRequestDefaults.bitmapConfig && this.allowConversion == imageRequestDefaults.allowConversion && this.memoryCachePolicy == imageRequestDefaults.memoryCachePolicy && this.diskCachePolicy == imageRequestDefaults.diskCachePolicy && this.networkCachePolicy == imageRequestDefaults.networkCachePolicy) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // sizeResolver adds only its class's hash, a constant, so it never changes the result even
        // though equals compares it; the dispatchers, precision and config are folded in with the
        // 31 multiplier before two MathUtils.mixBoolean calls take in allowConversion and a
        // constant false.
        final int hash = MathUtils.mixBoolean(MathUtils.mixBoolean(((((((this.fetcherFactory.hashCode() * 31 + this.decoderFactory.hashCode()) * 31 + this.interceptorFactory.hashCode()) * 31 + this.transitionFactory.hashCode()) * 31 + SizeStrategy.class.hashCode()) * 31 + this.precision.hashCode()) * 31 + this.bitmapConfig.hashCode()) * 31, 31, this.allowConversion), 923521, false);
        // Cache policies come last, in memory, disk, network order; reordering them changes every
        // hash.
        return ((hash + this.memoryCachePolicy.hashCode()) * 31 + this.diskCachePolicy.hashCode()) * 31 + this.networkCachePolicy.hashCode();
    }
    
    public final SecureBase fetcherFactory;
    public final SecureBase decoderFactory;
    public final SecureBase interceptorFactory;
    public final SecureBase transitionFactory;
    public final SizeStrategy sizeResolver;
    public final Precision precision;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowConversion;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
}
