package com.norrizo;

/**
 * Animation resource IDs. Each value is package byte 0x7f, then type byte 0x01, then a 16-bit
 * entry index. For example, activity_enter 0x7f01000c is entry 12.
 */
public final class R$anim {
    /**
     * These fields are not final, so they are not compile-time constants and cannot be used as
     * switch case labels.
     */
    public static int activity_enter = 0x7f01000c;
    public static int activity_out = 0x7f01000d;
    public static int anim_marquee_in = 0x7f010010;
    public static int anim_marquee_out = 0x7f010011;
    public static int bottom_alpha_in = 0x7f010012;
    public static int bottom_alpha_out = 0x7f010013;
    public static int bottom_enter = 0x7f010014;
    public static int bottom_enter_slow = 0x7f010015;
    public static int bottom_out = 0x7f010016;
    public static int center_enter = 0x7f010023;
    public static int center_out = 0x7f010024;
    public static int left_enter = 0x7f01002c;
    public static int left_out = 0x7f01002d;
    public static int line_show = 0x7f01002e;
    public static int more_enter = 0x7f01002f;
    public static int more_out = 0x7f010030;
    public static int new_vip_purchasers = 0x7f010034;
    public static int new_vip_purchasers_bottom_in = 0x7f010035;
    public static int new_vip_purchasers_top_out = 0x7f010036;
    public static int options_top_enter = 0x7f010037;
    public static int options_top_out = 0x7f010038;
    public static int page_title_enter = 0x7f010039;
    public static int page_title_out = 0x7f01003a;
    public static int ratingbar_rotation = 0x7f01003b;
    public static int ratingbar_scale_down = 0x7f01003c;
    public static int ratingbar_scale_up = 0x7f01003d;
    public static int result_grid_enter = 0x7f01003e;
    public static int right_enter = 0x7f01003f;
    public static int right_hide_half = 0x7f010040;
    public static int right_out = 0x7f010041;
    public static int right_show_half = 0x7f010042;
    public static int rotate_anim = 0x7f010043;
    public static int word_bottom_enter = 0x7f010048;
    public static int word_bottom_out = 0x7f010049;
    public static int word_top_enter = 0x7f01004a;
    public static int word_top_out = 0x7f01004b;

    private R$anim() {
    }
}
