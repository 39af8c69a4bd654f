/*
 * Pairs session details with app details under an event type that is always SESSION_START. The
 * type is not stored, yet it is folded into hashCode and printed by toString, while equals
 * compares only the two fields.
 */
package unnamed;

import com.google.firebase.sessions.EventType;

public final class SessionEvent {
    public final SessionDetails sessionData;
    public final AppDetails applicationInfo;

    public SessionEvent(SessionDetails sessionData, AppDetails appDetails) {
        EventType eventType = EventType.SESSION_START;
        this.sessionData = sessionData;
        this.applicationInfo = appDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionEvent) {
                SessionEvent sessionEvent = (SessionEvent) other;
                EventType eventType = EventType.SESSION_START;
                // Neither field is null-checked in the constructor, so a null sessionData makes
                // equals and hashCode throw NullPointerException.
                if (this.sessionData.equals(sessionEvent.sessionData) && this.applicationInfo.equals(sessionEvent.applicationInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((typeHash*31) + sessionHash)*31 + appHash. Because the type is constant, it
        // shifts every hash equally and never changes which events collide.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (EventType.SESSION_START.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SessionEvent(eventType=");
        stringBuilder.append(EventType.SESSION_START);
        stringBuilder.append(", sessionData=");
        stringBuilder.append(this.sessionData);
        stringBuilder.append(", applicationInfo=");
        stringBuilder.append(this.applicationInfo);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
