/*
 * One shared converter built around a single pinyin4j output format, set to lower case, no tone
 * marks and v for ü. getSelling walks the text char by char and appends either the first reading
 * or the char itself.
 */
package com.syridex.zhaopin.views;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音: turns Chinese text into lower-case pinyin without tones or spaces, e.g. "北京" gives
 * "beijing", for sorting by letter and for matching a typed pinyin prefix. Characters that are not
 * Chinese are kept as they are. The pinyin readings come from pinyin4j.
 */
public class CharacterParser {

    /**
     * Created lazily; getInstance is synchronized so only one instance is ever built.
     */
    private static CharacterParser characterParser;

    private final HanyuPinyinOutputFormat format;

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V, ü is written as v; for example, 女 gives nv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Pinyin of the whole text; a character with several readings takes the first one. null
     * gives an empty string.
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        // Walks char units, not code points.
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] readings = null;
            try {
                // pinyin4j returns null for characters it has no reading for, such as letters and
                // digits, and these are then copied through.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // If the format exception was thrown, readings is still null, so the char is copied as
            // it is.
            if (readings != null && readings.length > 0) {
                buffer.append(readings[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
