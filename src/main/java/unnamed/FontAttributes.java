package unnamed;

public abstract class FontAttributes {
    /**
     * Shared and built once at class load; holds four names in this order.
     */
    public static final ValueCallback attributeNames = ValueCallback.of("fFamily", "fName", "fStyle", "ascent");
}
