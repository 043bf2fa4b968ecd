package com.torlevex.api.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date helpers for response headers.
 */
public class DateUtils {

    /**
     * Parses an HTTP "Date" header (RFC 1123, e.g. "Sat, 12 Dec 2026 17:21:29 GMT") into epoch
     * milliseconds.
     */
    public static long convertDateFormatToMilliseconds(String date) throws ParseException {
        return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH).parse(date).getTime();
    }
}
