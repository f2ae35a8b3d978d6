/*
 * Plain holder that pairs a display name and its grouping letters with any payload. Those letters
 * drive the sorting, section lookup and group titles in this package.
 */
package com.priverex.railway.app.weight.sidebar;

/**
 * 按拼音首字母排序的列表数据
 */
public class SortModel<T> {

    private String name;    // 显示的名称
    private String letters; // 拼音首字母
    private T data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
