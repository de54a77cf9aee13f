/*
 * Stands for com.daquexian.flexiblerichtextview.Tokenizer (FlexibleRichTextView, the app's
 * fork). A small replacement written from the app's calls: the labels that open and close a
 * centred block and a title block in the text given to FlexibleRichTextView.
 */
package com.daquexian.flexiblerichtextview;

public final class Tokenizer {

    static String[] sCenterStartLabels = {"[center]"};
    static String[] sCenterEndLabels = {"[/center]"};
    static String[] sTitleStartLabels = {"[h]"};
    static String[] sTitleEndLabels = {"[/h]"};

    private Tokenizer() {
    }

    public static void setCenterStartLabels(String... labels) {
        sCenterStartLabels = labels;
    }

    public static void setCenterEndLabels(String... labels) {
        sCenterEndLabels = labels;
    }

    public static void setTitleStartLabels(String... labels) {
        sTitleStartLabels = labels;
    }

    public static void setTitleEndLabels(String... labels) {
        sTitleEndLabels = labels;
    }
}
