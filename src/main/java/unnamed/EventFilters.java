package unnamed;

public abstract class EventFilters {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final ValueCallback eventFieldFilter = ValueCallback.of("ef");
    public static final ValueCallback typeAndValueFilter = ValueCallback.of("ty", "v");
}
