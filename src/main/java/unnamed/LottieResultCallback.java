/*
 * Result listener for a Lottie view, held through a WeakReference so a pending load doesn't keep
 * the view reachable. Type 0 handles a load failure. Any other type sets the loaded composition.
 * If the view has already been collected, the result is dropped.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class LottieResultCallback implements ResultListener {
    public final WeakReference<LottieAnimationView> viewRef;
    public final int type;

    public LottieResultCallback(LottieAnimationView lottieAnimationView, int type) {
        this.type = type;

        this.viewRef = switch (this.type) {
            case 1 -> new WeakReference<>(lottieAnimationView);
            default -> new WeakReference<>(lottieAnimationView);
        };
    }

    @Override
    public final void onResult(Object object) {
        switch (this.type) {
            case 0 -> {
                // If the view has a non-zero fallback resource, it shows that image first. The
                // throwable then goes to the view's own failure listener, or to the default
                // listener when none is set.
                Throwable throwable = (Throwable) object;
                LottieAnimationView lottieAnimationView = this.viewRef.get();

                if (lottieAnimationView != null) {
                    if (lottieAnimationView.fallbackResource != 0)
                        lottieAnimationView.setImageResource(lottieAnimationView.fallbackResource);

                    ResultListener listener = lottieAnimationView.failureListener == null
                            ? LottieAnimationView.DEFAULT_FAILURE_LISTENER
                            : lottieAnimationView.failureListener;
                    listener.onResult(throwable);
                }
            }
            default -> {
                // Any type other than 0 expects the object to be a LottieAnimation.
                LottieAnimation composition = (LottieAnimation) object;
                LottieAnimationView lottieAnimationView = this.viewRef.get();

                if (lottieAnimationView != null)
                    lottieAnimationView.setComposition(composition);
            }
        }
    }
}
