package com.velvanex.cloudclassroom.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Storage sizes of the internal data partition, written in gigabytes as "63.80 GB".
 */
public class Tools {

    private static final double BYTES_PER_GB = 1024d * 1024d * 1024d;
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final Pattern SIZE = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*([KMGT]?B)", Pattern.CASE_INSENSITIVE);

    public static String getInternalToatalSpace(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return toGigabytes(statFs.getTotalBytes());
    }

    public static String getAvailable(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return toGigabytes(statFs.getAvailableBytes());
    }

    /**
     * The first number in a text, for example "63.80 GB" gives "63.80"; "0" when there is none.
     */
    public static String getNumeber(String text) {
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group() : "0";
    }

    /**
     * A size text in any unit ("512 MB", "1.5 TB") restated in gigabytes; text without a size is
     * returned unchanged.
     */
    public static String getRomAvailableSize(String size) {
        Matcher matcher = SIZE.matcher(size == null ? "" : size);
        if (!matcher.find()) {
            return size;
        }
        double value = Double.parseDouble(matcher.group(1));
        String unit = matcher.group(2).toUpperCase(Locale.ROOT);
        int power = "BKMGT".indexOf(unit.charAt(0));
        return toGigabytes((long) (value * Math.pow(1024, power)));
    }

    private static String toGigabytes(long bytes) {
        return String.format(Locale.CHINA, "%.2f GB", bytes / BYTES_PER_GB);
    }
}
