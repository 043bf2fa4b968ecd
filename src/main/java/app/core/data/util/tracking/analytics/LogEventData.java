/*
 * Immutable holder of one logged event's eight fields, exposed through the EventRecord getters.
 * equals accepts any EventRecord and compares all eight fields, hashCode mixes the same fields,
 * and toString prints them. The nested Builder only declares boxed, nullable copies of the fields.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.datatransport.cct.internal.ComplianceData;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import java.util.Arrays;

public final class LogEventData extends EventRecord {
  public final long eventTimeMs;
  public final Integer eventCode;
  public final ComplianceData complianceData;
  public final long eventUptimeMs;
  /**
   * The constructor stores this array reference and the getter returns it unchanged, so writes
   * through either reference change the results of equals and hashCode.
   */
  public final byte[] sourceExtension;
  public final String sourceExtensionJsonProto3;
  public final long timezoneOffsetSeconds;
  public final NetworkConnectionInfo networkConnectionInfo;

  public LogEventData(
      long eventTimeMs,
      Integer eventCode,
      ComplianceData complianceData,
      long eventUptimeMs,
      byte[] sourceExtension,
      String sourceExtensionJsonProto3,
      long timezoneOffsetSeconds,
      NetworkConnectionInfo networkConnectionInfo) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.complianceData = complianceData;
    this.eventUptimeMs = eventUptimeMs;
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
  }

  @Override
  public final ComplianceData getComplianceData() {
    return complianceData;
  }

  @Override
  public final Integer getEventCode() {
    return eventCode;
  }

  @Override
  public final long getEventTimeMs() {
    return eventTimeMs;
  }

  @Override
  public final long getEventUptimeMs() {
    return eventUptimeMs;
  }

  @Override
  public final NetworkConnectionInfo getNetworkConnectionInfo() {
    return networkConnectionInfo;
  }

  @Override
  public final byte[] getSourceExtension() {
    return sourceExtension;
  }

  @Override
  public final String getSourceExtensionJsonProto3() {
    return sourceExtensionJsonProto3;
  }

  @Override
  public final long getTimezoneOffsetSeconds() {
    return timezoneOffsetSeconds;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EventRecord can compare equal, not only a LogEventData, because the other side is read
    // through its getters.
    if (o instanceof EventRecord) {
      EventRecord that = (EventRecord) o;
      if (eventTimeMs == that.getEventTimeMs()
          && (eventCode == null ? that.getEventCode() == null : eventCode.equals(that.getEventCode()))
          && (complianceData == null ? that.getComplianceData() == null : complianceData.equals(that.getComplianceData()))
          && eventUptimeMs == that.getEventUptimeMs()) {
        byte[] otherSourceExt;
        // For another LogEventData the array is read from its field directly; other records go
        // through getSourceExtension.
        if (that instanceof LogEventData) {
          otherSourceExt = ((LogEventData) that).sourceExtension;
        } else {
          otherSourceExt = that.getSourceExtension();
        }

        // Arrays.equals compares contents, so two distinct arrays with equal bytes match, and two
        // null arrays match as well.
        if (Arrays.equals(sourceExtension, otherSourceExt)
            && (sourceExtensionJsonProto3 == null
                ? that.getSourceExtensionJsonProto3() == null
                : sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3()))
            && timezoneOffsetSeconds == that.getTimezoneOffsetSeconds()
            && (networkConnectionInfo == null
                ? that.getNetworkConnectionInfo() == null
                : networkConnectionInfo.equals(that.getNetworkConnectionInfo()))) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, in the same field order as
    // equals. Null fields add 0, and int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    // The compound assignment narrows to int and keeps the low 32 bits, which equal the high half
    // XOR the low half; for 0x100000002 that gives 1 ^ 2 = 3.
    h$ ^= (eventTimeMs >>> 32) ^ eventTimeMs;
    h$ *= 1000003;
    h$ ^= (eventCode == null) ? 0 : eventCode.hashCode();
    h$ *= 1000003;
    h$ ^= (complianceData == null) ? 0 : complianceData.hashCode();
    h$ *= 1000003;
    h$ ^= (eventUptimeMs >>> 32) ^ eventUptimeMs;
    h$ *= 1000003;
    // Arrays.hashCode hashes contents and gives 0 for null, consistent with the content comparison
    // in equals.
    h$ ^= Arrays.hashCode(sourceExtension);
    h$ *= 1000003;
    h$ ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
    h$ *= 1000003;
    h$ ^= (timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds;
    h$ *= 1000003;
    h$ ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // The prefix is "LogEvent{", and the array is printed element by element with Arrays.toString.
    return "LogEvent{"
        + "eventTimeMs="
        + eventTimeMs
        + ", eventCode="
        + eventCode
        + ", complianceData="
        + complianceData
        + ", eventUptimeMs="
        + eventUptimeMs
        + ", sourceExtension="
        + Arrays.toString(sourceExtension)
        + ", sourceExtensionJsonProto3="
        + sourceExtensionJsonProto3
        + ", timezoneOffsetSeconds="
        + timezoneOffsetSeconds
        + ", networkConnectionInfo="
        + networkConnectionInfo
        + "}";
  }

  /**
   * The fields use boxed types, so each one can hold null.
   */
  public static final class Builder extends EventRecord.Builder {
    public Long eventTimeMs;
    public Integer eventCode;
    public ComplianceData complianceData;
    public Long eventUptimeMs;
    public byte[] sourceExtension;
    public String sourceExtensionJsonProto3;
    public Long timezoneOffsetSeconds;
    public NetworkConnectionInfo networkConnectionInfo;
  }
}
