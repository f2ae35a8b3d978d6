package com.priverex.railway.app.ui.listener;

/**
 * Dialog callback: cancel hands back a tag, submit hands back the entered content.
 */
public interface EditDialogListener {
    /**
     * 点击取消
     *
     * @param tag
     */
    void onCancel(String tag);

    /**
     * 点击提交
     *
     * @param content
     */
    void onOk(String content);

}
