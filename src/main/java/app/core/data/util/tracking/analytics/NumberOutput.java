package app.core.data.util.tracking.analytics;

public final class NumberOutput {

	public final static String LONG_MIN_STRING = String.valueOf(Long.MIN_VALUE);

	/**
	 * Lookup tables for 3-digit groups. The entry for v (0..999) starts at v*4 and holds the
	 * hundreds, tens and ones digits. The fourth slot is never written, so it stays 0.
	 */
	public final static char[] DIGITS_TENS_CHARS = new char[4000];
	public final static char[] DIGITS_ONES_CHARS = new char[4000];
	public final static byte[] DIGITS_BYTES = new byte[4000];

	// Each 3-digit group takes 4 slots; DIGITS_TENS_CHARS has leading zeros replaced by '\0'
	static {
		// The index is (outer*100 + middle*10 + ones)*4, so the outer loop supplies the hundreds
		// digit. In the tens table 42 becomes '\0','4','2' and 7 becomes '\0','\0','7'.
		int ix = 0;
		for (int tensDigit = 0; tensDigit < 10; ++tensDigit) {
			char t = (char) (tensDigit + '0');
			char tensChar = (tensDigit == 0) ? 0 : t;
			for (int hundredsDigit = 0; hundredsDigit < 10; ++hundredsDigit) {
				char h = (char) (hundredsDigit + '0');
				char hundredsChar = (tensDigit == 0 && hundredsDigit == 0) ? 0 : h;
				for (int onesDigit = 0; onesDigit < 10; ++onesDigit) {
					char onesChar = (char) (onesDigit + '0');
					DIGITS_TENS_CHARS[ix] = tensChar;
					DIGITS_TENS_CHARS[ix + 1] = hundredsChar;
					DIGITS_TENS_CHARS[ix + 2] = onesChar;

					DIGITS_ONES_CHARS[ix] = t;
					DIGITS_ONES_CHARS[ix + 1] = h;
					DIGITS_ONES_CHARS[ix + 2] = onesChar;

					ix += 4;
				}
			}
		}
		// And ones as bytes
		for (int i = 0; i < 4000; ++i) {
			// Every written slot is an ASCII digit, so narrowing to byte keeps it unchanged.
			DIGITS_BYTES[i] = (byte) DIGITS_ONES_CHARS[i];
		}
	}

	/*
	/**********************************************************************
	/* Then methods for outputting numbers in various encodings
	/**********************************************************************
	 */

	// // // Methods for outputting 3-digit groups

	public final static int putGroupBytes(int value, int position, byte[] outputBuffer) {
		// Writes value (0..999) as exactly three digits, zero-padded, so 7 gives "007". Returns
		// the index after the last digit.
		value <<= 2;
		outputBuffer[position++] = DIGITS_BYTES[value++];
		outputBuffer[position++] = DIGITS_BYTES[value++];
		outputBuffer[position++] = DIGITS_BYTES[value];
		return position;
	}

	public final static int putGroupChars(int value, char[] outputBuffer, int position) {
		// Char form of putGroupBytes: three zero-padded digits, then returns the next index.
		value <<= 2;
		outputBuffer[position++] = DIGITS_ONES_CHARS[value++];
		outputBuffer[position++] = DIGITS_ONES_CHARS[value++];
		outputBuffer[position++] = DIGITS_ONES_CHARS[value];
		return position;
	}

	public final static int putTrimmedBytes(int value, int position, byte[] outputBuffer) {
		int v, v1;

		// Writes value (0..999) with leading zeros dropped but at least one digit: 0 gives "0", 42
		// gives "42", 105 gives "105". Returns the next index.
		value <<= 2;
		v1 = DIGITS_TENS_CHARS[value++];
		if (v1 != 0) {
			outputBuffer[position++] = (byte) v1;
		}
		v1 = DIGITS_TENS_CHARS[value++];
		if (v1 != 0) {
			outputBuffer[position++] = (byte) v1;
		}
		v = DIGITS_TENS_CHARS[value];
		outputBuffer[position++] = (byte) v;
		return position;
	}

	public final static int putTrimmedChars(int value, char[] outputBuffer, int position) {
		int v, v1;

		// Char form of putTrimmedBytes, with the same trimming and return value.
		value <<= 2;
		v1 = DIGITS_TENS_CHARS[value++];
		if (v1 != 0) {
			outputBuffer[position++] = (char) v1;
		}
		v1 = DIGITS_TENS_CHARS[value++];
		if (v1 != 0) {
			outputBuffer[position++] = (char) v1;
		}
		v = DIGITS_TENS_CHARS[value];
		outputBuffer[position++] = (char) v;
		return position;
	}

	/**
	 * Writes i in decimal at position and returns the index after it. The buffer needs room for up
	 * to 11 bytes, as in "-2147483648".
	 */
	public final static int writeIntBytes(int i, int position, byte[] outputBuffer) {
		/* Lowest 3 groups have more efficient 3-digits
		 * translations. But a special case is needed for minus sign
		 */
		if (i < 0) {
			if (i == Integer.MIN_VALUE) { // cannot be negated as int
				// The long path writes the sign and the 10 digits itself.
				return writeLongBytes(outputBuffer, position, i);
			}
			outputBuffer[position++] = 45; // hyphen/minus
			i = -i;
		}
		if (i < 1000000) { // at most 2 groups
			if (i < 1000) {
				if (i < 10) {
					outputBuffer[position++] = (byte) ('0' + i);
				} else {
					position = putTrimmedBytes(i, position, outputBuffer);
				}
			} else {
				// For example, 1005 splits into 1 (trimmed) and 5 (padded to "005"), giving
				// "1005".
				int principalGroups = i / 1000;
				int lowestGroup = (i - (principalGroups * 1000));
				position = putTrimmedBytes(principalGroups, position, outputBuffer);
				position = putGroupBytes(lowestGroup, position, outputBuffer);
			}
		} else {
			// ok, all 3 groups; could be 1 or 2 billion
			boolean hasBillions = i >= 1000000000;
			// Int max is 2147483647, so the billions digit is only 1 or 2. After it the top group
			// must be zero-padded: 2000000005 gives "2","000","000","005".
			if (hasBillions) {
				i -= 1000000000;
				if (i >= 1000000000) {
					i -= 1000000000;
					outputBuffer[position++] = '2';
				} else {
					outputBuffer[position++] = '1';
				}
			}

			// regardless, next one is always 3 digits
			int newi = i / 1000;
			int lowest = (i - (newi * 1000));
			i = newi;
			// gah. 3 groups again
			newi /= 1000;
			int mid = (i - (newi * 1000));
			i = newi;

			if (hasBillions) {
				position = putGroupBytes(i, position, outputBuffer);
			} else {
				position = putTrimmedBytes(i, position, outputBuffer);
			}
			position = putGroupBytes(mid, position, outputBuffer);
			position = putGroupBytes(lowest, position, outputBuffer);
		}
		return position;
	}

	/**
	 * Char form of writeIntBytes, with the same range, groups and return value.
	 */
	public final static int writeIntChars(int i, char[] outputBuffer, int position) {
		/* Lowest 3 groups have more efficient 3-digits
		 * translations. But a special case is needed for minus sign
		 */
		if (i < 0) {
			if (i == Integer.MIN_VALUE) { // cannot be negated as int
				return writeLongChars(i, outputBuffer, position);
			}
			outputBuffer[position++] = '-';
			i = -i;
		}
		if (i < 1000000) { // at most 2 groups
			if (i < 1000) {
				if (i < 10) {
					outputBuffer[position++] = (char) ('0' + i);
				} else {
					position = putTrimmedChars(i, outputBuffer, position);
				}
			} else {
				int principalGroups = i / 1000;
				int lowestGroup = (i - (principalGroups * 1000));
				position = putTrimmedChars(principalGroups, outputBuffer, position);
				position = putGroupChars(lowestGroup, outputBuffer, position);
			}
		} else {
			// ok, all 3 groups; could be 1 or 2 billion
			boolean hasBillions = i >= 1000000000;
			if (hasBillions) {
				i -= 1000000000;
				if (i >= 1000000000) {
					i -= 1000000000;
					outputBuffer[position++] = '2';
				} else {
					outputBuffer[position++] = '1';
				}
			}
			// regardless, next one is always 3 digits
			int newi = i / 1000;
			int lowest = (i - (newi * 1000));
			i = newi;
			// gah. 3 groups again
			newi /= 1000;
			int mid = (i - (newi * 1000));
			i = newi;
			if (hasBillions) {
				position = putGroupChars(i, outputBuffer, position);
			} else {
				position = putTrimmedChars(i, outputBuffer, position);
			}
			position = putGroupChars(mid, outputBuffer, position);
			position = putGroupChars(lowest, outputBuffer, position);
		}
		return position;
	}

	/**
	 * Values in int range go to writeIntChars. Otherwise the buffer needs up to 20 chars, sign
	 * included.
	 */
	public final static int writeLongChars(long longValue, final char[] outputBuffer, int position) {
		// First: does it actually fit within 'int' storage?
		if (longValue < 0L) {
			// -2147483648 itself fails this test and is negated safely as a long below.
			if (longValue > -2147483648L) { // yes
				return writeIntChars((int) longValue, outputBuffer, position);
			}
			// no, but is negative
			if (longValue == Long.MIN_VALUE) { // cannot be negated
				final String str = LONG_MIN_STRING;
				final int len = str.length();
				str.getChars(0, len, outputBuffer, position);
				return position + len;
			}
			outputBuffer[position++] = '-';
			longValue = -longValue;
		} else {
			if (longValue <= 2147483647L) {
				return writeIntChars((int) longValue, outputBuffer, position);
			}
		}
		// Count digits: more than an int holds, so between 10 and 19
		int digits = 10;
		// Stopping at 19 digits keeps limit*10 from being used after it overflows. Long.MAX_VALUE
		// has 19 digits.
		for (long limit = 10000000000L; longValue >= limit && digits != 19; digits++, limit *= 10) {
		}
		int end = position + digits;
		// Groups fill from end leftward. Because the digit count is exact, the leading trimmed
		// group ends just where they start. For example, 12345678901 fills 901, 678 and 345, then
		// "12" goes at position.
		int ptr = end;
		// Fill 3-digit groups from the end, as long until the value fits in an int
		do {
			long l2 = longValue / 1000L;
			int group = (int) (longValue - l2 * 1000L);
			longValue = l2;
			ptr -= 3;
			putGroupChars(group, outputBuffer, ptr);
		} while (longValue > 2147483647L);
		// last trio is simpler (note: can't get negative num now)
		int intLongValue = (int) longValue;
		while (intLongValue >= 1000) {
			int newi = intLongValue / 1000;
			int lowest = (intLongValue - (newi * 1000));
			intLongValue = newi;
			ptr -= 3;
			putGroupChars(lowest, outputBuffer, ptr);
		}
		// Position is already past any '-', so the leading digits follow the sign.
		putTrimmedChars(intLongValue, outputBuffer, position);
		return end;
	}

	/**
	 * Byte form of writeLongChars, with the same digit counting and right-to-left fill.
	 */
	public final static int writeLongBytes(byte[] outputBuffer, int position, long longValue) {
		// First: does it actually fit within 'int' storage?
		if (longValue < 0L) {
			// -2147483648 fails this test and is handled as a long below.
			if (longValue > -2147483648L) { // yes
				return writeIntBytes((int) longValue, position, outputBuffer);
			}
			// no, but is negative
			if (longValue == Long.MIN_VALUE) { // cannot be negated
				final String str = LONG_MIN_STRING;
				final int len = str.length();
				int ptr = position;
				// The string is plain ASCII, so each char casts to one byte.
				for (int i = 0; i < len; i++) {
					outputBuffer[ptr] = (byte) str.charAt(i);
					ptr++;
				}
				return ptr;
			}
			outputBuffer[position++] = '-';
			longValue = -longValue;
		} else {
			if (longValue <= 2147483647L) {
				return writeIntBytes((int) longValue, position, outputBuffer);
			}
		}
		// Count digits: more than an int holds, so between 10 and 19
		int digits = 10;
		for (long limit = 10000000000L; longValue >= limit && digits != 19; digits++, limit *= 10) {
		}
		int end = position + digits;
		int ptr = end;
		// Fill 3-digit groups from the end, as long until the value fits in an int
		do {
			long l2 = longValue / 1000L;
			int group = (int) (longValue - l2 * 1000L);
			longValue = l2;
			ptr -= 3;
			putGroupBytes(group, ptr, outputBuffer);
		} while (longValue > 2147483647L);
		// last trio is simpler (note: can't get negative num now)
		int intLongValue = (int) longValue;
		while (intLongValue >= 1000) {
			int newi = intLongValue / 1000;
			int lowest = (intLongValue - (newi * 1000));
			intLongValue = newi;
			ptr -= 3;
			putGroupBytes(lowest, ptr, outputBuffer);
		}
		putTrimmedBytes(intLongValue, position, outputBuffer);
		return end;
	}

}
