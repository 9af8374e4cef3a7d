package com.norrizo;

/**
 * Array resource IDs under type byte 0x03, so lang 0x7f030002 is entry 2. Resolve them through
 * Resources before use.
 */
public final class R$array {
    public static int lang = 0x7f030002;
    public static int latter = 0x7f030003;
    public static int pay_type = 0x7f030004;
    public static int remind_days = 0x7f030005;
    public static int sex = 0x7f030006;
    public static int share = 0x7f030007;
    public static int shareContent = 0x7f030008;
    public static int start_content = 0x7f030009;
    public static int start_title = 0x7f03000a;
    public static int voc = 0x7f03000b;
    public static int week_word = 0x7f03000c;
    public static int yes_no = 0x7f03000d;

    private R$array() {
    }
}
