/*
 * An immutable value class of nine log-event fields. equals compares every field: the longs with
 * ==, the byte array by content, and the other references with equals, where two nulls count as
 * equal. hashCode folds the same fields in the same order, so equal objects hash alike. The array
 * is kept by reference, so changing it after construction changes equals and hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class AutoValue_LogEvent extends LogEvent
{
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * The same array the caller passed in; it is not copied.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;
    
    /**
     * Nothing is checked, so any reference argument may be null.
     */
    public AutoValue_LogEvent(final long eventTimeMs, final Integer eventCode, final ComplianceData complianceData, final long eventUptimeMs, final byte[] sourceExtension, final String sourceExtensionJsonProto3, final long timezoneOffsetSeconds, final NetworkConnectionInfo networkConnectionInfo, final ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogEvent) {
            final LogEvent logEvent = (LogEvent)o;
            final AutoValue_LogEvent other = (AutoValue_LogEvent)logEvent;
            // Stops at the first field that differs; the cheap long comparisons are interleaved
            // with the reference checks.
            if (this.eventTimeMs == other.eventTimeMs) {
                final Integer eventCode = this.eventCode;
                if (eventCode == null ? other.eventCode == null : eventCode.equals(other.eventCode)) {
                    final ComplianceData complianceData = this.complianceData;
                    if ((complianceData == null ? other.complianceData == null : complianceData.equals(other.complianceData)) && this.eventUptimeMs == other.eventUptimeMs) {
                        byte[] sourceExtension2;
                        if (logEvent instanceof AutoValue_LogEvent) {
                            sourceExtension2 = ((AutoValue_LogEvent)logEvent).sourceExtension;
                        }
                        else {
                            sourceExtension2 = other.sourceExtension;
                        }
                        // Arrays.equals compares contents and treats two null arrays as equal.
                        // That matches the hashCode rule, which hashes a null array to 0.
                        if (Arrays.equals(this.sourceExtension, sourceExtension2)) {
                            final String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
                            // The JSON string is compared with equals, and the timezone offset by
                            // value.
                            if ((sourceExtensionJsonProto3 == null ? other.sourceExtensionJsonProto3 == null : sourceExtensionJsonProto3.equals(other.sourceExtensionJsonProto3)) && this.timezoneOffsetSeconds == other.timezoneOffsetSeconds) {
                                final NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
                                if (networkConnectionInfo == null ? other.networkConnectionInfo == null : networkConnectionInfo.equals(other.networkConnectionInfo)) {
                                    final ExperimentIds experimentIds = this.experimentIds;
                                    if (experimentIds == null ? other.experimentIds == null : experimentIds.equals(other.experimentIds)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final long eventTimeMs = this.eventTimeMs;
        // Folds the 64-bit value into 32 bits by xoring its high and low halves, the same as
        // Long.hashCode. For example, 0x1_0000_0002 gives 1 ^ 2 = 3.
        final int num = (int)(eventTimeMs ^ eventTimeMs >>> 32);
        final Integer eventCode = this.eventCode;
        // Starts at 0, so a null experimentIds adds 0 without needing an else branch.
        int hashCode = 0;
        int hashCode2;
        if (eventCode == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = eventCode.hashCode();
        }
        final ComplianceData complianceData = this.complianceData;
        int hashCode3;
        if (complianceData == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = complianceData.hashCode();
        }
        final long eventUptimeMs = this.eventUptimeMs;
        final int num2 = (int)(eventUptimeMs ^ eventUptimeMs >>> 32);
        final byte[] sourceExtension = this.sourceExtension;
        int hashCode4;
        if (sourceExtension == null) {
            hashCode4 = 0;
        }
        else {
            // A content hash, consistent with the Arrays.equals used in equals.
            hashCode4 = Arrays.hashCode(sourceExtension);
        }
        final String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
        int hashCode5;
        if (sourceExtensionJsonProto3 == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = sourceExtensionJsonProto3.hashCode();
        }
        final long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        final int num3 = (int)(timezoneOffsetSeconds ^ timezoneOffsetSeconds >>> 32);
        final NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        int hashCode6;
        if (networkConnectionInfo == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = networkConnectionInfo.hashCode();
        }
        final ExperimentIds experimentIds = this.experimentIds;
        if (experimentIds != null) {
            hashCode = experimentIds.hashCode();
        }
        // Each step multiplies the running value by 1000003 and xors in the next field, in field
        // order. int overflow simply wraps. Any field added to equals must also be added here.
        return (((((((((num ^ 0xF4243) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3) * 1000003 ^ num2) * 1000003 ^ hashCode4) * 1000003 ^ hashCode5) * 1000003 ^ num3) * 1000003 ^ hashCode6) * 1000003 ^ hashCode);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as a bracketed list, or "null" for a null array.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
