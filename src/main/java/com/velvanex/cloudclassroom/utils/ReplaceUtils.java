/*
 * Static helpers that turn HTML question and option markup into plain display text. replaceData
 * and replaceOptionData first replace each <img> tag with "[img]src[/img]", using the sources from
 * GetImgSrc. They then drop or translate paragraph, superscript, break and entity markup, and
 * finally strip the remaining tags not beginning with "img". The English variants mark <mark>
 * spans with "##" or brackets and return the text without that final strip. appearNumber and
 * getEnglish count numbered "##" markers and swap them for a "<text>" placeholder, and getFileName
 * takes a base name from a path.
 */
package com.velvanex.cloudclassroom.utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplaceUtils {

    public static String replaceData(String mValue) {
        List<String> imgSrc = GetImgSrc.getImgSrc(mValue);
        if (imgSrc != null) {
            for (int i = 0; i < imgSrc.size(); i++) {
                // replaceFirst always hits the first tag still in the text, because earlier tags
                // are already "[img]" text, so the i-th listed source goes into the i-th remaining
                // tag.
                mValue = mValue.replaceFirst("<img[^>]*>", "[img]" + imgSrc.get(i) + "[/img]");
            }
        }
        // Paragraphs become line breaks: "<p>a</p><p>b</p>" turns into "a\nb\n", and trim() below
        // removes the final newline.
        String newLabelValue = mValue.replace("<p>", "").replace("</p>", "\n");
        LogUtil.i("替换数据是:"+newLabelValue);
        newLabelValue = newLabelValue.replace("&nbsp;", " ").replace("&quot;", "\"");
        newLabelValue = newLabelValue.replace("<sup>", "^").replace("</sup>", "");
        newLabelValue = newLabelValue.replace("＜", "<").replace("＞", ">");
        newLabelValue = newLabelValue.replace("&gt;", ">").replace("&lt;", "<");
        newLabelValue = newLabelValue.replace("，", ",").replace("＋", "+");
        newLabelValue = newLabelValue.replace("<br/>", " ").replace("&#39;", "'");
        // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" ends as the text "&lt;" and not as
        // "<".
        newLabelValue = newLabelValue.replace("&amp;","&");
        // Lazy match from "<" to the nearest ">" unless "img" follows the "<": "<span>x</span>"
        // becomes "x". The "[img]" markers contain no "<", so they survive.
        String replaceGetImg = "<(?!img).*?>";
        Pattern pt = Pattern.compile(replaceGetImg);
        Matcher mc = pt.matcher(newLabelValue);
        String mathText = mc.replaceAll("").trim();
        LogUtil.i("mathText"+mathText);

        return mathText;
    }

    /**
     * The same tag-stripping pattern as in replaceData, shared by the methods below.
     */
    private static String replaceGetImg = "<(?!img).*?>";//获取文本的正则

    /**
     * The image list is used without a null check. Full-width signs, &lt; and &gt; are not
     * converted here.
     */
    public static String replaceOptionData(String mValue){
        List<String> imgSrc = GetImgSrc.getImgSrc(mValue);
        for(int i=0;i<imgSrc.size();i++){
            mValue = mValue.replaceFirst("<img[^>]*>", "[img]"+imgSrc.get(i)+"[/img]");
        }
        // Unlike replaceData, "</p>" is dropped without a newline, so "<p>A</p><p>B</p>" becomes
        // "AB" on one line.
        String newLabelValue = mValue.replace("<p>", "").replace("</p>", "");
        newLabelValue = newLabelValue.replace("&nbsp;", " ").replace("&quot;", "\"");
        newLabelValue = newLabelValue.replace("<sup>", "^").replace("</sup>", "");
        newLabelValue = newLabelValue.replace("<br/>", " ").replace("&#39;", "'");
        newLabelValue = newLabelValue.replace("&amp;","&");

        Pattern pt = Pattern.compile(replaceGetImg);
        Matcher mc = pt.matcher(newLabelValue);
        String mathText = mc.replaceAll("").trim();
        LogUtil.i("mathText"+mathText);

        return mathText;

    }


    public static String replaceDataEnglish(String mValue) {
        String mathText = mValue;
        Pattern pt2 = Pattern.compile("<mark[^>]*>");
        Matcher mc2 = pt2.matcher(mathText);
        // Each opening mark tag with its attributes becomes "##", and the closing tag is removed
        // further down: "<mark class=x>word</mark>" turns into "##word".
        mathText = mc2.replaceAll("##");
        mathText = mathText.replace("<p>", "").replace("</p>", "\n");
        mathText = mathText.replace("&nbsp;", " ").replace("&quot;", "\"");
        mathText = mathText.replace("<sup>", "^").replace("</sup>", "");
        mathText = mathText.replace("<br/>", " ");
        mathText = mathText.replace("</mark>", "");
        mathText = mathText.replace("&#39;","'");
        mathText = mathText.replace("&amp;","&");
        Pattern pt = Pattern.compile(replaceGetImg);
        Matcher mc = pt.matcher(mathText);

        return mathText;
    }

    public static String replaceEnglishUpdate(String mValue) {
        String mathText = mValue;
        Pattern pt2 = Pattern.compile("<mark[^>]*>");
        Matcher mc2 = pt2.matcher(mathText);
        // Marked words are bracketed: "<mark>go</mark>" becomes "[go]".
        mathText = mc2.replaceAll("[");
        mathText = mathText.replace("<p>", "").replace("</p>", "\n");
        mathText = mathText.replace("&nbsp;", " ").replace("&quot;", "\"");
        mathText = mathText.replace("<sup>", "^").replace("</sup>", "");
        mathText = mathText.replace("<br/>", " ");
        mathText = mathText.replace("</mark>", "]");
        mathText = mathText.replace("&#39;","'");
        mathText = mathText.replace("&amp;","&");
        Pattern pt = Pattern.compile(replaceGetImg);
        Matcher mc = pt.matcher(mathText);

        return mathText;
    }

    /**
     * Opening mark tags stay in the returned text; only "</mark>" and the paragraph, superscript,
     * break and entity markup are changed.
     */
    public static String replaceDataEnglishTwo(String mValue) {
        String mathText = mValue;
        Pattern pt2 = Pattern.compile("<mark[^>]*>");
        Matcher mc2 = pt2.matcher(mathText);
        mathText = mathText.replace("<p>", "").replace("</p>", "\n");
        mathText = mathText.replace("&nbsp;", " ").replace("&quot;", "\"");
        mathText = mathText.replace("<sup>", "^").replace("</sup>", "");
        mathText = mathText.replace("</mark>","");
        mathText = mathText.replace("<br/>", " ");
        mathText = mathText.replace("&#39;","'");
        mathText = mathText.replace("&amp;","&");

        return mathText;
    }


    public static int appearNumber(String mRightText) {
        int count = 0;
        // find() counts non-overlapping hits, so "####" counts 2 and "###" counts 1.
        Pattern p = Pattern.compile("##");
        Matcher m = p.matcher(mRightText);
        while (m.find()) {
            count++;
        }
        return count;
    }

    public static String getEnglish(String order) {
        int count = appearNumber(order);
        for (int i = 0; i < count; i++) {
            // Replaces "##1", "##2", … in order up to the count: "a ##1 b ##2" becomes "a
            // &nbsp;<text>&nbsp; b &nbsp;<text>&nbsp;". Markers whose number doesn't match are
            // left in place.
            order = order.replaceFirst("##" + (i + 1), "&nbsp;<text>&nbsp;");
        }
        return order;
    }

    public static String getFileName(String pathandname) {

        // Example: "/a/b/video.mp4" gives a slash at 4 and a dot at 10, so the result is "video".
        // With no slash or no dot, null is returned.
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }


}
