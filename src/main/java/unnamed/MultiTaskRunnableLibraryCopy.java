/*
 * Runs one of many small deferred jobs, picked by an integer kind fixed at construction and
 * applied to a single target object that each case casts to the type it expects. Most kinds are
 * one-line posts: a re-layout, a focus move, a render or closing a stream. The longer jobs advance
 * every spring animation by one frame and re-post the frame callback while any remain, and load an
 * emoji font and report the result to a callback under a lock. Others write a queue of strings to
 * preferences, flush a marked key map to a request sink, and move a process lifecycle tracker to
 * paused or stopped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.fragments.PreparePlanFragment;
import com.garmerex.arc.hzd.viewmodels.PlanViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Library-internal cases of MultiTaskRunnable (spring animation frame, carousel, emoji font loading,
 * fragment state, lottie, side sheet, Firebase messaging, ...), moved here verbatim with their case
 * numbers. Kept out of the build; nothing in the app reaches them.
 */
final class MultiTaskRunnableLibraryCopy implements Runnable {
    /**
     * Selects the case of run(); any kind without its own case, such as 9 or 18 to 20, falls to
     * the default branch, which treats the target as a service intent handler.
     */
    public final int kind;
    /**
     * The one object every case works on; its required type depends on kind, and a mismatch throws
     * ClassCastException when run() casts it.
     */
    public final Object target;

    MultiTaskRunnableLibraryCopy(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Joins every queued item, each one followed by the separator, and writes the result under the
     * cache's key. Example: items "a" and "b" with separator "," are stored as "a,b,". Holding the
     * deque's monitor keeps code that locks the same deque from changing it during the loop.
     */
    private final void persistValues() {
        FlexCache cache = (FlexCache) this.target;
        synchronized ((ArrayDeque) cache.items) {
            SharedPreferences.Editor editor = ((SharedPreferences) cache.prefs).edit();
            String key = (String) cache.key;
            StringBuilder builder = new StringBuilder();
            for (String item : (ArrayDeque<String>) cache.items) {
                builder.append(item);
                builder.append((String) cache.separator);
            }
            // commit() writes synchronously on the calling thread, unlike apply(), so the value is
            // on disk when this job returns.
            editor.putString(key, builder.toString()).commit();
        }
    }

    /**
     * Clears the pending reference, then copies the entries and clears the change mark in one step
     * under the cache's lock; the request itself is submitted after the lock is released.
     */
    private final void flushPendingMap() {
        MapCache cache = (MapCache) this.target;
        ((AtomicReference) cache.pendingRef).set(null);
        Map parameters = null;
        synchronized (cache) {
            if (((AtomicMarkableReference) cache.store).isMarked()) {
                KeysMap keys = (KeysMap) ((AtomicMarkableReference) cache.store).getReference();
                synchronized (keys) {
                    // The copy is taken under the key map's own lock, so writers that lock the map
                    // cannot change it during the copy, and the unmodifiable wrapper keeps the
                    // sink from altering it.
                    parameters = Collections.unmodifiableMap(new HashMap<>(keys.entries));
                }
                AtomicMarkableReference store = (AtomicMarkableReference) cache.store;
                // Keeps the same map but clears the mark, so a later flush with no new changes
                // submits nothing.
                store.set((KeysMap) store.getReference(), false);
            }
        }
        // parameters is still null when the store was unmarked, and then no request is sent.
        if (parameters != null) {
            PendingRequest pendingRequest = (PendingRequest) cache.request;
            ((RequestSink) pendingRequest.sink).submit((String) pendingRequest.key, parameters, cache.requestTag);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // One animation frame: advance every running spring animation.
                AnimationLooper looper = (AnimationLooper) ((AnimationLooper) this.target).owner.owner;
                long now = SystemClock.uptimeMillis();
                ArrayList values = looper.values;
                long frameTime = SystemClock.uptimeMillis();
                int index = 0;
                // values.size() is read again on each pass; animations that finish are set to null
                // in their slot rather than removed, so indexes stay valid while the loop runs.
                while (index < values.size()) {
                    AnimationValue animation = (AnimationValue) values.get(index);
                    step: {
                        if (animation != null) {
                            AnimationMap delays = looper.valueMap;
                            Long startTime = (Long) delays.get(animation);
                            if (startTime != null) {
                                // An animation with a start delay is skipped until its start time
                                // lies before this frame; once it has passed, the delay entry is
                                // removed so later frames skip the lookup.
                                if (startTime >= frameTime) {
                                    break step;
                                }
                                delays.remove(animation);
                            }
                            long lastTime = animation.lastUpdateTime;
                            // A lastUpdateTime of zero marks the first frame: it only records the
                            // time and publishes the current value without moving the spring.
                            if (lastTime == 0L) {
                                animation.lastUpdateTime = now;
                                animation.dispatchValue(animation.value);
                            } else {
                                animation.lastUpdateTime = now;
                                float durationScale = AnimationValue.getHandler().durationScale;
                                // Elapsed time is divided by the animator duration scale. Example:
                                // 16 ms at scale 0.5 gives 32 ms. A scale of zero turns the frame
                                // into Integer.MAX_VALUE milliseconds instead of dividing by zero.
                                long deltaTime = durationScale == 0.0F
                                        ? 2147483647L
                                        : (long) ((now - lastTime) / durationScale);
                                boolean finished = true;
                                // A restart request snaps the value to the spring's final
                                // position, taking a pending target first, sets velocity to zero
                                // and leaves finished true.
                                if (animation.restart) {
                                    float pendingTarget = animation.pendingTarget;
                                    // Float.MAX_VALUE marks that no new target is pending; it is
                                    // written back once a pending target has been used.
                                    if (pendingTarget != Float.MAX_VALUE) {
                                        animation.spring.finalPosition = pendingTarget;
                                        animation.pendingTarget = Float.MAX_VALUE;
                                    }
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0F;
                                    animation.restart = false;
                                } else {
                                    if (animation.pendingTarget != Float.MAX_VALUE) {
                                        // Run half the frame towards the old target, then retarget.
                                        SpringModel spring = animation.spring;
                                        double startValue = animation.value;
                                        double startVelocity = animation.velocity;
                                        // Example: a 16 ms frame runs 8 ms towards the old target
                                        // and 8 ms towards the new one; a 17 ms frame loses 1 ms
                                        // to integer division.
                                        long halfTime = deltaTime / 2L;
                                        DoublePair midState = spring.advance(startValue, startVelocity, halfTime);
                                        SpringModel retargeted = animation.spring;
                                        retargeted.finalPosition = animation.pendingTarget;
                                        animation.pendingTarget = Float.MAX_VALUE;
                                        DoublePair endState = retargeted.advance(midState.first, midState.second, halfTime);
                                        animation.value = endState.first;
                                        animation.velocity = endState.second;
                                    } else {
                                        DoublePair velocityPair = animation.spring.advance(animation.value, animation.velocity, deltaTime);
                                        animation.value = velocityPair.first;
                                        animation.velocity = velocityPair.second;
                                    }
                                    // Clamps the advanced value into the range from minValue to
                                    // maxValue before the rest test.
                                    animation.value = Math.max(animation.value, animation.minValue);
                                    animation.value = Math.min(animation.value, animation.maxValue);
                                    float clampedValue = animation.value;
                                    float velocity = animation.velocity;
                                    SpringModel springModel = animation.spring;
                                    springModel.getClass();
                                    // The animation counts as finished only when both its speed
                                    // and its distance from the final position fall under the
                                    // spring's thresholds; it then snaps exactly onto the final
                                    // position with zero velocity.
                                    if (Math.abs(velocity) < springModel.velocityThreshold
                                            && Math.abs(clampedValue - (float) springModel.finalPosition) < springModel.valueThreshold) {
                                        animation.value = (float) animation.spring.finalPosition;
                                        animation.velocity = 0.0F;
                                        finished = true;
                                    } else {
                                        finished = false;
                                    }
                                }
                                // Clamped again so the restart path, which skips the clamp above,
                                // also publishes an in-range value.
                                animation.value = Math.min(animation.value, animation.maxValue);
                                animation.value = Math.max(animation.value, animation.minValue);
                                animation.dispatchValue(animation.value);
                                // A finished animation is marked inactive, loses any delay entry,
                                // has its slot in the handler list nulled with pendingRemoval set,
                                // and has lastUpdateTime reset to 0 so a later start begins with a
                                // first-frame step.
                                if (finished) {
                                    ArrayList callbacks = animation.callbacks;
                                    animation.active = false;
                                    AnimationLooper handler = AnimationValue.getHandler();
                                    handler.valueMap.remove(animation);
                                    ArrayList handlerValues = handler.values;
                                    int position = handlerValues.indexOf(animation);
                                    if (position >= 0) {
                                        handlerValues.set(position, null);
                                        handler.pendingRemoval = true;
                                    }
                                    animation.lastUpdateTime = 0L;
                                    animation.started = false;
                                    for (int i = 0; i < callbacks.size(); i++) {
                                        if (callbacks.get(i) != null) {
                                            SpringEndListener listener = (SpringEndListener) callbacks.get(i);
                                            float endValue = animation.value;
                                            listener.getClass();
                                            if (endValue < 1.0F) {
                                                throw null;
                                            }
                                            throw null;
                                        }
                                    }
                                    // Removes null callback slots from the end backwards, so each
                                    // removal shifts only entries already checked.
                                    for (int i = callbacks.size() - 1; i >= 0; i--) {
                                        if (callbacks.get(i) == null) {
                                            callbacks.remove(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    index++;
                }
                // Nulled slots are compacted only after the frame loop, from the end backwards, so
                // no index the loop used is shifted while it runs.
                if (looper.pendingRemoval) {
                    for (int i = values.size() - 1; i >= 0; i--) {
                        if (values.get(i) == null) {
                            values.remove(i);
                        }
                    }
                    // When no animations remain on API 33 or later, the duration-scale listener is
                    // unregistered and its holder cleared.
                    if (values.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        AnimationHost animationHost = looper.durationHost;
                        ValueAnimator.unregisterDurationScaleChangeListener((AnimatorDurationScaleListener) animationHost.value);
                        animationHost.value = null;
                    }
                    looper.pendingRemoval = false;
                }
                // A new frame callback is posted only while animations remain, so the frame loop
                // stops once all of them have finished.
                if (values.size() > 0) {
                    AnimationHost animationHost2 = looper.host;
                    MultiTaskRunnable frame = looper.frame;
                    ((Choreographer) animationHost2.value).postFrameCallback(new FrameCallbackAdapter(frame));
                }
                return;
            }
            case 2:
                ((CarouselLayoutManager) this.target).B0();
                return;
            case 3:
                ((SelectionHelper) this.target).setActive(true);
                return;
            case 4: {
                // Runs the stored runnable, then clears it, so a later run of this job does
                // nothing.
                PendingTask pendingTask = (PendingTask) this.target;
                Runnable runnable = pendingTask.runnable;
                if (runnable != null) {
                    runnable.run();
                    pendingTask.runnable = null;
                }
                return;
            }
            case 5:
                DragController.release((DragController) this.target);
                return;
            case 6: {
                // Reports the dropdown's current showing state, then saves it as lastShowing for
                // the next comparison.
                PopupController popupController = (PopupController) this.target;
                boolean isPopupShowing = popupController.dropdown.isPopupShowing();
                popupController.updateState(isPopupShowing);
                popupController.lastShowing = isPopupShowing;
                return;
            }
            case 7: {
                // Moves focus to the holder's view and sends accessibility event 8 from it; cases
                // 8 and 10 do the same for their holders.
                EarthquakeViewHolder holder = (EarthquakeViewHolder) this.target;
                holder.view.requestFocus();
                holder.view.sendAccessibilityEvent(8);
                return;
            }
            case 8: {
                EarthquakeViewHolder holder = (EarthquakeViewHolder) this.target;
                holder.view.requestFocus();
                holder.view.sendAccessibilityEvent(8);
                return;
            }
            case 10: {
                FocusableHolder focusableHolder = (FocusableHolder) this.target;
                focusableHolder.view.requestFocus();
                focusableHolder.view.sendAccessibilityEvent(8);
                return;
            }
            case 11: {
                // Returns early when no callback is registered. Otherwise it fetches fonts outside
                // the lock, builds the typeface and metadata, and reports success or any throwable
                // to the callback, which is read again under the lock each time it is used.
                FontLoader loader = (FontLoader) this.target;
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontRequestResult = loader.fetchFonts();
                    int statusCode = fontRequestResult.statusCode;
                    if (statusCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any status other than 0 becomes an exception that the catch below reports
                    // through onFailed.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    AuthStore metadata;
                    try {
                        // Each Trace.beginSection is closed in its own finally, so the trace
                        // sections stay balanced even when building throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        loader.hub.getClass();
                        Typeface typeface = TypefaceBuilder.build(context, new FontResult[]{fontRequestResult}, 0);
                        MappedByteBuffer buffer = WindowController.openFile(loader.context, fontRequestResult.fileName);
                        // A missing buffer or typeface is also turned into an exception and
                        // reported through onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new AuthStore(typeface, MetadataParser.parse(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        Checks callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // finish() runs after both success and failure, once the callback has been
                    // told.
                    loader.finish();
                } catch (Throwable e) {
                    synchronized (loader.lock) {
                        Checks callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.finish();
                }
                return;
            }
            case 12: {
                // Restores the saved state into the registry once, then drops the reference so it
                // is not restored again.
                BaseFragment baseFragment = (BaseFragment) this.target;
                baseFragment.savedStateHolder.registry.restore(baseFragment.savedState);
                baseFragment.savedState = null;
                return;
            }
            case 13: {
                ArrayList arrayList = ((FragmentManager2) this.target).backStackListeners;
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object listener = arrayList.get(index);
                    index++;
                    ((BackStackListener) listener).getClass();
                }
                return;
            }
            case 14:
                // Closes the stream and suppresses any error from closing it.
                GraphicsUtils.closeQuietly((ByteArrayInputStream) this.target);
                return;
            case 15: {
                com.airbnb.lottie.a drawable = (com.airbnb.lottie.a) this.target;
                // The progress listener is called while a permit of the drawable's semaphore is
                // held; the permit is released in finally.
                Semaphore semaphore = drawable.d0;
                ProgressListener progressListener = drawable.F;
                if (progressListener != null) {
                    try {
                        semaphore.acquire();
                        progressListener.onProgress(drawable.c.a());
                    } catch (InterruptedException e) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            }
            case 16:
                ((Presenter) this.target).render();
                return;
            case 17:
                MaterialButton.a((MaterialButton) this.target);
                return;
            // ON_PAUSE is sent only if resumeCount is still 0. ON_STOP is sent only if startCount
            // is 0 and the tracker is paused.
            case 21: {
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                LifecycleEventSink registry = tracker.registry;
                // paused is set before the stop check, so when both counts are 0 a single run
                // sends ON_PAUSE and then ON_STOP.
                if (tracker.resumeCount == 0) {
                    tracker.paused = true;
                    registry.handleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (tracker.startCount == 0 && tracker.paused) {
                    registry.handleEvent(Lifecycle.Event.ON_STOP);
                    tracker.stopped = true;
                }
                return;
            }
            case 22:
                ((Refresher) this.target).refresh();
                return;
            case 23:
                persistValues();
                return;
            case 24: {
                SideSheetTask task = (SideSheetTask) this.target;
                // Clears scheduled before acting; while the drag helper still reports dragging,
                // the task settles again to its saved state.
                task.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) task.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.isDragging()) {
                    task.settle(task.state);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.w(task.state);
                }
                return;
            }
            case 25:
                ((TextInputLayout) this.target).u.requestLayout();
                return;
            case 26:
                flushPendingMap();
                return;
            case 27:
                ((RecyclerViewHolder) this.target).itemView.requestLayout();
                return;
            default: {
                // Logs the intent's action as a warning, then completes the handler's completion
                // with null.
                ServiceIntentHandler handler = (ServiceIntentHandler) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + handler.intent.getAction() + " finishing.");
                handler.completion.complete(null);
                return;
            }
        }
    }
}
