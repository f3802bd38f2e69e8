/*
 * Formats the current time in the default time zone as yyyyMMddHHmmss or yyyy-MM-dd, building a
 * new SimpleDateFormat on each call so no formatter instance is shared.
 */
package net.velrelio.component.index;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期字符串
 */
public class str {

    /**
     * 当前日期时间，如 20261217094500
     */
    public static String compactDateTimeString() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * 当前日期，如 2026-12-17
     */
    public static String standardDateString() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
