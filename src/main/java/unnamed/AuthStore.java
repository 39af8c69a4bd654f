package unnamed;

/** The alerts API key, sent as the X-Api-Key header; set from its setting by AlertsApiManager.init. */
public final class AuthStore {
    private static final AuthStore INSTANCE = new AuthStore();

    public String apiKey;

    public static AuthStore getInstance() {
        return INSTANCE;
    }
}
