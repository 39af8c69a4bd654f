package unnamed;

public interface ContentFactory {
    /**
     * Builds the content node for one layer of a composition, given the Lottie drawable that owns
     * it.
     */
    ContentNode create(com.airbnb.lottie.a lottieDrawable, LottieAnimation composition, Layer layer);
}
