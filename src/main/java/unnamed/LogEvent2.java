/*
 * Carries one logged event's data in final fields and gives it value equality, a matching hash and
 * a readable string. Nullable fields are compared and hashed null-safely. The byte array takes
 * part by content, not by identity.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent2 extends BaseLogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceInfo complianceData;
    public final long eventUptimeMs;
    /**
     * The constructor keeps the caller's array without copying it, so later writes to that array
     * change equality, hash and string output.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkInfo networkConnectionInfo;
    public final ExperimentIdList experimentIds;

    public LogEvent2(long eventTimeMs, Integer eventCode, ComplianceInfo complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkInfo networkConnectionInfo, ExperimentIdList experimentIds) {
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
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseLogEvent) {
            BaseLogEvent that = (BaseLogEvent) o;
            LogEvent2 other = (LogEvent2) that;
            // A null field equals only null, longs compare by value, and sourceExtension compares
            // by content through Arrays.equals. Two events holding distinct but identical arrays
            // are therefore equal.
            if (this.eventTimeMs == other.eventTimeMs
                    && (this.eventCode == null ? other.eventCode == null : this.eventCode.equals(other.eventCode))
                    && (this.complianceData == null ? other.complianceData == null : this.complianceData.equals(other.complianceData))
                    && this.eventUptimeMs == other.eventUptimeMs
                    && Arrays.equals(this.sourceExtension, that instanceof LogEvent2 ? ((LogEvent2) that).sourceExtension : other.sourceExtension)
                    && (this.sourceExtensionJsonProto3 == null ? other.sourceExtensionJsonProto3 == null : this.sourceExtensionJsonProto3.equals(other.sourceExtensionJsonProto3))
                    && this.timezoneOffsetSeconds == other.timezoneOffsetSeconds
                    && (this.networkConnectionInfo == null ? other.networkConnectionInfo == null : this.networkConnectionInfo.equals(other.networkConnectionInfo))
                    && (this.experimentIds == null ? other.experimentIds == null : this.experimentIds.equals(other.experimentIds))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed in turn by multiplying by 1000003 and XOR-ing. Nulls add 0
        // and the array adds Arrays.hashCode, matching the fields equals compares.
        long j = this.eventTimeMs;
        // Longs fold to int as v ^ (v >>> 32), the same as Long.hashCode. For example, 4294967297
        // folds to 0 because its high and low halves are both 1.
        int result = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode());
        int result2 = ((result * 1000003) ^ (this.complianceData == null ? 0 : this.complianceData.hashCode())) * 1000003;
        long j2 = this.eventUptimeMs;
        int result3 = ((((int) (j2 ^ (j2 >>> 32))) ^ result2) * 1000003) ^ Arrays.hashCode(this.sourceExtension);
        int result4 = (result3 * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode());
        long j3 = this.timezoneOffsetSeconds;
        int result5 = ((((result4 * 1000003) ^ ((int) ((j3 >>> 32) ^ j3))) * 1000003) ^ (this.networkConnectionInfo == null ? 0 : this.networkConnectionInfo.hashCode())) * 1000003;
        int experimentHash = this.experimentIds == null ? 0 : this.experimentIds.hashCode();
        return result5 ^ experimentHash;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes one by one instead of an identity string; the label
        // reads LogEvent.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
