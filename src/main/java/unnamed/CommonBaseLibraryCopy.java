/*
 * Base type holding abstract hooks for sheets, text fields and layout, together with static
 * helpers. The helpers cover URL percent-decoding and encoding, rounding, index checks, colour
 * parsing, GeoJSON-to-map-shape conversion, theme-overlay context wrapping, preference lookup, a
 * compare-and-set segment walk and a coroutine timeout. The only static state is the final
 * constants at the top: hex digits for the encoder, attribute arrays for the theme wrapper and the
 * closed token that ends the segment walk. Non-abstract hooks default to false, null or nothing,
 * and subclasses supply the rest.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garmerex.alerts.v2.Device;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.geojson.Circle;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.MultiPolygon;
import com.garmerex.geojson.Polygon;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.TimeoutCancellationException;

import org.locationtech.jts.geom.Coordinate;

import retrofit2.HttpException;

public abstract class CommonBaseLibraryCopy {
    /**
     * Digits are uppercase, so encoded bytes come out as %2F and never %2f. The array is indexed
     * by a nibble from 0 to 15.
     */
    public static final char[] hexDigits = {
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
    };
    /**
     * Read by wrapWithThemeAndStyles. Index 0 is the platform theme attribute and index 1 the
     * app's own; the app's is used only when the platform one is unset.
     */
    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme,
            R.attr.theme
    };
    /**
     * Read first, to decide whether any wrapping is needed at all.
     */
    public static final int[] overlayAttrs = {
            R.attr.materialThemeOverlay
    };
    /**
     * findSegment returns this token the moment it finds it as a segment's next link.
     */
    public static final ChannelToken closedToken = new ChannelToken("CLOSED", 3);

    public boolean isDraggable() {
        return false;
    }

    public boolean isDismissible() {
        return false;
    }

    public boolean isTouchable() {
        return false;
    }

    public void onDetach() {
    }

    /**
     * Posting to the main looper makes the ViewActionRunnable run on the UI thread after the
     * current message, with this object and i.
     */
    public void postToMainThread(int i) {
        new Handler(Looper.getMainLooper()).post(new ViewActionRunnable(this, i, 1));
    }

    public abstract boolean canScrollView(View view);

    public abstract boolean hitTest(float f, float f2);

    public abstract boolean isExpanded();

    public abstract boolean isRunning();

    public abstract boolean onKeyEventWithCode(int i, KeyEvent keyEvent);

    public boolean onKeyUp(KeyEvent keyEvent) {
        return false;
    }

    public abstract boolean onSlide(float f);

    public abstract void resetState();

    public abstract void setCancelable(boolean z);

    public abstract void setFitToContents(boolean z);

    public abstract void setHideable(boolean z);

    public abstract void setItemHeight(int i);

    public abstract void setScrollable(boolean z);

    public abstract void setShowOverlay(boolean z);

    public abstract void setSticky(boolean z);

    public abstract void setTypeface(Typeface typeface);

    public abstract int getCollapsedOffset();

    public ActionBarBase getDelegateResult(AnimationHost animationHost) {
        return null;
    }

    public abstract int getMaxDragOffset();

    public abstract int getPeekHeight();

    public abstract int getState();

    public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

    public abstract void setTitle(String str);

    public abstract void setText(CharSequence charSequence);

    public abstract int getMarginTop(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void setMarginTop(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract void updateLayout();

    public abstract int getHalfExpandedRatio();

    public abstract int getExpandedOffset();

    public abstract int getChildOffset(View view);

    public abstract int getContainerOffset(CoordinatorLayout coordinatorLayout);

    public abstract void clearSelection();

    public abstract int getMarginBottom(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract boolean shouldDismiss(View view, float f);

    public abstract InputFilter[] applyFilters(InputFilter[] inputFilterArr);

    public abstract void writeBytes(byte[] bArr, int i, int i2) throws IOException;

    public abstract Context getThemeContext();

    public abstract float getRatio(int i);

    public abstract TransformationMethod wrapTransformation(TransformationMethod transformationMethod);

    /**
     * True only when a '%' at i is followed by two hex digits that both lie before i2. For
     * example, "%2F" with i = 0 and i2 = 3 passes, but with i2 = 2 it fails the range test before
     * any digit is read.
     */
    public static final boolean isPercentEncoded(String str, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (i + 2 < i2 && str.charAt(i) == '%' && HexDigits.digitValue(str.charAt(i + 1)) != -1 && HexDigits.digitValue(str.charAt(i + 2)) != -1) {
            return true;
        }
        return false;
    }

    /**
     * The callback fills a fresh builder, whose fields are copied into a ResolvedConfig. The
     * fourth flag is always false and the last two values are always -1.
     */
    public static final ResolvedConfig buildSettings(Function1 callback) {
        ConfigBuilder configBuilder = new ConfigBuilder();
        callback.invoke(configBuilder);
        boolean z = configBuilder.enabled;
        boolean z2 = configBuilder.strict;
        int i = configBuilder.limit;
        boolean z3 = configBuilder.trimmed;
        ViewOffset viewOffset = configBuilder.offset;
        return new ResolvedConfig(z, z2, i, false, z3, viewOffset.position, viewOffset.length, -1, -1);
    }

    /**
     * Any IllegalArgumentException from parsing gives back i. A 9-character string starting with
     * '#' is reordered first: "#11223344" becomes "#" + "44" + "112233" = "#44112233". Every other
     * string goes to Color.parseColor unchanged. An empty string throws
     * StringIndexOutOfBoundsException from charAt(0), which this catch does not cover.
     */
    public static int parseColourOr(int i, String str) {
        int i2;
        Intrinsics.checkNotNullParameter(str, "colourString");
        try {
            if (str.charAt(0) != '#' || str.length() != 9) {
                return Color.parseColor(str);
            }
            // "#RRGGBBAA" is reordered into Android's "#AARRGGBB"
            String substring = str.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = str.substring(7, 9);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            String substring3 = str.substring(1, 7);
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            i2 = Color.parseColor(substring + substring2 + substring3);
        } catch (IllegalArgumentException unused) {
            i2 = i;
        }
        return i2;
    }

    /**
     * Percent-decodes str between i and i2. The bits of i3 choose defaults: bit 1 starts at 0, bit
     * 2 ends at the length, and bit 4 clear makes '+' decode to a space. Text with no '%' and no
     * decodable '+' comes back as the plain substring. Otherwise the scanned prefix is copied and
     * the rest is decoded into a buffer that is read back as UTF-8.
     */
    public static String decodeUrl(String str, int i, int i2, int i3) {
        int i4;
        int i5 = 0;
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 4) == 0) {
            i5 = 1;
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        int i6 = i;
        while (i6 < i2) {
            char charAt = str.charAt(i6);
            if (charAt == '%' || (charAt == '+' && i5 != 0)) {
                BufferSink buffer = new BufferSink();
                buffer.writeUtf8Range(str, i, i6);
                while (i6 < i2) {
                    int codePointAt = str.codePointAt(i6);
                    // A '%' is decoded only when two more characters follow it before i2; near the
                    // end it is copied literally.
                    if (codePointAt != 37 || (i4 = i6 + 2) >= i2) {
                        if (codePointAt == 43 && i5 != 0) {
                            buffer.writeByte(32);
                            i6++;
                        } else {
                            buffer.writeCodePoint(codePointAt);
                            i6 += Character.charCount(codePointAt);
                        }
                    } else {
                        int digitValue = HexDigits.digitValue(str.charAt(i6 + 1));
                        int digitValue2 = HexDigits.digitValue(str.charAt(i4));
                        // A '%' not followed by two hex digits is kept as is, so "%zz" stays
                        // "%zz". "%4A" writes the byte (4 << 4) + 10 = 74. Multi-byte sequences
                        // such as "%C3%A9" become one character when the buffer is read as UTF-8.
                        if (digitValue == -1 || digitValue2 == -1) {
                            buffer.writeCodePoint(codePointAt);
                            i6 += Character.charCount(codePointAt);
                        } else {
                            buffer.writeByte((digitValue << 4) + digitValue2);
                            // Skips the '%' and both digits: i4 is the second digit's index, and
                            // charCount adds one more, moving i6 forward by 3.
                            i6 = i4 + Character.charCount(codePointAt);
                        }
                    }
                }
                return buffer.readUtf8();
            }
            i6++;
        }
        String substring = str.substring(i, i2);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    public static int vectorDirection(Coordinate coordinate, Coordinate coordinate2) {
        return Event.direction(coordinate2.x - coordinate.x, coordinate2.y - coordinate.y);
    }

    /**
     * Out-of-range values clamp instead of wrapping, so 3e9 gives Integer.MAX_VALUE. Inside the
     * range, Math.round rounds halves upward, so -2.5 gives -2. NaN throws.
     */
    public static int roundDoubleToInt(double d) {
        if (!Double.isNaN(d)) {
            return d > 2.147483647E9d ? Integer.MAX_VALUE : d < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(d);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Math.round on a float already saturates at the int limits, so only NaN needs checking; 2.5f
     * gives 3.
     */
    public static int roundFloatToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Turns the default mask into flags for urlEncodeCore. Bit 1 starts at 0 and bit 2 ends at the
     * length. Bit 8 clear marks input as already encoded, and bit 16 clear keeps a '%' only before
     * two hex digits. Bit 32 clear escapes '+', and bit 64 clear lets non-ASCII through unescaped.
     * The 128 passed on sets none of the core's default bits, so every core argument is used as
     * given.
     */
    public static String urlEncode(int i, int i2, int i3, String str, String str2) {
        int i4;
        boolean z;
        boolean z2;
        int i5;
        // i3 is a bit mask of the arguments left at their defaults
        if ((i3 & 1) != 0) {
            i4 = 0;
        } else {
            i4 = i;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 8) == 0) {
            z = true;
        } else {
            z = false;
        }
        if ((i3 & 16) == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        if ((i3 & 32) == 0) {
            i5 = 1;
        } else {
            i5 = 0;
        }
        boolean z3 = (i3 & 64) == 0;
        Intrinsics.checkNotNullParameter(str, "<this>");
        return urlEncodeCore(str, i4, i2, str2, z, z2, i5 != 0, z3, 128);
    }

    /**
     * Scans for the first code point that needs escaping; if there is none, the substring from i
     * to i2 is returned. A code point needs escaping when it is a control character or DEL,
     * non-ASCII without z4, a member of str2, a '%' not allowed by z and z2, or a '+' while z3 is
     * set.
     */
    public static String urlEncodeCore(String str, int i, int i2, String str2, boolean z, boolean z2, boolean z3, boolean z4, int i3) {
        boolean z5 = false;
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 8) != 0) {
            z = false;
        }
        if ((i3 & 16) != 0) {
            z2 = false;
        }
        if ((i3 & 64) == 0) {
            z5 = z4;
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        int i4 = i;
        while (i4 < i2) {
            int codePointAt = str.codePointAt(i4);
            if (codePointAt >= 32 && codePointAt != 127 && (codePointAt < 128 || z5) && !StringUtils.containsChar(str2, (char) codePointAt)
                    && (codePointAt != 37 || (z && (!z2 || isPercentEncoded(str, i4, i2)))) && (codePointAt != 43 || !z3)) {
                i4 += Character.charCount(codePointAt);
                continue;
            }
            BufferSink bufferSink = new BufferSink();
            bufferSink.writeUtf8Range(str, i, i4);
            BufferSink bufferSink2 = null;
            int codePointAt2;
            // From the first escaped code point on, each code point is dropped, written as '+',
            // copied unchanged, or percent-encoded byte by byte through the second buffer.
            for (; i4 < i2; i4 += Character.charCount(codePointAt2)) {
                codePointAt2 = str.codePointAt(i4);
                // already encoded input drops tabs and line breaks
                if (!z || (codePointAt2 != 9 && codePointAt2 != 10 && codePointAt2 != 12 && codePointAt2 != 13)) {
                    String plus = "+";
                    // str2 is compared by reference to this literal. Only that set turns a space
                    // into '+'; any other set containing a space percent-encodes it.
                    if (codePointAt2 == 32 && str2 == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        bufferSink.writeUtf8("+");
                    } else if (codePointAt2 == 43 && z3) {
                        // With already-encoded input a '+' stays '+'; otherwise it becomes %2B.
                        if (!z) {
                            plus = "%2B";
                        }
                        bufferSink.writeUtf8(plus);
                    } else if (codePointAt2 >= 32 && codePointAt2 != 127 && (codePointAt2 < 128 || z5)
                            && !StringUtils.containsChar(str2, (char) codePointAt2) && (codePointAt2 != 37 || (z && (!z2 || isPercentEncoded(str, i4, i2))))) {
                        bufferSink.writeCodePoint(codePointAt2);
                    } else {
                        if (bufferSink2 == null) {
                            bufferSink2 = new BufferSink();
                        }
                        bufferSink2.writeCodePoint(codePointAt2);
                        // Each UTF-8 byte of the code point becomes '%' plus two uppercase hex
                        // digits, so a space gives %20 and 'é' gives %C3%A9.
                        while (!bufferSink2.exhausted()) {
                            byte readByte = bufferSink2.readByte();
                            bufferSink.writeByte(37);
                            bufferSink.writeByte(hexDigits[(readByte & 0xff) >> 4 & 0xf]);
                            bufferSink.writeByte(hexDigits[readByte & 0xf]);
                        }
                    }
                }
            }
            return bufferSink.readUtf8();
        }
        String substring = str.substring(i, i2);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * Compares the directions of the vectors from the first point to the second and to the third.
     * When the directions match, ArticleIntents.orientationOf decides, with the second and third
     * points swapped. Only -1 or 1 from it pass through; any other result gives 0.
     */
    public static int orientation(Coordinate coordinate, Coordinate coordinate2, Coordinate coordinate3) {
        int vectorDirection = vectorDirection(coordinate, coordinate2);
        int vectorDirection2 = vectorDirection(coordinate, coordinate3);
        if (vectorDirection > vectorDirection2) {
            return 1;
        }
        if (vectorDirection < vectorDirection2) {
            return -1;
        }
        int orientationOf = ArticleIntents.orientationOf(coordinate, coordinate3, coordinate2);
        if (orientationOf == -1) {
            return -1;
        }
        if (orientationOf != 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Builds a Td with a LatLng of the circle's centre in a and the radius in c.
     */
    public static Td toCircleOptions(Circle circle) {
        Td circleOptions = new Td();
        circleOptions.a = new LatLng(circle.getCenter().getLatitude(), circle.getCenter().getLongitude());
        circleOptions.c = circle.getRadius();
        return circleOptions;
    }

    /**
     * Exterior ring points go one by one into a. Each hole becomes its own list of LatLng added to
     * c, so holes stay separate. Altitude is not carried over.
     */
    public static nM toPolygonOptions(Polygon polygon) {
        nM polygonOptions = new nM();
        for (LngLatAlt lngLatAlt : polygon.getExteriorRing()) {
            LatLng latLng = new LatLng(lngLatAlt.getLatitude(), lngLatAlt.getLongitude());
            polygonOptions.a.add(latLng);
        }
        for (List list : polygon.getHoles()) {
            ArrayList arrayList = new ArrayList(list.size());
            for (Object item : list) {
                LngLatAlt lngLatAlt2 = (LngLatAlt) item;
                arrayList.add(new LatLng(lngLatAlt2.getLatitude(), lngLatAlt2.getLongitude()));
            }
            // The hole's points are copied again, in the same order, into the list that is
            // actually added.
            ArrayList arrayList2 = new ArrayList();
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object point = arrayList.get(i);
                i++;
                arrayList2.add((LatLng) point);
            }
            polygonOptions.c.add(arrayList2);
        }
        return polygonOptions;
    }

    /**
     * Searches only below view: each direct child's findViewById is tried in order and the first
     * hit wins. view itself is never matched, and a view that is not a group gives null.
     */
    public static View findViewByIdRecursive(int i, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        int i2 = 0;
        while (i2 < childCount) {
            View findViewById = viewGroup.getChildAt(i2).findViewById(i);
            if (findViewById != null) {
                return findViewById;
            }
            i2++;
        }
        return null;
    }

    // Walks forward to the segment with the given id, creating and linking missing ones.
    public static final Object findSegment(rS segment, long j, Callback3 callback3) {
        // Exits at the first segment whose c is at least j and for which d() is false. It can also
        // end early by returning closedToken.
        while (segment.c < j || segment.d()) {
            AtomicReferenceFieldUpdater nextUpdater = AtomicLinkNode.NEXT_UPDATER;
            Object next = nextUpdater.get(segment);
            ChannelToken channelToken = closedToken;
            if (next == channelToken) {
                return channelToken;
            }
            rS nextSegment = (rS) (AtomicLinkNode) next;
            if (nextSegment == null) {
                // A missing next segment is created by callback3 from c + 1 and the current
                // segment, then offered through compareAndSet against null.
                nextSegment = (rS) callback3.invoke(segment.c + 1L, segment);
                boolean linked = false;
                do {
                    if (nextUpdater.compareAndSet(segment, null, nextSegment)) {
                        if (segment.d()) {
                            segment.e();
                        }
                        linked = true;
                        break;
                    }
                } while (nextUpdater.get(segment) == null);
                if (!linked) {
                    // another segment was linked first, read it again
                    continue;
                }
            }
            segment = nextSegment;
        }
        return segment;
    }

    /**
     * A j of zero or less skips the conversion and leaves a zero delay, which throws
     * TimeoutCancellationException before anything is scheduled. The same happens to any positive
     * j whose converted delay comes out at 0 or below.
     */
    public static final Object withTimeout(long j, Callback3 callback3, mh continuation) {
        int durationFlag = Gm.t;
        int i;
        if (j > 0L) {
            i = 1;
        } else {
            i = 0;
        }
        long delayMillis;
        if (i == 1) {
            long rounded = Gm.f(j, pc0.D(999999L, DurationUnit.NANOSECONDS));
            if (((int) rounded & 1) == 1 && !Gm.e(rounded)) {
                delayMillis = rounded >> 1;
            } else {
                delayMillis = Gm.g(rounded, DurationUnit.MILLISECONDS);
            }
        } else {
            if (i != 0) {
                throw new NoWhenBranchMatchedException();
            }
            delayMillis = 0L;
        }
        if (delayMillis <= 0L) {
            throw new TimeoutCancellationException("Timed out immediately", null);
        }
        uY timeoutCoroutine = new uY(delayMillis, continuation);
        // The timer is scheduled before callback3 starts, so it is already running while the block
        // executes.
        Callback2 handle = kotlinx.coroutines.a.d(timeoutCoroutine.t.getContext()).s(timeoutCoroutine.u, timeoutCoroutine, timeoutCoroutine.m);
        kotlinx.coroutines.a.f(timeoutCoroutine, true, new Ul(0, handle));
        Object await = RawContentArgs.await(timeoutCoroutine, false, timeoutCoroutine, callback3);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return await;
    }

    public static Context wrapWithTheme(Context context, AttributeSet attributeSet, int i, int i2) {
        return wrapWithThemeAndStyles(context, attributeSet, i, i2, new int[0]);
    }

    /**
     * Wraps only when the overlay attribute names a theme that differs from the theme of a context
     * that is already a ThemeContextWrapper; otherwise the context is returned unchanged. The
     * overlay goes in first, then each nonzero style from iArr, then the theme attribute. Each is
     * applied with force, so later ones override earlier ones.
     */
    public static Context wrapWithThemeAndStyles(Context context, AttributeSet attributeSet, int i, int i2, int[] iArr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, i, i2);
        boolean z = false;
        int i3 = 0;
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        int i4 = resourceId;
        boolean z2 = context instanceof ThemeContextWrapper;
        // Keeps the same overlay from being stacked twice when the context already wraps it.
        if (z2 && ((ThemeContextWrapper) context).themeResId == i4) {
            z = true;
        }
        if (i4 == 0 || z) {
            return context;
        }
        Context themeContextWrapper = new ThemeContextWrapper(context, i4);
        int length = iArr.length;
        int[] iArr2 = new int[length];
        if (iArr.length > 0) {
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
            int length2 = iArr.length;
            int i5 = 0;
            while (i5 < length2) {
                // Attributes left unset read as 0 and are skipped when styles are applied.
                iArr2[i5] = obtainStyledAttributes2.getResourceId(i5, 0);
                i5++;
            }
            obtainStyledAttributes2.recycle();
        }
        while (i3 < length) {
            int i6 = iArr2[i3];
            i3++;
            if (i6 != 0) {
                themeContextWrapper.getTheme().applyStyle(i6, true);
            }
        }
        TypedArray obtainStyledAttributes3 = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId2 = obtainStyledAttributes3.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes3.getResourceId(1, 0);
        obtainStyledAttributes3.recycle();
        // android:theme is preferred, and the app's theme attribute is used only when it is unset.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            themeContextWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return themeContextWrapper;
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= i < i2, so i = 3 with i2 = 3 fails on size. A
     * negative size throws IllegalArgumentException only when i is non-negative, because a
     * negative i is reported first.
     */
    public static void checkElementIndex(int i, int i2) {
        String format;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                format = VQ.M("%s (%s) must not be negative", "index", i);
            } else if (i2 < 0) {
                throw new IllegalArgumentException("negative size: " + i2);
            } else {
                format = VQ.M("%s (%s) must be less than size (%s)", "index", i, i2);
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Accepts 0 <= i <= i2 <= i3, so the end may equal the size. The message names the start if it
     * lies outside 0 to i3, else the end if it does, else the order. For example, i = 4, i2 = 2,
     * i3 = 5 reports the end as less than the start.
     */
    public static void checkRangeIndexes(int i, int i2, int i3) {
        String str;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                str = describePositionIndex("start index", i, i3);
            } else if (i2 < 0 || i2 > i3) {
                str = describePositionIndex("end index", i2, i3);
            } else {
                str = VQ.M("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Position checks allow an index equal to the size, hence "greater than" here. A negative
     * index is reported before a negative size.
     */
    public static String describePositionIndex(String str, int i, int i2) {
        if (i < 0) {
            return VQ.M("%s (%s) must not be negative", str, i);
        }
        if (i2 < 0) {
            throw new IllegalArgumentException("negative size: " + i2);
        }
        return VQ.M("%s (%s) must not be greater than size (%s)", str, i, i2);
    }

    /**
     * The default is returned when the key is missing or maps to null. Byte arrays come back as
     * copies, so the caller cannot change the stored array.
     */
    public static final Object getPreferenceOrDefault(androidx.datastore.preferences.core.a aVar, PrefKey prefKey, Serializable serializable) {
        Intrinsics.checkNotNullParameter(aVar, "<this>");
        Intrinsics.checkNotNullParameter(prefKey, "key");
        Object obj = aVar.a_2.get(prefKey);
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            obj = Arrays.copyOf(bArr, bArr.length);
            Intrinsics.checkNotNullExpressionValue(obj, "copyOf(this, size)");
        }
        if (obj == null) {
            return serializable;
        }
        return obj;
    }

    /**
     * Each polygon's first ring becomes its exterior ring and every later ring a hole. A polygon
     * with no rings stays an empty new Polygon.
     */
    public static Polygon[] toPolygonArray(MultiPolygon multiPolygon) {
        int size = multiPolygon.getCoordinates().size();
        Polygon[] polygonArr = new Polygon[size];
        for (int i = 0; i < size; i++) {
            polygonArr[i] = new Polygon();
            for (int i2 = 0; i2 < ((List) multiPolygon.getCoordinates().get(i)).size(); i2++) {
                if (i2 == 0) {
                    polygonArr[i].setExteriorRing((List) ((List) multiPolygon.getCoordinates().get(i)).get(i2));
                } else {
                    polygonArr[i].addHole((List) ((List) multiPolygon.getCoordinates().get(i)).get(i2));
                }
            }
        }
        return polygonArr;
    }
}
