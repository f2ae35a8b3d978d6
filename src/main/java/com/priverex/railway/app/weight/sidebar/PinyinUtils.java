/*
 * Lazily builds one ICU transliterator chaining Han-to-Latin with Latin-to-ASCII, shared across
 * calls under the class lock. Every space is stripped from its output.
 */
package com.priverex.railway.app.weight.sidebar;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音
 */
public class PinyinUtils {

    private static Transliterator sTransliterator;

    /**
     * 汉字转为不带声调的拼音（无空格），其他字符不变
     */
    public static synchronized String getPingYin(String inputString) {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator.transliterate(inputString).replace(" ", "");
    }
}
