package com.norrizo;

/**
 * Style and theme IDs under type byte 0x13. Style names containing dots, such as
 * AppTheme.DayNight, appear here with underscores, as AppTheme_DayNight.
 */
public final class R$style {
    /**
     * Pass these to setTheme before the content view is inflated. Views created earlier keep the
     * theme they were built with.
     */
    public static int AppTheme_DayNight = 0x7f130009;
    public static int AppTheme_DayNight_NoActionBar = 0x7f13000a;
    public static int BeiKaoTheme = 0x7f1300dc;
    public static int GiftTheme = 0x7f130107;
    public static int HSKResultTheme = 0x7f130108;
    public static int ImageTheme = 0x7f130109;
    public static int MyDialogStyle = 0x7f130123;
    public static int MyFullscreen = 0x7f130124;
    public static int VipServiceTheme = 0x7f13023b;
    /**
     * Uppercase names sort first in ASCII, so VipServiceTheme 0x7f13023b comes before
     * about_item_title 0x7f1302f3. The gap of 0xb8 between them shows that IDs skip unlisted
     * entries.
     */
    public static int about_item_title = 0x7f1302f3;
    /**
     * anim_bottom, anim_center and the other anim_ styles are style resources, separate from the
     * R$anim entries with similar names. IDs under type 0x13 and type 0x01 never coincide.
     */
    public static int anim_bottom = 0x7f1302f4;
    public static int anim_center = 0x7f1302f5;
    public static int anim_language_menu = 0x7f1302f6;
    public static int anim_more = 0x7f1302f7;
    public static int anim_options_top = 0x7f1302f8;
    public static int bng_detail_item_title = 0x7f1302f9;
    public static int btn = 0x7f1302fb;
    public static int btn_orange = 0x7f1302fc;
    public static int btn_stoke = 0x7f1302fd;
    public static int btn_stroke = 0x7f1302fe;
    public static int btn_stroke_margin = 0x7f1302ff;
    public static int btn_teacher_check = 0x7f130300;
    public static int clearDialog = 0x7f130301;
    public static int correct_item_layout = 0x7f13030a;
    public static int correct_item_line = 0x7f13030b;
    public static int correct_item_title = 0x7f13030c;
    public static int exam_table_header_item = 0x7f13030e;
    public static int exam_table_item_h = 0x7f13030f;
    public static int exam_table_item_v = 0x7f130310;
    public static int hanzi_btn_image = 0x7f130312;
    public static int hanzi_btn_layout = 0x7f130313;
    public static int home_gridview = 0x7f130314;
    public static int hsk_ability_image = 0x7f130315;
    public static int hsk_ability_layout = 0x7f130316;
    public static int hsk_ability_text = 0x7f130317;
    public static int hsk_item = 0x7f130318;
    public static int hsk_item_text = 0x7f130319;
    public static int hsk_select_image = 0x7f13031a;
    public static int hsk_select_layout = 0x7f13031b;
    public static int hsk_select_tag = 0x7f13031c;
    public static int hsk_text = 0x7f13031d;
    public static int hsk_tj = 0x7f13031e;
    public static int jiantou_right = 0x7f13031f;
    public static int line = 0x7f130320;
    public static int line_space = 0x7f130321;
    public static int listview = 0x7f130322;
    public static int listview_line = 0x7f130323;
    public static int login_edit = 0x7f130324;
    public static int login_line = 0x7f130325;
    public static int me_item_icon = 0x7f130326;
    public static int me_item_layout = 0x7f130327;
    public static int me_item_name = 0x7f130328;
    public static int me_item_title = 0x7f130329;
    public static int me_item_value = 0x7f13032a;
    public static int menu_main = 0x7f13032b;
    public static int menu_main_img = 0x7f13032c;
    public static int menu_main_txt = 0x7f13032d;
    public static int pass_hsk_menu_icon = 0x7f13032e;
    public static int pass_hsk_menu_item = 0x7f13032f;
    public static int pass_hsk_menu_title = 0x7f130330;
    public static int practice_item = 0x7f130331;
    public static int practice_item_title = 0x7f130332;
    public static int practice_item_value = 0x7f130333;
    public static int practice_result_item_layout = 0x7f130334;
    public static int practice_result_item_title = 0x7f130335;
    public static int ranking_top_menu_text = 0x7f130336;
    public static int setting_item_layout = 0x7f130338;
    public static int sound = 0x7f130339;
    public static int sound_image = 0x7f13033a;
    public static int sound_small = 0x7f13033b;
    public static int sound_small_image = 0x7f13033c;
    public static int sound_test2 = 0x7f13033d;
    public static int subject_image = 0x7f13033e;
    public static int table_box_item_layout = 0x7f13033f;
    public static int userinfo_item_title = 0x7f130375;
    public static int userinfo_item_value = 0x7f130376;
    public static int vip_intro_layout = 0x7f130377;
    public static int vip_intro_line = 0x7f130378;
    public static int vip_intro_number = 0x7f130379;
    public static int vip_intro_title = 0x7f13037a;
    public static int vip_intro_title2 = 0x7f13037b;
    public static int wh = 0x7f13037c;
    public static int word_bottom = 0x7f13037d;
    public static int word_top = 0x7f13037e;

    /**
     * The private constructor keeps the class from being instantiated; only its static IDs are
     * used.
     */
    private R$style() {
    }
}
