package unnamed;

// Several small callbacks share this class; kind picks the one a method runs. The app uses it
// only as MapCallbackStub's holder (kind 6: the EOC map fragment and its details binding); the
// library roles are kept in OmniTaskLibraryCopy, out of the build.
public final class OmniTask {
    /**
     * kind chooses the branch in OmniTaskLibraryCopy's methods that serve more than one role;
     * MapCallbackStub reads only first and second.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public OmniTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
