/*
 * Stand-in for AppFrame2's DataType (com.ai.appframe2.common), written from this project's callers:
 * the conversions the beans' getters use. None throws a checked exception.
 */
package com.ai.appframe2.common;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class DataType {

    /** null stays null; a BigDecimal without exponent; anything else by toString(). */
    public static String getAsString(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        return value.toString();
    }

    /** null or a blank string is 0. */
    public static long getAsLong(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        String s = value.toString().trim();
        if (s.length() == 0) {
            return 0;
        }
        return new BigDecimal(s).longValue();
    }

    /** null or a blank string is 0. */
    public static int getAsInt(Object value) {
        return (int) getAsLong(value);
    }

    /** null stays null; dates become Timestamps; a string is "yyyy-mm-dd[ hh:mm:ss[.f]]". */
    public static Timestamp getAsDateTime(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof java.util.Date) {
            return new Timestamp(((java.util.Date) value).getTime());
        }
        String s = value.toString().trim();
        if (s.length() == 0) {
            return null;
        }
        if (s.length() == 10) {
            s = s + " 00:00:00";
        }
        return Timestamp.valueOf(s);
    }
}
