package com.velvanex.cloudclassroom.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the image addresses out of question HTML.
 */
public class GetImgSrc {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag in document order, one entry per tag (an img without src gives "");
     * never null.
     */
    public static List<String> getImgSrc(String html) {
        List<String> sources = new ArrayList<>();
        if (html == null) {
            return sources;
        }
        Matcher tags = IMG_TAG.matcher(html);
        while (tags.find()) {
            Matcher src = SRC.matcher(tags.group());
            sources.add(src.find() ? src.group(1) : "");
        }
        return sources;
    }
}
