/*
 * Static helpers for image loading. They hold bitmap config constants, close streams without
 * checked exceptions, derive a MIME type from a path or URL's extension, and attach one request
 * manager per ImageView as a view tag. They also recognise Android asset file URIs and turn a size
 * plus scale into a pixel dimension.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import coil.size.Scale;

import com.garmerex.arc.hzd.R;

import java.io.Closeable;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public abstract class ImageUtils {
    public static final Bitmap.Config[] SUPPORTED_CONFIGS = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    public static final Bitmap.Config HARDWARE_CONFIG = Bitmap.Config.HARDWARE;

    /**
     * The 20 is only the list's initial capacity; the list is empty, so HeaderList receives an
     * empty array.
     */
    public static final HeaderList STRING_CACHE = new HeaderList((String[])new ArrayList<String>(20).toArray(new String[0]));

    /**
     * RuntimeExceptions from close propagate; checked exceptions are swallowed.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    public static final String getMimeType(MimeTypeMap mimeTypeMap, String str) {
        if (str == null || StringUtils.isBlank(str)) {
            return null;
        }
        // Example: "images/photo.png?size=2#top" loses "#top", then "?size=2", and then
        // "photo.png" gives "png". A name with no dot yields "" as its extension.
        String str2 = StringUtils.substringBefore(StringUtils.substringBefore(str, '#'), '?');
        return mimeTypeMap.getMimeTypeFromExtension(StringUtils.substringAfterLast('.', StringUtils.substringAfterLast('/', str2, str2), ""));
    }

    public static final ViewRequestManager getRequestManager(ImageView imageView) {
        Object tag = imageView.getTag(R.id.coil_request_manager);
        ViewRequestManager requestManager = tag instanceof ViewRequestManager ? (ViewRequestManager) tag : null;
        // The unlocked read is a fast path. The re-check under the view's lock stops two threads
        // from each attaching a manager.
        if (requestManager == null) {
            // First request for this view: create and attach a manager under the view's lock.
            synchronized (imageView) {
                Object t1 = imageView.getTag(R.id.coil_request_manager);
                ViewRequestManager t = t1 instanceof ViewRequestManager ? (ViewRequestManager) t1 : null;
                if (t == null) {
                    t = new ViewRequestManager();
                    // The manager is also registered for attach and detach callbacks of the view.
                    imageView.addOnAttachStateChangeListener(t);
                    imageView.setTag(R.id.coil_request_manager, t);
                }
                requestManager = t;
            }
        }

        return requestManager;
    }

    public static final boolean isAndroidAssetUri(Uri uri) {
        // An empty path makes firstOrNull return null, so the check fails.
        if (Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual((String) CollectionUtils.firstOrNull(uri.getPathSegments()), "android_asset")) {
            return true;
        }
        return false;
    }

    public static final int getDimension(ContentArgsBuilder contentArgsBuilder, Scale scale) {
        // A PixelSize gives its pixel count directly, whatever the scale.
        if (contentArgsBuilder instanceof PixelSize) {
            return ((PixelSize)contentArgsBuilder).px;
        }
        // Otherwise ordinal 1 maps to Integer.MAX_VALUE, ordinal 0 to Integer.MIN_VALUE, and any
        // other ordinal throws.
        switch (scale.ordinal()) {

            case 1: {
                return Integer.MAX_VALUE;
            }
            case 0: {
                return Integer.MIN_VALUE;
            }
        }
        throw new NoWhenBranchMatchedException();
    }
}
