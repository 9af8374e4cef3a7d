/*
 * Derives an uppercase index letter from a string, using "#" for anything whose first character is
 * not a Latin letter A to Z.
 */
package app.contact;

import java.util.Locale;

import contact.PinyinConverter;

/**
 * 文件名：ContactIndexHelper
 *
 */

public class ContactIndexHelper {

    PinyinConverter pinyinConverter;

    String chineseRegex = "[\\u4E00-\\u9FA5]+";

    public ContactIndexHelper() {
        pinyinConverter = new PinyinConverter();
    }

    /**
     * 返回首字母（大写），非英文字母时返回 "#"
     *
     * @param word 待处理的字符串
     * @return 首字母或 "#"；字符串为空时返回 null
     */
    public String firstLetter(String word) {
        // Null, empty or whitespace-only input returns null rather than "#".
        if (word == null || "".equals(word.trim())) {
            return null;
        }

        // Takes the first non-blank character, so " abc" gives "A", while "张三" gives "#" because
        // its first character does not match [A-Z].
        String firstLetter = word.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
        if (firstLetter.matches("[A-Z]")) {
            firstLetter = firstLetter.toUpperCase(Locale.CHINESE);
        } else {
            firstLetter = "#";
        }
        return firstLetter;
    }
}
