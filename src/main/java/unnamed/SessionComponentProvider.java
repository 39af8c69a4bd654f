/*
 * Factory whose get() builds one of two objects from two providers, chosen by type. A type of 0
 * yields a SessionInitializer from a settings source and an instance holder; any other value
 * yields an instance of the Firebase sessions settings class b from two SettingsData values. Each
 * call queries both providers again and creates a new object.
 */
package unnamed;

public final class SessionComponentProvider implements ObjectFactory {
    public final ValueProvider first;
    public final BaseMarker second;

    public SessionComponentProvider(BaseMarker first, BaseMarker second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
    public final int type;

    @Override
    public final Object get() {
        // Each branch casts the provider results to its own types, so a provider returning
        // anything else fails with ClassCastException.
        switch (this.type) {
            case 0: {
                final Object first = this.first.get();
                final SessionSettingsSource firstSettingsProvider = (SessionSettingsSource) first;
                final Object second = this.second.get();
                final InstanceHolder presenterInstance = (InstanceHolder) second;
                return new SessionInitializer(firstSettingsProvider, presenterInstance);
            }

            default:
                final Object remoteSettings = this.first.get();
                final SettingsData firstRemoteSettings = (SettingsData) remoteSettings;
                final Object localOverrideSettings = this.second.get();
                final SettingsData firstLocalOverrideSettings = (SettingsData) localOverrideSettings;
                return new com.google.firebase.sessions.settings.b(firstRemoteSettings, firstLocalOverrideSettings);
        }
    }
}
