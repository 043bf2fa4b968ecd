/*
 * Builds an instance ID from the current seconds and milliseconds, a shared sequence counter, the
 * process ID and the install ID. It stores the ID in a static field that toString returns, so each
 * new construction replaces the value seen through every instance.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class InstanceIdGenerator {
    public static String instanceId;
    /**
     * The counter is shared by all constructions; incrementAndGet gives each one a distinct count,
     * though only its low 16 bits are kept.
     */
    public static final AtomicLong sequenceNumber = new AtomicLong(0);

    public InstanceIdGenerator(InstallIdProvider idProvider) {
        // 10 bytes: seconds (4), milliseconds (2), sequence number (2), process id (2)
        byte[] bytes = new byte[10];
        long time = new Date().getTime();
        // For example, 1234567 ms gives 1234 seconds and 567 milliseconds.
        long seconds = time / 1000;
        long millis = time % 1000;
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.putInt((int) seconds);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        byte[] array = allocate.array();
        bytes[0] = array[0];
        bytes[1] = array[1];
        bytes[2] = array[2];
        bytes[3] = array[3];
        byte[] shortBytes = toShortBytes(millis);
        bytes[4] = shortBytes[0];
        bytes[5] = shortBytes[1];
        byte[] shortBytes2 = toShortBytes(sequenceNumber.incrementAndGet());
        bytes[6] = shortBytes2[0];
        bytes[7] = shortBytes2[1];
        byte[] shortBytes3 = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        bytes[8] = shortBytes3[0];
        bytes[9] = shortBytes3[1];
        String installIdHash = CommonUtils.q(idProvider.getInstallId());
        String timeHex = CommonUtils.m(bytes);
        Locale locale = Locale.US;
        // The string from m must be at least 20 characters and the one from q at least 12, or
        // substring throws.
        instanceId = String.format(locale, "%s-%s-%s-%s", timeHex.substring(0, 12), timeHex.substring(12, 16), timeHex.subSequence(16, 20), installIdHash.substring(0, 12)).toUpperCase(locale);
    }

    public static byte[] toShortBytes(long value) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        // The cast keeps the low 16 bits, so a count of 65537 is written as 1, in big-endian
        // order.
        allocate.putShort((short) value);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    @Override // java.lang.Object
    public final String toString() {
        return instanceId;
    }
}
