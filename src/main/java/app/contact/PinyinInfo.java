/*
 * Holds three pinyin strings for a contact, each starting empty rather than null.
 */
package app.contact;

/**
 * 文件名：PinyinInfo
 *
 */

public class PinyinInfo {
    public String pinyin = "";

    public String pinyinHead = "";

    public String pinyinRaw = "";
}
