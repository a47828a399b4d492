/*
 * Converts Chinese text to upper-case, toneless pinyin one character at a time with pinyin4j. A
 * null text yields an empty string, as an empty one does.
 */
package com.cynevia.zhuanche.customer;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text, for sorting and indexing names by their sound.
 */
public class PinyinUtil {

    /**
     * The upper-case, toneless pinyin of each Chinese character of text (its first reading),
     * joined by separator; other characters are kept as they are. "兰州" with "" gives "LANZHOU".
     */
    public static String toPinyin(String text, String separator) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // the format above is a valid combination
            }
            // A separator goes before each character that has a reading, except at the very start,
            // so other characters attach without one. With "-", "a兰" gives "a-LAN" and "兰a" gives
            // "LANa".
            if (builder.length() > 0 && readings != null) {
                builder.append(separator);
            }
            // Characters with several readings keep only the first. readings is null for
            // characters pinyin4j has no entry for, so those are appended unchanged.
            builder.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return builder.toString();
    }
}
