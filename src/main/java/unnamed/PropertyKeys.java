package unnamed;

public abstract class PropertyKeys {
    public static final ValueCallback attributeKeys;
    public static final ValueCallback shapeKey;

    static {
        // Both key sets are built once at class load. shapeKey holds only "shapes".
        attributeKeys = ValueCallback.of("ch", "size", "w", "style", "fFamily", "data");
        shapeKey = ValueCallback.of("shapes");
    }
}
