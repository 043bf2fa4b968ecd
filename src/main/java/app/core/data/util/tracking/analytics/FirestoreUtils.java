package app.core.data.util.tracking.analytics;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.StatusException;

import java.security.SecureRandom;
import java.util.Comparator;

public final class FirestoreUtils {
	public static final Comparator comparator = new Comparator<Comparable>() {
		@Override
		public int compare(Comparable o1, Comparable o2) {
			return o1.compareTo(o2);
		}
	};
	private static final SecureRandom rand = new SecureRandom();

	/** Single byte compare that accounts for unsigned bytes */
	private static int compareUnsignedBytes(int lhs, int rhs) {
		return (lhs == rhs) ? 0
				: (((lhs & 0xff) < (rhs & 0xff)) ? -1 : 1);
	}

	/**
	 * Compares bytewise as unsigned, and a shorter string that is a prefix of the other sorts
	 * first.
	 */
	public static int compareBytes(ByteString left, ByteString right) {
		int min = Math.min(left.size(), right.size());
		for (int i = 0; i < min; i++) {
			int ret = compareUnsignedBytes(left.byteAt(i), right.byteAt(i));
			if (ret != 0) {
				return ret;
			}
		}
		return compareInts(left.size(), right.size());
	}

	/** Returns -1, 0, or 1 depending on the sign of lhs - rhs. */
	public static int compareInts(int lhs, int rhs) {
		return (lhs < rhs) ? -1
				: ((lhs > rhs) ? 1 : 0);
	}

	/**
	 * Compares a double and a long by converting the double into a long. In case of equality, the
	 * result is computed by DoubleCompare.compare.
	 */
	public static int compareDoubleToLong(double d, long i) {
		// The double_MAX_VALUE and double_MIN_VALUE are out of long's representation range.
		// The following two cases handle it.
		// We also have to deal with Infinity and NaN.
		if (Double.isNaN(d) || d < Long.MIN_VALUE) {
			return -1;
		}
		// Long.MAX_VALUE as a double rounds up to 2^63, so any double at or above it exceeds every
		// long.
		if (d >= Long.MAX_VALUE) {
			return 1;
		}

		// Truncating toward zero only settles unequal cases; when the integer parts match, the
		// fraction decides, e.g. 3.5 against 3.
		long dLongValue = (long) d;
		if (dLongValue < i) {
			return -1;
		} else if (dLongValue > i) {
			return 1;
		} else {
			return DoubleCompare.compare(d, i);
		}
	}

	public static FirebaseFirestoreException toFirestoreException(Status status) {
		StatusException exception = new StatusException(status);
		return new FirebaseFirestoreException(
				exception.getMessage(),
				FirebaseFirestoreException.Code.fromValue(status.a.value()), exception);
	}

	public static String toHex(ByteString bytes) {
		int len = bytes.size();
		// Two lowercase hex digits per byte, high nibble first, e.g. 0x0A gives "0a".
		StringBuilder result = new StringBuilder(2 * len);

		for (int i = 0; i < len; i++) {
			int byteValue = bytes.byteAt(i) & 0xFF;
			result.append(Character.forDigit(byteValue >>> 4, 16));
			result.append(Character.forDigit(byteValue & 0xF, 16));
		}

		return result.toString();
	}
}
