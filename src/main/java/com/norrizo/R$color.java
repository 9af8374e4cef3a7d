package com.norrizo;

/**
 * Colour resource IDs under type byte 0x06. Each int names a resource, not an ARGB colour. Pass it
 * through Context.getColor or ContextCompat.getColor first. Handing the raw ID to a setter that
 * expects a colour paints whatever its bits read as.
 */
public final class R$color {
    /**
     * These are plain static ints, not final, so Java cannot inline them and every use reads the
     * field at run time. They cannot label switch cases.
     */
    public static int alpha_btn = 0x7f06001e;
    public static int alpha_line = 0x7f06001f;
    public static int analysis = 0x7f060020;
    public static int analysis_tkt_title = 0x7f060021;
    public static int audio_bg = 0x7f060024;
    public static int audio_progress = 0x7f060025;
    /**
     * bg, bg2 and bg3 are separate resources with consecutive IDs 0x7f06002a to 0x7f06002c. The
     * numeric suffix is part of the name and implies no relation between the colours.
     */
    public static int bg = 0x7f06002a;
    public static int bg2 = 0x7f06002b;
    public static int bg3 = 0x7f06002c;
    public static int bg_bar_beikao = 0x7f06002d;
    public static int bg_bar_green = 0x7f06002e;
    public static int bg_exam_list_header = 0x7f06002f;
    public static int bg_item = 0x7f060030;
    public static int bg_item_correct = 0x7f060031;
    public static int bg_item_default = 0x7f060032;
    public static int bg_item_test_default = 0x7f060033;
    public static int bg_live = 0x7f060034;
    public static int bg_past_links = 0x7f060035;
    public static int bg_practice_header_default = 0x7f060036;
    public static int bg_practice_header_error = 0x7f060037;
    public static int bg_practice_header_success = 0x7f060038;
    public static int bg_teacher_check = 0x7f060039;
    public static int bg_text_select = 0x7f06003a;
    public static int bg_tj = 0x7f06003b;
    public static int bg_vip = 0x7f06003c;
    public static int bg_vip_intro_adv = 0x7f06003d;
    public static int black = 0x7f06003e;
    public static int bng_result_item_bg = 0x7f06003f;
    public static int bng_result_progress_bg = 0x7f060040;
    /**
     * The jump from 0x7f060040 to 0x7f06004b leaves ten entry numbers unlisted here. IDs rise with
     * the name, but not by one at each step.
     */
    public static int btn_cancel_green = 0x7f06004b;
    public static int btn_default = 0x7f06004c;
    public static int btn_error = 0x7f06004d;
    public static int btn_gray = 0x7f06004e;
    public static int btn_green = 0x7f06004f;
    public static int btn_success = 0x7f060050;
    public static int card_stroke = 0x7f060055;
    public static int choice_default = 0x7f060060;
    public static int choice_error = 0x7f060061;
    public static int choice_select = 0x7f060062;
    public static int choice_success = 0x7f060063;
    public static int circle_green = 0x7f060064;
    public static int circle_red = 0x7f060065;
    public static int circle_select = 0x7f060066;
    public static int circle_sound_stroke = 0x7f060067;
    public static int circle_vip_intro_event = 0x7f060068;
    public static int clear = 0x7f060069;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort before color_excellent because uppercase
     * letters come before the underscore in ASCII. Their IDs follow that order, from 0x7f06006a to
     * 0x7f06006d.
     */
    public static int colorAccent = 0x7f06006a;
    public static int colorPrimary = 0x7f06006b;
    public static int colorPrimaryDark = 0x7f06006c;
    public static int color_excellent = 0x7f06006d;
    public static int color_good = 0x7f06006e;
    public static int color_great = 0x7f06006f;
    public static int color_pass = 0x7f060070;
    public static int color_press_on = 0x7f060071;
    public static int combination_line = 0x7f060083;
    public static int default_shadow_color = 0x7f06008f;
    public static int default_shadowback_color = 0x7f060090;
    public static int drag_line = 0x7f0600bb;
    /**
     * The dy_ names form the longest run of adjacent IDs in this class, 0x7f0600bc through
     * 0x7f0600f0, which is 53 entries.
     */
    public static int dy_answer_subject = 0x7f0600bc;
    public static int dy_bg_cc = 0x7f0600bd;
    public static int dy_bind_bg = 0x7f0600be;
    public static int dy_box_default = 0x7f0600bf;
    public static int dy_box_select = 0x7f0600c0;
    public static int dy_box_select2 = 0x7f0600c1;
    public static int dy_btn_guide = 0x7f0600c2;
    public static int dy_btn_stroke = 0x7f0600c3;
    public static int dy_buy_select = 0x7f0600c4;
    public static int dy_buy_select_box = 0x7f0600c5;
    public static int dy_chat_left = 0x7f0600c6;
    public static int dy_chat_right = 0x7f0600c7;
    public static int dy_choice_default = 0x7f0600c8;
    public static int dy_choice_select = 0x7f0600c9;
    public static int dy_choice_select_bg = 0x7f0600ca;
    public static int dy_circle_alpha = 0x7f0600cb;
    public static int dy_circle_n = 0x7f0600cc;
    public static int dy_circle_select = 0x7f0600cd;
    public static int dy_circle_y = 0x7f0600ce;
    public static int dy_class_item = 0x7f0600cf;
    public static int dy_class_item2 = 0x7f0600d0;
    public static int dy_dashed_border_level = 0x7f0600d1;
    public static int dy_dialog = 0x7f0600d2;
    public static int dy_dialog_loading = 0x7f0600d3;
    public static int dy_drag_line = 0x7f0600d4;
    public static int dy_guide_title = 0x7f0600d5;
    public static int dy_lesson_item_bg = 0x7f0600d6;
    public static int dy_level_tag = 0x7f0600d7;
    public static int dy_level_test = 0x7f0600d8;
    public static int dy_list_title = 0x7f0600d9;
    public static int dy_night_white = 0x7f0600da;
    public static int dy_options_default = 0x7f0600db;
    public static int dy_options_default2 = 0x7f0600dc;
    public static int dy_options_default_pdt = 0x7f0600dd;
    public static int dy_plan_tips = 0x7f0600de;
    public static int dy_progress_bg = 0x7f0600df;
    public static int dy_r12_white = 0x7f0600e0;
    public static int dy_ranking_item = 0x7f0600e1;
    public static int dy_ranking_page_title = 0x7f0600e2;
    public static int dy_ranking_user_bg = 0x7f0600e3;
    public static int dy_record_time = 0x7f0600e4;
    public static int dy_record_time_line = 0x7f0600e5;
    public static int dy_remain_times = 0x7f0600e6;
    public static int dy_se_content = 0x7f0600e7;
    public static int dy_se_score = 0x7f0600e8;
    public static int dy_switch = 0x7f0600e9;
    public static int dy_tab_unit_default = 0x7f0600ea;
    public static int dy_tab_unit_select = 0x7f0600eb;
    public static int dy_train_1 = 0x7f0600ec;
    public static int dy_train_2 = 0x7f0600ed;
    public static int dy_train_3 = 0x7f0600ee;
    public static int dy_translation_bg = 0x7f0600ef;
    public static int dy_word_tag = 0x7f0600f0;
    public static int edit_bg = 0x7f0600fa;
    public static int exam_list_head1 = 0x7f0600fd;
    public static int exam_list_head2 = 0x7f0600fe;
    public static int feiye_page = 0x7f060108;
    public static int grammar_main = 0x7f06010b;
    public static int gray = 0x7f06010c;
    public static int high_light = 0x7f06010d;
    public static int image_bg = 0x7f060110;
    public static int input_theme = 0x7f060111;
    public static int item_check_n = 0x7f060112;
    public static int item_check_y = 0x7f060113;
    public static int lang_bg = 0x7f060116;
    public static int line = 0x7f060117;
    public static int line2 = 0x7f060118;
    public static int line3 = 0x7f060119;
    public static int line_ai_say = 0x7f06011a;
    public static int line_drag = 0x7f06011b;
    public static int line_exam_result = 0x7f06011c;
    public static int line_exam_table = 0x7f06011d;
    public static int line_exam_table_bottom = 0x7f06011e;
    public static int line_exam_table_line = 0x7f06011f;
    public static int line_input = 0x7f060120;
    public static int line_item = 0x7f060121;
    public static int line_space = 0x7f060122;
    public static int line_system = 0x7f060123;
    public static int line_xbj_default = 0x7f060124;
    public static int line_xbj_error = 0x7f060125;
    public static int line_xbj_success = 0x7f060126;
    public static int match_color = 0x7f060127;
    public static int match_color_pdt = 0x7f060128;
    public static int medal_detail_info = 0x7f06013e;
    public static int new_vip_buy_time_back = 0x7f060174;
    public static int new_vip_buy_time_shape_back = 0x7f060175;
    public static int notify_count = 0x7f060179;
    public static int orange = 0x7f06017a;
    public static int pdt_bg = 0x7f06017b;
    public static int pdt_item_bg = 0x7f06017c;
    public static int practice_listen = 0x7f060180;
    public static int practice_read = 0x7f060181;
    public static int practice_write = 0x7f060182;
    public static int progress_practice = 0x7f06018b;
    public static int progress_practice_bg = 0x7f06018c;
    public static int red = 0x7f06018f;
    public static int reply_left = 0x7f060190;
    public static int reply_right = 0x7f060191;
    public static int review_delayed = 0x7f060193;
    public static int say = 0x7f060199;
    public static int se_bg = 0x7f06019a;
    public static int search_box = 0x7f06019b;
    public static int session_right = 0x7f0601a0;
    public static int skills_page = 0x7f0601a1;
    public static int stroke_pdt = 0x7f0601a2;
    public static int study_bg = 0x7f0601a3;
    /**
     * text_6, text_6d, text_74, text_78 and text_87 take IDs 0x7f0601ac to 0x7f0601b0 in string
     * order, so text_6 comes before text_6d.
     */
    public static int text_6 = 0x7f0601ac;
    public static int text_6d = 0x7f0601ad;
    public static int text_74 = 0x7f0601ae;
    public static int text_78 = 0x7f0601af;
    public static int text_87 = 0x7f0601b0;
    public static int text_anslysis = 0x7f0601b1;
    public static int text_blue_bg = 0x7f0601b2;
    public static int text_empty = 0x7f0601b3;
    public static int text_error = 0x7f0601b4;
    public static int text_exam_list_action = 0x7f0601b5;
    public static int text_gray = 0x7f0601b6;
    public static int text_hanzi_gray = 0x7f0601b7;
    public static int text_hanzi_orange = 0x7f0601b8;
    public static int text_hint = 0x7f0601b9;
    public static int text_issue = 0x7f0601ba;
    public static int text_latter = 0x7f0601bb;
    public static int text_lock = 0x7f0601bc;
    public static int text_main_item_adapter_title = 0x7f0601bd;
    public static int text_main_menu_default = 0x7f0601be;
    public static int text_main_menu_pressed = 0x7f0601bf;
    public static int text_n = 0x7f0601c0;
    public static int text_pass_hsk = 0x7f0601c1;
    public static int text_practice_key = 0x7f0601c2;
    public static int text_red = 0x7f0601c3;
    /**
     * After text_select at 0x7f0601c4, the next listed ID is 0x7f0601d1, leaving twelve entry
     * numbers unlisted between them.
     */
    public static int text_select = 0x7f0601c4;
    public static int text_success = 0x7f0601d1;
    public static int text_theme = 0x7f0601d2;
    public static int text_tr = 0x7f0601d3;
    public static int text_vocab_num = 0x7f0601d4;
    public static int text_vocab_tab = 0x7f0601d5;
    public static int text_vocabulary_num = 0x7f0601d6;
    public static int text_white = 0x7f0601d7;
    public static int text_word_link_error = 0x7f0601d8;
    public static int text_word_link_error_bg = 0x7f0601d9;
    public static int text_word_link_select = 0x7f0601da;
    public static int text_word_link_success = 0x7f0601db;
    public static int text_word_link_success_bg = 0x7f0601dc;
    public static int text_y = 0x7f0601dd;
    public static int theme_color = 0x7f0601de;
    public static int theme_color_gray = 0x7f0601df;
    public static int theme_color_weak = 0x7f0601e0;
    public static int theme_gift = 0x7f0601e1;
    public static int theme_hsk = 0x7f0601e2;
    public static int theme_hsk_result = 0x7f0601e3;
    public static int theme_vip_intro = 0x7f0601e4;
    public static int tips_bg = 0x7f0601e5;
    public static int tkt_box_select = 0x7f0601e6;
    /**
     * tkt_box_select at 0x7f0601e6 and txt_c1 at 0x7f060201 are 27 apart, so the 26 entry numbers
     * between them do not appear in this class.
     */
    public static int txt_c1 = 0x7f060201;
    public static int txt_default = 0x7f060202;
    public static int txt_hint = 0x7f060203;
    public static int txt_privacy = 0x7f060204;
    public static int txt_voc_gray = 0x7f060205;
    public static int vip_adv = 0x7f06021f;
    public static int vip_adv_new = 0x7f060220;
    public static int vip_not_view = 0x7f060221;
    public static int voc_gray = 0x7f060222;
    public static int welcome_bg = 0x7f060235;
    /**
     * white is entry 0x0236, which is 566 in decimal. The entry part is 16 bits, so one type holds
     * at most 65,536 IDs.
     */
    public static int white = 0x7f060236;
    public static int words_color = 0x7f060238;
    public static int xbj_select = 0x7f060239;

    /**
     * The private constructor keeps this holder of static IDs from ever being instantiated.
     */
    private R$color() {
    }
}
