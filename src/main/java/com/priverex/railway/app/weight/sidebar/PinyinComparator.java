/*
 * Orders entries by rank of their letters: "@" ranks 0, "#" ranks 2, anything else 1. Within one
 * rank, the letters compare as plain strings.
 */
package com.priverex.railway.app.weight.sidebar;

import java.util.Comparator;

/**
 * 按首字母排序，"@" 在最前，"#" 在最后
 */
public class PinyinComparator implements Comparator<SortModel<?>> {

    @Override
    public int compare(SortModel<?> o1, SortModel<?> o2) {
        int result = rank(o1.getLetters()) - rank(o2.getLetters());
        return result != 0 ? result : o1.getLetters().compareTo(o2.getLetters());
    }

    private int rank(String letters) {
        if ("@".equals(letters)) {
            return 0;
        }
        return "#".equals(letters) ? 2 : 1;
    }
}
