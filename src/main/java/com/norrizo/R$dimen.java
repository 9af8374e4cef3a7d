package com.norrizo;

/**
 * Dimension resource IDs under type byte 0x07. The ints are IDs, not sizes. Resolve them with
 * getDimension, getDimensionPixelSize or getDimensionPixelOffset, which convert dp or sp into
 * pixels for the current display.
 */
public final class R$dimen {
    public static int audio_link = 0x7f070052;
    public static int audio_word = 0x7f070053;
    public static int audio_word_small = 0x7f070054;
    public static int back_padding_left = 0x7f070055;
    public static int back_padding_top = 0x7f070056;
    public static int bng_detail_padding = 0x7f070057;
    public static int bng_result_padding = 0x7f070058;
    public static int buy_item_height = 0x7f07005d;
    public static int buy_item_padding = 0x7f07005e;
    public static int buy_item_width = 0x7f07005f;
    public static int default_padding = 0x7f07008d;
    /**
     * dp_0 is a resource like any other. Its ID 0x7f0700be is nonzero, and 0 is never a valid
     * resource ID.
     */
    public static int dp_0 = 0x7f0700be;
    public static int fall_size = 0x7f0700e2;
    public static int hanzi_wh = 0x7f0700e6;
    public static int height_banner = 0x7f0700e7;
    public static int home_pic_h = 0x7f0700ef;
    public static int home_pic_w = 0x7f0700f0;
    public static int image_login = 0x7f0700f1;
    public static int image_round = 0x7f0700f2;
    /**
     * The three item_touch_helper entries keep consecutive IDs, 0x7f0700f3 to 0x7f0700f5, because
     * their names sort together.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700f3;
    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0700f4;
    public static int item_touch_helper_swipe_escape_velocity = 0x7f0700f5;
    public static int light_margin_left = 0x7f0700f6;
    public static int light_margin_top = 0x7f0700f7;
    public static int light_margin_top2 = 0x7f0700f8;
    public static int line = 0x7f0700f9;
    public static int main_padding = 0x7f0700fa;
    public static int margin_viewpager = 0x7f0700fb;
    public static int me_item_line = 0x7f070101;
    public static int padding_practice = 0x7f0701a2;
    public static int pdt_height = 0x7f0701a3;
    public static int pinyin_margin = 0x7f0701a4;
    public static int rank_avatar = 0x7f0701a9;
    public static int session_image_height = 0x7f0701aa;
    public static int star_height = 0x7f0701ab;
    public static int star_margin_top = 0x7f0701ac;
    public static int star_width = 0x7f0701ad;
    public static int status_bar_height = 0x7f0701ae;
    public static int tag_margin_left = 0x7f0701b0;
    public static int tag_margin_top = 0x7f0701b1;
    public static int tkt_margin = 0x7f0701b3;
    public static int toolbar_height = 0x7f0701b4;
    public static int txt_core_content = 0x7f070221;
    public static int txt_main_item_title = 0x7f070222;
    public static int txt_practice_item = 0x7f070223;
    public static int txt_py = 0x7f070224;
    public static int txt_title = 0x7f070225;
    public static int vocabulary_box = 0x7f07023c;
    public static int vocabulary_star = 0x7f07023d;

    private R$dimen() {
    }
}
