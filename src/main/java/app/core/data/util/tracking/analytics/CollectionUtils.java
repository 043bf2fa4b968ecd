/*
 * Small static helpers that join strings, build a one-entry map keyed by a class, or add four
 * strings to a set.
 */
package app.core.data.util.tracking.analytics;

import java.util.HashMap;
import java.util.HashSet;

public final class CollectionUtils {
	public static String concatAll(int capacity, String first, String second, String third) {
		// capacity only presizes the builder and does not limit the result's length.
		return (new StringBuilder(capacity)).append(first).append(second).append(third).toString();
	}

	public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
		builder.append(first);
		builder.append(second);
		builder.append(third);
		builder.append(fourth);
		// Returns the builder's whole content, including anything it held before this call.
		return builder.toString();
	}

	public static HashMap singletonMap(Class clazz, 	com.google.firebase.encoders.proto.a
																				encoder) {
		HashMap map = new HashMap();
		map.put(clazz, encoder);
		return map;
	}

	public static void addAll(HashSet set, String first, String second, String third, String fourth) {
		set.add(first);
		set.add(second);
		set.add(third);
		// Duplicate strings collapse into one set entry.
		set.add(fourth);
	}
}
