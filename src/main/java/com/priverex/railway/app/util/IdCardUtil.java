/*
 * Masks an ID number for display.
 */
package com.priverex.railway.app.util;

public class IdCardUtil {

    /**
     * 身份证号隐藏末四位之前的六位，如 430102199001011234 -> 43010219******1234
     */
    public static String getIdCardInfoSixGone(String idCard) {
        if (idCard == null) {
            return "";
        }
        // Masks the six characters before the last four; input shorter than 10 is returned whole,
        // and exactly 10 characters gives "******" plus the last four.
        int end = idCard.length() - 4;
        int start = end - 6;
        if (start < 0) {
            return idCard;
        }
        return idCard.substring(0, start) + "******" + idCard.substring(end);
    }
}
