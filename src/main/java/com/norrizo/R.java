package com.norrizo;

public final class R {

    /**
     * Mipmap resource ids.
     */
    public static final class mipmap {

        private mipmap(){}

        public static int ad_close = 2131689472;
        public static int ad_voice_close = 2131689473;
        public static int ad_voice_open = 2131689474;
        public static int adv_vip = 2131689475;
        public static int ai = 2131689476;
        public static int ai_icon1 = 2131689477;
        public static int ai_icon2 = 2131689478;
        public static int ai_list = 2131689479;
        public static int ai_max = 2131689480;
        public static int ai_plus = 2131689481;
        public static int ai_reload = 2131689482;
        public static int ai_session_empty = 2131689483;
        public static int ai_session_try2 = 2131689484;
        public static int ai_star1 = 2131689485;
        public static int ai_star2 = 2131689486;
        public static int all_lesson_tag = 2131689487;
        public static int analysis_guide_star = 2131689488;
        public static int analysis_guide_tag = 2131689489;
        public static int analyze = 2131689490;
        public static int avatar = 2131689491;
        public static int back_black = 2131689492;
        public static int bg_course_select_bottom = 2131689493;
        public static int bg_dream_item = 2131689494;
        public static int bg_me_hsk_live_coming = 2131689495;
        public static int bg_me_hsk_live_living = 2131689496;
        public static int bg_medal_expired = 2131689497;
        public static int bg_medal_info = 2131689498;
        public static int bg_user_info = 2131689499;
        public static int biaoqian = 2131689500;
        public static int biaoqian_green = 2131689501;
        public static int biaoqian_red = 2131689502;
        public static int bind_icon = 2131689503;
        public static int bind_tag = 2131689504;
        public static int blue_down_tag = 2131689505;
        public static int bng_b1 = 2131689506;
        public static int bng_b10 = 2131689507;
        public static int bng_b2 = 2131689508;
        public static int bng_b3 = 2131689509;
        public static int bng_b4 = 2131689510;
        public static int bng_b5 = 2131689511;
        public static int bng_b6 = 2131689512;
        public static int bng_b7 = 2131689513;
        public static int bng_b8 = 2131689514;
        public static int bng_b9 = 2131689515;
        public static int bng_buy_bg = 2131689516;
        public static int bng_collect_n = 2131689517;
        public static int bng_collect_y = 2131689518;
        public static int bng_d1 = 2131689519;
        public static int bng_d10 = 2131689520;
        public static int bng_d2 = 2131689521;
        public static int bng_d3 = 2131689522;
        public static int bng_d4 = 2131689523;
        public static int bng_d5 = 2131689524;
        public static int bng_d6 = 2131689525;
        public static int bng_d7 = 2131689526;
        public static int bng_d8 = 2131689527;
        public static int bng_d9 = 2131689528;
        public static int bng_detail_1 = 2131689529;
        public static int bng_detail_2 = 2131689530;
        public static int bng_detail_bg = 2131689531;
        public static int bng_detail_box_bottom = 2131689532;
        public static int bng_detail_box_center = 2131689533;
        public static int bng_detail_box_top = 2131689534;
        public static int bng_detail_head = 2131689535;
        public static int bng_detail_item_title = 2131689536;
        public static int bng_detail_point1 = 2131689537;
        public static int bng_detail_point2 = 2131689538;
        public static int bng_result_bg = 2131689539;
        public static int bng_time = 2131689540;
        public static int chao_why = 2131689547;
        public static int chat_send_n = 2131689548;
        public static int chat_send_stop = 2131689549;
        public static int chat_send_y = 2131689550;
        public static int check_blue_n = 2131689551;
        public static int check_blue_y = 2131689552;
        public static int check_box_white_n = 2131689553;
        public static int check_box_white_y = 2131689554;
        public static int check_pressed = 2131689555;
        public static int checked_normal = 2131689556;
        public static int clear_edit = 2131689557;
        public static int close = 2131689558;
        public static int close1 = 2131689559;
        public static int close2 = 2131689560;
        public static int close3 = 2131689561;
        public static int close_alpha = 2131689562;
        public static int close_gray = 2131689563;
        public static int comment_long_copy = 2131689564;
        public static int comment_long_del = 2131689565;
        public static int comment_long_reback = 2131689566;
        public static int comment_long_report = 2131689567;
        public static int comment_long_tag_bottom = 2131689568;
        public static int comment_long_tag_top = 2131689569;
        public static int confirm_n = 2131689570;
        public static int confirm_y = 2131689571;
        public static int contact_us = 2131689572;
        public static int coupon_bg = 2131689573;
        public static int del = 2131689574;
        public static int del_white = 2131689575;
        public static int dev_word = 2131689576;
        public static int dict_add_word_n = 2131689577;
        public static int dict_add_word_y = 2131689578;
        public static int dict_play_word = 2131689579;
        public static int dict_word_tag = 2131689580;
        public static int dict_word_tag_down = 2131689581;
        public static int down = 2131689582;
        public static int down2 = 2131689583;
        public static int down3 = 2131689584;
        public static int down_white = 2131689585;
        public static int down_white2 = 2131689586;
        public static int down_white3 = 2131689587;
        public static int download_gif = 2131689588;
        public static int downloaded = 2131689589;
        public static int empty = 2131689590;
        public static int empty_content = 2131689591;
        public static int empty_homework = 2131689592;
        public static int end_exam = 2131689593;
        public static int error = 2131689594;
        public static int essay_exam_finished = 2131689595;
        public static int essay_exam_listen = 2131689596;
        public static int essay_exam_read = 2131689597;
        public static int essay_exam_tips = 2131689598;
        public static int essay_exam_tips2 = 2131689599;
        public static int essay_exam_write = 2131689600;
        public static int essay_finished = 2131689601;
        public static int essay_history = 2131689602;
        public static int eva_up_max = 2131689603;
        public static int exam_head_image = 2131689604;
        public static int exam_head_image_de = 2131689605;
        public static int exam_head_image_en = 2131689606;
        public static int exam_head_image_es = 2131689607;
        public static int exam_head_image_fr = 2131689608;
        public static int exam_head_image_in = 2131689609;
        public static int exam_head_image_it = 2131689610;
        public static int exam_head_image_ja = 2131689611;
        public static int exam_head_image_ko = 2131689612;
        public static int exam_head_image_pt = 2131689613;
        public static int exam_head_image_ru = 2131689614;
        public static int exam_head_image_th = 2131689615;
        public static int exam_head_image_vi = 2131689616;
        public static int exam_head_image_zh = 2131689617;
        public static int exam_list_msg_tag = 2131689618;
        public static int exam_result_listen = 2131689619;
        public static int exam_result_read = 2131689620;
        public static int exam_result_write = 2131689621;
        public static int exam_test_ready_bg = 2131689622;
        public static int exam_test_ready_time = 2131689623;
        public static int exam_test_result_bg = 2131689624;
        public static int exercise = 2131689625;
        public static int fall1 = 2131689626;
        public static int fall2 = 2131689627;
        public static int fall3 = 2131689628;
        public static int fall4 = 2131689629;
        public static int fall5 = 2131689630;
        public static int fall6 = 2131689631;
        public static int fall7 = 2131689632;
        public static int fall8 = 2131689633;
        public static int fall9 = 2131689634;
        public static int fast_forward = 2131689635;
        public static int favourites_home = 2131689636;
        public static int favourites_main = 2131689637;
        public static int favourites_max = 2131689638;
        public static int favourites_max2 = 2131689639;
        public static int favourites_no_max = 2131689640;
        public static int feedback_star_n = 2131689641;
        public static int feedback_star_y = 2131689642;
        public static int feedback_top_icon = 2131689643;
        public static int feedback_upload = 2131689644;
        public static int finish = 2131689645;
        public static int gou = 2131689646;
        public static int grammar_tag = 2131689647;
        public static int guide_hand = 2131689648;
        public static int help = 2131689649;
        public static int home_qsg_help = 2131689650;
        public static int home_qsg_jiantou = 2131689651;
        public static int home_qsg_man = 2131689652;
        public static int home_qsg_trophy = 2131689653;
        public static int home_work_active = 2131689654;
        public static int home_work_finished1 = 2131689655;
        public static int home_work_finished2 = 2131689656;
        public static int home_work_finished_bad = 2131689657;
        public static int home_work_finished_good = 2131689658;
        public static int home_work_item_click = 2131689659;
        public static int home_work_no = 2131689660;
        public static int hsk = 2131689661;
        public static int hsk1 = 2131689662;
        public static int hsk2 = 2131689663;
        public static int hsk3 = 2131689664;
        public static int hsk4 = 2131689665;
        public static int hsk5 = 2131689666;
        public static int hsk6 = 2131689667;
        public static int hskk_exam_item_bg = 2131689668;
        public static int norrizo = 2131689669;
        public static int norrizo_app_store = 2131689670;
        public static int ic_launcher = 2131689674;
        public static int ic_launcher_round = 2131689675;
        public static int ic_page_indicator = 2131689677;
        public static int ic_page_indicator_focused = 2131689678;
        public static int icon_a = 2131689680;
        public static int icon_about = 2131689681;
        public static int icon_add = 2131689682;
        public static int icon_add_image_box = 2131689683;
        public static int icon_analysis = 2131689684;
        public static int icon_audio = 2131689685;
        public static int icon_audio_1 = 2131689686;
        public static int icon_audio_10 = 2131689687;
        public static int icon_audio_11 = 2131689688;
        public static int icon_audio_12 = 2131689689;
        public static int icon_audio_13 = 2131689690;
        public static int icon_audio_2 = 2131689691;
        public static int icon_audio_3 = 2131689692;
        public static int icon_audio_4 = 2131689693;
        public static int icon_audio_5 = 2131689694;
        public static int icon_audio_6 = 2131689695;
        public static int icon_audio_7 = 2131689696;
        public static int icon_audio_8 = 2131689697;
        public static int icon_audio_9 = 2131689698;
        public static int icon_audio_speed_1 = 2131689699;
        public static int icon_audio_speed_10 = 2131689700;
        public static int icon_audio_speed_11 = 2131689701;
        public static int icon_audio_speed_12 = 2131689702;
        public static int icon_audio_speed_13 = 2131689703;
        public static int icon_audio_speed_14 = 2131689704;
        public static int icon_audio_speed_2 = 2131689705;
        public static int icon_audio_speed_3 = 2131689706;
        public static int icon_audio_speed_4 = 2131689707;
        public static int icon_audio_speed_5 = 2131689708;
        public static int icon_audio_speed_6 = 2131689709;
        public static int icon_audio_speed_7 = 2131689710;
        public static int icon_audio_speed_8 = 2131689711;
        public static int icon_audio_speed_9 = 2131689712;
        public static int icon_auth_cancel = 2131689713;
        public static int icon_auth_confirm = 2131689714;
        public static int icon_auth_hsk = 2131689715;
        public static int icon_back_auth = 2131689716;
        public static int icon_back_black = 2131689717;
        public static int icon_back_gray = 2131689718;
        public static int icon_back_gray2 = 2131689719;
        public static int icon_back_gray3 = 2131689720;
        public static int icon_back_white = 2131689721;
        public static int icon_back_white2 = 2131689722;
        public static int icon_beikao_what = 2131689723;
        public static int icon_bg_beikao = 2131689724;
        public static int icon_bg_bk1 = 2131689725;
        public static int icon_bg_bk2 = 2131689726;
        public static int icon_bg_bk3 = 2131689727;
        public static int icon_bg_bk4 = 2131689728;
        public static int icon_bg_bk5 = 2131689729;
        public static int icon_bg_vip_service = 2131689730;
        public static int icon_book = 2131689731;
        public static int icon_bottom = 2131689732;
        public static int icon_btn_bk = 2131689733;
        public static int icon_camera = 2131689734;
        public static int icon_camera_avatar = 2131689735;
        public static int icon_camera_white = 2131689736;
        public static int icon_cancel = 2131689737;
        public static int icon_card = 2131689738;
        public static int icon_card_content = 2131689739;
        public static int icon_card_result = 2131689740;
        public static int icon_clear = 2131689741;
        public static int icon_close = 2131689742;
        public static int icon_close_gray = 2131689743;
        public static int icon_close_vip = 2131689744;
        public static int icon_code = 2131689745;
        public static int icon_collect_add_blue = 2131689746;
        public static int icon_collect_add_white = 2131689747;
        public static int icon_collect_del_blue = 2131689748;
        public static int icon_collect_del_white = 2131689749;
        public static int icon_collect_n = 2131689750;
        public static int icon_collect_y = 2131689751;
        public static int icon_collection = 2131689752;
        public static int icon_composition = 2131689753;
        public static int icon_copy = 2131689754;
        public static int icon_course_select_new = 2131689755;
        public static int icon_course_select_new_bg = 2131689756;
        public static int icon_course_select_new_shadow = 2131689757;
        public static int icon_course_select_old = 2131689758;
        public static int icon_course_select_old_bg = 2131689759;
        public static int icon_course_select_old_shadow = 2131689760;
        public static int icon_course_select_sanjiao = 2131689761;
        public static int icon_datika = 2131689762;
        public static int icon_datika_gray = 2131689763;
        public static int icon_del_account = 2131689764;
        public static int icon_delete = 2131689765;
        public static int icon_developer = 2131689766;
        public static int icon_down_black = 2131689767;
        public static int icon_down_gray = 2131689768;
        public static int icon_download_action = 2131689769;
        public static int icon_downloaded = 2131689770;
        public static int icon_downloaded2 = 2131689771;
        public static int icon_edit = 2131689772;
        public static int icon_edit_gray = 2131689773;
        public static int icon_end_listen = 2131689774;
        public static int icon_end_read = 2131689775;
        public static int icon_end_write = 2131689776;
        public static int icon_erji = 2131689777;
        public static int icon_error_network = 2131689778;
        public static int icon_essay_simple = 2131689779;
        public static int icon_exam_add = 2131689780;
        public static int icon_exam_del = 2131689781;
        public static int icon_exam_more_gray = 2131689782;
        public static int icon_exam_point = 2131689783;
        public static int icon_example = 2131689784;
        public static int icon_exit = 2131689785;
        public static int icon_facebook = 2131689786;
        public static int icon_fav_n = 2131689787;
        public static int icon_fav_y = 2131689788;
        public static int icon_feedback = 2131689789;
        public static int icon_filter_left = 2131689790;
        public static int icon_filter_right = 2131689791;
        public static int icon_gesture = 2131689792;
        public static int icon_gift = 2131689793;
        public static int icon_gift_1 = 2131689794;
        public static int icon_gift_2 = 2131689795;
        public static int icon_gift_3 = 2131689796;
        public static int icon_gift_4 = 2131689797;
        public static int icon_gift_5 = 2131689798;
        public static int icon_gift_6 = 2131689799;
        public static int icon_gift_head = 2131689800;
        public static int icon_good = 2131689801;
        public static int icon_gou_gray = 2131689802;
        public static int icon_group_i1 = 2131689803;
        public static int icon_group_i2 = 2131689804;
        public static int icon_group_i3 = 2131689805;
        public static int icon_hanzi = 2131689806;
        public static int icon_hanzi_collect_n = 2131689807;
        public static int icon_hanzi_collect_y = 2131689808;
        public static int icon_hanzi_hint = 2131689809;
        public static int icon_hanzi_hint_gray = 2131689810;
        public static int icon_hanzi_play = 2131689811;
        public static int icon_hanzi_select_n = 2131689812;
        public static int icon_hanzi_select_y = 2131689813;
        public static int icon_hanzi_show = 2131689814;
        public static int icon_hanzi_show_gray = 2131689815;
        public static int icon_hanzi_update = 2131689816;
        public static int icon_hanzi_write = 2131689817;
        public static int icon_homework_deadline = 2131689818;
        public static int icon_homework_star = 2131689819;
        public static int icon_homework_star_gray = 2131689820;
        public static int icon_homework_submit = 2131689821;
        public static int icon_homework_teacher_empty = 2131689822;
        public static int icon_hsk_homework = 2131689823;
        public static int icon_hsk_listen = 2131689824;
        public static int icon_hsk_live = 2131689825;
        public static int icon_hsk_read = 2131689826;
        public static int icon_hsk_selected = 2131689827;
        public static int icon_hsk_test = 2131689828;
        public static int icon_hsk_test_tag = 2131689829;
        public static int icon_hsk_word = 2131689830;
        public static int icon_jiantou_circle_right = 2131689831;
        public static int icon_jiantou_level = 2131689832;
        public static int icon_jiantou_right = 2131689833;
        public static int icon_jiantou_right2 = 2131689834;
        public static int icon_jiantou_right3 = 2131689835;
        public static int icon_jiantou_right_small = 2131689836;
        public static int icon_jiantou_white = 2131689837;
        public static int icon_jiucuo = 2131689838;
        public static int icon_jiucuo_dialog = 2131689839;
        public static int icon_jiucuo_gray = 2131689840;
        public static int icon_kefu = 2131689841;
        public static int icon_keyword_add = 2131689842;
        public static int icon_keyword_audio = 2131689843;
        public static int icon_keyword_del = 2131689844;
        public static int icon_language = 2131689845;
        public static int icon_leaning_normal = 2131689846;
        public static int icon_leaning_pressed = 2131689847;
        public static int icon_learn_normal = 2131689848;
        public static int icon_learn_pressed = 2131689849;
        public static int icon_learn_qsg_normal = 2131689850;
        public static int icon_learn_qsg_pressed = 2131689851;
        public static int icon_lesson_review_book = 2131689852;
        public static int icon_lesson_right_arrow = 2131689853;
        public static int icon_level = 2131689854;
        public static int icon_liebiao = 2131689855;
        public static int icon_live_book = 2131689856;
        public static int icon_live_edit = 2131689857;
        public static int icon_live_list_empty = 2131689858;
        public static int icon_live_lock = 2131689859;
        public static int icon_live_look = 2131689860;
        public static int icon_live_record_history = 2131689861;
        public static int icon_live_record_list_bg = 2131689862;
        public static int icon_live_record_list_bg_right = 2131689863;
        public static int icon_live_record_list_clock = 2131689864;
        public static int icon_live_record_list_homework = 2131689865;
        public static int icon_live_record_list_lock = 2131689866;
        public static int icon_live_record_list_play = 2131689867;
        public static int icon_live_record_list_play_history = 2131689868;
        public static int icon_live_record_lock = 2131689869;
        public static int icon_live_record_play = 2131689870;
        public static int icon_live_record_system_class = 2131689871;
        public static int icon_live_video = 2131689872;
        public static int icon_lock = 2131689873;
        public static int icon_lock2 = 2131689874;
        public static int icon_lock_view = 2131689875;
        public static int icon_lock_white = 2131689876;
        public static int icon_login_facebook = 2131689877;
        public static int icon_login_google = 2131689878;
        public static int icon_login_google_white = 2131689879;
        public static int icon_login_weixin = 2131689880;
        public static int icon_logo_pub = 2131689881;
        public static int icon_main_notice = 2131689882;
        public static int icon_me_banner_bg = 2131689883;
        public static int icon_me_banner_bg_lifetime = 2131689884;
        public static int icon_me_banner_bg_time = 2131689885;
        public static int icon_me_bg = 2131689886;
        public static int icon_me_facebook = 2131689887;
        public static int icon_me_follow_us = 2131689888;
        public static int icon_me_hsk_living = 2131689889;
        public static int icon_me_instagram = 2131689890;
        public static int icon_me_normal = 2131689891;
        public static int icon_me_pressed = 2131689892;
        public static int icon_me_right_arrow = 2131689893;
        public static int icon_me_text_size = 2131689894;
        public static int icon_me_twitter = 2131689895;
        public static int icon_me_vip = 2131689896;
        public static int icon_me_vip_lifetime = 2131689897;
        public static int icon_mi_gray = 2131689898;
        public static int icon_mi_orange = 2131689899;
        public static int icon_mistakes_collection = 2131689900;
        public static int icon_more = 2131689901;
        public static int icon_more_gray = 2131689902;
        public static int icon_network = 2131689903;
        public static int icon_new_home_hsk_go = 2131689904;
        public static int icon_new_home_hsk_icon = 2131689905;
        public static int icon_new_home_item_bg2 = 2131689906;
        public static int icon_new_home_live_calendar = 2131689907;
        public static int icon_new_home_live_living = 2131689908;
        public static int icon_new_home_more = 2131689909;
        public static int icon_new_home_sc_logo = 2131689910;
        public static int icon_new_home_sc_right = 2131689911;
        public static int icon_new_tip_sanjiao = 2131689912;
        public static int icon_new_tip_weiba = 2131689913;
        public static int icon_no_blue = 2131689914;
        public static int icon_no_default = 2131689915;
        public static int icon_no_green = 2131689916;
        public static int icon_no_red = 2131689917;
        public static int icon_no_vip = 2131689918;
        public static int icon_no_white = 2131689919;
        public static int icon_note = 2131689920;
        public static int icon_notice = 2131689921;
        public static int icon_notice_black = 2131689922;
        public static int icon_notify_count = 2131689923;
        public static int icon_offline_edu = 2131689924;
        public static int icon_offline_exam = 2131689925;
        public static int icon_password = 2131689926;
        public static int icon_pay_gift = 2131689927;
        public static int icon_pay_recommend_3 = 2131689928;
        public static int icon_pay_recommend_4 = 2131689929;
        public static int icon_pay_recommend_5 = 2131689930;
        public static int icon_phone = 2131689931;
        public static int icon_phone_white = 2131689932;
        public static int icon_pinyin = 2131689933;
        public static int icon_pinyin_hint = 2131689934;
        public static int icon_pinyin_n = 2131689935;
        public static int icon_pinyin_show = 2131689936;
        public static int icon_pinyin_y = 2131689937;
        public static int icon_post = 2131689938;
        public static int icon_qr_login_logo = 2131689939;
        public static int icon_rank_vip = 2131689940;
        public static int icon_rank_vip_plus = 2131689941;
        public static int icon_ranking_1 = 2131689942;
        public static int icon_ranking_2 = 2131689943;
        public static int icon_ranking_3 = 2131689944;
        public static int icon_ranking_normal = 2131689945;
        public static int icon_ranking_pressed = 2131689946;
        public static int icon_review_img = 2131689947;
        public static int icon_rijian_normal = 2131689948;
        public static int icon_rijian_pressed = 2131689949;
        public static int icon_scb = 2131689950;
        public static int icon_search = 2131689951;
        public static int icon_search_gray = 2131689952;
        public static int icon_search_white = 2131689953;
        public static int icon_select_camera = 2131689954;
        public static int icon_select_image = 2131689955;
        public static int icon_send_add = 2131689956;
        public static int icon_setting = 2131689957;
        public static int icon_sex_female = 2131689958;
        public static int icon_sex_male = 2131689959;
        public static int icon_share = 2131689960;
        public static int icon_share_bg = 2131689961;
        public static int icon_share_bg2 = 2131689962;
        public static int icon_share_en = 2131689963;
        public static int icon_share_ja = 2131689964;
        public static int icon_share_ko = 2131689965;
        public static int icon_share_ru = 2131689966;
        public static int icon_share_th = 2131689967;
        public static int icon_share_vi = 2131689968;
        public static int icon_share_white = 2131689969;
        public static int icon_share_zh = 2131689970;
        public static int icon_shoucang_normal = 2131689971;
        public static int icon_shoucang_pressed = 2131689972;
        public static int icon_speak_normal = 2131689973;
        public static int icon_speak_pressed = 2131689974;
        public static int icon_star_bg = 2131689975;
        public static int icon_star_big_gray = 2131689976;
        public static int icon_star_big_yellow = 2131689977;
        public static int icon_star_blue = 2131689978;
        public static int icon_star_me = 2131689979;
        public static int icon_star_yellow = 2131689980;
        public static int icon_stop = 2131689981;
        public static int icon_study_remind = 2131689982;
        public static int icon_system_book = 2131689983;
        public static int icon_system_class_calendar = 2131689984;
        public static int icon_system_class_close = 2131689985;
        public static int icon_system_class_file = 2131689986;
        public static int icon_system_class_ima_bg = 2131689987;
        public static int icon_system_class_lock = 2131689988;
        public static int icon_system_class_lock_card = 2131689989;
        public static int icon_system_class_new = 2131689990;
        public static int icon_system_class_old = 2131689991;
        public static int icon_system_class_package = 2131689992;
        public static int icon_system_class_package_with_point = 2131689993;
        public static int icon_system_class_review = 2131689994;
        public static int icon_system_class_review_with_point = 2131689995;
        public static int icon_system_class_sanjiao = 2131689996;
        public static int icon_system_class_star = 2131689997;
        public static int icon_system_class_star_gray = 2131689998;
        public static int icon_system_class_star_rusty = 2131689999;
        public static int icon_system_lesson_lock = 2131690000;
        public static int icon_system_lesson_lock_white = 2131690001;
        public static int icon_system_lesson_review = 2131690002;
        public static int icon_top = 2131690003;
        public static int icon_tortoise = 2131690004;
        public static int icon_tortoise_n = 2131690005;
        public static int icon_tortoise_y = 2131690006;
        public static int icon_tr_n = 2131690007;
        public static int icon_tr_y = 2131690008;
        public static int icon_tran = 2131690009;
        public static int icon_twitter = 2131690010;
        public static int icon_unit_bottom_menu = 2131690011;
        public static int icon_up_black = 2131690012;
        public static int icon_use_hsk = 2131690013;
        public static int icon_username = 2131690014;
        public static int icon_vip = 2131690015;
        public static int icon_vip_faq = 2131690016;
        public static int icon_vip_intro_adv_content = 2131690017;
        public static int icon_vip_plus = 2131690018;
        public static int icon_vip_plus_bg = 2131690019;
        public static int icon_vip_tag = 2131690020;
        public static int icon_vip_tj = 2131690021;
        public static int icon_vip_tj2 = 2131690022;
        public static int icon_vocab_bg = 2131690023;
        public static int icon_vocab_collect = 2131690024;
        public static int icon_vocab_collect_min = 2131690025;
        public static int icon_vocab_zi = 2131690026;
        public static int icon_vocab_zi_min = 2131690027;
        public static int icon_vocabulary_book = 2131690028;
        public static int icon_vocabulary_box = 2131690029;
        public static int icon_vocabulary_box_hot = 2131690030;
        public static int icon_wechat = 2131690031;
        public static int icon_word_error = 2131690032;
        public static int icon_word_hot_tag = 2131690033;
        public static int icon_word_right = 2131690034;
        public static int icon_write_close = 2131690035;
        public static int icon_write_finish = 2131690036;
        public static int icon_wxcircle = 2131690037;
        public static int icon_xiala = 2131690038;
        public static int icon_yejian_normal = 2131690039;
        public static int icon_yejian_pressed = 2131690040;
        public static int icon_yes_blue = 2131690041;
        public static int icon_yes_default = 2131690042;
        public static int icon_yes_green = 2131690043;
        public static int icon_yes_red = 2131690044;
        public static int icon_yes_vip = 2131690045;
        public static int icon_yes_white = 2131690046;
        public static int icon_yh_left = 2131690047;
        public static int icon_yh_right = 2131690048;
        public static int icon_zxing = 2131690049;
        public static int icon_zxing2 = 2131690050;
        public static int icon_zxing_white = 2131690051;
        public static int image_select = 2131690052;
        public static int jiantou1 = 2131690053;
        public static int jiantou_down_black = 2131690054;
        public static int jiantou_hint = 2131690055;
        public static int jiantou_right_blue = 2131690056;
        public static int jiantou_show = 2131690057;
        public static int lesson_exam_lock = 2131690058;
        public static int lesson_left = 2131690059;
        public static int lesson_right = 2131690060;
        public static int lesson_unlock = 2131690061;
        public static int light_max = 2131690062;
        public static int live_icon_avatar = 2131690063;
        public static int live_icon_back = 2131690064;
        public static int live_icon_hand = 2131690065;
        public static int live_icon_hand_up = 2131690066;
        public static int live_icon_hongbao_get = 2131690067;
        public static int live_icon_hongbao_unget = 2131690068;
        public static int live_icon_notice = 2131690069;
        public static int live_icon_notice_close = 2131690070;
        public static int live_icon_notice_open = 2131690071;
        public static int live_icon_play = 2131690072;
        public static int live_icon_student = 2131690073;
        public static int live_icon_teacher = 2131690074;
        public static int live_icon_teacher_agent = 2131690075;
        public static int live_icon_vote_cry = 2131690076;
        public static int live_icon_vote_laugh = 2131690077;
        public static int live_vod_play = 2131690078;
        public static int live_vod_stop = 2131690079;
        public static int location = 2131690080;
        public static int logo_white = 2131690081;
        public static int main_play_default = 2131690082;
        public static int main_play_speed = 2131690083;
        public static int max = 2131690084;
        public static int max2 = 2131690085;
        public static int max3 = 2131690086;
        public static int max_bg2 = 2131690087;
        public static int max_bg3 = 2131690088;
        public static int max_bg4 = 2131690089;
        public static int max_buy_success1 = 2131690090;
        public static int max_buy_success2 = 2131690091;
        public static int max_gray = 2131690092;
        public static int max_icon = 2131690093;
        public static int max_main = 2131690094;
        public static int max_main_search = 2131690095;
        public static int max_main_tx = 2131690096;
        public static int max_search = 2131690097;
        public static int max_search_clear = 2131690098;
        public static int max_search_close = 2131690099;
        public static int max_why1 = 2131690100;
        public static int max_why2 = 2131690101;
        public static int max_why3 = 2131690102;
        public static int max_why4 = 2131690103;
        public static int me_name_plus = 2131690104;
        public static int me_name_vip = 2131690105;
        public static int me_vip_more = 2131690106;
        public static int medal_bg = 2131690107;
        public static int medal_detail_head_bg = 2131690108;
        public static int medal_empty = 2131690109;
        public static int medal_help = 2131690110;
        public static int medal_light = 2131690111;
        public static int menu_down = 2131690112;
        public static int menu_hskk = 2131690113;
        public static int menu_icon1 = 2131690114;
        public static int menu_icon2 = 2131690115;
        public static int menu_icon3 = 2131690116;
        public static int menu_icon4 = 2131690117;
        public static int menu_icon_abroad = 2131690118;
        public static int menu_icon_home_work = 2131690119;
        public static int menu_up = 2131690120;
        public static int message_close = 2131690121;
        public static int message_update = 2131690122;
        public static int min_play_default = 2131690123;
        public static int min_play_speed = 2131690124;
        public static int mistakes_head_image = 2131690125;
        public static int more_bg = 2131690126;
        public static int msg_try = 2131690127;
        public static int new_collection_head_image = 2131690128;
        public static int open_book = 2131690129;
        public static int options_sanjiao = 2131690130;
        public static int page_image = 2131690131;
        public static int page_title_image = 2131690132;
        public static int pass_hsk_file_head = 2131690133;
        public static int pass_hsk_menu_collect = 2131690134;
        public static int pass_hsk_menu_error = 2131690135;
        public static int pass_hsk_menu_review = 2131690136;
        public static int pay_alipay = 2131690137;
        public static int pay_offline = 2131690138;
        public static int pay_paypal = 2131690139;
        public static int pay_wx = 2131690140;
        public static int plan_bg = 2131690141;
        public static int plan_taglevel_bg = 2131690142;
        public static int play = 2131690143;
        public static int play_main_start = 2131690144;
        public static int play_main_start2 = 2131690145;
        public static int play_main_stop = 2131690146;
        public static int play_main_stop2 = 2131690147;
        public static int play_reset = 2131690148;
        public static int play_seekbar_thumb = 2131690149;
        public static int plus = 2131690150;
        public static int plus_default = 2131690151;
        public static int plus_progress = 2131690152;
        public static int plus_top_default = 2131690153;
        public static int plus_top_sale = 2131690154;
        public static int point_line_left = 2131690155;
        public static int point_line_right = 2131690156;
        public static int practice_listen = 2131690157;
        public static int practice_read = 2131690158;
        public static int practice_write = 2131690159;
        public static int privacy_bg = 2131690160;
        public static int product_info_tag = 2131690161;
        public static int psk_bng_banner_1 = 2131690162;
        public static int psk_bng_banner_2 = 2131690163;
        public static int pull = 2131690164;
        public static int qiwi = 2131690165;
        public static int record_blue = 2131690166;
        public static int record_max = 2131690167;
        public static int record_next = 2131690168;
        public static int record_pre = 2131690169;
        public static int record_sentence = 2131690170;
        public static int record_time_tag = 2131690171;
        public static int record_time_tag_gray = 2131690172;
        public static int record_tr = 2131690173;
        public static int reload = 2131690174;
        public static int report_a_bug = 2131690175;
        public static int report_score = 2131690176;
        public static int report_time = 2131690177;
        public static int result_1 = 2131690178;
        public static int result_2 = 2131690179;
        public static int result_3 = 2131690180;
        public static int result_excellent = 2131690181;
        public static int result_good = 2131690182;
        public static int result_great = 2131690183;
        public static int result_pass = 2131690184;
        public static int result_press_on = 2131690185;
        public static int review_head = 2131690186;
        public static int review_help = 2131690187;
        public static int rocket = 2131690188;
        public static int sanjiao = 2131690190;
        public static int sanjiao_white = 2131690191;
        public static int save_and_quit = 2131690192;
        public static int say = 2131690193;
        public static int score_user = 2131690194;
        public static int search = 2131690195;
        public static int search_empty = 2131690196;
        public static int section_result_bg = 2131690197;
        public static int section_result_page = 2131690198;
        public static int select1_n = 2131690199;
        public static int select1_y = 2131690200;
        public static int select_n = 2131690201;
        public static int select_y = 2131690202;
        public static int sending = 2131690203;
        public static int session_im_item_del = 2131690204;
        public static int share_white = 2131690205;
        public static int skills_left = 2131690206;
        public static int skills_right = 2131690207;
        public static int skills_teacher = 2131690208;
        public static int sound_start = 2131690209;
        public static int sound_stop = 2131690210;
        public static int speed_close = 2131690211;
        public static int speed_open = 2131690212;
        public static int star_n = 2131690213;
        public static int star_y = 2131690214;
        public static int start_over = 2131690215;
        public static int status_error = 2131690216;
        public static int status_success = 2131690217;
        public static int study_left = 2131690218;
        public static int study_right = 2131690219;
        public static int study_time_right = 2131690220;
        public static int success = 2131690221;
        public static int system_bg1 = 2131690222;
        public static int system_bg10 = 2131690223;
        public static int system_bg2 = 2131690224;
        public static int system_bg3 = 2131690225;
        public static int system_bg4 = 2131690226;
        public static int system_bg5 = 2131690227;
        public static int system_bg6 = 2131690228;
        public static int system_bg7 = 2131690229;
        public static int system_bg8 = 2131690230;
        public static int system_bg9 = 2131690231;
        public static int system_class_bg_card_1 = 2131690232;
        public static int system_class_bg_card_10 = 2131690233;
        public static int system_class_bg_card_2 = 2131690234;
        public static int system_class_bg_card_3 = 2131690235;
        public static int system_class_bg_card_4 = 2131690236;
        public static int system_class_bg_card_5 = 2131690237;
        public static int system_class_bg_card_6 = 2131690238;
        public static int system_class_bg_card_7 = 2131690239;
        public static int system_class_bg_card_8 = 2131690240;
        public static int system_class_bg_card_9 = 2131690241;
        public static int system_class_bg_card_unite = 2131690242;
        public static int system_class_bg_card_unlock = 2131690243;
        public static int system_in = 2131690244;
        public static int system_lesson_bg_icon = 2131690245;
        public static int system_lesson_sanjiao = 2131690246;
        public static int system_medal = 2131690247;
        public static int system_review = 2131690248;
        public static int system_review_main = 2131690249;
        public static int system_star = 2131690250;
        public static int system_study = 2131690251;
        public static int system_switch = 2131690252;
        public static int tag2 = 2131690253;
        public static int tag3 = 2131690254;
        public static int teacher = 2131690255;
        public static int time_left = 2131690256;
        public static int time_red = 2131690257;
        public static int tips = 2131690258;
        public static int top_bj = 2131690259;
        public static int tr = 2131690260;
        public static int tr_icon = 2131690261;
        public static int translation_icon = 2131690262;
        public static int translation_tag = 2131690263;
        public static int try_bg = 2131690264;
        public static int try_tag = 2131690265;
        public static int tx_help = 2131690266;
        public static int unit_bg = 2131690267;
        public static int unlock = 2131690268;
        public static int up_max = 2131690269;
        public static int up_white = 2131690270;
        public static int update_version_bg = 2131690271;
        public static int video = 2131690272;
        public static int video_start = 2131690273;
        public static int video_stop = 2131690274;
        public static int views_num = 2131690275;
        public static int vip = 2131690276;
        public static int vip_buy_new_bg_class_top = 2131690277;
        public static int vip_buy_new_bg_top = 2131690278;
        public static int vip_buy_new_dialog_bg = 2131690279;
        public static int vip_buy_new_dialog_diamond = 2131690280;
        public static int vip_buy_new_dialog_line_left = 2131690281;
        public static int vip_buy_new_dialog_line_right = 2131690282;
        public static int vip_buy_new_icon_ai = 2131690283;
        public static int vip_buy_new_icon_class_1 = 2131690284;
        public static int vip_buy_new_icon_class_2 = 2131690285;
        public static int vip_buy_new_icon_class_3 = 2131690286;
        public static int vip_buy_new_icon_diamond = 2131690287;
        public static int vip_buy_new_icon_help = 2131690288;
        public static int vip_buy_new_icon_point_double_left = 2131690289;
        public static int vip_buy_new_icon_point_double_right = 2131690290;
        public static int vip_buy_new_icon_point_single_left = 2131690291;
        public static int vip_buy_new_icon_point_single_right = 2131690292;
        public static int vip_buy_new_icon_price_off = 2131690293;
        public static int vip_buy_new_icon_price_off_h = 2131690294;
        public static int vip_buy_new_icon_right = 2131690295;
        public static int vip_buy_new_icon_take_back = 2131690296;
        public static int vip_buy_new_icon_train_1 = 2131690297;
        public static int vip_buy_new_icon_train_2 = 2131690298;
        public static int vip_buy_new_icon_train_3 = 2131690299;
        public static int vip_buy_new_icon_why_need_buy = 2131690300;
        public static int vip_buy_new_icon_wrong = 2131690301;
        public static int vip_buy_new_icon_wrong2 = 2131690302;
        public static int vip_buy_new_school_beijin = 2131690303;
        public static int vip_buy_new_school_hanjiang = 2131690304;
        public static int vip_buy_new_school_huadong = 2131690305;
        public static int vip_buy_new_school_shanghai = 2131690306;
        public static int vip_intro_product_main = 2131690307;
        public static int vip_not_view = 2131690308;
        public static int vip_produce_title_bg = 2131690309;
        public static int vip_user_total = 2131690310;
        public static int vocab_plus = 2131690311;
        public static int vocab_plus_btn = 2131690312;
        public static int vocab_plus_max = 2131690313;
        public static int vocab_plus_min = 2131690314;
        public static int volume_n = 2131690315;
        public static int volume_y = 2131690316;
        public static int wait = 2131690317;
        public static int webview_close = 2131690318;
        public static int welcome = 2131690319;
        public static int welcome2 = 2131690320;
        public static int what = 2131690321;
        public static int word_select_type = 2131690322;
        public static int word_type_select = 2131690323;
        public static int write = 2131690324;
        public static int yd_hand = 2131690325;
        public static int yd_jiantou = 2131690326;
        public static int zan1 = 2131690327;
        public static int zan2 = 2131690328;
        public static int zan_ai_1 = 2131690329;
        public static int zan_ai_1_y = 2131690330;
        public static int zan_ai_2 = 2131690331;
        public static int zan_ai_2_n = 2131690332;
        public static int btn_input_switch = 0x7f0f035d;
        public static int btn_input_switch_list = 0x7f0f035e;
        public static int button_image = 0x7f0f035f;
        public static int button_keyboard = 0x7f0f0360;
        public static int collection = 0x7f0f0361;
        public static int collection_icon = 0x7f0f0362;
        public static int default_avatar = 0x7f0f0363;
        public static int homework_star_n = 0x7f0f0364;
        public static int homework_star_s = 0x7f0f0365;
        public static int hsk_star = 0x7f0f0366;
        public static int hsk_star_gray = 0x7f0f0367;
        public static int ic_day = 0x7f0f0368;
        public static int ic_night = 0x7f0f0369;
        public static int ic_no_data = 0x7f0f036a;
        public static int ic_point = 0x7f0f036b;
        public static int ic_rank_sex_1 = 0x7f0f036c;
        public static int ic_rank_sex_2 = 0x7f0f036d;
        public static int ic_tortoise = 0x7f0f036e;
        public static int ic_vip_1 = 0x7f0f036f;
        public static int ic_vip_2 = 0x7f0f0370;
        public static int ic_write_collect = 0x7f0f0371;
        public static int ic_write_hide_hint = 0x7f0f0372;
        public static int ic_write_hide_hint_inv = 0x7f0f0373;
        public static int ic_write_not_collect = 0x7f0f0374;
        public static int ic_write_show_hint = 0x7f0f0375;
        public static int ic_write_show_hint_inv = 0x7f0f0376;
        public static int icon_collect_add = 0x7f0f0377;
        public static int icon_collect_remove = 0x7f0f0378;
        public static int icon_homework = 0x7f0f0379;
        public static int icon_panelist = 0x7f0f037a;
        public static int icon_present = 0x7f0f037b;
        public static int icon_star_gray = 0x7f0f037c;
        public static int icon_vocabulary_box_no = 0x7f0f037d;
        public static int icon_vocabulary_box_no_hot = 0x7f0f037e;
        public static int loading = 0x7f0f037f;
        public static int sat = 0x7f0f0380;
    }

    private R() {
    }

    public static final class drawable {
        public static int anim_audio_playing = 0x7f080000;
        public static int anim_tortoise_theme = 0x7f080001;
        public static int answer_subject = 0x7f080002;
        public static int bg_blue_r50 = 0x7f080003;
        public static int bg_box_default = 0x7f080004;
        public static int bg_box_error = 0x7f080005;
        public static int bg_box_select = 0x7f080006;
        public static int bg_box_success = 0x7f080007;
        public static int bg_dialog_vocabulary = 0x7f080008;
        public static int bg_gray_r50 = 0x7f080009;
        public static int bg_live_list = 0x7f08000a;
        public static int bg_live_tip_coming = 0x7f08000b;
        public static int bg_live_tip_next = 0x7f08000c;
        public static int bg_live_tip_unlook = 0x7f08000d;
        public static int bg_live_vote_blue = 0x7f08000e;
        public static int bg_live_vote_gray = 0x7f08000f;
        public static int bg_live_vote_green = 0x7f080010;
        public static int bg_live_vote_red = 0x7f080011;
        public static int bg_progress = 0x7f080012;
        public static int bg_progress_error = 0x7f080013;
        public static int bg_progress_success = 0x7f080014;
        public static int bg_task = 0x7f080015;
        public static int bg_unit_review = 0x7f080016;
        public static int bg_vip_intro_listview_bottom_gray = 0x7f080017;
        public static int bg_vip_intro_listview_bottom_white = 0x7f080018;
        public static int bg_vip_intro_listview_top = 0x7f080019;
        public static int bng_item1 = 0x7f08001a;
        public static int bng_item10 = 0x7f08001b;
        public static int bng_item2 = 0x7f08001c;
        public static int bng_item3 = 0x7f08001d;
        public static int bng_item4 = 0x7f08001e;
        public static int bng_item5 = 0x7f08001f;
        public static int bng_item6 = 0x7f080020;
        public static int bng_item7 = 0x7f080021;
        public static int bng_item8 = 0x7f080022;
        public static int bng_item9 = 0x7f080023;
        public static int bng_item_lock = 0x7f080024;
        public static int box_menu_ranking_left = 0x7f080025;
        public static int box_menu_ranking_right = 0x7f080026;
        public static int btn = 0x7f080027;
        public static int btn_blue = 0x7f080028;
        public static int btn_gray = 0x7f080029;
        public static int btn_result_next_white = 0x7f08002a;
        public static int btn_review = 0x7f08002b;
        public static int btn_them = 0x7f08002c;
        public static int btn_them_weak = 0x7f08002d;
        public static int btn_voc = 0x7f08002e;
        public static int buy_success = 0x7f08002f;
        public static int chao_top_left_tag = 0x7f080030;
        public static int choice_answer = 0x7f080031;
        public static int choice_answer_bg = 0x7f080032;
        public static int choice_default = 0x7f080033;
        public static int choice_default_bg = 0x7f080034;
        public static int choice_error = 0x7f080035;
        public static int choice_error_bg = 0x7f080036;
        public static int choice_error_select_bg = 0x7f080037;
        public static int choice_right_select_bg = 0x7f080038;
        public static int choice_select = 0x7f080039;
        public static int choice_success = 0x7f08003a;
        public static int circle_empty = 0x7f08003b;
        public static int circle_n = 0x7f08003c;
        public static int circle_no_answer = 0x7f08003d;
        public static int circle_select = 0x7f08003e;
        public static int circle_y = 0x7f08003f;
        public static int circle_yellow = 0x7f080040;
        public static int clear = 0x7f080041;
        public static int course_type_select_new_bg = 0x7f080042;
        public static int course_type_select_old_bg = 0x7f080043;
        public static int dashed_border_level = 0x7f080044;
        public static int dialog_shape = 0x7f080045;
        public static int exam_test_download_error = 0x7f080046;
        public static int exam_test_download_success = 0x7f080047;
        public static int ic_live_icon_phone = 0x7f080048;
        public static int icon_system_class_min_point = 0x7f080049;
        public static int icon_system_class_min_point_gray = 0x7f08004a;
        public static int icon_tortoise_light = 0x7f08004b;
        public static int input = 0x7f08004c;
        public static int input_xwz_chinese_error = 0x7f08004d;
        public static int input_xwz_chinese_success = 0x7f08004e;
        public static int issue_n = 0x7f08004f;
        public static int issue_y = 0x7f080050;
        public static int lesson_action_lock = 0x7f080051;
        public static int live_icon_full_hand = 0x7f080052;
        public static int live_icon_full_hand_up = 0x7f080053;
        public static int live_icon_full_screen = 0x7f080054;
        public static int live_icon_mini_screen = 0x7f080055;
        public static int live_progress_vote_right = 0x7f080056;
        public static int live_progress_vote_wrong = 0x7f080057;
        public static int practice_choice_bg = 0x7f080058;
        public static int practise_fill_blank = 0x7f080059;
        public static int practise_fill_blank_selected = 0x7f08005a;
        public static int product_item_other = 0x7f08005b;
        public static int pxt_box = 0x7f08005c;
        public static int result_box_excellent = 0x7f08005d;
        public static int result_box_good = 0x7f08005e;
        public static int result_box_great = 0x7f08005f;
        public static int result_box_pass = 0x7f080060;
        public static int result_box_press_on = 0x7f080061;
        public static int seekbar_error = 0x7f080062;
        public static int seekbar_shape = 0x7f080063;
        public static int seekbar_success = 0x7f080064;
        public static int shape_material_green2 = 0x7f080065;
        public static int shape_material_grey = 0x7f080066;
        public static int shape_material_red2 = 0x7f080067;
        public static int shape_material_white = 0x7f080068;
        public static int shape_material_white2 = 0x7f080069;
        public static int star1 = 0x7f08006a;
        public static int star2 = 0x7f08006b;
        public static int star3 = 0x7f08006c;
        public static int system_class_bg_card_big_1 = 0x7f08006d;
        public static int system_class_bg_card_big_10 = 0x7f08006e;
        public static int system_class_bg_card_big_2 = 0x7f08006f;
        public static int system_class_bg_card_big_3 = 0x7f080070;
        public static int system_class_bg_card_big_4 = 0x7f080071;
        public static int system_class_bg_card_big_5 = 0x7f080072;
        public static int system_class_bg_card_big_6 = 0x7f080073;
        public static int system_class_bg_card_big_7 = 0x7f080074;
        public static int system_class_bg_card_big_8 = 0x7f080075;
        public static int system_class_bg_card_big_9 = 0x7f080076;
        public static int system_lesson_bg_1 = 0x7f080077;
        public static int system_lesson_bg_10 = 0x7f080078;
        public static int system_lesson_bg_2 = 0x7f080079;
        public static int system_lesson_bg_3 = 0x7f08007a;
        public static int system_lesson_bg_4 = 0x7f08007b;
        public static int system_lesson_bg_5 = 0x7f08007c;
        public static int system_lesson_bg_6 = 0x7f08007d;
        public static int system_lesson_bg_7 = 0x7f08007e;
        public static int system_lesson_bg_8 = 0x7f08007f;
        public static int system_lesson_bg_9 = 0x7f080080;
        public static int tab_unit_default = 0x7f080081;
        public static int tab_unit_select = 0x7f080082;
        public static int template_tkt_active = 0x7f080083;
        public static int template_tkt_correct = 0x7f080084;
        public static int tkt_box = 0x7f080085;
        public static int tkt_box_selected = 0x7f080086;
        public static int unit_head_bg = 0x7f080087;
        public static int vip_buy_new_bg_vip_adv2_bottom1 = 0x7f080088;
        public static int vip_buy_new_bg_vip_adv2_bottom2 = 0x7f080089;
        public static int vip_buy_new_bg_vip_adv2_top = 0x7f08008a;
        public static int voc_box_current = 0x7f08008b;
        public static int voc_box_default = 0x7f08008c;
        public static int voc_box_error = 0x7f08008d;
        public static int voc_box_selected = 0x7f08008e;
        public static int voc_box_success = 0x7f08008f;
        public static int voc_pdt_default = 0x7f080090;
        public static int voc_pdt_error = 0x7f080091;
        public static int voc_pdt_success = 0x7f080092;
        public static int voc_pdt_white = 0x7f080093;
        public static int voc_pdt_white_night = 0x7f080094;
        public static int word_link_default = 0x7f080095;
        public static int word_link_error_left = 0x7f080096;
        public static int word_link_error_right = 0x7f080097;
        public static int word_link_match_left = 0x7f080098;
        public static int word_link_match_right = 0x7f080099;
        public static int word_link_select = 0x7f08009a;
        public static int word_link_success_left = 0x7f08009b;
        public static int word_link_success_right = 0x7f08009c;
        public static int word_list_box = 0x7f08009d;
        public static int zjt_value = 0x7f08009e;
        public static int drag_option_default = 0x7f08014c;
        public static int drag_option_placed = 0x7f08014e;

        private drawable() {
        }
    }

    public static final class string {
        public static int _continue = 2131886080;
        public static int about_item_comment = 2131886108;
        public static int about_item_feedback = 2131886109;
        public static int about_item_share = 2131886110;
        public static int about_item_share_btn = 2131886111;
        public static int about_item_version_update = 2131886112;
        public static int about_item_version_update_msg = 2131886113;
        public static int about_tx = 2131886114;
        public static int account = 2131886115;
        public static int accuracy_message = 2131886116;
        public static int ai_comments = 2131886118;
        public static int ai_comments_loading = 2131886119;
        public static int ai_essay = 2131886120;
        public static int ai_max_message = 2131886121;
        public static int aleardy_notice = 2131886123;
        public static int all = 2131886124;
        public static int all_lesson = 2131886125;
        public static int analysis = 2131886127;
        public static int analysis_ans_error = 2131886128;
        public static int analysis_ans_success = 2131886129;
        public static int analysis_answer_info = 2131886130;
        public static int analysis_answer_info_lite = 2131886131;
        public static int analysis_success = 2131886132;
        public static int analysis_user_error = 2131886133;
        public static int analysis_user_success = 2131886134;
        public static int analysis_view = 2131886135;
        public static int and = 2131886136;
        public static int another_question = 2131886138;
        public static int another_set = 2131886139;
        public static int app_name = 2131886140;
        public static int authroize = 2131886142;
        public static int authroize_failed_1 = 2131886143;
        public static int authroize_failed_2 = 2131886144;
        public static int bng_banner_action = 2131886145;
        public static int bng_banner_subtitle = 2131886146;
        public static int bng_detail_free_msg = 2131886147;
        public static int bng_detail_hsk_format = 2131886148;
        public static int bng_detail_open = 2131886149;
        public static int bng_detail_test_again = 2131886150;
        public static int bng_detail_test_n = 2131886151;
        public static int bng_detail_test_time = 2131886152;
        public static int bng_detail_test_y = 2131886153;
        public static int bng_hsk_companion = 2131886154;
        public static int bng_review_message = 2131886155;
        public static int bng_review_message2 = 2131886156;
        public static int box_number = 2131886158;
        public static int btn_ai = 2131886195;
        public static int btn_ai_teacher_read = 2131886196;
        public static int btn_analysis_all = 2131886197;
        public static int btn_analysis_error = 2131886198;
        public static int btn_bk = 2131886199;
        public static int btn_buy = 2131886200;
        public static int btn_camera = 2131886201;
        public static int btn_continue_exam = 2131886202;
        public static int btn_continue_practice = 2131886203;
        public static int btn_copy = 2131886204;
        public static int btn_delete = 2131886205;
        public static int btn_dh = 2131886206;
        public static int btn_edit = 2131886207;
        public static int btn_essay_buy = 2131886208;
        public static int btn_essay_example = 2131886209;
        public static int btn_forget_pwd = 2131886210;
        public static int btn_gz = 2131886211;
        public static int btn_gz_no = 2131886212;
        public static int btn_hint_tra = 2131886213;
        public static int btn_image = 2131886214;
        public static int btn_input_camera = 2131886215;
        public static int btn_input_photo_add = 2131886216;
        public static int btn_input_text = 2131886217;
        public static int btn_login = 2131886218;
        public static int btn_login_cancel = 2131886219;
        public static int btn_login_msg = 2131886220;
        public static int btn_login_pc = 2131886221;
        public static int btn_next = 2131886222;
        public static int btn_next_group = 2131886223;
        public static int btn_next_word = 2131886224;
        public static int btn_old_account = 2131886225;
        public static int btn_photo_view = 2131886226;
        public static int btn_qr_copy = 2131886227;
        public static int btn_qr_link = 2131886228;
        public static int btn_qr_login = 2131886229;
        public static int btn_register = 2131886230;
        public static int btn_register_msg = 2131886231;
        public static int btn_restart_exam = 2131886232;
        public static int btn_retest = 2131886233;
        public static int btn_save = 2131886234;
        public static int btn_save_camaro = 2131886235;
        public static int btn_send = 2131886236;
        public static int btn_start_exam = 2131886237;
        public static int btn_start_exam_ready = 2131886238;
        public static int btn_start_practice = 2131886239;
        public static int btn_start_retest = 2131886240;
        public static int btn_start_test = 2131886241;
        public static int btn_submit = 2131886242;
        public static int btn_sx = 2131886243;
        public static int btn_teacher_read = 2131886244;
        public static int btn_teacher_read_view = 2131886245;
        public static int btn_text_view = 2131886246;
        public static int btn_tj = 2131886247;
        public static int btn_to_read = 2131886248;
        public static int btn_to_write = 2131886249;
        public static int btn_tra = 2131886250;
        public static int btn_version_update = 2131886251;
        public static int btn_view_result = 2131886252;
        public static int btn_view_trans = 2131886253;
        public static int btn_vip_what = 2131886254;
        public static int btn_write = 2131886255;
        public static int btn_wrong_test = 2131886256;
        public static int btn_yw = 2131886257;
        public static int buy_max = 2131886258;
        public static int buy_max_bind_btn = 2131886259;
        public static int buy_max_bind_msg = 2131886260;
        public static int buy_success_sub_msg = 2131886261;
        public static int buy_tx = 2131886262;
        public static int calendar_permisssion_refuse = 2131886263;
        public static int can_not_pay = 2131886272;
        public static int cancel = 2131886273;
        public static int change_study = 2131886276;
        public static int chat = 2131886280;
        public static int check_it_out = 2131886292;
        public static int classmates = 2131886294;
        public static int click_continue = 2131886296;
        public static int click_logout = 2131886297;
        public static int click_receive = 2131886298;
        public static int click_received = 2131886299;
        public static int click_stop = 2131886300;
        public static int collection = 2131886301;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886302;
        public static int completion = 2131886345;
        public static int composition = 2131886346;
        public static int contact = 2131886347;
        public static int contact_support = 2131886348;
        public static int contact_us = 2131886349;
        public static int content = 2131886350;
        public static int continue_exam_format = 2131886351;
        public static int continue_study = 2131886352;
        public static int copy = 2131886353;
        public static int copyed = 2131886354;
        public static int correct_loading = 2131886355;
        public static int correcting_format = 2131886356;
        public static int count = 2131886357;
        public static int coupon_msg_format = 2131886358;
        public static int coupon_msg_format2 = 2131886359;
        public static int course_index_message = 2131886360;
        public static int course_select = 2131886361;
        public static int create_loading_message = 2131886362;
        public static int current_answer = 2131886372;
        public static int day = 2131886373;
        public static int day_format = 2131886374;
        public static int default_web_client_id = 2131886375;
        public static int del_account = 2131886376;
        public static int del_account_btn = 2131886377;
        public static int del_account_tips = 2131886378;
        public static int del_account_title = 2131886379;
        public static int del_account_verify = 2131886380;
        public static int del_session_del = 2131886381;
        public static int del_session_title = 2131886382;
        public static int del_study_record_message = 2131886383;
        public static int delete = 2131886384;
        public static int dev_message = 2131886385;
        public static int device_test = 2131886386;
        public static int device_test_audio = 2131886387;
        public static int device_test_msg = 2131886388;
        public static int device_test_record = 2131886389;
        public static int dialog_end_exam_msg = 2131886390;
        public static int dialog_end_exam_msg1 = 2131886391;
        public static int dialog_end_exam_msg2 = 2131886392;
        public static int dialog_end_exam_msg22 = 2131886393;
        public static int dialog_end_exam_msg3 = 2131886394;
        public static int dialog_end_exam_title = 2131886395;
        public static int dialog_essay_msg = 2131886396;
        public static int dialog_essay_title = 2131886397;
        public static int dialog_photo_1 = 2131886398;
        public static int dialog_photo_2 = 2131886399;
        public static int dialog_photo_msg = 2131886400;
        public static int dialog_restart_exam_msg = 2131886401;
        public static int dialog_restart_exam_title = 2131886402;
        public static int dialog_stop_exam_continue = 2131886403;
        public static int dialog_stop_exam_rest = 2131886404;
        public static int dialog_stop_exam_rest_btn = 2131886405;
        public static int dialog_stop_exam_rest_msg = 2131886406;
        public static int dialog_stop_exam_rest_msg2 = 2131886407;
        public static int discount = 2131886408;
        public static int discount_available_for = 2131886409;
        public static int do_homework = 2131886411;
        public static int do_it_again = 2131886412;
        public static int do_settings = 2131886413;
        public static int download = 2131886415;
        public static int download_fail = 2131886416;
        public static int download_message = 2131886417;
        public static int downloaded = 2131886418;
        public static int downloading_format = 2131886419;
        public static int empty_content = 2131886457;
        public static int empty_homework = 2131886459;
        public static int empty_input_content = 2131886460;
        public static int empty_input_content_key = 2131886461;
        public static int empty_input_photo = 2131886462;
        public static int empty_search = 2131886463;
        public static int empty_speech_text = 2131886464;
        public static int end_exam = 2131886465;
        public static int end_exam_msg = 2131886466;
        public static int error_grammar = 2131886467;
        public static int error_network = 2131886469;
        public static int error_word = 2131886470;
        public static int essay_detail = 2131886471;
        public static int essay_help_msg = 2131886472;
        public static int essay_length_error = 2131886473;
        public static int essay_loading = 2131886474;
        public static int essay_loading2 = 2131886475;
        public static int essay_loading3 = 2131886476;
        public static int essay_notice_me = 2131886477;
        public static int essay_score = 2131886478;
        public static int et_15_min = 2131886479;
        public static int et_17_min = 2131886480;
        public static int et_18_min = 2131886481;
        public static int et_22_min = 2131886482;
        public static int et_25_min = 2131886483;
        public static int et_28_min = 2131886484;
        public static int et_30_min = 2131886485;
        public static int et_35_min = 2131886486;
        public static int et_40_min = 2131886487;
        public static int et_45_min = 2131886488;
        public static int et_50_min = 2131886489;
        public static int et_count_100 = 2131886490;
        public static int et_count_101 = 2131886491;
        public static int et_count_40 = 2131886492;
        public static int et_count_60 = 2131886493;
        public static int et_count_80 = 2131886494;
        public static int et_time_100 = 2131886495;
        public static int et_time_120 = 2131886496;
        public static int et_time_135 = 2131886497;
        public static int et_time_35 = 2131886498;
        public static int et_time_50 = 2131886499;
        public static int et_time_85 = 2131886500;
        public static int et_time_format = 2131886501;
        public static int exam_content = 2131886502;
        public static int exam_count_format = 2131886503;
        public static int exam_dialog_confirm = 2131886504;
        public static int exam_dialog_confirm_finished = 2131886505;
        public static int exam_download = 2131886506;
        public static int exam_download_finished = 2131886507;
        public static int exam_exit_msg = 2131886508;
        public static int exam_hear = 2131886509;
        public static int exam_info_format = 2131886510;
        public static int exam_list1 = 2131886511;
        public static int exam_list2 = 2131886512;
        public static int exam_num = 2131886513;
        public static int exam_read = 2131886514;
        public static int exam_result_header_info = 2131886515;
        public static int exam_result_info = 2131886516;
        public static int exam_start_format = 2131886517;
        public static int exam_test_msg = 2131886518;
        public static int exam_time = 2131886519;
        public static int exam_tips = 2131886520;
        public static int exam_total = 2131886521;
        public static int exam_write = 2131886522;
        public static int example = 2131886523;
        public static int exercise_num = 2131886524;
        public static int exercise_type = 2131886525;
        public static int exercise_type1 = 2131886526;
        public static int exercise_type2 = 2131886527;
        public static int exercise_type3 = 2131886528;
        public static int exercise_type4 = 2131886529;
        public static int exercise_type5 = 2131886530;
        public static int exercise_view = 2131886531;
        public static int exit = 2131886532;
        public static int exr_format = 2131886585;
        public static int exr_num_prepare = 2131886586;
        public static int facebook_app_id = 2131886589;
        public static int facebook_client_token = 2131886590;
        public static int fb_login_protocol_scheme = 2131886591;
        public static int feedback_star_skip = 2131886593;
        public static int finish = 2131886594;
        public static int finished_test = 2131886595;
        public static int firebase_database_url = 2131886596;
        public static int format_theme = 2131886597;
        public static int free_dialogue_num_format = 2131886598;
        public static int free_study = 2131886599;
        public static int fs_gs_i_known = 2131886600;
        public static int gcm_defaultSenderId = 2131886601;
        public static int get_base_info = 2131886602;
        public static int get_code = 2131886603;
        public static int get_plan = 2131886604;
        public static int gift = 2131886606;
        public static int gift_get = 2131886607;
        public static int gift_hsk_file = 2131886608;
        public static int gift_msg = 2131886609;
        public static int gift_title = 2131886610;
        public static int give_up_lesson = 2131886611;
        public static int google_api_key = 2131886612;
        public static int google_app_id = 2131886613;
        public static int google_crash_reporting_api_key = 2131886614;
        public static int google_storage_bucket = 2131886615;
        public static int goto_test = 2131886616;
        public static int grammar = 2131886617;
        public static int guide_pdt = 2131886627;
        public static int guide_qsg = 2131886628;
        public static int guide_start_study = 2131886629;
        public static int hint_feedback_image = 2131886631;
        public static int hint_input_account = 2131886632;
        public static int hint_input_card_number = 2131886633;
        public static int hint_input_code = 2131886634;
        public static int hint_input_email = 2131886635;
        public static int hint_input_password = 2131886636;
        public static int hint_input_password_re = 2131886637;
        public static int hint_input_phone = 2131886638;
        public static int hint_word_search = 2131886639;
        public static int hint_word_write_search = 2131886640;
        public static int history_record = 2131886641;
        public static int homework_comment = 2131886642;
        public static int homework_dead_line = 2131886643;
        public static int homework_done = 2131886644;
        public static int homework_hsk = 2131886645;
        public static int homework_lesson = 2131886646;
        public static int homework_not_done = 2131886647;
        public static int homework_submit_time_green = 2131886648;
        public static int homework_submit_time_red = 2131886649;
        public static int hot = 2131886650;
        public static int hsk_format = 2131886651;
        public static int hsk_format_1 = 2131886652;
        public static int hsk_level_school = 2131886653;
        public static int hsk_level_test = 2131886654;
        public static int hskk_prepare_exam_msg = 2131886655;
        public static int i_know = 2131886656;
        public static int intro = 2131886658;
        public static int issue_title_content = 2131886659;
        public static int issue_title_options = 2131886660;
        public static int item_correct_item_1 = 2131886661;
        public static int item_correct_item_2 = 2131886662;
        public static int item_correct_item_3 = 2131886663;
        public static int item_correct_item_4 = 2131886664;
        public static int item_error_hint = 2131886665;
        public static int item_error_msg = 2131886666;
        public static int item_error_msg_word = 2131886667;
        public static int item_note_hint = 2131886668;
        public static int jg_channel_name_p_default = 2131886669;
        public static int jg_channel_name_p_high = 2131886670;
        public static int jg_channel_name_p_low = 2131886671;
        public static int jg_channel_name_p_min = 2131886672;
        public static int learn_chinese_efficiently = 2131886675;
        public static int lesson_btn_tips = 2131886676;
        public static int lesson_finished = 2131886677;
        public static int life_time_vip = 2131886678;
        public static int limited_discount = 2131886679;
        public static int listen = 2131886680;
        public static int live_begin_time_day = 2131886681;
        public static int live_begin_time_day_2 = 2131886682;
        public static int live_begin_time_hour = 2131886683;
        public static int live_begin_time_min = 2131886684;
        public static int live_close = 2131886685;
        public static int live_invite_mic = 2131886686;
        public static int live_invite_video = 2131886687;
        public static int live_join_now = 2131886688;
        public static int live_kickout = 2131886689;
        public static int live_leave_living = 2131886690;
        public static int live_license = 2131886691;
        public static int live_list_empty = 2131886692;
        public static int live_live_all = 2131886693;
        public static int live_live_completed = 2131886694;
        public static int live_live_next = 2131886695;
        public static int live_live_not_warched = 2131886696;
        public static int live_live_schedule = 2131886697;
        public static int live_live_soon = 2131886698;
        public static int live_live_uncoming = 2131886699;
        public static int live_living = 2131886700;
        public static int live_living_default = 2131886701;
        public static int live_my_live = 2131886702;
        public static int live_my_live_living = 2131886703;
        public static int live_notice_play = 2131886704;
        public static int live_notice_wifi = 2131886705;
        public static int live_overdue = 2131886706;
        public static int live_param_worng = 2131886707;
        public static int live_permission_ask = 2131886709;
        public static int live_permission_open = 2131886710;
        public static int live_private_chat_with = 2131886712;
        public static int live_record = 2131886713;
        public static int live_record_demo = 2131886714;
        public static int live_record_history_tip_format = 2131886715;
        public static int live_record_need_vip = 2131886716;
        public static int live_record_system_class = 2131886717;
        public static int live_record_tip_buy_vip_long = 2131886718;
        public static int live_record_tip_buy_vip_short = 2131886719;
        public static int live_rejoin = 2131886720;
        public static int live_time_out = 2131886721;
        public static int live_toast_hongbao_get = 2131886722;
        public static int live_too_early = 2131886723;
        public static int live_vod_making = 2131886724;
        public static int loading = 2131886725;
        public static int loading_record_text = 2131886726;
        public static int loading_tips = 2131886727;
        public static int loading_tips_1 = 2131886728;
        public static int loading_tips_2 = 2131886729;
        public static int loading_tips_3 = 2131886730;
        public static int logout = 2131886731;
        public static int mastery_condition = 2131886732;
        public static int max_expired = 2131886733;
        public static int max_expired_format = 2131886734;
        public static int max_main_say = 2131886735;
        public static int max_user_in = 2131886736;
        public static int me_about = 2131886737;
        public static int me_age = 2131886738;
        public static int me_answer = 2131886739;
        public static int me_audio = 2131886740;
        public static int me_buy = 2131886741;
        public static int me_card = 2131886742;
        public static int me_change_pwd = 2131886743;
        public static int me_clear = 2131886744;
        public static int me_collection = 2131886745;
        public static int me_country = 2131886746;
        public static int me_country2 = 2131886747;
        public static int me_country_area = 2131886748;
        public static int me_duration = 2131886749;
        public static int me_essay = 2131886750;
        public static int me_follow_us = 2131886751;
        public static int me_homework = 2131886752;
        public static int me_hsk_test = 2131886753;
        public static int me_language = 2131886754;
        public static int me_location_now = 2131886755;
        public static int me_mistakes_collection = 2131886756;
        public static int me_name = 2131886757;
        public static int me_network = 2131886758;
        public static int me_note = 2131886759;
        public static int me_objective = 2131886760;
        public static int me_offline_edu = 2131886761;
        public static int me_offline_exam = 2131886762;
        public static int me_pinyin = 2131886763;
        public static int me_qr_login = 2131886764;
        public static int me_remind = 2131886765;
        public static int me_setting = 2131886766;
        public static int me_sex = 2131886767;
        public static int me_target_level = 2131886768;
        public static int me_test_data = 2131886769;
        public static int me_text_size = 2131886770;
        public static int me_use_hsk = 2131886771;
        public static int me_vip = 2131886772;
        public static int medal_empty = 2131886773;
        public static int medal_faq_how = 2131886774;
        public static int medal_faq_time = 2131886775;
        public static int medal_faq_what = 2131886776;
        public static int medal_how_get = 2131886777;
        public static int medal_info = 2131886778;
        public static int medal_msg = 2131886779;
        public static int menu = 2131886780;
        public static int menu_main = 2131886781;
        public static int menu_me = 2131886782;
        public static int menu_ranking = 2131886783;
        public static int menu_ranking_word = 2131886784;
        public static int message_update = 2131886785;
        public static int min = 2131886787;
        public static int mistakes_message = 2131886788;
        public static int mistakes_message_five = 2131886789;
        public static int moment_time_format_1 = 2131886790;
        public static int moment_time_format_2 = 2131886791;
        public static int moment_time_now = 2131886792;
        public static int month = 2131886793;
        public static int more = 2131886794;
        public static int more_collection_subject = 2131886795;
        public static int more_day = 2131886796;
        public static int more_night = 2131886797;
        public static int more_text = 2131886798;
        public static int morning = 2131886799;
        public static int msg_back_test = 2131886800;
        public static int msg_buy_success_1 = 2131886801;
        public static int msg_buy_success_2 = 2131886802;
        public static int msg_buy_success_3 = 2131886803;
        public static int msg_buy_vip = 2131886804;
        public static int msg_card_start = 2131886805;
        public static int msg_card_success = 2131886806;
        public static int msg_child_num = 2131886807;
        public static int msg_clear = 2131886808;
        public static int msg_clear_dialog = 2131886809;
        public static int msg_code_download = 2131886810;
        public static int msg_comment_close = 2131886811;
        public static int msg_comment_feedback = 2131886812;
        public static int msg_comment_message = 2131886813;
        public static int msg_comment_play = 2131886814;
        public static int msg_compare_pwd = 2131886815;
        public static int msg_copy = 2131886816;
        public static int msg_create_account = 2131886817;
        public static int msg_dialog_version = 2131886818;
        public static int msg_dont_think = 2131886819;
        public static int msg_empty_account = 2131886820;
        public static int msg_empty_code = 2131886821;
        public static int msg_empty_email = 2131886822;
        public static int msg_empty_phone = 2131886823;
        public static int msg_empty_pwd = 2131886824;
        public static int msg_error_file = 2131886825;
        public static int msg_error_share = 2131886826;
        public static int msg_error_user = 2131886827;
        public static int msg_essay_count = 2131886828;
        public static int msg_essay_count_simple = 2131886829;
        public static int msg_essay_num = 2131886830;
        public static int msg_exam_main_ready = 2131886831;
        public static int msg_exam_main_ready_read = 2131886832;
        public static int msg_exam_main_ready_write = 2131886833;
        public static int msg_exercise_info = 2131886834;
        public static int msg_exit_dialog = 2131886835;
        public static int msg_follow_add = 2131886836;
        public static int msg_follow_me = 2131886837;
        public static int msg_follow_remove = 2131886838;
        public static int msg_google_tra = 2131886839;
        public static int msg_google_tra_view = 2131886840;
        public static int msg_head_vocabulary_list_title = 2131886841;
        public static int msg_hint_reply = 2131886842;
        public static int msg_hsk_ability = 2131886843;
        public static int msg_hsk_current = 2131886844;
        public static int msg_hsk_level = 2131886845;
        public static int msg_hsk_listener = 2131886846;
        public static int msg_hsk_read = 2131886847;
        public static int msg_hsk_score = 2131886848;
        public static int msg_hsk_support = 2131886849;
        public static int msg_hsk_test_message = 2131886850;
        public static int msg_hsk_word = 2131886851;
        public static int msg_last_version = 2131886852;
        public static int msg_medal_expired = 2131886853;
        public static int msg_network = 2131886854;
        public static int msg_network_finish = 2131886855;
        public static int msg_no_data = 2131886857;
        public static int msg_no_network = 2131886858;
        public static int msg_other_login = 2131886859;
        public static int msg_pastlinks = 2131886860;
        public static int msg_pastlinks_vip = 2131886861;
        public static int msg_pay_error = 2131886862;
        public static int msg_pay_success = 2131886863;
        public static int msg_practice_info = 2131886864;
        public static int msg_pwd_length = 2131886865;
        public static int msg_regex_email = 2131886866;
        public static int msg_regist_checkbox = 2131886867;
        public static int msg_remind_reset = 2131886868;
        public static int msg_remind_setting = 2131886869;
        public static int msg_result_accuracy = 2131886870;
        public static int msg_result_apply_time = 2131886871;
        public static int msg_result_card = 2131886872;
        public static int msg_result_error = 2131886873;
        public static int msg_result_exam_name = 2131886874;
        public static int msg_result_right = 2131886875;
        public static int msg_result_right2 = 2131886876;
        public static int msg_save_image = 2131886877;
        public static int msg_setting_success = 2131886878;
        public static int msg_simple = 2131886879;
        public static int msg_simple_anser = 2131886880;
        public static int msg_start = 2131886881;
        public static int msg_submit_exam = 2131886882;
        public static int msg_submit_exam_1 = 2131886883;
        public static int msg_submit_exam_2 = 2131886884;
        public static int msg_submit_exam_22 = 2131886885;
        public static int msg_submit_exam_3 = 2131886886;
        public static int msg_test_main = 2131886887;
        public static int msg_update_duration = 2131886888;
        public static int msg_view_vip = 2131886889;
        public static int msg_vip_example = 2131886890;
        public static int msg_vip_lifetime = 2131886891;
        public static int msg_vip_time = 2131886892;
        public static int msg_vocabulary_ten = 2131886893;
        public static int msg_wait_teacher = 2131886894;
        public static int msg_word_hot = 2131886895;
        public static int msg_write_collect = 2131886896;
        public static int msg_wx_install = 2131886897;
        public static int msg_wx_support = 2131886898;
        public static int msg_xieyi = 2131886899;
        public static int msg_xieyi_per = 2131886900;
        public static int msg_zxing_error = 2131886901;
        public static int my_essay = 2131886937;
        public static int my_max = 2131886938;
        public static int my_medal = 2131886939;
        public static int my_medal_time = 2131886940;
        public static int network_error = 2131886941;
        public static int new_collection_content = 2131886942;
        public static int new_course = 2131886943;
        public static int new_course_desc = 2131886944;
        public static int new_vip_buy_no_pass_free = 2131886945;
        public static int new_vip_click_buy_with_agree = 2131886946;
        public static int new_vip_off = 2131886947;
        public static int next = 2131886948;
        public static int next_step = 2131886949;
        public static int night = 2131886950;
        public static int night_mode = 2131886951;
        public static int no = 2131886952;
        public static int no_again = 2131886953;
        public static int no_app_store = 2131886954;
        public static int no_data = 2131886955;
        public static int no_issues = 2131886956;
        public static int no_toast = 2131886959;
        public static int noon = 2131886961;
        public static int not_yet_confirmed = 2131886962;
        public static int notice_me = 2131886963;
        public static int number_msg = 2131886964;
        public static int ok = 2131886965;
        public static int ok_exit = 2131886966;
        public static int old_course = 2131886967;
        public static int old_course_desc = 2131886968;
        public static int old_version = 2131886969;
        public static int open = 2131886970;
        public static int open_vip = 2131886971;
        public static int other_payment_message = 2131886973;
        public static int page_title_test = 2131886974;
        public static int part_1 = 2131886975;
        public static int part_2 = 2131886976;
        public static int part_3 = 2131886977;
        public static int part_4 = 2131886978;
        public static int part_sx = 2131886979;
        public static int pass_file = 2131886980;
        public static int pass_hsk = 2131886981;
        public static int pass_hsk_menu1 = 2131886982;
        public static int pass_hsk_menu2 = 2131886983;
        public static int pass_hsk_menu3 = 2131886984;
        public static int password = 2131886985;
        public static int passwordNew = 2131886986;
        public static int passwordOld = 2131886987;
        public static int passwordRe = 2131886988;
        public static int pay_cancel_content = 2131886994;
        public static int pay_cancel_title = 2131886995;
        public static int pay_high_record = 2131886996;
        public static int pay_no = 2131886997;
        public static int pay_recommend_1 = 2131886998;
        public static int pay_recommend_2 = 2131886999;
        public static int pay_title_1 = 2131887000;
        public static int pay_title_2 = 2131887001;
        public static int pay_title_3 = 2131887002;
        public static int per_month = 2131887003;
        public static int percent_message = 2131887004;
        public static int person_activity = 2131887007;
        public static int person_lifetime_1 = 2131887008;
        public static int person_normal = 2131887009;
        public static int person_normal_1 = 2131887010;
        public static int person_self_study = 2131887011;
        public static int person_time_1 = 2131887012;
        public static int person_time_over = 2131887013;
        public static int person_time_plus = 2131887014;
        public static int person_vip = 2131887015;
        public static int person_vip_1 = 2131887016;
        public static int plus_life_time = 2131887018;
        public static int plus_time_left_format = 2131887019;
        public static int practice_item_1 = 2131887020;
        public static int practice_item_11 = 2131887021;
        public static int practice_item_11_2 = 2131887022;
        public static int practice_item_2 = 2131887023;
        public static int practice_item_22 = 2131887024;
        public static int practice_item_33 = 2131887025;
        public static int practice_item_4 = 2131887026;
        public static int practice_item_44 = 2131887027;
        public static int preview = 2131887028;
        public static int privacy_content = 2131887030;
        public static int privacy_no = 2131887031;
        public static int privacy_no_msg = 2131887032;
        public static int privacy_t1 = 2131887033;
        public static int privacy_t2 = 2131887034;
        public static int privacy_title = 2131887035;
        public static int privacy_yes = 2131887036;
        public static int project_id = 2131887037;
        public static int psk_again_review = 2131887038;
        public static int psk_banner_1 = 2131887039;
        public static int psk_banner_2 = 2131887040;
        public static int psk_banner_3 = 2131887041;
        public static int psk_banner_4 = 2131887042;
        public static int psk_banner_5 = 2131887043;
        public static int psk_banner_6 = 2131887044;
        public static int psk_lifetime_desc = 2131887045;
        public static int psk_tips = 2131887046;
        public static int psk_tips_again = 2131887047;
        public static int psk_tips_review = 2131887048;
        public static int psk_tips_study = 2131887049;
        public static int qa_answer_ai_cancel = 2131887051;
        public static int qa_answer_empty = 2131887052;
        public static int qa_try = 2131887053;
        public static int qa_try_question = 2131887054;
        public static int qsg_title_format = 2131887055;
        public static int quick_review = 2131887057;
        public static int rank_no = 2131887058;
        public static int re_back = 2131887059;
        public static int re_do = 2131887060;
        public static int read = 2131887061;
        public static int read_msg = 2131887062;
        public static int read_time = 2131887063;
        public static int recommended_choice = 2131887064;
        public static int reference_answer = 2131887065;
        public static int refresh_tx_time = 2131887066;
        public static int refuse = 2131887067;
        public static int register_email = 2131887068;
        public static int register_phone = 2131887069;
        public static int reload = 2131887070;
        public static int remain_times_format = 2131887071;
        public static int remind_enable_msg = 2131887072;
        public static int remind_switch_day = 2131887073;
        public static int remind_switch_day_msg = 2131887074;
        public static int remind_switch_time = 2131887075;
        public static int request_permissions_agree = 2131887076;
        public static int request_permissions_camera = 2131887077;
        public static int request_permissions_camera_qr = 2131887078;
        public static int request_permissions_image = 2131887079;
        public static int request_permissions_image_qr = 2131887080;
        public static int request_permissions_record = 2131887081;
        public static int request_permissions_record2 = 2131887082;
        public static int request_permissions_record2_msg = 2131887083;
        public static int request_permissions_title = 2131887084;
        public static int restudy = 2131887085;
        public static int result_excellent = 2131887086;
        public static int result_good = 2131887087;
        public static int result_great = 2131887088;
        public static int result_pass = 2131887089;
        public static int result_press_on = 2131887090;
        public static int result_right_total = 2131887091;
        public static int result_t1 = 2131887092;
        public static int result_t2 = 2131887093;
        public static int result_t3 = 2131887094;
        public static int result_t4 = 2131887095;
        public static int result_word_error = 2131887096;
        public static int result_word_right = 2131887097;
        public static int review_class = 2131887099;
        public static int review_help_content1 = 2131887100;
        public static int review_help_content2 = 2131887101;
        public static int review_help_content3 = 2131887102;
        public static int review_help_content4 = 2131887103;
        public static int review_help_star1 = 2131887104;
        public static int review_help_star2 = 2131887105;
        public static int review_help_star3 = 2131887106;
        public static int review_help_t1 = 2131887107;
        public static int review_help_t2 = 2131887108;
        public static int rewrite_msg = 2131887109;
        public static int save_and_quit = 2131887110;
        public static int save_user_data_time_message = 2131887111;
        public static int score_format = 2131887112;
        public static int score_message = 2131887113;
        public static int score_message_format = 2131887114;
        public static int score_message_total_format = 2131887115;
        public static int score_total_format = 2131887116;
        public static int search_hint = 2131887117;
        public static int section_result_mast_accuracy = 2131887119;
        public static int section_result_this_accuracy = 2131887120;
        public static int section_skip = 2131887121;
        public static int select_all = 2131887122;
        public static int select_hskk_level = 2131887123;
        public static int select_word = 2131887125;
        public static int sentence_test = 2131887139;
        public static int sentence_test_msg = 2131887140;
        public static int sets = 2131887141;
        public static int show_more = 2131887142;
        public static int sign_up = 2131887143;
        public static int sketch = 2131887145;
        public static int skills = 2131887146;
        public static int skip = 2131887147;
        public static int skip_base_info = 2131887148;
        public static int skip_sketch = 2131887149;
        public static int skip_sketch_message = 2131887150;
        public static int speaker = 2131887151;
        public static int start = 2131887152;
        public static int start_learn_now = 2131887153;
        public static int start_learning = 2131887154;
        public static int start_review = 2131887155;
        public static int start_sx_msg = 2131887156;
        public static int study_history = 2131887158;
        public static int study_result = 2131887159;
        public static int study_result_t1 = 2131887160;
        public static int study_result_t2 = 2131887161;
        public static int study_result_t3 = 2131887162;
        public static int study_result_t4 = 2131887163;
        public static int study_result_tag1 = 2131887164;
        public static int study_result_tag2 = 2131887165;
        public static int subject = 2131887166;
        public static int switch_screen_content = 2131887167;
        public static int switch_screen_title = 2131887168;
        public static int sx_submit = 2131887169;
        public static int sxt_hint = 2131887170;
        public static int system_class = 2131887171;
        public static int teacher_comment = 2131887173;
        public static int teacher_comment_empty = 2131887174;
        public static int test = 2131887176;
        public static int text_size_default = 2131887177;
        public static int text_size_max = 2131887178;
        public static int text_size_medium = 2131887179;
        public static int time = 2131887185;
        public static int time_h = 2131887186;
        public static int time_left_msg1 = 2131887187;
        public static int time_left_msg2 = 2131887188;
        public static int time_m = 2131887189;
        public static int time_s = 2131887190;
        public static int tips = 2131887191;
        public static int tips_content = 2131887192;
        public static int tips_lock_message = 2131887193;
        public static int tips_lock_message_lesson = 2131887194;
        public static int tips_title = 2131887195;
        public static int title = 2131887196;
        public static int title_analysis = 2131887197;
        public static int title_basis_purposes = 2131887198;
        public static int title_buy_success = 2131887199;
        public static int title_card = 2131887200;
        public static int title_card_dh = 2131887201;
        public static int title_course_index = 2131887202;
        public static int title_course_index2 = 2131887203;
        public static int title_error_subject = 2131887204;
        public static int title_error_word = 2131887205;
        public static int title_exam_result = 2131887206;
        public static int title_follow_me = 2131887207;
        public static int title_hanzi_collect = 2131887208;
        public static int title_hanzi_search = 2131887209;
        public static int title_history_exam = 2131887210;
        public static int title_language_list = 2131887211;
        public static int title_note = 2131887212;
        public static int title_notify = 2131887213;
        public static int title_pay_type = 2131887214;
        public static int title_practice_result = 2131887215;
        public static int title_purchase_vip_plus = 2131887216;
        public static int title_qr = 2131887217;
        public static int title_special = 2131887218;
        public static int title_test_result = 2131887219;
        public static int title_userinfo = 2131887220;
        public static int title_vip_faq = 2131887221;
        public static int title_vocabulary = 2131887222;
        public static int title_vocabulary_collect = 2131887223;
        public static int title_vocabulary_collect_test = 2131887224;
        public static int title_vocabulary_list = 2131887225;
        public static int title_vocabulary_search = 2131887226;
        public static int title_vocabulary_study = 2131887227;
        public static int title_vocabulary_test = 2131887228;
        public static int title_vocabulary_xl = 2131887229;
        public static int title_word_result = 2131887230;
        public static int today = 2131887231;
        public static int total_ready_time_format = 2131887232;
        public static int translation_content = 2131887233;
        public static int translation_do = 2131887234;
        public static int translation_error = 2131887235;
        public static int translation_google = 2131887236;
        public static int try_msg = 2131887237;
        public static int try_study = 2131887238;
        public static int try_study_btn = 2131887239;
        public static int try_study_content = 2131887240;
        public static int try_study_end = 2131887241;
        public static int try_study_title = 2131887242;
        public static int tx = 2131887261;
        public static int tx_format = 2131887262;
        public static int uncorrected = 2131887271;
        public static int uncorrected_format = 2131887272;
        public static int unit_guide = 2131887273;
        public static int view_example = 2131887276;
        public static int view_example2 = 2131887277;
        public static int vip_back = 2131887278;
        public static int vip_back_n = 2131887279;
        public static int vip_back_y = 2131887280;
        public static int vip_detail_protocol = 2131887281;
        public static int vip_discount = 2131887282;
        public static int vip_month = 2131887283;
        public static int vip_monthly = 2131887284;
        public static int vip_privilege_head_t1 = 2131887285;
        public static int vip_privilege_head_t2 = 2131887286;
        public static int vip_privilege_head_test = 2131887287;
        public static int vip_sub_message = 2131887288;
        public static int vip_sub_message2 = 2131887289;
        public static int vip_user_in = 2131887290;
        public static int voc_title1 = 2131887291;
        public static int voc_title2 = 2131887292;
        public static int voc_title3 = 2131887293;
        public static int voc_title4 = 2131887294;
        public static int voc_title5 = 2131887295;
        public static int voc_title6 = 2131887296;
        public static int voc_title7 = 2131887297;
        public static int voc_title8 = 2131887298;
        public static int voc_title9 = 2131887299;
        public static int vocabulary = 2131887300;
        public static int vocabulary2 = 2131887301;
        public static int wait_msg_format = 2131887311;
        public static int word = 2131887313;
        public static int word_link_title = 2131887314;
        public static int words = 2131887315;
        public static int write = 2131887316;
        public static int write_msg = 2131887317;
        public static int write_sketch = 2131887318;
        public static int xwz_content = 2131887325;
        public static int xwz_title = 2131887326;
        public static int yd_horizontal = 2131887327;
        public static int yd_vertical = 2131887328;
        public static int yes = 2131887329;
        public static int you_audio = 2131887330;
        public static int your_essay = 2131887331;
        public static int zan = 2131887332;
        public static int zan2 = 2131887333;
        public static int ai_error_prompt = 0x7f1204e6;
        public static int checkVoice = 0x7f1204e7;
        public static int check_lesson_time = 0x7f1204e8;
        public static int comm_your_answer = 0x7f1204e9;
        public static int correct_answer = 0x7f1204ea;
        public static int dialog_upgrade_1_1 = 0x7f1204eb;
        public static int edit = 0x7f1204ec;
        public static int enterSentence = 0x7f1204ed;
        public static int file_download_error = 0x7f1204ee;
        public static int finish_no_new_content_tips = 0x7f1204ef;
        public static int free_time_has_been_used_up = 0x7f1204f0;
        public static int history_paper_report = 0x7f1204f1;
        public static int hsk_oral_recording_full_1 = 0x7f1204f2;
        public static int hsk_oral_recording_full_2 = 0x7f1204f3;
        public static int info_pg_test_input_empty = 0x7f1204f4;
        public static int info_pg_test_input_photo_empty = 0x7f1204f5;
        public static int input_photo = 0x7f1204f6;
        public static int input_pinyin = 0x7f1204f7;
        public static int msg_operation_canceled = 0x7f1204f8;
        public static int off_downloaed = 0x7f1204f9;
        public static int paper_start = 0x7f1204fa;
        public static int product = 0x7f1204fb;
        public static int rank_follow = 0x7f1204fc;
        public static int rank_followed = 0x7f1204fd;
        public static int review_unit = 0x7f1204fe;
        public static int s_replay = 0x7f1204ff;
        public static int save = 0x7f120500;
        public static int selectPhoto2 = 0x7f120501;
        public static int str_font_size_tips = 0x7f120502;
        public static int str_learn_2 = 0x7f120503;
        public static int str_review_1 = 0x7f120504;
        public static int str_store_study = 0x7f120505;
        public static int str_study = 0x7f120506;
        public static int teacher_correct = 0x7f120507;
        public static int time_remaining = 0x7f120508;
        public static int uploadPhoto = 0x7f120509;
        public static int user_answer = 0x7f12050a;
        public static int view = 0x7f12050b;
        public static int writeAnswer = 0x7f12050c;

        private string() {
        }
    }

    /**
     * Animation resource IDs. Each value is package byte 0x7f, then type byte 0x01, then a 16-bit
     * entry index. For example, activity_enter 0x7f01000c is entry 12.
     */
    public static final class anim {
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

        private anim() {
        }
    }

    /**
     * Array resource IDs under type byte 0x03, so lang 0x7f030002 is entry 2. Resolve them through
     * Resources before use.
     */
    public static final class array {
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

        private array() {
        }
    }

    /**
     * Attribute IDs under type byte 0x04, read when custom views parse XML attributes. An ID here is
     * not an index into a styleable array, because obtainStyledAttributes returns values by their
     * position in the array it was given.
     */
    public static final class attr {
        public static int border_color = 0x7f04006e;
        public static int border_overlay = 0x7f04006f;
        public static int border_width = 0x7f040070;
        /**
         * The jump from border_width 0x7f040070 to canLoop 0x7f04009b shows the numbering is not dense
         * within this class. No ID can be worked out from its neighbour.
         */
        public static int canLoop = 0x7f04009b;
        public static int clearRatingEnabled = 0x7f0400d2;
        public static int clickable = 0x7f0400d7;
        public static int currentColor = 0x7f040137;
        public static int dashedLineColor = 0x7f040145;
        public static int defaultColor = 0x7f04014a;
        public static int drawableEmpty = 0x7f040162;
        public static int drawableFilled = 0x7f040164;
        public static int el_contentLayout = 0x7f040173;
        public static int el_duration = 0x7f040174;
        public static int el_headerLayout = 0x7f040175;
        /**
         * The hl_cornerRadius entries, one unsuffixed and four corner-suffixed, have consecutive IDs
         * 0x7f0401df to 0x7f0401e3 because their names sort together.
         */
        public static int hl_cornerRadius = 0x7f0401df;
        public static int hl_cornerRadius_leftBottom = 0x7f0401e0;
        public static int hl_cornerRadius_leftTop = 0x7f0401e1;
        public static int hl_cornerRadius_rightBottom = 0x7f0401e2;
        public static int hl_cornerRadius_rightTop = 0x7f0401e3;
        public static int hl_layoutBackground = 0x7f0401e4;
        public static int hl_layoutBackground_clickFalse = 0x7f0401e5;
        public static int hl_layoutBackground_true = 0x7f0401e6;
        public static int hl_shadowColor = 0x7f0401e7;
        public static int hl_shadowHidden = 0x7f0401e8;
        public static int hl_shadowHiddenBottom = 0x7f0401e9;
        public static int hl_shadowHiddenLeft = 0x7f0401ea;
        public static int hl_shadowHiddenRight = 0x7f0401eb;
        public static int hl_shadowHiddenTop = 0x7f0401ec;
        public static int hl_shadowLimit = 0x7f0401ed;
        public static int hl_shadowOffsetX = 0x7f0401ee;
        public static int hl_shadowOffsetY = 0x7f0401ef;
        public static int hl_shadowSymmetry = 0x7f0401f0;
        public static int hl_shapeMode = 0x7f0401f1;
        public static int hl_strokeColor = 0x7f0401f2;
        public static int hl_strokeColor_true = 0x7f0401f3;
        public static int hl_strokeWith = 0x7f0401f4;
        public static int isIndicator = 0x7f04021e;
        public static int max_select = 0x7f0402e8;
        /**
         * Names sort in ASCII order, so each prefix group gets a run of adjacent IDs. For example,
         * mlpb_arrow_height 0x7f0402f1 through mlpb_show_arrow 0x7f0402fd are thirteen entries.
         */
        public static int mlpb_arrow_height = 0x7f0402f1;
        public static int mlpb_arrow_width = 0x7f0402f2;
        public static int mlpb_background_color = 0x7f0402f3;
        public static int mlpb_enable_circle_background = 0x7f0402f4;
        public static int mlpb_inner_radius = 0x7f0402f5;
        public static int mlpb_max = 0x7f0402f6;
        public static int mlpb_progress = 0x7f0402f7;
        public static int mlpb_progress_color = 0x7f0402f8;
        public static int mlpb_progress_stoke_width = 0x7f0402f9;
        public static int mlpb_progress_text_color = 0x7f0402fa;
        public static int mlpb_progress_text_size = 0x7f0402fb;
        public static int mlpb_progress_text_visibility = 0x7f0402fc;
        public static int mlpb_show_arrow = 0x7f0402fd;
        public static int numStars = 0x7f04031e;
        public static int rating = 0x7f04036c;
        public static int scrollable = 0x7f0403b0;
        public static int sriv_border_color = 0x7f0403eb;
        public static int sriv_border_width = 0x7f0403ec;
        public static int sriv_left_bottom_corner_radius = 0x7f0403ed;
        public static int sriv_left_top_corner_radius = 0x7f0403ee;
        public static int sriv_oval = 0x7f0403ef;
        public static int sriv_right_bottom_corner_radius = 0x7f0403f0;
        public static int sriv_right_top_corner_radius = 0x7f0403f1;
        public static int starHeight = 0x7f0403f4;
        public static int starPadding = 0x7f0403f5;
        public static int starWidth = 0x7f0403f6;
        public static int stepSize = 0x7f040407;
        public static int stuckShadowDrawable = 0x7f04040a;
        public static int stuckShadowHeight = 0x7f04040b;
        public static int tag_gravity = 0x7f040432;
        public static int typeface = 0x7f04049b;

        private attr() {
        }
    }

    /**
     * Colour resource IDs under type byte 0x06. Each int names a resource, not an ARGB colour. Pass it
     * through Context.getColor or ContextCompat.getColor first. Handing the raw ID to a setter that
     * expects a colour paints whatever its bits read as.
     */
    public static final class color {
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
        public static int choice_bg_select = 0x7f060059;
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
        public static int moved_option_text = 0x7f060164;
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
        public static int bg_e0 = 0x7f06023a;
        public static int black4 = 0x7f06023b;
        public static int color_006D8B = 0x7f06023c;
        public static int color_333333 = 0x7f06023d;
        public static int color_B6C5CA = 0x7f06023e;
        public static int day_night_white = 0x7f06023f;
        public static int green3 = 0x7f060240;
        public static int hsk_gray4 = 0x7f060241;
        public static int hsk_green = 0x7f060242;
        public static int hsk_red = 0x7f060243;
        public static int orange_main = 0x7f060244;
        public static int orange_text = 0x7f060245;
        public static int red4 = 0x7f060246;
        public static int text_3 = 0x7f060247;
        public static int text_black = 0x7f060248;
        public static int txt_default_color = 0x7f060249;
        public static int txt_theme_color = 0x7f06024a;
        public static int txt_white_color = 0x7f06024b;

        /**
         * The private constructor keeps this holder of static IDs from ever being instantiated.
         */
        private color() {
        }
    }

    /**
     * Dimension resource IDs under type byte 0x07. The ints are IDs, not sizes. Resolve them with
     * getDimension, getDimensionPixelSize or getDimensionPixelOffset, which convert dp or sp into
     * pixels for the current display.
     */
    public static final class dimen {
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
        public static int base_intent = 0x7f07023e;
        public static int base_intent_2 = 0x7f07023f;
        public static int dp20 = 0x7f070240;
        public static int dp_256 = 0x7f070241;
        public static int vocabulary_star = 0x7f07023d;

        private dimen() {
        }
    }

    /**
     * Each field names one view id and holds the number the packaged resource table assigns to that
     * name. Layout inflation sets view ids from that table, and findViewById, View.getId and tag keys
     * compare against these exact numbers. If a value here changes without the matching resource entry
     * changing too, lookups return null or a different view. The fields are public and not final, so
     * an assignment anywhere redirects every later lookup that goes through that field.
     */
    public static final class id {
        /**
         * Every member is static, so the private constructor keeps the class a namespace of ids with
         * no instances.
         */
        private id() {
        }

        /**
         * These fields are static but not final, so none is a compile-time constant. A switch on a
         * view id cannot use them as case labels; compare with if/else chains instead. Every read also
         * fetches the field's current value at runtime rather than a number copied into the caller.
         * Worked example of the id layout: 2131361809 is 0x7F0A0011. Its top byte 0x7F is the package,
         * the next byte 0x0A is the resource type, and the low 16 bits 0x0011 are the entry. Every
         * value in this class lies in 0x7F0A0000..0x7F0AFFFF; the last is 2131364822 = 0x7F0A0BD6.
         * None is 0 or View.NO_ID (-1).
         */
        public static int aTitle = 2131361809;
        public static int aValue = 2131361810;
        public static int about = 2131361811;
        public static int aboutYouItemContentView = 2131361812;
        public static int aboutYouItemTitleView = 2131361813;
        public static int aboutYouLayout = 2131361814;
        public static int aboutYouTitleView = 2131361815;
        /**
         * Values rise with the alphabetical order of the names but are not contiguous.
         * aboutYouTitleView is 2131361815, accessLayout is 2131361817, and account then jumps to
         * 2131361851. No id can be worked out from a neighbour by adding an offset.
         */
        public static int accessLayout = 2131361817;
        public static int account = 2131361851;
        public static int accuracy = 2131361852;
        public static int accuracyIconView = 2131361853;
        public static int accuracyView = 2131361854;
        public static int action = 2131361855;
        public static int actionBtn = 2131361857;
        public static int actionBtnLayout = 2131361858;
        public static int actionBtnView = 2131361859;
        public static int actionLayout = 2131361862;
        public static int actionLock = 2131361863;
        public static int actionMessage = 2131361864;
        public static int actionTimerView = 2131361865;
        public static int actionView = 2131361867;
        public static int actionsRecyclerView = 2131361887;
        public static int activityTimeLeftView = 2131361888;
        public static int adFillBtnDefaultView = 2131361890;
        public static int adFillCloseView = 2131361891;
        public static int adFillImageView = 2131361892;
        public static int adFillOtherBtnView = 2131361893;
        public static int adFillPlayerView = 2131361894;
        public static int adFillVoiceView = 2131361895;
        public static int add = 2131361897;
        public static int addImage = 2131361898;
        public static int advContent = 2131361901;
        public static int advTag = 2131361902;
        public static int advTitle = 2131361903;
        public static int age = 2131361904;
        public static int agreement = 2131361905;
        public static int ai = 2131361906;
        public static int aiAnswerEssayEmptyImageView = 2131361907;
        public static int aiAnswerEssayEmptyMessageView = 2131361908;
        public static int aiAnswerEssayTitleView = 2131361909;
        public static int aiAnswerEssayView = 2131361910;
        public static int aiAnswerItemFlowView = 2131361911;
        public static int aiAnswerItemView = 2131361912;
        public static int aiAnswerLayout = 2131361913;
        public static int aiAnswerMainAudioView = 2131361914;
        public static int aiAnswerTranslationView = 2131361915;
        public static int aiBtn = 2131361916;
        public static int aiChatClose = 2131361917;
        public static int aiChatEmptyClose = 2131361918;
        public static int aiChatHelp = 2131361919;
        public static int aiCommentsContentView = 2131361920;
        public static int aiCommentsLayout = 2131361921;
        public static int aiCommentsLoadingView = 2131361922;
        public static int aiCommentsReloadView = 2131361923;
        public static int aiCommentsTitleLayout = 2131361924;
        public static int aiContentView = 2131361925;
        public static int aiIconBack = 2131361926;
        public static int aiIconRight = 2131361927;
        public static int aiImageView = 2131361928;
        public static int aiMessageView = 2131361929;
        public static int aiQaChatView = 2131361930;
        public static int aiSeekBar = 2131361931;
        public static int aiSubTitleView = 2131361932;
        public static int aiTagView = 2131361933;
        public static int aiTitleView = 2131361934;
        public static int aiTopBarView = 2131361935;
        public static int aiTotalScoreNumView = 2131361936;
        public static int aiTotalScoreView = 2131361937;
        public static int aiUserEssayContentView = 2131361938;
        public static int aiUserEssayTitleView = 2131361939;
        public static int aiUserEssayView = 2131361940;
        public static int aiUserScoreView = 2131361941;
        public static int allAnalysis = 2131361946;
        public static int allAnalysisView = 2131361947;
        public static int allLessonView = 2131361948;
        public static int alphaLine = 2131361951;
        public static int alphaView = 2131361952;
        public static int amount = 2131361954;
        public static int analysis = 2131361955;
        public static int analysisBottomView = 2131361956;
        public static int analysisContent = 2131361957;
        public static int analysisContentGuideLayout = 2131361958;
        public static int analysisContentGuideView = 2131361959;
        public static int analysisCurrent = 2131361960;
        public static int analysisCurrentFlowLayout = 2131361961;
        public static int analysisEmptyView = 2131361962;
        public static int analysisFlowReView = 2131361963;
        public static int analysisGoogleView = 2131361964;
        public static int analysisInfo = 2131361965;
        public static int analysisKeyContent = 2131361966;
        public static int analysisKeyFlowContent = 2131361967;
        public static int analysisLayout = 2131361968;
        public static int analysisMsg = 2131361969;
        public static int analysisReView = 2131361970;
        public static int analysisReViewLine = 2131361971;
        public static int analysisReViewTra = 2131361972;
        public static int analysisReViewTraHint = 2131361973;
        public static int analysisReViewTraHintLayout = 2131361974;
        public static int analysisReViewTraProgress = 2131361975;
        public static int analysisResult = 2131361976;
        public static int analysisUser = 2131361977;
        public static int and = 2131361978;
        public static int ansCount = 2131361985;
        public static int ansRights = 2131361986;
        public static int answer = 2131361987;
        public static int answerIconView = 2131361988;
        public static int answerLatterView = 2131361989;
        public static int answerLayout = 2131361990;
        public static int answerScoreView = 2131361991;
        public static int answerView = 2131361992;
        public static int answers = 2131361993;
        public static int appCompatSeekBar = 2131361996;
        public static int audio = 2131361999;
        public static int audioContent = 2131362000;
        public static int audioItemLayout = 2131362001;
        public static int audioLayout = 2131362002;
        public static int audioLayoutSentence = 2131362003;
        public static int audioLayoutView = 2131362004;
        public static int audioMainLayout = 2131362005;
        public static int audioMainView = 2131362006;
        public static int audioProgress = 2131362007;
        public static int audioProgressMain = 2131362008;
        public static int audioProgressTest = 2131362009;
        public static int audioSmallView = 2131362010;
        public static int audioStartView = 2131362011;
        public static int audioUserView = 2131362012;
        public static int audioView = 2131362013;
        public static int avatar = 2131362020;
        public static int avatarBackground = 2131362021;
        public static int avatarDel = 2131362022;
        public static int avatarView = 2131362023;
        /**
         * aTitle, bTitle, cTitle and dTitle share a naming pattern but not a stride. Their values
         * 2131361809, 2131362024, 2131362143 and 2131362379 give gaps of 215, 119 and 236. Index them
         * through an explicit array of the fields, not a base plus a letter offset.
         */
        public static int bTitle = 2131362024;
        public static int bValue = 2131362025;
        public static int back = 2131362026;
        public static int backBtn = 2131362027;
        public static int backView = 2131362028;
        public static int backViewWeek = 2131362029;
        public static int banner = 2131362030;
        public static int bannerLayout = 2131362031;
        public static int bar = 2131362032;
        public static int beiKaoContent = 2131362037;
        public static int beiKaoTitle = 2131362038;
        public static int bgImage = 2131362040;
        public static int bgLiveBig = 2131362041;
        public static int bgRefundView = 2131362042;
        public static int bgView = 2131362043;
        public static int bg_new = 2131362044;
        public static int bg_old = 2131362045;
        public static int bg_refund = 2131362046;
        public static int bindBtnView = 2131362047;
        public static int bindCloseView = 2131362048;
        public static int bindMessageLayout = 2131362049;
        public static int bindMessageView = 2131362050;
        /**
         * A view id named like a text style. It is not Typeface.BOLD (1) and applies no styling to
         * anything.
         */
        public static int bold = 2131362052;
        public static int bottomAction = 2131362055;
        public static int bottomActionLayout = 2131362056;
        public static int bottomAiBtnLayout = 2131362057;
        public static int bottomAlpha = 2131362058;
        public static int bottomBtnLayout = 2131362059;
        public static int bottomEmptyView = 2131362060;
        public static int bottomLayout = 2131362061;
        public static int bottomPrice = 2131362062;
        public static int bottomPriceMessage = 2131362063;
        public static int bottomPriceOriginalMessage = 2131362064;
        public static int bottomProductTagView = 2131362065;
        public static int bottom_bg = 2131362066;
        public static int boxImageView = 2131362072;
        public static int boxLayout = 2131362073;
        public static int boxPlusView = 2131362074;
        public static int boxTagIcon = 2131362075;
        public static int boxViewTitle = 2131362076;
        public static int boxViewTitleGrammar = 2131362077;
        public static int boxViewTitleGrammarIcon = 2131362078;
        public static int boxViewTitleGrammarLayout = 2131362079;
        public static int boxViewTitleGrid = 2131362080;
        public static int boxViewTitleWord = 2131362081;
        public static int boxViewTitleWordIcon = 2131362082;
        public static int boxViewTitleWordLayout = 2131362083;
        public static int btn = 2131362090;
        public static int btnAction = 2131362091;
        public static int btnBeiKao = 2131362092;
        public static int btnBuy = 2131362093;
        public static int btnCancel = 2131362094;
        public static int btnClose = 2131362095;
        public static int btnJoin = 2131362096;
        public static int btnLayout = 2131362097;
        public static int btnOK = 2131362098;
        public static int btnPg = 2131362099;
        public static int btnPgExam = 2131362100;
        public static int btnRight = 2131362101;
        public static int btnSXTAnswerLayout = 2131362102;
        public static int btnSubmit = 2131362103;
        public static int btnSubmitExam = 2131362104;
        public static int btnSx = 2131362105;
        public static int btnTest = 2131362106;
        public static int btnTip = 2131362107;
        public static int btnViewYw = 2131362108;
        public static int btnWrite = 2131362109;
        public static int btnXWZAnswerLayout = 2131362110;
        public static int btnXWZSimpleLayout = 2131362111;
        public static int btnXWZSimpleRead = 2131362112;
        public static int btnXWZSimpleSaveOrEdit = 2131362113;
        public static int buyBtnView = 2131362116;
        public static int buyChaoMenuView = 2131362118;
        public static int buyChaoPlusView = 2131362119;
        public static int buyChaoProductCodeView = 2131362120;
        public static int buyChaoProductContentView = 2131362121;
        public static int buyChaoProductDiscountPriceView = 2131362122;
        public static int buyChaoProductDiscountView = 2131362123;
        public static int buyChaoProductInfoLayout = 2131362124;
        public static int buyChaoProductInfoView = 2131362125;
        public static int buyChaoProductLeftView = 2131362126;
        public static int buyChaoProductLineView = 2131362127;
        public static int buyChaoProductPriceView = 2131362128;
        public static int buyChaoProductRightView = 2131362129;
        public static int buyChaoProductTagView = 2131362130;
        public static int buyChaoProductTitleView = 2131362131;
        public static int buyItemLayout = 2131362132;
        public static int buyMaxView = 2131362133;
        public static int buyNowView = 2131362134;
        public static int buySuccessLayout = 2131362135;
        public static int buySuccessMessageView = 2131362136;
        public static int buyTipsLayout = 2131362137;
        public static int buyUserLayout = 2131362138;
        public static int buyView = 2131362139;
        public static int cTitle = 2131362143;
        public static int cValue = 2131362144;
        public static int cancel = 2131362148;
        public static int card = 2131362151;
        public static int cardContent = 2131362152;
        public static int cardExam = 2131362153;
        public static int cardStart = 2131362154;
        public static int cardSubmit = 2131362155;
        public static int cardView = 2131362156;
        public static int cbLoopViewPager = 2131362158;
        public static int cb_item_tag = 2131362159;
        /**
         * A view id, not Gravity.CENTER (17). A gravity setter given this value would receive
         * unrelated bits.
         */
        public static int center = 2131362160;
        public static int cert = 2131362163;
        public static int certLayout = 2131362164;
        public static int certView = 2131362165;
        public static int channelLayout = 2131362169;
        public static int channelValue = 2131362170;
        public static int chaoMainHeadEmptyImageView = 2131362171;
        public static int chaoMainHeadEmptyTextView = 2131362172;
        public static int chaoMainItemContentView = 2131362173;
        public static int chaoMainItemIconView = 2131362174;
        public static int chaoMainItemTimeView = 2131362175;
        public static int chaoMainItemTitleView = 2131362176;
        public static int chaoMainItemView = 2131362177;
        public static int chaoMainRecyclerView = 2131362178;
        public static int chaoMainRefreshLayout = 2131362179;
        public static int chaoPrivilegeChaoView = 2131362180;
        public static int chaoPrivilegePlusView = 2131362181;
        public static int chaoPrivilegeValueView = 2131362182;
        public static int chaoTimeLeftView = 2131362183;
        public static int chaoTxHeadAnimationView = 2131362184;
        public static int chaoTxHeadContentLayout = 2131362185;
        public static int chaoTxHeadExpiredView = 2131362186;
        public static int chaoTxHeadImageView = 2131362187;
        public static int chaoTxHeadLottieAnimationView = 2131362188;
        public static int chaoTxHelpContentView = 2131362189;
        public static int chaoTxHelpRecyclerView = 2131362190;
        public static int chaoTxHelpTitleView = 2131362191;
        public static int chaoTxNumView = 2131362192;
        public static int chaoTxRecyclerView = 2131362193;
        public static int chaoTxTimeView = 2131362194;
        public static int chaoTxTitleView = 2131362195;
        public static int chaoTxTotalNumView = 2131362196;
        public static int chaoTxUsageNumView = 2131362197;
        public static int chaoWhyContentView = 2131362198;
        public static int chaoWhyImageView = 2131362199;
        public static int chaoWhyTitleView = 2131362200;
        public static int chaoWhyVideoView = 2131362201;
        public static int chatTimeView = 2131362202;
        public static int checkBox = 2131362212;
        public static int checkBoxLayout = 2131362213;
        public static int childNum = 2131362216;
        /**
         * choiceAView to choiceDView are 2131362223 to 2131362226 in order. Code pairing an option
         * index with one of these views should still name each field rather than add the index to
         * choiceAView.
         */
        public static int choiceAView = 2131362223;
        public static int choiceBView = 2131362224;
        public static int choiceCView = 2131362225;
        public static int choiceDView = 2131362226;
        public static int choiceFlowValue = 2131362227;
        public static int choiceItemView = 2131362228;
        public static int choiceList = 2131362229;
        public static int choiceTKTContent = 2131362230;
        public static int choiceTKTFlowContent = 2131362231;
        public static int choiceTKTView = 2131362232;
        public static int choiceTitle = 2131362233;
        public static int choiceValue = 2131362234;
        public static int choiceView = 2131362235;
        public static int circleProgressLayout = 2131362237;
        public static int clHomeworkTeacherContentLayout = 2131362238;
        public static int clHomeworkTeacherContentView = 2131362239;
        public static int cl_content = 2131362240;
        public static int clearEdit = 2131362242;
        public static int clearLayout = 2131362243;
        public static int clickContinue = 2131362245;
        public static int clickStopMessageView = 2131362246;
        public static int closeBtn = 2131362250;
        public static int closeView = 2131362251;
        public static int code = 2131362253;
        public static int codeImage = 2131362254;
        public static int codeLayout = 2131362255;
        public static int codeValueView = 2131362256;
        public static int codeView = 2131362257;
        public static int collect = 2131362259;
        public static int collectView = 2131362260;
        public static int collected = 2131362261;
        public static int collectedStatus = 2131362262;
        public static int collection = 2131362263;
        public static int collectionIcon = 2131362264;
        public static int collegeRecyclerView = 2131362265;
        public static int collegeTitleView = 2131362266;
        public static int comActionView = 2131362269;
        public static int comOptionsRecyclerView = 2131362270;
        public static int comPDTOptionsRecyclerView = 2131362271;
        public static int comPDTResultRecyclerView = 2131362272;
        public static int comPDTResultTitle = 2131362273;
        public static int comPDTSubjectEmpty = 2131362274;
        public static int comPDTSubjectRecyclerView = 2131362275;
        public static int comSubjectRecyclerView = 2131362276;
        public static int comTranslationView = 2131362277;
        public static int combinationOptionsText = 2131362288;
        public static int combinationPDTSubjectAnswer = 2131362289;
        public static int combinationPDTSubjectItem = 2131362290;
        public static int combinationPDTSubjectText = 2131362291;
        public static int combinationPDTSubjectTrans = 2131362292;
        public static int combinationSubjectLine = 2131362293;
        public static int combinationSubjectText = 2131362294;
        public static int comment = 2131362295;
        public static int commentPager = 2131362296;
        public static int commentSelectClose = 2131362297;
        public static int commentSelectFeedback = 2131362298;
        public static int commentSelectMessage = 2131362299;
        public static int commentSelectPlay = 2131362300;
        public static int commentTitleView = 2131362301;
        public static int composition = 2131362302;
        public static int compositionLayout = 2131362303;
        public static int contactUS = 2131362307;
        public static int contactView = 2131362308;
        public static int container = 2131362309;
        /**
         * This is the app's own content id, 2131362310, distinct from android.R.id.content (16908290).
         * findViewById with this field never returns the window's content frame.
         */
        public static int content = 2131362310;
        public static int contentAdd = 2131362311;
        public static int contentCountSimple = 2131362312;
        public static int contentCurrentIndexView = 2131362313;
        public static int contentCurrentTotalView = 2131362314;
        public static int contentImageView = 2131362315;
        public static int contentLayout = 2131362316;
        public static int contentListView = 2131362317;
        public static int contentRootLayout = 2131362319;
        public static int contentSXT = 2131362320;
        public static int contentSXTLayout = 2131362321;
        public static int contentText = 2131362322;
        public static int contentTextView = 2131362323;
        public static int contentTitleView = 2131362324;
        public static int contentValue = 2131362325;
        public static int contentView = 2131362326;
        public static int contentXWZFlowSimpleMsg = 2131362327;
        public static int contentXWZSimple = 2131362328;
        public static int contentXWZSimpleLayout = 2131362329;
        public static int contentXWZSimpleMsg = 2131362330;
        public static int contentXWZSimpleMsgAnswer = 2131362331;
        public static int contentXWZSimpleMsgAnswerImage = 2131362332;
        public static int contentXWZSimpleMsgTitle = 2131362333;
        public static int contentXWZSimpleMsgTitleAnswer = 2131362334;
        public static int contentXWZSimpleView = 2131362335;
        public static int contentZJTFlowLayout = 2131362336;
        public static int continueExam = 2131362337;
        public static int continueExamHSKK = 2131362338;
        public static int continuePractice = 2131362339;
        public static int continueScreen = 2131362340;
        public static int continueView = 2131362341;
        public static int copyBtn = 2131362346;
        public static int correctLoadingNumView = 2131362347;
        public static int correctLoadingView = 2131362348;
        public static int countList = 2131362350;
        public static int country = 2131362351;
        public static int countryLayout = 2131362352;
        public static int countryListView = 2131362353;
        public static int countrySidebar = 2131362354;
        public static int countryView = 2131362355;
        public static int couponActionView = 2131362356;
        public static int couponCodeView = 2131362357;
        public static int couponContentView = 2131362358;
        public static int couponLayout = 2131362359;
        public static int couponPriceView = 2131362360;
        public static int couponTitleView = 2131362361;
        public static int courseLayout = 2131362362;
        public static int courseRecyclerView = 2131362363;
        public static int courseTitle = 2131362364;
        public static int courseType = 2131362365;
        public static int createAccount = 2131362366;
        public static int createdLoadingLayout = 2131362367;
        public static int currentHSK = 2131362368;
        public static int currentHSKMessage = 2131362369;
        /**
         * Field names are case-sensitive. currentHsk (2131362370) and currentHSK (2131362368) are
         * different ids, so swapping them finds another view or none.
         */
        public static int currentHsk = 2131362370;
        public static int currentHskContent = 2131362371;
        public static int currentIndexView = 2131362372;
        public static int currentLayout = 2131362373;
        public static int currentTime = 2131362375;
        public static int dTitle = 2131362379;
        public static int dValue = 2131362380;
        public static int danmu = 2131362381;
        public static int dataView = 2131362383;
        public static int datika = 2131362385;
        public static int dayFormatView = 2131362386;
        public static int dayIcon = 2131362387;
        public static int dayLayout = 2131362388;
        public static int dayTitle = 2131362389;
        public static int dctContentLayout = 2131362390;
        public static int dctOptionsView = 2131362391;
        public static int dctScrollView = 2131362392;
        public static int debug = 2131362393;
        public static int debugLayout = 2131362394;
        public static int debugSwitchButton = 2131362395;
        public static int defaultContentLayout = 2131362402;
        public static int defaultLabel = 2131362403;
        public static int defaultScrollView = 2131362404;
        public static int defaultTitleLayout = 2131362405;
        public static int delAccount = 2131362408;
        public static int delAccountBtn = 2131362409;
        public static int delAccountBtnCancel = 2131362410;
        public static int delAccountBtnOk = 2131362411;
        public static int delAccountScrollView = 2131362412;
        public static int delAccountTips = 2131362413;
        public static int delAccountVerify = 2131362414;
        public static int delAll = 2131362415;
        public static int delLayout = 2131362416;
        public static int delSessionCancelView = 2131362417;
        public static int delSessionOkView = 2131362418;
        public static int delView = 2131362419;
        public static int delete = 2131362420;
        public static int desc1 = 2131362423;
        public static int desc2 = 2131362424;
        public static int descGain = 2131362425;
        public static int descNew = 2131362426;
        public static int descOld = 2131362427;
        public static int description = 2131362428;
        public static int devImageView = 2131362434;
        public static int dialogBuyTxBtnView = 2131362435;
        public static int dialogBuyTxCodeView = 2131362436;
        public static int dialogBuyTxNumView = 2131362437;
        public static int dialogBuyTxPriceView = 2131362438;
        public static int dialogBuyTxProductView = 2131362439;
        public static int dialogDebugContent = 2131362440;
        public static int dialogDebugOk = 2131362441;
        public static int dialogDelStudyRecordBtn1 = 2131362442;
        public static int dialogDelStudyRecordBtn2 = 2131362443;
        public static int dialogDelStudyRecordCheckBox = 2131362444;
        public static int dialogDelStudyRecordCheckBoxLayout = 2131362445;
        public static int dialogDelStudyRecordTitle = 2131362446;
        public static int dialogDownloadMessageAction = 2131362447;
        public static int dialogDownloadMessageCheckBox = 2131362448;
        public static int dialogDownloadMessageCheckLayout = 2131362449;
        public static int dialogDownloadMessageTitle = 2131362450;
        public static int dialogHomeActivityImage = 2131362451;
        public static int dictWordAdd = 2131362453;
        public static int dictWordPinYin = 2131362454;
        public static int dictWordPlay = 2131362455;
        public static int dictWordTagDown = 2131362456;
        public static int dictWordTagTop = 2131362457;
        public static int dictWordText = 2131362458;
        public static int dictWordTr = 2131362459;
        public static int differenceRecyclerView = 2131362460;
        public static int differenceSubTitleView = 2131362461;
        public static int differenceTitleView = 2131362462;
        public static int differentLayout = 2131362463;
        public static int differentSummary = 2131362464;
        public static int differentTitle = 2131362465;
        public static int discernExplain = 2131362472;
        public static int discernItem = 2131362473;
        public static int discernLayout = 2131362474;
        public static int discernTr = 2131362475;
        public static int discernWord = 2131362476;
        public static int discernWordPinyin = 2131362477;
        public static int dottedLineView = 2131362481;
        public static int downloadIcon = 2131362482;
        public static int downloadLayout = 2131362483;
        public static int downloaded = 2131362484;
        public static int downloadedImage = 2131362485;
        public static int drag = 2131362486;
        public static int dragDYTAnswer = 2131362489;
        public static int dragDYTContentLayout = 2131362490;
        public static int dragDYTFlowContentLayout = 2131362491;
        public static int dragDYTLayout = 2131362492;
        public static int dragDYTSound = 2131362493;
        public static int dragDYTTitle = 2131362494;
        public static int dragFirstContent = 2131362497;
        public static int dragFirstLayout = 2131362498;
        public static int dragFirstScrollView = 2131362499;
        public static int dragLayout = 2131362500;
        public static int dragSecondContent = 2131362503;
        public static int dragSecondLayout = 2131362504;
        public static int dragShadowLayout = 2131362505;
        public static int dragView = 2131362508;
        public static int duration = 2131362510;
        public static int durationTime = 2131362511;
        public static int durationTotal = 2131362512;
        public static int dxzAudio = 2131362513;
        public static int dxzAudioLayout = 2131362514;
        public static int dxzAudioProgress = 2131362515;
        public static int dxzGridView = 2131362516;
        public static int dxzImage = 2131362517;
        public static int dxzListView = 2131362518;
        public static int dxzQuestionFlowLayout = 2131362519;
        public static int dxzQuestionLayout = 2131362520;
        public static int dxzQuestionLayoutParent = 2131362521;
        public static int dxzSubjectFlowLayout = 2131362522;
        public static int dxzSubjectLayout = 2131362523;
        public static int dytGridView = 2131362524;
        public static int dytListView = 2131362525;
        public static int edit = 2131362530;
        public static int editSpaceView = 2131362531;
        public static int editTextView = 2131362532;
        public static int editView = 2131362533;
        public static int eduPage = 2131362537;
        public static int eduPageName = 2131362538;
        public static int effectContent = 2131362539;
        public static int effectLayout = 2131362540;
        public static int effectTitle = 2131362541;
        public static int emailRegister = 2131362542;
        public static int emptyBottomView = 2131362543;
        /**
         * emptyView, emptyView1 and emptyView2 are three unrelated ids (2131362544, 2131362545 and
         * 2131362546). A lookup for one never returns a view that carries another.
         */
        public static int emptyView = 2131362544;
        public static int emptyView1 = 2131362545;
        public static int emptyView2 = 2131362546;
        public static int endExamMessage = 2131362548;
        public static int endView = 2131362549;
        public static int error = 2131362553;
        public static int errorAnalysis = 2131362554;
        public static int errorContainer = 2131362555;
        public static int errorDetailCancel = 2131362556;
        public static int errorDetailLayout = 2131362557;
        public static int errorDetailView = 2131362558;
        public static int errorInfoListView = 2131362559;
        public static int errorLayout = 2131362560;
        public static int errorMessage = 2131362561;
        public static int errorNum = 2131362562;
        public static int errorTitle = 2131362563;
        public static int essayAiView = 2131362564;
        public static int essayBuyTipsLayout = 2131362565;
        public static int essayCancel = 2131362566;
        public static int essayExamReportLayout = 2131362567;
        public static int essayExamReportScrollView = 2131362568;
        public static int essayExrCloseView = 2131362569;
        public static int essayExrContentView = 2131362570;
        public static int essayExrFlowContentView = 2131362571;
        public static int essayExrImageView = 2131362572;
        public static int essayExrLineView = 2131362573;
        public static int essayExrTipsView = 2131362574;
        public static int essayExrTitleView = 2131362575;
        public static int essayItemContentView = 2131362576;
        public static int essayItemLayout = 2131362577;
        public static int essayItemSeekBar = 2131362578;
        public static int essayItemTimeView = 2131362579;
        public static int essayItemTitleView = 2131362580;
        public static int essayItemWaitView = 2131362581;
        public static int essayListLayout = 2131362582;
        public static int essayLoadingMessageView = 2131362583;
        public static int essayOk = 2131362584;
        public static int essayTimes = 2131362585;
        public static int essayTimesBuy = 2131362586;
        public static int essayTimesLayout = 2131362587;
        public static int essayTitle = 2131362588;
        public static int essayViewLayout = 2131362589;
        public static int et_chat = 2131362591;
        public static int et_full_input = 2131362592;
        public static int evaluationRecyclerView = 2131362593;
        public static int evaluationTitleView = 2131362594;
        public static int examCardCloseView = 2131362595;
        public static int examCardContent = 2131362596;
        public static int examCardScrollView = 2131362597;
        public static int examCardSubmit = 2131362598;
        public static int examCardTotalNum = 2131362599;
        public static int examCardUserNum = 2131362600;
        public static int examHistoryRecyclerView = 2131362601;
        public static int examItemBgView = 2131362602;
        public static int examItemLayout = 2131362603;
        public static int examItemMaxView = 2131362604;
        public static int examItemTitleView = 2131362605;
        public static int examItemView = 2131362606;
        public static int examLayout = 2131362607;
        public static int examListRecyclerView = 2131362608;
        public static int examMoreView = 2131362609;
        public static int examReadyTitleView = 2131362610;
        public static int examRecyclerView = 2131362611;
        public static int examResStatusView = 2131362612;
        public static int examResultHeaderLayout = 2131362613;
        public static int examResultListView = 2131362614;
        public static int examScoreTotalView = 2131362615;
        public static int examSectionLayout = 2131362616;
        public static int examTableContent = 2131362617;
        public static int examTableView = 2131362618;
        public static int examTimeLayout = 2131362619;
        public static int examTipsCloseView = 2131362620;
        public static int examTipsContentView = 2131362621;
        public static int examTipsView = 2131362622;
        public static int examTitle = 2131362623;
        public static int examTitleView = 2131362624;
        public static int examTopView = 2131362625;
        public static int exerciseAiView = 2131362626;
        public static int exerciseSuccessUserView = 2131362627;
        public static int exerciseTotalView = 2131362628;
        public static int exerciseUserView = 2131362629;
        public static int exerciseView = 2131362630;
        public static int expandableLayoutItem = 2131362682;
        public static int experienceLayout = 2131362684;
        public static int experienceTitle = 2131362685;
        public static int expireIntroLayout = 2131362686;
        public static int expireIntroView = 2131362687;
        public static int explain = 2131362688;
        public static int explainTr = 2131362689;
        public static int exrCurrentView = 2131362691;
        public static int exrTitleView = 2131362692;
        public static int exrTotal = 2131362693;
        public static int exrTotalView = 2131362694;
        public static int externalCloseView = 2131362695;
        public static int externalRecyclerView = 2131362696;
        public static int facebook = 2131362699;
        public static int fallView = 2131362701;
        public static int feedback = 2131362702;
        public static int filterLayout = 2131362707;
        public static int filterLeft = 2131362708;
        public static int filterName = 2131362709;
        public static int filterRight = 2131362710;
        public static int finishedBackView = 2131362712;
        public static int finishedExamTestLayout = 2131362713;
        public static int finishedTimeView = 2131362714;
        public static int finishedView = 2131362715;
        public static int firstItem = 2131362716;
        public static int fl_module = 2131362724;
        public static int fl_paly = 2131362725;
        public static int flowBoxView = 2131362730;
        public static int flowContentItemView = 2131362731;
        public static int flowLayout = 2131362732;
        public static int followUS = 2131362733;
        public static int footView = 2131362734;
        public static int forgetPwd = 2131362736;
        public static int fragmentView = 2131362737;
        public static int frameLayout = 2131362740;
        public static int freeDialogueNumView = 2131362741;
        public static int gainRecyclerView = 2131362745;
        public static int gainTitleView = 2131362746;
        public static int getCode = 2131362747;
        public static int gifAction = 2131362750;
        public static int gifImg = 2131362751;
        public static int giftGet = 2131362752;
        public static int giftLayout = 2131362753;
        public static int grammarContent = 2131362760;
        public static int grammarItem = 2131362761;
        public static int grammarLayout = 2131362762;
        public static int grammarTitleSubLayout = 2131362763;
        public static int gridLayout = 2131362767;
        public static int gridView = 2131362768;
        public static int gridViewTitle = 2131362769;
        public static int group = 2131362770;
        public static int groupEmptyView = 2131362771;
        public static int groupLiving = 2131362772;
        public static int groupPriceTimeTick = 2131362773;
        public static int groupReviewsView = 2131362774;
        public static int group_answer = 2131362775;
        public static int group_select = 2131362777;
        public static int gs_chat_list_person = 2131362784;
        public static int gs_chat_list_public = 2131362785;
        public static int gs_doc = 2131362786;
        public static int gs_play = 2131362787;
        public static int gs_play_big = 2131362788;
        public static int gs_play_local = 2131362789;
        public static int guaranteedLayout = 2131362794;
        public static int guaranteedTitle = 2131362795;
        public static int guideItemIconView = 2131362796;
        public static int guideItemLayout = 2131362797;
        public static int guideItemTextView = 2131362798;
        public static int guideItemsLayout = 2131362799;
        public static int guideItemsScrollView = 2131362800;
        public static int guideLayout = 2131362801;
        public static int h_refresh_layout = 2131362805;
        public static int hanzi = 2131362806;
        public static int hanzi2 = 2131362807;
        public static int hanziMax = 2131362808;
        public static int headAiActionView = 2131362810;
        public static int headAiAvatarView = 2131362811;
        public static int headAiContentLayout = 2131362812;
        public static int headAiContentView = 2131362813;
        public static int headAiSayView = 2131362814;
        public static int headImage = 2131362815;
        public static int headLayout = 2131362816;
        public static int headLayoutListBackground = 2131362817;
        public static int headMaxIcon = 2131362818;
        public static int headMessageLayout = 2131362819;
        public static int headPlusIcon = 2131362820;
        public static int headPlusView = 2131362821;
        public static int headTitle = 2131362822;
        public static int headTitleView = 2131362823;
        public static int headView = 2131362824;
        public static int headerLayout = 2131362825;
        public static int helpLayout = 2131362829;
        public static int highFrequencyView = 2131362832;
        public static int hint = 2131362833;
        public static int hintMoreView = 2131362834;
        public static int historyItemAnswerScoreView = 2131362835;
        public static int historyItemTimeView = 2131362836;
        public static int historyItemTotalScoreView = 2131362837;
        public static int holder = 2131362838;
        public static int hotH5Layout = 2131362845;
        public static int hotH5SwitchButton = 2131362846;
        public static int hotted = 2131362847;
        public static int hourWheelView = 2131362848;
        public static int howContent = 2131362849;
        /**
         * hsk1Layout to hsk6Layout are 2131362850 to 2131362855 right now. That adjacency comes from
         * name order alone, so the rule at hskTag1 applies here as well.
         */
        public static int hsk1Layout = 2131362850;
        public static int hsk2Layout = 2131362851;
        public static int hsk3Layout = 2131362852;
        public static int hsk4Layout = 2131362853;
        public static int hsk5Layout = 2131362854;
        public static int hsk6Layout = 2131362855;
        public static int hskIcon = 2131362856;
        public static int hskLayout = 2131362857;
        public static int hskLevel = 2131362858;
        public static int hskLevelView = 2131362859;
        public static int hskScore = 2131362860;
        public static int hskScoreView = 2131362861;
        /**
         * hskTag1 to hskTag6 currently run from 2131362862 to 2131362867, so hskTag1 + 5 happens to
         * equal hskTag6. That holds only while no other name sorts between them. A level-to-id mapping
         * stays correct only if it lists each field by name.
         */
        public static int hskTag1 = 2131362862;
        public static int hskTag2 = 2131362863;
        public static int hskTag3 = 2131362864;
        public static int hskTag4 = 2131362865;
        public static int hskTag5 = 2131362866;
        public static int hskTag6 = 2131362867;
        public static int hskTagLayout1 = 2131362868;
        public static int hskTagLayout2 = 2131362869;
        public static int hskTagLayout3 = 2131362870;
        public static int hskTagLayout4 = 2131362871;
        public static int hskTagLayout5 = 2131362872;
        public static int hskTagLayout6 = 2131362873;
        public static int hskTest = 2131362874;
        public static int hskTestLayout = 2131362875;
        public static int hskkAudioLayout = 2131362876;
        public static int hskkAudioView = 2131362877;
        public static int hskkLevelLayout = 2131362878;
        public static int hskkLevelSelectIconView = 2131362879;
        public static int hskkLevelSelectLayout = 2131362880;
        public static int hskkLevelSelectTextView = 2131362881;
        public static int hskkMainLayout = 2131362882;
        public static int hskkShowMsgContentView = 2131362883;
        public static int hskkShowMsgLeftView = 2131362884;
        public static int hskkShowMsgRightView = 2131362885;
        public static int hskkShowMsgTitleView = 2131362886;
        public static int hskkStartLayout = 2131362887;
        public static int hskkTipsView = 2131362888;
        public static int hz = 2131362890;
        public static int hzVoc = 2131362891;
        public static int iKnowView = 2131362892;
        /**
         * Separate from android.R.id.icon. Framework ids have the package byte 0x01 and these have
         * 0x7F, so the two sets never compare equal.
         */
        public static int icon = 2131362893;
        public static int iconBack = 2131362894;
        public static int iconBackAnalysis = 2131362895;
        public static int iconBackCard = 2131362896;
        public static int iconBackError = 2131362897;
        public static int iconBackLanguageTran = 2131362898;
        public static int iconBackNote = 2131362899;
        public static int iconBook = 2131362900;
        public static int iconDown = 2131362901;
        public static int iconLiveLiving = 2131362902;
        public static int iconRight = 2131362903;
        public static int iconSkillsBack = 2131362904;
        public static int iconSkillsBar = 2131362905;
        public static int iconUp = 2131362906;
        public static int iconView = 2131362907;
        public static int icon_big = 2131362908;
        public static int image = 2131362914;
        public static int image1 = 2131362915;
        public static int image2 = 2131362916;
        public static int image3 = 2131362917;
        public static int imageBgView = 2131362918;
        public static int imageBook = 2131362919;
        public static int imageCourseType = 2131362920;
        public static int imageEdit = 2131362921;
        public static int imageExplain = 2131362922;
        public static int imageGain = 2131362923;
        public static int imageLock = 2131362924;
        public static int imageLook = 2131362925;
        public static int imageNew = 2131362926;
        public static int imageNo = 2131362927;
        public static int imageOld = 2131362928;
        public static int imageSelectView = 2131362929;
        public static int imageVideo = 2131362930;
        public static int imageView = 2131362931;
        public static int imageViewLayout = 2131362932;
        public static int imageViewReplace = 2131362933;
        public static int imageXWZSimple = 2131362934;
        public static int imageYes = 2131362935;
        public static int image_avatar = 2131362936;
        public static int image_bg = 2131362937;
        public static int image_empty = 2131362938;
        public static int image_full_screen = 2131362939;
        public static int image_homework = 2131362940;
        public static int image_lock = 2131362941;
        public static int image_notice_change = 2131362942;
        public static int image_play = 2131362943;
        public static int image_title = 2131362944;
        public static int image_vod_play = 2131362950;
        public static int img = 2131362951;
        public static int imgHeader = 2131362952;
        public static int imgLogo = 2131362953;
        public static int imgReview = 2131362954;
        public static int imgReviewBook = 2131362955;
        public static int imgWriteFinish = 2131362956;
        public static int indexImage = 2131362962;
        public static int indexLayout = 2131362963;
        public static int indexValue = 2131362964;
        public static int indicatorView = 2131362965;
        public static int infoLayout = 2131362967;
        public static int inputPhoto = 2131362969;
        public static int inputPhotoAdd = 2131362970;
        public static int inputPhotoContent = 2131362971;
        public static int inputPhotoDelete = 2131362972;
        public static int inputPhotoLayout = 2131362973;
        public static int inputTypeIcon = 2131362974;
        public static int inputTypeLayout = 2131362975;
        public static int inputTypeName = 2131362976;
        public static int instagram = 2131362977;
        /**
         * This is a view id, not a visibility flag. View.INVISIBLE is 4, while this value is
         * 2131362978, so passing it to setVisibility would set unrelated bits.
         */
        public static int invisible = 2131362978;
        /**
         * item, item1 and item2 are separate ids. Because the name is generic, a lookup from a
         * high-level parent can return a view from another row or section.
         */
        public static int item = 2131362980;
        public static int item1 = 2131362981;
        public static int item1Layout = 2131362982;
        public static int item2 = 2131362983;
        public static int item2Layout = 2131362984;
        public static int itemCurrency1 = 2131362985;
        public static int itemCurrency2 = 2131362986;
        public static int itemCurrency3 = 2131362987;
        public static int itemEssayTipsIconView = 2131362988;
        public static int itemEssayTipsMessageView = 2131362989;
        public static int itemEssayTipsView = 2131362990;
        public static int itemExamCardGridView = 2131362991;
        public static int itemExamCardIcon = 2131362992;
        public static int itemExamCardRightNum = 2131362993;
        public static int itemExamCardSectionName = 2131362994;
        public static int itemExamCardSectionTipsIconView = 2131362995;
        public static int itemExamCardSectionTipsMessageView = 2131362996;
        public static int itemExamCardSectionTipsView = 2131362997;
        public static int itemExamCardTitle = 2131362998;
        public static int itemExamCardTitleLayout = 2131362999;
        public static int itemExamCardTotalNum = 2131363000;
        public static int itemExamGridView = 2131363001;
        public static int itemExamSectionExrNumView = 2131363002;
        public static int itemExamSectionExrTotalView = 2131363003;
        public static int itemExamSectionView = 2131363004;
        public static int itemFinishedView = 2131363005;
        public static int itemIcon = 2131363006;
        public static int itemIconView = 2131363007;
        public static int itemLabel = 2131363008;
        public static int itemLabelView = 2131363009;
        public static int itemLayout = 2131363010;
        public static int itemLayout1 = 2131363011;
        public static int itemLayout2 = 2131363012;
        public static int itemLayout3 = 2131363013;
        public static int itemLessonStartView = 2131363014;
        public static int itemListLayout = 2131363015;
        public static int itemMessage1 = 2131363016;
        public static int itemMessage2 = 2131363017;
        public static int itemMessage3 = 2131363018;
        public static int itemPinyinView = 2131363019;
        public static int itemPriceMessageView = 2131363020;
        public static int itemProductBoxLayout = 2131363021;
        public static int itemProductCodeView = 2131363022;
        public static int itemProductMonthView = 2131363023;
        public static int itemProductNameView = 2131363024;
        public static int itemProductOldView = 2131363025;
        public static int itemProductPriceView = 2131363026;
        public static int itemProductTagView = 2131363027;
        public static int itemRightTextView = 2131363028;
        public static int itemText = 2131363029;
        public static int itemTextView = 2131363030;
        public static int itemTitle = 2131363031;
        public static int itemTitle1 = 2131363032;
        public static int itemTitle2 = 2131363033;
        public static int itemTitle3 = 2131363034;
        public static int itemTitleView = 2131363035;
        public static int itemUnit1 = 2131363036;
        public static int itemUnit2 = 2131363037;
        public static int itemUnit3 = 2131363038;
        public static int itemUnitStartLayout = 2131363039;
        public static int itemUnitStartView = 2131363040;
        public static int itemUnitTitleView = 2131363041;
        public static int itemValue1 = 2131363042;
        public static int itemValue2 = 2131363043;
        public static int itemValue3 = 2131363044;
        public static int itemView = 2131363045;
        /**
         * As a view-tag key, this id's slot holds one object per view. A second write under it
         * replaces the first, so two uses on the same view must not share it.
         */
        public static int item_touch_helper_previous_elevation = 2131363046;
        public static int itemsLayout = 2131363047;
        public static int itemsPXTSubmit = 2131363048;
        public static int itemsXBJSubmit = 2131363049;
        public static int itemsXWZSubmit = 2131363050;
        public static int itemsXWZWrite = 2131363051;
        public static int itemsZJTFlowLayout = 2131363052;
        public static int itemsZJTSubmit = 2131363053;
        public static int itemsZJTWrite = 2131363054;
        public static int ivRefreshArrow = 2131363055;
        public static int ivRefundHelpView = 2131363056;
        public static int ivRefundView = 2131363057;
        public static int ivReviewView = 2131363058;
        public static int ivStar1View = 2131363059;
        public static int ivStar2View = 2131363060;
        public static int ivStar3View = 2131363061;
        public static int ivStar4View = 2131363062;
        public static int ivStar5View = 2131363063;
        public static int ivTeacherAvatarView = 2131363064;
        public static int iv_avatar = 2131363067;
        public static int iv_close = 2131363072;
        public static int iv_file = 2131363076;
        public static int iv_full_hand = 2131363078;
        public static int iv_full_message = 2131363079;
        public static int iv_hand = 2131363082;
        public static int iv_hongbao = 2131363083;
        public static int iv_lock = 2131363084;
        public static int iv_price_off = 2131363092;
        public static int iv_refund = 2131363096;
        public static int iv_refund_help = 2131363097;
        public static int iv_review = 2131363099;
        public static int iv_star = 2131363104;
        public static int iv_star_1 = 2131363105;
        public static int iv_star_2 = 2131363106;
        public static int iv_star_3 = 2131363107;
        public static int iv_tag_history = 2131363108;
        public static int iv_vip_buy_new_course_1 = 2131363109;
        public static int iv_vip_buy_new_course_2 = 2131363110;
        public static int iv_vip_buy_new_course_3 = 2131363111;
        public static int iv_vip_buy_new_school_1 = 2131363112;
        public static int iv_vip_buy_new_school_2 = 2131363113;
        public static int iv_vip_buy_new_school_3 = 2131363114;
        public static int iv_vip_buy_new_school_4 = 2131363115;
        public static int iv_vip_buy_new_train_1 = 2131363116;
        public static int iv_vip_buy_new_train_2 = 2131363117;
        public static int iv_vip_buy_new_train_3 = 2131363118;
        public static int job = 2131363121;
        public static int label = 2131363124;
        public static int language = 2131363126;
        public static int languageIcon = 2131363127;
        public static int languageLayout = 2131363128;
        public static int languageListView = 2131363129;
        public static int languageName = 2131363130;
        public static int languageTranListView = 2131363131;
        public static int languageTranSidebar = 2131363132;
        public static int languageValueView = 2131363133;
        public static int layoutAnalysisLayout = 2131363138;
        public static int layoutExam = 2131363139;
        public static int layoutSwitchInput = 2131363140;
        public static int layoutSwitchInputLayout = 2131363141;
        /**
         * A view id, not Gravity.LEFT (3).
         */
        public static int left = 2131363149;
        public static int leftAction = 2131363150;
        public static int leftActionContentView = 2131363151;
        public static int leftActionIconNameView = 2131363152;
        public static int leftActionIconView = 2131363153;
        public static int leftActionLayout = 2131363154;
        public static int leftAvatar = 2131363155;
        public static int leftAvatarView = 2131363156;
        public static int leftBtn = 2131363157;
        public static int leftChatLayout = 2131363158;
        public static int leftClickIconView = 2131363159;
        public static int leftClickLayout = 2131363160;
        public static int leftClickMsgView = 2131363161;
        public static int leftClickView = 2131363162;
        public static int leftContent = 2131363163;
        public static int leftContentBgView = 2131363164;
        public static int leftContentImage = 2131363165;
        public static int leftContentLayout = 2131363166;
        public static int leftContentTrView = 2131363167;
        public static int leftContentView = 2131363168;
        public static int leftImage = 2131363169;
        public static int leftImageView = 2131363170;
        public static int leftLayout = 2131363171;
        public static int leftLoadingView = 2131363172;
        public static int leftTitle = 2131363173;
        public static int leftTrLoadingView = 2131363174;
        public static int leftTrView = 2131363175;
        public static int leftUpdateLayout = 2131363176;
        public static int lessonAvatarView = 2131363178;
        public static int lessonBack = 2131363179;
        public static int lessonBackReport = 2131363180;
        public static int lessonBackTagView = 2131363181;
        public static int lessonBackTitle = 2131363182;
        public static int lessonCircleView = 2131363183;
        public static int lessonContentView = 2131363184;
        public static int lessonFinishedView = 2131363185;
        public static int lessonImageView = 2131363186;
        public static int lessonItemView = 2131363187;
        public static int lessonLeft = 2131363188;
        public static int lessonNameView = 2131363189;
        public static int lessonRecyclerView = 2131363190;
        public static int lessonReviewView = 2131363191;
        public static int lessonRight = 2131363192;
        public static int lessonSanJiaoView = 2131363193;
        public static int lessonStartLayout = 2131363194;
        public static int lessonTitle = 2131363195;
        public static int lessonTitleView = 2131363196;
        public static int level = 2131363197;
        public static int levelDetailContentView = 2131363198;
        public static int levelDetailLayout = 2131363199;
        public static int levelDetailView = 2131363200;
        public static int levelExamInfoRecyclerView = 2131363201;
        public static int levelInfoMsgView = 2131363202;
        public static int levelInfoView = 2131363203;
        public static int levelLayout = 2131363204;
        public static int levelMessageView = 2131363205;
        public static int levelScrollView = 2131363206;
        public static int levelTagLayout = 2131363207;
        public static int levelValue = 2131363208;
        public static int levelView = 2131363209;
        public static int lightView = 2131363211;
        public static int lightView2 = 2131363212;
        public static int line = 2131363213;
        public static int line1 = 2131363214;
        public static int line1View = 2131363215;
        public static int line2 = 2131363216;
        public static int line2View = 2131363217;
        public static int line3 = 2131363218;
        public static int line4 = 2131363219;
        public static int lineEnd = 2131363220;
        public static int lineLive = 2131363221;
        public static int lineStart = 2131363222;
        public static int lineView = 2131363223;
        public static int line_bottom = 2131363224;
        public static int line_doc = 2131363225;
        public static int line_tip = 2131363226;
        public static int line_tip_select = 2131363227;
        public static int line_top = 2131363228;
        /**
         * Distinct from android.R.id.list. A framework class that looks up its list by
         * android.R.id.list will not find a view that carries only this id.
         */
        public static int list = 2131363230;
        public static int listItemListView = 2131363231;
        public static int listItemTitle = 2131363232;
        public static int listItemValue = 2131363233;
        public static int listView = 2131363235;
        public static int listViewAdv = 2131363236;
        public static int listViewDesc = 2131363237;
        public static int listViewEvents = 2131363238;
        public static int listViewGrammar = 2131363239;
        public static int listViewProduct = 2131363240;
        public static int listViewWord = 2131363241;
        public static int listenLevel = 2131363243;
        public static int live = 2131363244;
        public static int liveActionView = 2131363245;
        public static int liveBig = 2131363246;
        public static int liveContentLeftView = 2131363247;
        public static int liveContentRightView = 2131363248;
        public static int liveDes = 2131363249;
        public static int liveLivingView = 2131363250;
        public static int liveRecordTitleView = 2131363251;
        public static int liveRecordView = 2131363252;
        public static int liveTeacherView = 2131363253;
        public static int liveTitle = 2131363254;
        public static int liveTitleView = 2131363255;
        public static int liveView = 2131363256;
        public static int ll_bottom = 2131363257;
        public static int ll_buy_user = 2131363258;
        public static int ll_content = 2131363260;
        public static int ll_content_vip_buy_dialog = 2131363261;
        public static int ll_exam_top = 2131363262;
        public static int ll_hongbao = 2131363263;
        public static int ll_item = 2131363264;
        public static int ll_line = 2131363265;
        public static int ll_menu = 2131363266;
        public static int ll_notice = 2131363267;
        public static int loPageTurningPoint = 2131363268;
        public static int loadmore_layout = 2131363269;
        public static int loadmore_msg = 2131363270;
        public static int location = 2131363271;
        public static int locationLayout = 2131363272;
        public static int locationView = 2131363273;
        public static int lock = 2131363274;
        public static int lockBtn = 2131363275;
        public static int lockMessageBtn = 2131363276;
        public static int lockTips = 2131363277;
        public static int lockView = 2131363278;
        public static int loginBtn = 2131363279;
        public static int loginFacebook2 = 2131363280;
        public static int loginGoogle2 = 2131363281;
        public static int loginWeiXin2 = 2131363282;
        public static int logo = 2131363283;
        public static int logoutBtnView = 2131363285;
        public static int lv_chat = 2131363288;
        public static int lv_users = 2131363289;
        public static int lytContentView = 2131363292;
        public static int lytScrollView = 2131363293;
        public static int main = 2131363307;
        public static int mainContent = 2131363308;
        public static int mainLayout = 2131363309;
        public static int mainPlayContent = 2131363310;
        public static int mainPlayImage = 2131363311;
        public static int mainPlayStart = 2131363312;
        public static int mainStopPlay = 2131363313;
        public static int mainVideoLayout = 2131363314;
        public static int mainVideoView = 2131363315;
        public static int mandatoryPlanContentView = 2131363316;
        public static int mandatoryPlanItemLayout = 2131363317;
        public static int mandatoryPlanLayout = 2131363318;
        public static int mandatoryPlanTipsView = 2131363319;
        public static int mandatoryPlanTitleView = 2131363320;
        public static int mandatoryPlanView = 2131363321;
        public static int marqueeView = 2131363322;
        public static int matchLayoutLeft = 2131363324;
        public static int matchLayoutRight = 2131363325;
        public static int maxLabel = 2131363329;
        public static int maxLayout = 2131363330;
        public static int maxMessageLayout = 2131363331;
        public static int maxMessageView = 2131363332;
        public static int maxNum = 2131363333;
        public static int maxTag = 2131363334;
        public static int maxTimeView = 2131363335;
        public static int maxTitleView = 2131363336;
        public static int maxWhyBgView = 2131363337;
        public static int maxWhyTagIcon = 2131363338;
        public static int meRefreshLayout = 2131363339;
        public static int medalBg = 2131363340;
        public static int medalContent = 2131363341;
        public static int medalEmptyLayout = 2131363342;
        public static int medalExpiredIcon = 2131363343;
        public static int medalExpiredStudy = 2131363344;
        public static int medalHelp = 2131363345;
        public static int medalIcon = 2131363346;
        public static int medalLayout = 2131363347;
        public static int medalTitle = 2131363348;
        public static int mediaControllerLayout = 2131363349;
        /**
         * A plain view id, not a text weight or size.
         */
        public static int medium = 2131363352;
        public static int mediumLabel = 2131363353;
        public static int menu = 2131363354;
        public static int menu1 = 2131363355;
        public static int menu2 = 2131363356;
        public static int menu3 = 2131363357;
        public static int menu4 = 2131363358;
        public static int menu5 = 2131363359;
        public static int menuAllView = 2131363360;
        public static int menuCollectList = 2131363361;
        public static int menuDoneView = 2131363362;
        public static int menuDown = 2131363363;
        public static int menuErrorList = 2131363364;
        public static int menuHSKKImage = 2131363365;
        public static int menuHSKKLayout = 2131363366;
        public static int menuHSKKText = 2131363367;
        public static int menuLayout = 2131363368;
        public static int menuMainAbroadImage = 2131363369;
        public static int menuMainAbroadLayout = 2131363370;
        public static int menuMainAbroadText = 2131363371;
        public static int menuMainHomeWorkImage = 2131363372;
        public static int menuMainHomeWorkLayout = 2131363373;
        public static int menuMainHomeWorkPoint = 2131363374;
        public static int menuMainHomeWorkText = 2131363375;
        public static int menuMainImage = 2131363376;
        public static int menuMainLayout = 2131363377;
        public static int menuMainQSGGuide = 2131363378;
        public static int menuMainQSGImage = 2131363379;
        public static int menuMainQSGLayout = 2131363380;
        public static int menuMainQSGText = 2131363381;
        public static int menuMainText = 2131363382;
        public static int menuMeImage = 2131363383;
        public static int menuMeLayout = 2131363384;
        public static int menuMeText = 2131363385;
        public static int menuNotDoneView = 2131363386;
        public static int menuRankingImage = 2131363387;
        public static int menuRankingLayout = 2131363388;
        public static int menuRankingText = 2131363389;
        public static int menuReview = 2131363390;
        public static int menuUp = 2131363391;
        /**
         * Separate from android.R.id.message. A lookup inside a framework dialog by that id does not
         * match this one.
         */
        public static int message = 2131363394;
        public static int message2BtnView = 2131363395;
        public static int message2ContentView = 2131363396;
        public static int messageAction = 2131363397;
        public static int messageContent1 = 2131363398;
        public static int messageContent2 = 2131363399;
        public static int messageFormat = 2131363400;
        public static int messageImageView = 2131363401;
        public static int messageLayout = 2131363402;
        public static int messageLayout1 = 2131363403;
        public static int messageLayout2 = 2131363404;
        public static int messageTitle = 2131363405;
        public static int messageTitle1 = 2131363406;
        public static int messageTitle2 = 2131363407;
        public static int messageView = 2131363408;
        public static int minuteWheelView = 2131363412;
        public static int mistakesCollection = 2131363413;
        public static int modelContentFlowLayout = 2131363414;
        public static int modelContentLayout = 2131363415;
        public static int modelHeader = 2131363416;
        public static int modelListView = 2131363417;
        public static int modelQuestion = 2131363418;
        public static int modelQuestionFlowLayout = 2131363419;
        public static int modelTitle = 2131363420;
        public static int monthWheelView = 2131363422;
        public static int more = 2131363429;
        public static int moreHintView = 2131363430;
        public static int moreSpaceView = 2131363431;
        public static int moreView = 2131363432;
        public static int mostAccuracy = 2131363433;
        public static int msg = 2131363435;
        public static int msgContent = 2131363436;
        public static int msgImage = 2131363437;
        public static int msgSimpleContent = 2131363438;
        public static int msgSimpleOk = 2131363439;
        public static int msgTitle = 2131363440;
        public static int msgTryView = 2131363441;
        public static int myEssayView = 2131363463;
        public static int myHomeworkLayout = 2131363464;
        public static int myHomeworkPoint = 2131363465;
        public static int myHomeworkText = 2131363466;
        public static int name = 2131363467;
        public static int nameView = 2131363468;
        public static int networkLayout = 2131363470;
        public static int newCourse = 2131363475;
        public static int newPwd = 2131363476;
        public static int newPwdRe = 2131363477;
        public static int nextAction = 2131363478;
        public static int nextBtn = 2131363479;
        public static int nextBtnView = 2131363480;
        public static int nextGroup = 2131363481;
        public static int nextGroup2 = 2131363482;
        public static int nextLayout = 2131363483;
        public static int nextRead = 2131363484;
        public static int nextView = 2131363485;
        public static int nextWrite = 2131363486;
        public static int nightIcon = 2131363487;
        public static int nightItemLayout = 2131363488;
        public static int nightItemSwitchButton = 2131363489;
        public static int nightLayout = 2131363490;
        public static int nightTitle = 2131363491;
        public static int noThankView = 2131363494;
        public static int note = 2131363498;
        public static int noteContent = 2131363499;
        public static int noteLayout = 2131363500;
        public static int noteSave = 2131363501;
        public static int noticeLayout = 2131363502;
        public static int notifyCount = 2131363506;
        public static int notifyView = 2131363507;
        public static int numView = 2131363509;
        public static int number = 2131363510;
        public static int numberMessageView = 2131363511;
        public static int numberRecyclerView = 2131363512;
        public static int objective = 2131363513;
        public static int objectiveLayout = 2131363514;
        public static int offLineExam = 2131363516;
        public static int ok = 2131363517;
        public static int oldCourse = 2131363518;
        public static int oldLayout = 2131363519;
        public static int oldLogin = 2131363520;
        public static int oldPwd = 2131363521;
        public static int open_vip_tip = 2131363526;
        public static int optionEmptyView = 2131363527;
        public static int optionFlowLayout = 2131363528;
        public static int optionFlowLayoutXCTK = 2131363529;
        public static int optionsLayout = 2131363530;
        public static int otherLoginLayout = 2131363531;
        public static int otherLoginView = 2131363532;
        public static int otherRegister = 2131363533;
        public static int outlookImageView = 2131363535;
        public static int packageLayout = 2131363537;
        public static int packageTitle = 2131363538;
        public static int pageImage = 2131363541;
        public static int pageImageTitle = 2131363542;
        public static int pageLayout = 2131363543;
        public static int pageMessage = 2131363544;
        public static int pageTestTr = 2131363545;
        public static int parentPanel = 2131363548;
        public static int pastLinks = 2131363552;
        public static int pastLinksLayout = 2131363553;
        /**
         * pastlinkLayout (2131363554) and pastLinksLayout (2131363553) differ only in case and one
         * letter, yet they are separate ids. Each matches only views declared with its exact spelling.
         */
        public static int pastlinkLayout = 2131363554;
        public static int payTypeListView = 2131363557;
        public static int payTypeTitle = 2131363558;
        public static int pb_answer = 2131363559;
        public static int pdfView = 2131363560;
        public static int percent = 2131363562;
        public static int percentView = 2131363563;
        public static int percentView2 = 2131363564;
        public static int phoneRegister = 2131363565;
        public static int pinYinView = 2131363567;
        public static int pinyin = 2131363568;
        public static int pinyin2 = 2131363569;
        public static int pinyinLayout = 2131363570;
        public static int pinyinMax = 2131363571;
        public static int pinyinView = 2131363572;
        public static int planSpeed = 2131363573;
        public static int play = 2131363574;
        public static int playImage = 2131363575;
        public static int playMarkImage = 2131363576;
        public static int playerView = 2131363577;
        public static int playingImage = 2131363578;
        public static int plusBtnView = 2131363579;
        public static int plusItemsLayout = 2131363580;
        public static int plusProgressView = 2131363581;
        public static int plusTag = 2131363582;
        public static int plusTopBgView = 2131363583;
        public static int plusTopIconView = 2131363584;
        public static int plusTopLayout = 2131363585;
        public static int plusTopSaleView = 2131363586;
        public static int plusTopTimeHView = 2131363587;
        public static int plusTopTimeMView = 2131363588;
        public static int plusTopTimeSView = 2131363589;
        public static int plusTopTimeView = 2131363590;
        public static int point = 2131363591;
        public static int pointStatusIcon = 2131363592;
        public static int pointStatusLayout = 2131363593;
        public static int pointView = 2131363594;
        public static int popCommentCopy = 2131363595;
        public static int popCommentDel = 2131363596;
        public static int popCommentReBack = 2131363597;
        public static int popCommentTagBottom = 2131363598;
        public static int popCommentTagTop = 2131363599;
        public static int popZan1 = 2131363600;
        public static int popZan2 = 2131363601;
        public static int popZanTagBottom = 2131363602;
        public static int popZanTagTop = 2131363603;
        public static int practiceBeiKao = 2131363606;
        public static int practiceCardSubmit = 2131363607;
        public static int practiceMainAccuracy = 2131363608;
        public static int practiceMainAccuracyLayout = 2131363609;
        public static int practiceMainNumMessage = 2131363610;
        public static int practiceMainTitle = 2131363611;
        public static int practiceTitle = 2131363612;
        public static int practiceTopImage = 2131363613;
        public static int practiceTopLayout = 2131363614;
        public static int prepareExamMessageView = 2131363615;
        public static int pressed = 2131363616;
        public static int price = 2131363618;
        public static int priceMonth = 2131363619;
        public static int priceUnit = 2131363620;
        public static int priceView = 2131363621;
        public static int privacy = 2131363622;
        public static int privacyContent = 2131363623;
        public static int privacyNo = 2131363624;
        public static int privacyNoMessage = 2131363625;
        public static int privacyTextView = 2131363626;
        public static int privacyViewContainer = 2131363627;
        public static int privacyYes = 2131363628;
        public static int privilegeRecyclerView = 2131363629;
        public static int privilegeTitleView = 2131363630;
        public static int productItemLayout = 2131363631;
        public static int productLayout = 2131363632;
        /**
         * Separate from android.R.id.progress, for the same package-byte reason as icon.
         */
        public static int progress = 2131363634;
        public static int progress2 = 2131363635;
        public static int progressLayout = 2131363636;
        public static int progressMessage = 2131363637;
        public static int progressMsg = 2131363638;
        public static int progressTime = 2131363639;
        public static int progressValue = 2131363640;
        public static int progressView = 2131363641;
        public static int progress_min = 2131363646;
        public static int prop = 2131363647;
        public static int protocolTextView = 2131363648;
        public static int protocolView = 2131363649;
        public static int ptrFrame = 2131363650;
        public static int push_notification_big_icon = 2131363656;
        public static int push_notification_content = 2131363657;
        public static int push_notification_content_one_line = 2131363658;
        public static int push_notification_date = 2131363659;
        public static int push_notification_dot = 2131363660;
        public static int push_notification_layout_lefttop = 2131363661;
        public static int push_notification_small_icon = 2131363662;
        public static int push_notification_style_1 = 2131363663;
        public static int push_notification_style_1_big_icon = 2131363664;
        public static int push_notification_style_1_content = 2131363665;
        public static int push_notification_style_1_date = 2131363666;
        public static int push_notification_style_1_title = 2131363667;
        public static int push_notification_style_default = 2131363668;
        public static int push_notification_sub_title = 2131363669;
        public static int push_notification_title = 2131363670;
        public static int push_root_view = 2131363671;
        public static int pwd = 2131363674;
        public static int pwd2 = 2131363675;
        public static int pxtActionView = 2131363676;
        public static int pxtContentLayout = 2131363677;
        public static int pxtGridView = 2131363678;
        public static int pxtListView = 2131363679;
        public static int pxtOptionsRecyclerView = 2131363680;
        public static int pxtScrollView = 2131363681;
        public static int pxtSubjectRecyclerView = 2131363682;
        public static int pxtSubjectText = 2131363683;
        public static int py = 2131363684;
        public static int pyContainer = 2131363685;
        public static int pyVoc = 2131363686;
        public static int qaChatAssistRecyclerView = 2131363687;
        public static int qaChatClickView = 2131363688;
        public static int qaChatContentView = 2131363689;
        public static int qaChatEditView = 2131363690;
        public static int qaChatItemView = 2131363691;
        public static int qaChatListLessonView = 2131363692;
        public static int qaChatListTextView = 2131363693;
        public static int qaChatListTimeView = 2131363694;
        public static int qaChatListView = 2131363695;
        public static int qaChatRecyclerView = 2131363696;
        public static int qaChatRefreshLayout = 2131363697;
        public static int qaChatSendLayout = 2131363698;
        public static int qaChatSendStopView = 2131363699;
        public static int qaChatSendView = 2131363700;
        public static int qaChatTitleView = 2131363701;
        public static int qaChatView = 2131363702;
        public static int qaSearchClearView = 2131363703;
        public static int qaSearchEditText = 2131363704;
        public static int qaSearchLayout = 2131363705;
        public static int qaSearchRecyclerView = 2131363706;
        public static int qaSearchRefreshLayout = 2131363707;
        public static int qrLogo = 2131363708;
        public static int qrcode = 2131363709;
        public static int qsgBgView = 2131363710;
        public static int qsgHelpView = 2131363711;
        public static int qsgIntroView = 2131363712;
        public static int qsgLayout = 2131363713;
        public static int qsgLevelView = 2131363714;
        public static int qsgProgressManView = 2131363715;
        public static int qsgProgressView = 2131363716;
        public static int qsgSeekBar = 2131363717;
        public static int qsgTitleView = 2131363718;
        public static int questionFlowLayout = 2131363719;
        public static int questionLayout = 2131363720;
        public static int questionLayoutParent = 2131363721;
        public static int randomView = 2131363725;
        public static int rankAction = 2131363726;
        public static int rankAnswer = 2131363727;
        public static int rankAvatar = 2131363728;
        public static int rankDuration = 2131363729;
        public static int rankGroupLayout = 2131363730;
        public static int rankMessage = 2131363731;
        public static int rankName = 2131363732;
        public static int rankSex = 2131363733;
        public static int rankWord = 2131363734;
        public static int rankingClose = 2131363735;
        public static int rankingMainAvatar = 2131363736;
        public static int rankingMainContentValue = 2131363737;
        public static int rankingMainFollowMe = 2131363738;
        public static int rankingMainIndex = 2131363739;
        public static int rankingMainName = 2131363740;
        public static int rankingMainStar = 2131363741;
        public static int ratingbar = 2131363742;
        public static int reStartView = 2131363744;
        public static int reTest = 2131363745;
        public static int reTest2 = 2131363746;
        public static int readLevel = 2131363747;
        public static int readTimeView = 2131363748;
        public static int readView = 2131363749;
        public static int readyItem2TitleView = 2131363750;
        public static int readyItemContentView = 2131363751;
        public static int readyItemExrNumView = 2131363752;
        public static int readyItemTimeView = 2131363753;
        public static int readyItemTitleView = 2131363754;
        public static int realPriceView = 2131363755;
        public static int recordBtnLayout = 2131363756;
        public static int recordItemLayout = 2131363757;
        public static int recordItemRecyclerView = 2131363758;
        public static int recordItemSeekBar = 2131363759;
        public static int recordItemTimeView = 2131363760;
        public static int recordItemTitleView = 2131363761;
        public static int recordItemWaitView = 2131363762;
        public static int recordLayout = 2131363763;
        public static int recordLeftView = 2131363764;
        public static int recordMoreView = 2131363765;
        public static int recordRightView = 2131363766;
        public static int recordStartView = 2131363767;
        public static int recordingAnimationView = 2131363768;
        public static int recordingLayout = 2131363769;
        public static int recordingTimeLayout = 2131363770;
        public static int recordingTimeView = 2131363771;
        public static int recordingTipsTagView = 2131363772;
        public static int recordingView = 2131363773;
        public static int recyclerFlowLayout = 2131363775;
        /**
         * The framework keys saved view state by id. Two views with this same id in one hierarchy
         * write to the same slot, so one's saved state is overwritten and both are restored from the
         * survivor.
         */
        public static int recyclerView = 2131363776;
        public static int recyclerView1 = 2131363777;
        public static int recyclerView2 = 2131363778;
        public static int recyclerViewDifferent = 2131363779;
        public static int recyclerViewGuaranteed = 2131363780;
        public static int recyclerViewPackage = 2131363781;
        public static int recyclerViewResult = 2131363782;
        public static int referenceAnswerAudioView = 2131363783;
        public static int referenceAnswerItemFlowView = 2131363784;
        public static int referenceAnswerItemView = 2131363785;
        public static int referenceAnswerItemsLayout = 2131363786;
        public static int referenceAnswerLayout = 2131363787;
        public static int referenceAnswerMainAudioView = 2131363788;
        public static int referenceTranslationView = 2131363789;
        public static int refreshLayout = 2131363790;
        public static int refreshTimeView = 2131363791;
        public static int registerBtn = 2131363792;
        public static int registerLoginBtn = 2131363793;
        public static int registerView = 2131363794;
        /**
         * A plain view id, not a typeface style.
         */
        public static int regular = 2131363795;
        public static int remainTimes = 2131363798;
        public static int remainTimesExam = 2131363799;
        public static int remindContentLayout = 2131363800;
        public static int remindInfoLayout = 2131363801;
        public static int remindLayout = 2131363802;
        public static int remindSwitchButton = 2131363803;
        public static int removeView = 2131363804;
        public static int repliesLayout = 2131363805;
        public static int repliesListView = 2131363806;
        public static int replyContent = 2131363807;
        public static int replyLayout = 2131363808;
        public static int replySubmit = 2131363809;
        public static int reportAnimationView = 2131363810;
        public static int reportItemNumView = 2131363811;
        public static int reportItemProgressView = 2131363812;
        public static int reportItemScoreTitleView = 2131363813;
        public static int reportItemScoreView = 2131363814;
        public static int reportItemTimeView = 2131363815;
        public static int reportItemView = 2131363816;
        public static int reportRecyclerView = 2131363817;
        public static int reportTitleView = 2131363818;
        public static int reservedView = 2131363819;
        public static int resetExamHSKK = 2131363820;
        public static int resetExamHSKKMsg = 2131363821;
        public static int resetExamLine = 2131363822;
        public static int resetGuideLayout = 2131363823;
        public static int restartExam = 2131363825;
        public static int restartView = 2131363826;
        public static int resultBoxLayout = 2131363828;
        public static int resultLevelMessage = 2131363829;
        public static int resultLevelMessage2 = 2131363830;
        /**
         * Another resource id that passes the setTag key check. Objects stored under it on a view are
         * replaced only by later writes under this same id.
         */
        public static int return_tag = 2131363832;
        public static int reviewHelp = 2131363835;
        public static int reviewLayout = 2131363836;
        public static int reviewMessage = 2131363837;
        public static int reviewView = 2131363838;
        public static int revisedLayout = 2131363839;
        /**
         * A view id, not Gravity.RIGHT (5).
         */
        public static int right = 2131363840;
        public static int rightAction = 2131363841;
        public static int rightAndTotalView = 2131363842;
        public static int rightAndTotalView2 = 2131363843;
        public static int rightArrow = 2131363844;
        public static int rightAvatar = 2131363845;
        public static int rightAvatarView = 2131363846;
        public static int rightBtn = 2131363847;
        public static int rightChatLayout = 2131363848;
        public static int rightClickIconView = 2131363849;
        public static int rightClickLayout = 2131363850;
        public static int rightClickMsgView = 2131363851;
        public static int rightClickView = 2131363852;
        public static int rightContent = 2131363853;
        public static int rightContentImage = 2131363854;
        public static int rightContentLayout = 2131363855;
        public static int rightContentView = 2131363856;
        public static int rightIcon = 2131363857;
        public static int rightImage = 2131363858;
        public static int rightImageView = 2131363859;
        public static int rightLayout = 2131363860;
        public static int rightNum = 2131363861;
        public static int rightSending = 2131363862;
        public static int rightTitle = 2131363863;
        public static int rlBack = 2131363866;
        public static int rlBanner = 2131363867;
        public static int rlBannerImageView = 2131363868;
        public static int rlLayout = 2131363869;
        public static int rlMessageOldView = 2131363870;
        public static int rlMessageView = 2131363871;
        public static int rlReviewView = 2131363872;
        public static int rlSimple = 2131363873;
        public static int rl_buy = 2131363874;
        public static int rl_content = 2131363875;
        public static int rl_control = 2131363876;
        public static int rl_menu = 2131363877;
        public static int rl_review = 2131363879;
        public static int rl_sc_bg = 2131363880;
        public static int rl_wifi_notice = 2131363882;
        public static int rv_item = 2131363889;
        public static int save = 2131363895;
        public static int saveLayout = 2131363896;
        public static int saveToHistory = 2131363897;
        public static int saveView = 2131363898;
        public static int saveWeek = 2131363899;
        public static int sbjLetter = 2131363903;
        public static int sbjValue = 2131363904;
        public static int scLayout = 2131363905;
        public static int scoreLayout = 2131363908;
        public static int scoreMessageView = 2131363909;
        public static int scoreProgress1View = 2131363910;
        public static int scoreProgress2View = 2131363911;
        public static int scoreProgressLayout = 2131363912;
        public static int scoreTotalView = 2131363913;
        public static int scoreView = 2131363914;
        public static int scrollContent = 2131363917;
        public static int scrollContentLayout = 2131363918;
        public static int scrollView = 2131363921;
        public static int searchView = 2131363923;
        public static int sectionLayout = 2131363934;
        public static int secureH1View = 2131363935;
        public static int secureH2View = 2131363936;
        public static int secureLayout = 2131363937;
        public static int seekBar = 2131363938;
        public static int seekBarLayout = 2131363939;
        public static int select = 2131363940;
        public static int selectAll = 2131363941;
        public static int selectAllLayout = 2131363942;
        public static int selectImageCamera = 2131363943;
        public static int selectImageLayout = 2131363944;
        public static int selectImageView = 2131363945;
        public static int selectLayout = 2131363946;
        public static int selectTran = 2131363947;
        public static int selectTranLayout = 2131363948;
        public static int selectTranValue = 2131363949;
        public static int selectTypeLayout = 2131363950;
        public static int selectView = 2131363951;
        public static int selected = 2131363954;
        public static int sendView = 2131363956;
        public static int sentenceContent = 2131363958;
        public static int sentenceFlowLayout = 2131363959;
        public static int sentenceLayout = 2131363960;
        public static int sentenceNumber = 2131363961;
        public static int sentenceSimpleValue = 2131363962;
        public static int sentenceTr = 2131363963;
        public static int sentenceTranslation = 2131363964;
        public static int sentenceTranslationGoogle = 2131363965;
        public static int sentenceTranslationLayout = 2131363966;
        public static int sentenceView = 2131363967;
        public static int sentenceViewPager = 2131363968;
        public static int sentencesLayout = 2131363969;
        public static int serviceEvnLayout = 2131363970;
        public static int serviceEvnValue = 2131363971;
        public static int settingView = 2131363972;
        public static int sex = 2131363973;
        public static int sexLayout = 2131363974;
        public static int shadowLayout = 2131363975;
        public static int share = 2131363976;
        public static int shareCancel = 2131363977;
        public static int shareContent = 2131363978;
        public static int shareGridView = 2131363979;
        public static int shareLayout = 2131363980;
        public static int shareMessageBg = 2131363981;
        public static int shareMessageClose = 2131363982;
        public static int shareMessageContent = 2131363983;
        public static int shareMessageShare = 2131363984;
        public static int shareMessageTitle = 2131363985;
        public static int shareQr = 2131363986;
        public static int shareTitleView = 2131363987;
        public static int showMoreIcon = 2131363993;
        public static int showMoreView = 2131363994;
        public static int showSentenceAudioLayout = 2131363995;
        public static int showSentenceCloseView = 2131363996;
        public static int showSentenceFlowLayout = 2131363997;
        public static int showSentenceIndexView = 2131363998;
        public static int showSentenceLineView = 2131363999;
        public static int showSentenceRecordLayout = 2131364000;
        public static int showSentenceSubjectLayout = 2131364001;
        public static int showSentenceTotalView = 2131364002;
        public static int showSentenceTrView = 2131364003;
        public static int showSentenceTypeName = 2131364004;
        public static int showSentenceUserRecordLayout = 2131364005;
        public static int showTr = 2131364007;
        public static int sketchLayout = 2131364009;
        public static int sketchView = 2131364010;
        public static int skillsContinue = 2131364011;
        public static int skillsPageLayout = 2131364012;
        public static int skillsTeacher = 2131364013;
        public static int skillsTitleLayout = 2131364014;
        public static int skillsWebView = 2131364015;
        public static int skillsWebViewLayout = 2131364016;
        public static int skipBaseInfoCheckView = 2131364017;
        public static int skipBaseInfoView = 2131364018;
        public static int skipExamTimeView = 2131364020;
        public static int skipView = 2131364021;
        public static int slidingTabLayout = 2131364024;
        public static int sound = 2131364032;
        public static int specialHistoryView = 2131364038;
        public static int specialItemContentView = 2131364039;
        public static int specialItemIconView = 2131364040;
        public static int specialItemLimitedView = 2131364041;
        public static int specialItemMaxView = 2131364042;
        public static int specialItemTitleView = 2131364043;
        public static int specialItemView = 2131364044;
        public static int specialRecyclerView = 2131364045;
        public static int specialTitleView = 2131364046;
        public static int speed = 2131364048;
        public static int speedView = 2131364049;
        public static int stageView = 2131364060;
        public static int star = 2131364062;
        /**
         * This pair shows why offset arithmetic fails: star1 is 2131364063 and star2 is 2131364065,
         * two apart, because star1View sorts between them.
         */
        public static int star1 = 2131364063;
        public static int star1View = 2131364064;
        public static int star2 = 2131364065;
        public static int star2View = 2131364066;
        public static int star3 = 2131364067;
        public static int star3View = 2131364068;
        public static int star4View = 2131364069;
        public static int star5View = 2131364070;
        public static int starContentView = 2131364071;
        public static int starCurrent = 2131364072;
        public static int starFeedbackSkipView = 2131364073;
        public static int starFeedbackStar1View = 2131364074;
        public static int starFeedbackStar2View = 2131364075;
        public static int starFeedbackStar3View = 2131364076;
        public static int starFeedbackStar4View = 2131364077;
        public static int starFeedbackStar5View = 2131364078;
        public static int starLayout = 2131364079;
        public static int starTotal = 2131364080;
        public static int starView = 2131364081;
        public static int start1 = 2131364083;
        public static int start2 = 2131364084;
        public static int start3 = 2131364085;
        public static int startExam = 2131364086;
        public static int startNowView = 2131364088;
        public static int startReTest = 2131364089;
        public static int startStudy = 2131364090;
        public static int startStudyBtn = 2131364091;
        public static int startTest = 2131364092;
        public static int startView = 2131364094;
        public static int statusIconView = 2131364100;
        public static int stopExam = 2131364103;
        public static int stopExamIconView = 2131364104;
        public static int studentAvatar = 2131364107;
        public static int studentContent = 2131364108;
        public static int studentContentImage = 2131364109;
        public static int studentLayout = 2131364110;
        public static int studentTitle = 2131364111;
        public static int studyContentRecyclerView = 2131364112;
        public static int studyContentTitleView = 2131364113;
        public static int studyHistoryLayout = 2131364114;
        public static int studyNowView = 2131364115;
        public static int studyResultLayout = 2131364116;
        public static int studyResultNum1 = 2131364117;
        public static int studyResultNum2 = 2131364118;
        public static int studyResultNum3 = 2131364119;
        public static int studyResultNum4 = 2131364120;
        public static int studyTimeLayout = 2131364121;
        public static int studyTimeSelectGridView = 2131364122;
        public static int studyTimeSelectMessage = 2131364123;
        public static int studyTimeView = 2131364124;
        public static int studyTitle = 2131364125;
        public static int studyWeekSelectGridView = 2131364126;
        public static int studyWeekSelectMessage = 2131364127;
        public static int subMessageView = 2131364128;
        public static int subTitle = 2131364129;
        public static int subTitleMessageView = 2131364130;
        public static int subjectFlowLayout = 2131364131;
        public static int subjectImageView = 2131364132;
        public static int subjectLayout = 2131364133;
        public static int subjectLayoutXCTK = 2131364134;
        public static int subjectLayoutXKTC = 2131364135;
        public static int subjectView = 2131364136;
        public static int subjectXBJ = 2131364137;
        public static int subjectXWZFlowSimple = 2131364138;
        public static int subjectXWZSimple = 2131364139;
        public static int subjectXWZTypeDesc = 2131364140;
        public static int submit = 2131364142;
        public static int submitBtn = 2131364143;
        public static int submitBtnError = 2131364144;
        public static int submitConfirmIconView = 2131364145;
        public static int submitConfirmTextView = 2131364146;
        public static int submitConfirmView = 2131364147;
        public static int submitError = 2131364148;
        public static int submitExamCancel = 2131364149;
        public static int submitExamOK = 2131364150;
        public static int submitExamTitle = 2131364151;
        public static int submitLayout = 2131364152;
        public static int submitNote = 2131364153;
        public static int successImage = 2131364155;
        public static int suggestView = 2131364156;
        public static int summary = 2131364157;
        public static int summaryView = 2131364158;
        public static int svgaImageView = 2131364161;
        public static int svga_ima = 2131364162;
        public static int swipeRefreshLayout = 2131364163;
        public static int switchButton = 2131364164;
        public static int switchImage = 2131364165;
        public static int switchLayout = 2131364166;
        public static int switchPinyinButton = 2131364167;
        public static int switchText = 2131364168;
        public static int switchView = 2131364169;
        public static int sxtContent = 2131364170;
        public static int sxtContentLayout = 2131364171;
        public static int sxtFlowContent = 2131364172;
        public static int sxtFlowTitle = 2131364173;
        public static int sxtHead = 2131364174;
        public static int sxtHeadContent = 2131364175;
        public static int sxtLayout = 2131364176;
        public static int sxtSimple = 2131364177;
        public static int sxtSimpleLayout = 2131364178;
        public static int sxtTitle = 2131364179;
        public static int sxtUserContent = 2131364180;
        public static int sxtUserImage = 2131364181;
        public static int sxtUserTitle = 2131364182;
        public static int sxtWriteLayout = 2131364183;
        public static int sxtYWLayout = 2131364184;
        public static int sxtYWUserLayout = 2131364185;
        public static int tab_indicator_value = 2131364187;
        public static int tableClassView = 2131364188;
        public static int tableContent = 2131364189;
        public static int tableFreeView = 2131364190;
        public static int tableLayout = 2131364191;
        public static int tableMenuLayout = 2131364192;
        public static int tableMenuNumView = 2131364193;
        public static int tableMenuTextView = 2131364194;
        public static int tableReadView = 2131364195;
        public static int tagHSKLevelView = 2131364196;
        public static int tagNo = 2131364197;
        public static int tagView = 2131364198;
        public static int tagYes = 2131364199;
        public static int targetHSKDownTag = 2131364213;
        public static int targetHSKTag = 2131364214;
        public static int targetLevel = 2131364215;
        public static int targetLevelLayout = 2131364216;
        public static int targetMsgValue = 2131364217;
        public static int targetValue = 2131364218;
        public static int tcContentView = 2131364219;
        public static int tcTitleView = 2131364220;
        public static int teacherAvatar = 2131364221;
        public static int teacherContent = 2131364222;
        public static int teacherContentImage = 2131364223;
        public static int teacherCreate = 2131364224;
        public static int teacherImage = 2131364225;
        public static int teacherLayout = 2131364226;
        public static int teacherMsg = 2131364227;
        public static int teacherName = 2131364228;
        public static int teacherReview = 2131364229;
        public static int teacherTitle = 2131364230;
        public static int teamImage = 2131364231;
        public static int teamLayout = 2131364232;
        public static int teamSummary = 2131364233;
        public static int teamTitle = 2131364234;
        public static int testAgain = 2131364237;
        public static int testAudio = 2131364238;
        public static int testData = 2131364239;
        public static int testDataLayout = 2131364240;
        public static int testNo = 2131364241;
        public static int testStatus = 2131364242;
        public static int testTime = 2131364243;
        public static int testView = 2131364244;
        public static int testYes = 2131364245;
        public static int textLayout = 2131364251;
        public static int textSizeCancel = 2131364252;
        public static int textSizeDefault = 2131364253;
        public static int textSizeLayout = 2131364254;
        public static int textSizeMax = 2131364255;
        public static int textSizeMedium = 2131364256;
        public static int textView = 2131364260;
        public static int thirdAuthLayout = 2131364270;
        public static int tileLeftView = 2131364271;
        public static int time = 2131364272;
        public static int timeContent = 2131364273;
        public static int timeH = 2131364274;
        public static int timeLayout = 2131364275;
        public static int timeLeftBottomLayout = 2131364276;
        public static int timeLeftBottomView = 2131364277;
        public static int timeLeftLabel = 2131364278;
        public static int timeLeftLayout = 2131364279;
        public static int timeLeftView = 2131364280;
        public static int timeLoadingView = 2131364281;
        public static int timeM = 2131364282;
        public static int timeResult = 2131364283;
        public static int timeS = 2131364284;
        public static int timeText = 2131364285;
        public static int timeValue = 2131364286;
        public static int timeView = 2131364287;
        public static int timeView2 = 2131364288;
        /**
         * Usable as a setTag key for the same reason as tkt_answer_tag. Its value 2131364289 shares no
         * slot with any other id here.
         */
        public static int time_tag = 2131364289;
        public static int timerLayout = 2131364290;
        public static int timerView = 2131364291;
        public static int tip = 2131364292;
        public static int tipsContentView = 2131364293;
        public static int tipsInfoView = 2131364294;
        public static int tipsLayout = 2131364295;
        public static int tipsMessageCloseView = 2131364296;
        public static int tipsMessageContentView = 2131364297;
        public static int tipsTitleView = 2131364298;
        public static int tipsView = 2131364299;
        /**
         * Generic ids like title may be set on views in several layouts. A lookup from a parent
         * returns the first matching view in its subtree, so search from the nearest container that
         * holds just one. This id is also unrelated to android.R.id.title.
         */
        public static int title = 2131364300;
        public static int titleAction = 2131364301;
        public static int titleAdv = 2131364302;
        public static int titleDream = 2131364304;
        public static int titleDreamSub = 2131364305;
        public static int titleEvents = 2131364306;
        public static int titleGain = 2131364307;
        public static int titleGift = 2131364308;
        public static int titleIh = 2131364309;
        public static int titleLayout = 2131364310;
        public static int titleMessageView = 2131364311;
        public static int titlePage = 2131364312;
        public static int titleProduct = 2131364313;
        public static int titleSXT = 2131364314;
        public static int titleSe = 2131364315;
        public static int titleSubLayout = 2131364316;
        public static int titleVideo = 2131364317;
        public static int titleView = 2131364318;
        public static int tjHSK = 2131364320;
        public static int tjHSKMessage = 2131364321;
        public static int tktContent = 2131364322;
        public static int tktContentLayout = 2131364323;
        public static int tktFlowContentView = 2131364324;
        public static int tktImage = 2131364325;
        public static int tktOptionPinyinView = 2131364326;
        public static int tktValue = 2131364327;
        public static int tktWordCardPinyinView = 2131364328;
        public static int tktWordCardTextView = 2131364329;
        public static int tktWordCardView = 2131364330;
        public static int tktWordPinyinView = 2131364331;
        public static int tktWordTextView = 2131364332;
        /**
         * If used as a key for View.setTag(int, Object), this works because the value is an
         * application resource id. The framework rejects keys whose top byte is below 2 with
         * IllegalArgumentException, so a small literal such as 1 cannot replace it.
         */
        public static int tkt_answer_tag = 2131364333;
        /**
         * A separate key from tkt_box_select_tag_item_index, which has the next value. Each key holds
         * one object per view, so storing under one never overwrites the other.
         */
        public static int tkt_box_select_tag = 2131364334;
        /**
         * Distinct from tkt_box_select_tag by value. As a tag key it keeps its own slot on each view.
         */
        public static int tkt_box_select_tag_item_index = 2131364335;
        /**
         * As a tag key, the rule at tkt_answer_tag applies. Anything stored under it on a view
         * replaces the earlier object stored under the same id.
         */
        public static int tkt_box_tag = 2131364336;
        /**
         * Meets the resource-id requirement for setTag keys. An index stored under it is kept apart
         * from objects stored under the other tkt_ keys.
         */
        public static int tkt_options_index = 2131364337;
        public static int tooBarLayout = 2131364339;
        public static int toolBar = 2131364340;
        public static int toolBarBgView = 2131364341;
        public static int toolBarLayout = 2131364342;
        public static int toolBarSkillsTitle = 2131364343;
        public static int toolBarTitle = 2131364344;
        public static int topAction = 2131364348;
        public static int topAlpha = 2131364349;
        public static int topAnimationView = 2131364350;
        public static int topBgView = 2131364351;
        public static int topBtnLayout = 2131364352;
        public static int topHeightView = 2131364353;
        public static int topIcon = 2131364354;
        public static int topImageView = 2131364355;
        public static int topLayout = 2131364356;
        public static int topLoadingView = 2131364357;
        public static int topLottieAnimationView = 2131364358;
        public static int topMenu = 2131364359;
        public static int topMessage = 2131364360;
        public static int topMessageView = 2131364361;
        public static int topTitle = 2131364363;
        public static int topTitleView = 2131364364;
        public static int tortoise = 2131364365;
        public static int tortoiseImg = 2131364366;
        public static int tortoiseProgress = 2131364367;
        public static int totalIndexView = 2131364368;
        public static int totalNum = 2131364369;
        public static int totalScoreView = 2131364370;
        public static int totalScoreView2 = 2131364371;
        public static int totalStar = 2131364372;
        public static int totle = 2131364373;
        public static int tr = 2131364375;
        public static int trView = 2131364376;
        public static int tran = 2131364377;
        public static int tranBtn = 2131364378;
        public static int translationAction = 2131364386;
        public static int translationContent = 2131364387;
        public static int translationLang = 2131364388;
        public static int translationLangLayout = 2131364389;
        public static int translationList = 2131364390;
        public static int translationLoading = 2131364391;
        public static int translationMessage = 2131364392;
        public static int translationReloadIcon = 2131364393;
        public static int translationView = 2131364394;
        public static int trophyView = 2131364396;
        public static int tryLayout = 2131364397;
        public static int tryMessageView = 2131364398;
        public static int tryPlusBtn = 2131364399;
        public static int tryStudyView = 2131364400;
        public static int tvBuyName = 2131364401;
        public static int tvBuyProblem = 2131364402;
        public static int tvCancel = 2131364403;
        public static int tvContentReviewsView = 2131364404;
        public static int tvContentView = 2131364405;
        public static int tvContentView_bottom = 2131364406;
        public static int tvDesc = 2131364407;
        public static int tvExamTimeView = 2131364408;
        public static int tvExamTitleView = 2131364409;
        public static int tvLayout = 2131364410;
        public static int tvLivingTime = 2131364411;
        public static int tvLivingTitle = 2131364412;
        public static int tvMoreText = 2131364413;
        public static int tvOK = 2131364414;
        public static int tvPrice = 2131364415;
        public static int tvPriceIcon = 2131364416;
        public static int tvPriceOff = 2131364417;
        public static int tvPriceOld = 2131364418;
        public static int tvPriceTimeTick = 2131364419;
        public static int tvPriceTimeTickAll = 2131364420;
        public static int tvProtocol = 2131364421;
        public static int tvRefundView = 2131364422;
        public static int tvReviewTips = 2131364423;
        public static int tvStar = 2131364424;
        public static int tvTeacherNameView = 2131364425;
        public static int tvTimeView = 2131364426;
        public static int tvTitle = 2131364427;
        public static int tvToReviewView = 2131364428;
        public static int tv_action = 2131364429;
        public static int tv_ai_content_1 = 2131364430;
        public static int tv_ai_content_2 = 2131364431;
        public static int tv_ai_title_1 = 2131364432;
        public static int tv_ai_title_2 = 2131364433;
        public static int tv_all = 2131364437;
        public static int tv_answer_content = 2131364438;
        public static int tv_answer_percent = 2131364439;
        public static int tv_answer_point = 2131364440;
        public static int tv_buy = 2131364442;
        public static int tv_buy_name = 2131364443;
        public static int tv_class_content_1 = 2131364444;
        public static int tv_class_content_2 = 2131364445;
        public static int tv_class_content_3 = 2131364446;
        public static int tv_class_title_1 = 2131364447;
        public static int tv_class_title_2 = 2131364448;
        public static int tv_class_title_3 = 2131364449;
        public static int tv_contact = 2131364451;
        public static int tv_contact_with = 2131364452;
        public static int tv_content = 2131364453;
        public static int tv_content_right = 2131364454;
        public static int tv_deadline_time = 2131364455;
        public static int tv_empty = 2131364458;
        public static int tv_exam_time = 2131364459;
        public static int tv_exam_title = 2131364460;
        public static int tv_give_up = 2131364461;
        public static int tv_hint = 2131364462;
        public static int tv_history_tip = 2131364463;
        public static int tv_homework_reviews = 2131364464;
        public static int tv_hongbao_content = 2131364465;
        public static int tv_hsk_content = 2131364466;
        public static int tv_hsk_title = 2131364467;
        public static int tv_i_know = 2131364468;
        public static int tv_introduce = 2131364469;
        public static int tv_left = 2131364470;
        public static int tv_limit = 2131364471;
        public static int tv_live_title = 2131364472;
        public static int tv_name_receive = 2131364474;
        public static int tv_name_send = 2131364475;
        public static int tv_name_teacher_agent = 2131364476;
        public static int tv_need_vip = 2131364477;
        public static int tv_notice = 2131364478;
        public static int tv_ok = 2131364480;
        public static int tv_position = 2131364483;
        public static int tv_price = 2131364485;
        public static int tv_price_off = 2131364486;
        public static int tv_price_old = 2131364487;
        public static int tv_price_time_tick = 2131364488;
        public static int tv_protocol = 2131364490;
        public static int tv_question_content = 2131364492;
        public static int tv_question_state = 2131364493;
        public static int tv_recommend = 2131364494;
        public static int tv_refund = 2131364495;
        public static int tv_right = 2131364496;
        public static int tv_sc_title = 2131364498;
        public static int tv_select_content = 2131364499;
        public static int tv_select_point = 2131364500;
        public static int tv_send = 2131364502;
        public static int tv_statr_get = 2131364503;
        public static int tv_statr_total = 2131364504;
        public static int tv_student = 2131364505;
        public static int tv_tag_demo = 2131364506;
        public static int tv_time = 2131364509;
        public static int tv_time_play = 2131364510;
        public static int tv_time_tick = 2131364511;
        public static int tv_time_tick_all = 2131364512;
        public static int tv_time_total = 2131364513;
        public static int tv_title = 2131364515;
        public static int tv_title_back = 2131364516;
        public static int tv_to_review = 2131364517;
        public static int tv_train_content_1 = 2131364518;
        public static int tv_train_content_2 = 2131364519;
        public static int tv_train_content_3 = 2131364520;
        public static int tv_train_title_1 = 2131364521;
        public static int tv_train_title_2 = 2131364522;
        public static int tv_train_title_3 = 2131364523;
        public static int tv_wifi_play = 2131364526;
        public static int twitter = 2131364563;
        public static int txView = 2131364564;
        public static int type = 2131364574;
        public static int typeImage = 2131364575;
        public static int typeLabelView = 2131364576;
        public static int typeRecyclerView = 2131364577;
        public static int typeTitle = 2131364578;
        public static int typeTitleView = 2131364579;
        public static int typeValue = 2131364580;
        public static int unReadView = 2131364584;
        public static int uncorrectedStatusView = 2131364586;
        public static int uncorrectedView = 2131364587;
        public static int underlineView = 2131364588;
        public static int unit = 2131364590;
        public static int unitLayout = 2131364591;
        public static int unitMessageView = 2131364592;
        public static int unitTitle = 2131364593;
        public static int unlock = 2131364596;
        public static int upImage = 2131364598;
        public static int update = 2131364599;
        public static int updateMessage = 2131364600;
        public static int updateNow = 2131364601;
        public static int updatePwd = 2131364602;
        public static int updateTime = 2131364603;
        public static int useHSK = 2131364604;
        public static int useTimeView = 2131364606;
        public static int userAvatar = 2131364607;
        public static int userAvatarView = 2131364608;
        public static int userGuideLayout = 2131364609;
        public static int userImage = 2131364610;
        public static int userLayout = 2131364611;
        public static int userName = 2131364612;
        public static int userNameView = 2131364613;
        public static int userNickNameMessage = 2131364614;
        public static int userPlusMessageView = 2131364615;
        public static int userRecordLayout = 2131364616;
        public static int userRecordResultAudioLayout = 2131364617;
        public static int userRecordResultLayout = 2131364618;
        public static int userRecordResultTextView = 2131364619;
        public static int userScoreLayout = 2131364620;
        public static int userScoreNumView = 2131364621;
        public static int userScoreView = 2131364622;
        public static int userStar = 2131364623;
        public static int userTotal = 2131364624;
        public static int v21 = 2131364626;
        /**
         * A generic name, so the first-match rule described at title applies: look it up from the
         * container that owns the intended view.
         */
        public static int value = 2131364628;
        public static int valueFlowLayout = 2131364629;
        public static int valuePinyin = 2131364630;
        public static int valuePinyinXKTC = 2131364631;
        public static int valueXKTC = 2131364632;
        public static int versionContent = 2131364633;
        public static int versionLeftBtn = 2131364634;
        public static int versionName = 2131364635;
        public static int versionRightBtn = 2131364636;
        public static int versionUpdate = 2131364637;
        public static int versionUpdateMessage = 2131364638;
        public static int videoBackground = 2131364640;
        public static int videoCardView = 2131364641;
        public static int videoLayout = 2131364642;
        public static int view = 2131364647;
        public static int viewBgView = 2131364648;
        public static int viewPager = 2131364649;
        public static int viewPagerDream = 2131364650;
        public static int viewPagerIh = 2131364651;
        public static int viewPagerSe = 2131364652;
        public static int viewSimpleCloseView = 2131364653;
        public static int viewSimpleContentFlowLayout = 2131364654;
        public static int viewSimpleContentView = 2131364655;
        public static int viewTip = 2131364656;
        public static int viewTipCourseType = 2131364657;
        public static int view_bg = 2131364658;
        public static int view_bg_skin = 2131364659;
        public static int view_buy = 2131364660;
        public static int view_doc = 2131364661;
        public static int view_draw = 2131364662;
        public static int view_draw_local = 2131364663;
        public static int view_expandable_contentLayout = 2131364664;
        public static int view_expandable_headerlayout = 2131364665;
        public static int view_ima_bg = 2131364666;
        public static int view_point = 2131364669;
        public static int view_voice = 2131364675;
        public static int viewpager = 2131364678;
        public static int vineView = 2131364679;
        public static int vip = 2131364680;
        public static int vipBuyTag = 2131364681;
        public static int vipBuyTitle = 2131364682;
        public static int vipBuyTitle1 = 2131364683;
        public static int vipBuyTitle2 = 2131364684;
        public static int vipBuyTitle3 = 2131364685;
        public static int vipGuideLayout = 2131364686;
        public static int vipInfoLayout = 2131364687;
        public static int vipLock = 2131364688;
        public static int vipMainLayout = 2131364689;
        public static int vipMessage = 2131364690;
        public static int vipMessageTitle = 2131364691;
        public static int vipPlus = 2131364692;
        public static int vipPrivilegeListView = 2131364693;
        public static int vipPrivilegeTitleView = 2131364694;
        public static int vipTag = 2131364695;
        public static int vipTimeLeftBottomLayout = 2131364696;
        public static int vipTimeLeftLayout = 2131364697;
        public static int vip_buy_why_need_buy = 2131364698;
        public static int vip_product_id = 2131364699;
        /**
         * Also a view id, not View.VISIBLE, which is 0.
         */
        public static int visible = 2131364700;
        public static int vocabulary = 2131364702;
        public static int vocabularyCollect = 2131364703;
        public static int vocabularyCollectView = 2131364704;
        public static int vocabularyHanziView = 2131364705;
        public static int vocabularyMore = 2131364706;
        public static int vocabularySearch = 2131364707;
        public static int vocabularyStar = 2131364708;
        public static int vocabularyTitle = 2131364709;
        public static int volumeView = 2131364710;
        public static int voteView = 2131364711;
        public static int vsView = 2131364730;
        public static int waitHelpMessageView = 2131364731;
        public static int waitLayout = 2131364732;
        public static int waitMessageView = 2131364733;
        public static int waitTeacher = 2131364734;
        public static int webView = 2131364735;
        public static int webViewClose = 2131364736;
        public static int webViewContent = 2131364737;
        public static int webViewTitle = 2131364738;
        public static int weekLayout = 2131364739;
        public static int wheelItemView = 2131364741;
        public static int whyRecyclerView = 2131364743;
        public static int whyTitleView = 2131364744;
        public static int word = 2131364748;
        public static int wordAnalysisLayout = 2131364749;
        public static int wordAnalysisRecyclerView = 2131364750;
        public static int wordAnalysisSentenceContent = 2131364751;
        public static int wordAnalysisSentenceLayout = 2131364752;
        public static int wordAudioView = 2131364753;
        public static int wordBtn = 2131364754;
        public static int wordItem = 2131364755;
        public static int wordLayout = 2131364756;
        public static int wordLayoutItem = 2131364757;
        public static int wordListView = 2131364758;
        public static int wordMsg = 2131364759;
        public static int wordPinyin = 2131364760;
        public static int wordProp = 2131364761;
        public static int wordTag = 2131364762;
        public static int wordTr = 2131364763;
        public static int wordTypeContentLayout = 2131364764;
        public static int wordTypeContentView = 2131364765;
        public static int wordTypeIconView = 2131364766;
        public static int wordTypeRecyclerView = 2131364767;
        public static int wordTypeRefreshLayout = 2131364768;
        public static int wordTypeSelectView = 2131364769;
        public static int wordTypeTitleView = 2131364770;
        public static int wordValue = 2131364771;
        public static int wordsCount = 2131364772;
        public static int wrongTest = 2131364781;
        public static int xbjLine = 2131364784;
        public static int xbjLineSelect = 2131364785;
        public static int xieyi = 2131364786;
        public static int xwzBoxLayout = 2131364796;
        public static int xwzChinese = 2131364797;
        public static int xwzChineseLayout = 2131364798;
        public static int xwzChineselowLayout = 2131364799;
        public static int xwzContentLayout = 2131364800;
        public static int xwzDottedLineView = 2131364801;
        public static int xwzPinYin = 2131364802;
        public static int xwzScrollView = 2131364803;
        public static int xwzSimpleContentLayout = 2131364804;
        public static int xwzSimpleContentView = 2131364805;
        public static int xwzSimpleScrollView = 2131364806;
        public static int xwzValue = 2131364807;
        public static int yd = 2131364808;
        public static int yd1 = 2131364809;
        public static int yd2 = 2131364810;
        public static int yd3 = 2131364811;
        public static int ydHorizontal = 2131364812;
        public static int ydVertical = 2131364813;
        public static int yearWheelView = 2131364814;
        public static int zan1View = 2131364815;
        public static int zan2View = 2131364816;
        public static int zanLayout = 2131364817;
        public static int zjtContentLayout = 2131364818;
        public static int zjtScrollView = 2131364819;
        public static int zql = 2131364821;
        public static int zxingView = 2131364822;
        public static int actionImageView = 0x7f0a0bd7;
        public static int blank_item_index = 0x7f0a0bd8;
        public static int blank_option_index = 0x7f0a0bd9;
        public static int blank_option_item_index = 0x7f0a0bda;
        public static int blank_word_index = 0x7f0a0bdb;
        public static int blurringView = 0x7f0a0bdc;
        public static int btnWeightLayout = 0x7f0a0bdd;
        public static int choiceImage = 0x7f0a0bde;
        public static int cl_homework_teacher_content = 0x7f0a0bdf;
        public static int content_layout = 0x7f0a0be0;
        public static int errorInfoCheckBox = 0x7f0a0be1;
        public static int errorInfoContent = 0x7f0a0be2;
        public static int errorInfoItem = 0x7f0a0be3;
        public static int errorInfoName = 0x7f0a0be4;
        public static int group_empty = 0x7f0a0be5;
        public static int group_reviews = 0x7f0a0be6;
        public static int homeLevel = 0x7f0a0be7;
        public static int icon_right = 0x7f0a0be8;
        public static int item_chat_arrow = 0x7f0a0be9;
        public static int item_chat_content = 0x7f0a0bea;
        public static int item_chat_name = 0x7f0a0beb;
        public static int item_chat_name_receiver = 0x7f0a0bec;
        public static int item_chat_role = 0x7f0a0bed;
        public static int item_chat_time = 0x7f0a0bee;
        public static int iv_star_4 = 0x7f0a0bef;
        public static int iv_star_5 = 0x7f0a0bf0;
        public static int iv_teacher_avatar = 0x7f0a0bf1;
        public static int latelyLayout = 0x7f0a0bf2;
        public static int latelyTitle = 0x7f0a0bf3;
        public static int levelTitle = 0x7f0a0bf4;
        public static int requite = 0x7f0a0bf5;
        public static int requiteTitle = 0x7f0a0bf6;
        public static int reward = 0x7f0a0bf7;
        public static int rewardTitle = 0x7f0a0bf8;
        public static int samllBanner = 0x7f0a0bf9;
        public static int stage = 0x7f0a0bfa;
        public static int tabTextView = 0x7f0a0bfb;
        public static int tv_answer_percent_icon = 0x7f0a0bfc;
        public static int tv_content_reviews = 0x7f0a0bfd;
        public static int tv_live_action = 0x7f0a0bfe;
        public static int tv_submit_time = 0x7f0a0bff;
        public static int tv_teacher_name = 0x7f0a0c00;
        public static int vipExample = 0x7f0a0c01;
    }

    /**
     * Holds the integer IDs of the app's layout resources, one public static field per layout file,
     * for use with calls such as setContentView or LayoutInflater.inflate. Each value must match the
     * entry for the same name in the resource table packaged with the app. If a value is changed by
     * hand, inflation either loads a different layout than the name says or throws
     * Resources.NotFoundException. The fields are not final, so Java does not treat them as
     * compile-time constants. They cannot serve as case labels in a switch, and every use reads the
     * field at run time. Any code that assigns to one of them changes which layout every later caller
     * gets.
     */
    public static final class layout {
      /**
       * The IDs follow the platform's 0xPPTTEEEE form: package byte, type byte, then a 16-bit entry
       * index. Here 0x7f0d001c splits into package 0x7f (the app's own package), type 0x0d (shared by
       * every field in this class), and entry 0x001c, which is 28. The fields are listed in name
       * order, and the values rise strictly in the same order, so no two names share an ID.
       */
      public static int about_you_item = 0x7f0d001c;

      public static int activity_about = 0x7f0d001d;

      public static int activity_auth = 0x7f0d001e;

      public static int activity_basis_purposes = 0x7f0d001f;

      public static int activity_beikao_main = 0x7f0d0020;

      public static int activity_bng_detail = 0x7f0d0021;

      public static int activity_bng_exam = 0x7f0d0022;

      public static int activity_bng_exam_main = 0x7f0d0023;

      public static int activity_bng_exam_ready = 0x7f0d0024;

      public static int activity_bng_result = 0x7f0d0025;

      public static int activity_buy_max = 0x7f0d0026;

      public static int activity_buy_success = 0x7f0d0027;

      public static int activity_card = 0x7f0d0028;

      public static int activity_collection = 0x7f0d0029;

      public static int activity_collectionlist = 0x7f0d002a;

      public static int activity_content = 0x7f0d002b;

      public static int activity_country = 0x7f0d002c;

      public static int activity_course_index = 0x7f0d002d;

      public static int activity_course_type_select = 0x7f0d002e;

      public static int activity_create_account = 0x7f0d002f;

      public static int activity_debug = 0x7f0d0030;

      public static int activity_del_account = 0x7f0d0031;

      /**
       * The values are not contiguous. 0x7f0d0032 falls between activity_del_account and
       * activity_essay but is not held by any field in this class. Code should never compute a
       * neighbouring layout by adding or subtracting from an ID; each one must be read from its own
       * field.
       */
      public static int activity_essay = 0x7f0d0033;

      public static int activity_essay_list = 0x7f0d0034;

      public static int activity_exam = 0x7f0d0035;

      public static int activity_exam_history = 0x7f0d0036;

      public static int activity_exam_list = 0x7f0d0037;

      public static int activity_exam_list_offline = 0x7f0d0038;

      public static int activity_exam_main = 0x7f0d0039;

      public static int activity_exam_ready = 0x7f0d003a;

      public static int activity_exam_result = 0x7f0d003b;

      public static int activity_exam_test_ready = 0x7f0d003c;

      public static int activity_exam_test_result = 0x7f0d003d;

      public static int activity_exercise_list = 0x7f0d003e;

      public static int activity_feedback = 0x7f0d003f;

      public static int activity_feedback_star = 0x7f0d0040;

      public static int activity_follow_me = 0x7f0d0041;

      public static int activity_follow_us = 0x7f0d0042;

      public static int activity_forgetpwd = 0x7f0d0043;

      public static int activity_gift = 0x7f0d0044;

      public static int activity_guide_buy_max = 0x7f0d0045;

      public static int activity_guide_buy_plus = 0x7f0d0046;

      public static int activity_guide_info = 0x7f0d0047;

      public static int activity_guide_level_info = 0x7f0d0048;

      public static int activity_guide_plan = 0x7f0d0049;

      public static int activity_homework_lesson = 0x7f0d004a;

      public static int activity_homework_lesson_detail = 0x7f0d004b;

      public static int activity_homework_list = 0x7f0d004c;

      public static int activity_homework_result = 0x7f0d004d;

      public static int activity_how_to_use_norrizo = 0x7f0d004e;

      public static int activity_hsk_test = 0x7f0d004f;

      public static int activity_hsk_test_debug = 0x7f0d0050;

      public static int activity_hsk_test_result = 0x7f0d0051;

      public static int activity_hsk_test_tips = 0x7f0d0052;

      public static int activity_hskk_analyze = 0x7f0d0053;

      public static int activity_hskk_exam = 0x7f0d0054;

      public static int activity_hskk_exam_device_test = 0x7f0d0055;

      public static int activity_hskk_exam_history = 0x7f0d0056;

      public static int activity_hskk_exam_list = 0x7f0d0057;

      public static int activity_hskk_exam_ready = 0x7f0d0058;

      public static int activity_hskk_exam_report = 0x7f0d0059;

      public static int activity_hskk_special = 0x7f0d005a;

      public static int activity_hskk_special_history = 0x7f0d005b;

      public static int activity_hskk_special_report = 0x7f0d005c;

      public static int activity_imageview = 0x7f0d005d;

      public static int activity_issue_submit = 0x7f0d005e;

      public static int activity_lately = 0x7f0d005f;

      public static int activity_live_class_schedule = 0x7f0d0060;

      public static int activity_live_homework = 0x7f0d0061;

      public static int activity_live_play = 0x7f0d0062;

      public static int activity_live_record = 0x7f0d0063;

      public static int activity_live_record_list = 0x7f0d0064;

      public static int activity_live_vod = 0x7f0d0065;

      public static int activity_login = 0x7f0d0066;

      public static int activity_main = 0x7f0d0067;

      public static int activity_material = 0x7f0d0068;

      public static int activity_material_guide = 0x7f0d0069;

      public static int activity_material_list = 0x7f0d006a;

      public static int activity_material_study = 0x7f0d006b;

      public static int activity_max_main = 0x7f0d006c;

      public static int activity_max_tx = 0x7f0d006d;

      public static int activity_max_tx_help = 0x7f0d006e;

      public static int activity_medal_detail = 0x7f0d006f;

      public static int activity_medal_info = 0x7f0d0070;

      public static int activity_mistakes = 0x7f0d0071;

      public static int activity_mistakes_list = 0x7f0d0072;

      public static int activity_new_collection = 0x7f0d0073;

      public static int activity_notifylist = 0x7f0d0074;

      public static int activity_pay_recommend = 0x7f0d0075;

      public static int activity_pdf = 0x7f0d0076;

      public static int activity_practice = 0x7f0d0077;

      public static int activity_practice_main = 0x7f0d0078;

      public static int activity_practice_result = 0x7f0d0079;

      /**
       * The entry index jumps here from 0x0079 to 0x007d, so three values in between belong to no
       * field of this class. Because of gaps like this, the position of a field in the list does not
       * give its ID. For example, activity_qa_chat is not activity_practice_result + 1.
       */
      public static int activity_qa_chat = 0x7f0d007d;

      public static int activity_qa_chat_list = 0x7f0d007e;

      public static int activity_qa_search = 0x7f0d007f;

      public static int activity_qr_code_result = 0x7f0d0080;

      public static int activity_register_email = 0x7f0d0081;

      public static int activity_register_phone = 0x7f0d0082;

      public static int activity_remind = 0x7f0d0083;

      public static int activity_review = 0x7f0d0084;

      public static int activity_review_help = 0x7f0d0085;

      public static int activity_scheme = 0x7f0d0087;

      public static int activity_search = 0x7f0d0088;

      public static int activity_section_list = 0x7f0d0089;

      public static int activity_section_result = 0x7f0d008a;

      public static int activity_section_start = 0x7f0d008b;

      public static int activity_service_help = 0x7f0d008c;

      public static int activity_session_detail = 0x7f0d008d;

      public static int activity_setting = 0x7f0d008e;

      public static int activity_start = 0x7f0d008f;

      public static int activity_system_class_list = 0x7f0d0090;

      public static int activity_system_class_main = 0x7f0d0091;

      public static int activity_system_lesson = 0x7f0d0092;

      public static int activity_system_lesson_list = 0x7f0d0093;

      public static int activity_test = 0x7f0d0094;

      public static int activity_unit = 0x7f0d0095;

      public static int activity_update_password = 0x7f0d0096;

      public static int activity_update_version = 0x7f0d0097;

      public static int activity_userinfo = 0x7f0d0098;

      public static int activity_video = 0x7f0d0099;

      public static int activity_vip_buy_new = 0x7f0d009a;

      public static int activity_vip_intro = 0x7f0d009b;

      public static int activity_vocabulary = 0x7f0d009c;

      public static int activity_vocabulary_collected_list = 0x7f0d009d;

      public static int activity_vocabulary_detail = 0x7f0d009e;

      public static int activity_vocabulary_list = 0x7f0d009f;

      public static int activity_vocabulary_main = 0x7f0d00a0;

      public static int activity_vocabulary_result = 0x7f0d00a1;

      public static int activity_vocabulary_search = 0x7f0d00a2;

      public static int activity_vocabulary_type = 0x7f0d00a3;

      public static int activity_web = 0x7f0d00a4;

      public static int activity_web_alpha = 0x7f0d00a5;

      public static int activity_web_pay = 0x7f0d00a6;

      public static int activity_welcome = 0x7f0d00a7;

      public static int activity_write_collect = 0x7f0d00a8;

      public static int activity_write_collect_search = 0x7f0d00a9;

      public static int adapter_basis_purposes = 0x7f0d00aa;

      public static int adapter_baterial_base_list = 0x7f0d00ab;

      public static int adapter_beikao = 0x7f0d00ac;

      public static int adapter_beikao_item = 0x7f0d00ad;

      public static int adapter_bng_detail_different = 0x7f0d00ae;

      public static int adapter_bng_detail_experience_viewpager = 0x7f0d00af;

      public static int adapter_bng_detail_guaranteed = 0x7f0d00b0;

      public static int adapter_bng_detail_package = 0x7f0d00b1;

      public static int adapter_bng_result = 0x7f0d00b2;

      public static int adapter_bng_result_content = 0x7f0d00b3;

      public static int adapter_bng_result_item = 0x7f0d00b4;

      public static int adapter_bng_sentence = 0x7f0d00b5;

      public static int adapter_bng_sentence_item = 0x7f0d00b6;

      public static int adapter_bng_word_grammar_error = 0x7f0d00b7;

      public static int adapter_box_flow = 0x7f0d00b8;

      public static int adapter_buy = 0x7f0d00b9;

      public static int adapter_buy_item = 0x7f0d00ba;

      public static int adapter_card_circle = 0x7f0d00bb;

      public static int adapter_card_circle_bng = 0x7f0d00bc;

      public static int adapter_choice_image = 0x7f0d00bd;

      public static int adapter_choice_model_dyt = 0x7f0d00be;

      public static int adapter_choice_text = 0x7f0d00bf;

      public static int adapter_choice_text_tkt = 0x7f0d00c0;

      public static int adapter_collect_options = 0x7f0d00c1;

      public static int adapter_collection_list = 0x7f0d00c2;

      public static int adapter_college = 0x7f0d00c3;

      public static int adapter_combination_options = 0x7f0d00c4;

      public static int adapter_combination_subject = 0x7f0d00c5;

      public static int adapter_combination_subject_pdt = 0x7f0d00c6;

      public static int adapter_country = 0x7f0d00c7;

      public static int adapter_dream_viewpager = 0x7f0d00c8;

      public static int adapter_essay_list = 0x7f0d00c9;

      public static int adapter_evaluation_max = 0x7f0d00ca;

      public static int adapter_exam_history = 0x7f0d00cb;

      public static int adapter_exam_list = 0x7f0d00cc;

      public static int adapter_exam_list_offline = 0x7f0d00cd;

      public static int adapter_exam_report = 0x7f0d00ce;

      public static int adapter_exam_report_content = 0x7f0d00cf;

      public static int adapter_exam_report_item = 0x7f0d00d0;

      public static int adapter_exam_result = 0x7f0d00d1;

      public static int adapter_exam_result_content = 0x7f0d00d2;

      public static int adapter_exam_result_item = 0x7f0d00d3;

      public static int adapter_exercise = 0x7f0d00d4;

      public static int adapter_faq = 0x7f0d00d5;

      public static int adapter_gain = 0x7f0d00d6;

      public static int adapter_gift = 0x7f0d00d7;

      public static int adapter_hanzi_write = 0x7f0d00d8;

      public static int adapter_home_live_record_item = 0x7f0d00d9;

      public static int adapter_homework_lesson = 0x7f0d00da;

      public static int adapter_homework_lesson_item = 0x7f0d00db;

      public static int adapter_homework_list = 0x7f0d00dc;

      public static int adapter_hsk_test_tips = 0x7f0d00dd;

      public static int adapter_hskk_exam = 0x7f0d00de;

      public static int adapter_hskk_exam_history = 0x7f0d00df;

      public static int adapter_ih_viewpager = 0x7f0d00e0;

      public static int adapter_issue_options = 0x7f0d00e1;

      public static int adapter_language = 0x7f0d00e2;

      public static int adapter_language_start = 0x7f0d00e3;

      public static int adapter_lately = 0x7f0d00e4;

      public static int adapter_lesson = 0x7f0d00e5;

      public static int adapter_lesson_exam = 0x7f0d00e6;

      public static int adapter_list_item = 0x7f0d00e7;

      public static int adapter_live_list = 0x7f0d00e8;

      public static int adapter_live_record_item = 0x7f0d00e9;

      public static int adapter_live_user_list = 0x7f0d00ea;

      public static int adapter_live_vote_list = 0x7f0d00eb;

      public static int adapter_max_difference = 0x7f0d00ec;

      public static int adapter_max_main = 0x7f0d00ed;

      public static int adapter_max_main_head = 0x7f0d00ee;

      public static int adapter_max_privilege = 0x7f0d00ef;

      public static int adapter_max_privilege_head = 0x7f0d00f0;

      public static int adapter_max_session_type = 0x7f0d00f1;

      public static int adapter_max_tx = 0x7f0d00f2;

      public static int adapter_max_tx_head = 0x7f0d00f3;

      public static int adapter_max_tx_help = 0x7f0d00f4;

      public static int adapter_max_why = 0x7f0d00f5;

      public static int adapter_medal_info = 0x7f0d00f6;

      public static int adapter_medal_info_content = 0x7f0d00f7;

      public static int adapter_medal_info_content_item = 0x7f0d00f8;

      public static int adapter_medal_study_history = 0x7f0d00f9;

      public static int adapter_mistakes = 0x7f0d00fa;

      public static int adapter_new_home_item = 0x7f0d00fb;

      public static int adapter_notify_item = 0x7f0d00fc;

      public static int adapter_pay_type = 0x7f0d00fd;

      public static int adapter_pinyin_flow = 0x7f0d00fe;

      public static int adapter_plan_college = 0x7f0d00ff;

      public static int adapter_practice_main = 0x7f0d0100;

      public static int adapter_practice_main_item = 0x7f0d0101;

      public static int adapter_prepare_number = 0x7f0d0102;

      public static int adapter_pxt_box = 0x7f0d0103;

      public static int adapter_pxt_subject = 0x7f0d0104;

      public static int adapter_qa_chat = 0x7f0d0105;

      public static int adapter_qa_chat_list = 0x7f0d0106;

      public static int adapter_qa_chat_tips = 0x7f0d0107;

      public static int adapter_ranking_list = 0x7f0d0108;

      public static int adapter_ranking_list_follow_me = 0x7f0d0109;

      public static int adapter_remind = 0x7f0d010a;

      public static int adapter_reply = 0x7f0d010b;

      public static int adapter_report_circle = 0x7f0d010c;

      public static int adapter_return = 0x7f0d010d;

      public static int adapter_review = 0x7f0d010e;

      public static int adapter_se_viewpager = 0x7f0d010f;

      public static int adapter_search = 0x7f0d0110;

      public static int adapter_section_list = 0x7f0d0111;

      public static int adapter_service_help = 0x7f0d0112;

      public static int adapter_session_detail = 0x7f0d0113;

      public static int adapter_share = 0x7f0d0114;

      public static int adapter_special = 0x7f0d0115;

      public static int adapter_special_record_list = 0x7f0d0116;

      public static int adapter_study_content = 0x7f0d0117;

      public static int adapter_study_time_select_grid = 0x7f0d0118;

      public static int adapter_study_week_select = 0x7f0d0119;

      public static int adapter_subject_image = 0x7f0d011a;

      public static int adapter_subject_text = 0x7f0d011b;

      public static int adapter_system_class_min = 0x7f0d011c;

      public static int adapter_system_class_min_item = 0x7f0d011d;

      public static int adapter_system_lesson = 0x7f0d011e;

      public static int adapter_system_lesson_live_record = 0x7f0d011f;

      public static int adapter_template_default = 0x7f0d0120;

      public static int adapter_template_dxz = 0x7f0d0121;

      public static int adapter_template_dyt = 0x7f0d0122;

      public static int adapter_template_pxt = 0x7f0d0123;

      public static int adapter_template_xbj = 0x7f0d0124;

      public static int adapter_template_xctk = 0x7f0d0125;

      public static int adapter_template_xktc = 0x7f0d0126;

      public static int adapter_template_xwz_chinese = 0x7f0d0127;

      public static int adapter_template_xwz_simple = 0x7f0d0128;

      public static int adapter_template_zjt = 0x7f0d0129;

      public static int adapter_vip_action2 = 0x7f0d012a;

      public static int adapter_vip_adv = 0x7f0d012b;

      public static int adapter_vip_privilege = 0x7f0d012c;

      public static int adapter_vip_product = 0x7f0d012d;

      public static int adapter_vip_viewpager = 0x7f0d012e;

      public static int adapter_vocabulary_list = 0x7f0d012f;

      public static int adapter_vocabulary_list_collected = 0x7f0d0130;

      public static int adapter_vocabulary_list_result = 0x7f0d0131;

      public static int adapter_vocabulary_main = 0x7f0d0132;

      public static int adapter_vocabulary_pastlink = 0x7f0d0133;

      public static int adapter_vocabulary_sentence = 0x7f0d0134;

      public static int adapter_vocabulary_sentence_2 = 0x7f0d0135;

      public static int adapter_word_link = 0x7f0d0136;

      public static int adapter_word_link_result = 0x7f0d0137;

      public static int adapter_word_type = 0x7f0d0138;

      public static int adapter_write_collect = 0x7f0d0139;

      public static int ai_answer = 0x7f0d013a;

      public static int ai_comments = 0x7f0d013b;

      public static int banner_item = 0x7f0d013c;

      /**
       * Another jump in the entry index occurs here, from 0x013c to 0x014f. Only the exact field value
       * identifies a layout.
       */
      public static int del_account_item = 0x7f0d014f;

      public static int dialog_ad_fill = 0x7f0d015f;

      public static int dialog_ai_chat = 0x7f0d0160;

      public static int dialog_bind = 0x7f0d0161;

      public static int dialog_buy_tx = 0x7f0d0162;

      public static int dialog_card_result = 0x7f0d0163;

      public static int dialog_comment_select = 0x7f0d0164;

      public static int dialog_debug = 0x7f0d0165;

      public static int dialog_del_session = 0x7f0d0166;

      public static int dialog_del_study_record = 0x7f0d0167;

      public static int dialog_delete_account = 0x7f0d0168;

      public static int dialog_download_gif = 0x7f0d0169;

      public static int dialog_download_message = 0x7f0d016a;

      public static int dialog_end_exam = 0x7f0d016b;

      public static int dialog_error_subject = 0x7f0d016c;

      public static int dialog_essay = 0x7f0d016d;

      public static int dialog_exam_card = 0x7f0d016e;

      public static int dialog_exam_tips = 0x7f0d016f;

      public static int dialog_fragment_analysis = 0x7f0d0170;

      public static int dialog_fragment_buy = 0x7f0d0171;

      public static int dialog_fragment_vip = 0x7f0d0172;

      public static int dialog_fragment_write = 0x7f0d0173;

      public static int dialog_getphoto = 0x7f0d0174;

      public static int dialog_home_activity = 0x7f0d0175;

      public static int dialog_hsk_lock_tips = 0x7f0d0176;

      public static int dialog_hskk_level = 0x7f0d0177;

      public static int dialog_hskk_show_message = 0x7f0d0178;

      public static int dialog_language = 0x7f0d0179;

      public static int dialog_language_tran = 0x7f0d017a;

      public static int dialog_list_item = 0x7f0d017b;

      public static int dialog_live_input = 0x7f0d017c;

      public static int dialog_lock_message = 0x7f0d017e;

      public static int dialog_medal_expired = 0x7f0d017f;

      public static int dialog_message = 0x7f0d0180;

      public static int dialog_message_simple = 0x7f0d0181;

      public static int dialog_more = 0x7f0d0182;

      public static int dialog_note = 0x7f0d0183;

      public static int dialog_pay_cancel = 0x7f0d0184;

      public static int dialog_pay_type = 0x7f0d0185;

      public static int dialog_practice_card = 0x7f0d0186;

      public static int dialog_privacy = 0x7f0d0187;

      public static int dialog_ranking = 0x7f0d0188;

      public static int dialog_refund_rule = 0x7f0d0189;

      public static int dialog_remind_me_time = 0x7f0d018a;

      public static int dialog_remind_me_week = 0x7f0d018b;

      public static int dialog_restart_exam = 0x7f0d018c;

      public static int dialog_select_external_payment = 0x7f0d018d;

      public static int dialog_share = 0x7f0d018e;

      public static int dialog_share_message = 0x7f0d018f;

      public static int dialog_show_essay_exr = 0x7f0d0190;

      public static int dialog_show_message2 = 0x7f0d0191;

      public static int dialog_show_sentence = 0x7f0d0192;

      public static int dialog_star_feedback = 0x7f0d0193;

      public static int dialog_stop_exam = 0x7f0d0194;

      public static int dialog_stop_exam_hskk = 0x7f0d0195;

      public static int dialog_study_back = 0x7f0d0196;

      public static int dialog_submit_exam = 0x7f0d0197;

      public static int dialog_switch_screen = 0x7f0d0198;

      public static int dialog_textsize_select = 0x7f0d0199;

      public static int dialog_tips_message = 0x7f0d019a;

      public static int dialog_title_content = 0x7f0d019b;

      public static int dialog_try_plus = 0x7f0d019c;

      public static int dialog_version = 0x7f0d019d;

      public static int dialog_view_simple = 0x7f0d019e;

      public static int dialog_vip_buy_new = 0x7f0d019f;

      public static int dialog_vip_intro_adv = 0x7f0d01a0;

      public static int dialog_vocabulary_detail = 0x7f0d01a1;

      public static int dialog_webview = 0x7f0d01a2;

      public static int drag_choice_model = 0x7f0d01a3;

      public static int drag_choice_model_dyt = 0x7f0d01a4;

      public static int drag_subject_text_dyt = 0x7f0d01a5;

      public static int end_listen_1 = 0x7f0d01a6;

      public static int end_listen_2 = 0x7f0d01a7;

      public static int end_listen_3 = 0x7f0d01a8;

      public static int end_listen_4 = 0x7f0d01a9;

      public static int end_listen_5 = 0x7f0d01aa;

      public static int end_listen_6 = 0x7f0d01ab;

      public static int end_read_3 = 0x7f0d01ac;

      public static int end_read_4 = 0x7f0d01ad;

      public static int end_read_5 = 0x7f0d01ae;

      public static int end_read_6 = 0x7f0d01af;

      public static int exam_res_status = 0x7f0d01b0;

      public static int exam_table = 0x7f0d01b1;

      public static int exam_table_1 = 0x7f0d01b2;

      public static int exam_table_2 = 0x7f0d01b3;

      public static int exam_table_3 = 0x7f0d01b4;

      public static int exam_table_4 = 0x7f0d01b5;

      public static int exam_table_5 = 0x7f0d01b6;

      public static int exam_table_6 = 0x7f0d01b7;

      public static int external_payment_item = 0x7f0d01c3;

      public static int f_base_topic = 0x7f0d01c4;

      public static int f_end_listen = 0x7f0d01c5;

      public static int f_end_read = 0x7f0d01c6;

      public static int f_homework_list = 0x7f0d01c7;

      public static int f_homework_main = 0x7f0d01c8;

      public static int f_hskk = 0x7f0d01c9;

      public static int f_lesson = 0x7f0d01ca;

      public static int f_lesson_exam = 0x7f0d01cb;

      public static int f_live_list = 0x7f0d01cc;

      public static int f_live_record_list = 0x7f0d01cd;

      public static int f_main = 0x7f0d01ce;

      public static int f_material_discern = 0x7f0d01cf;

      public static int f_material_grammar = 0x7f0d01d0;

      public static int f_material_list = 0x7f0d01d1;

      public static int f_material_unit_list = 0x7f0d01d2;

      public static int f_material_word = 0x7f0d01d3;

      public static int f_me = 0x7f0d01d4;

      public static int f_new_home = 0x7f0d01d5;

      public static int f_ranking = 0x7f0d01d6;

      public static int f_ranking_list = 0x7f0d01d7;

      public static int f_system_lesson = 0x7f0d01d8;

      public static int f_system_lesson_exam = 0x7f0d01d9;

      public static int f_vocabulary = 0x7f0d01da;

      public static int f_vocabulary_collected = 0x7f0d01db;

      public static int f_vocabulary_combination = 0x7f0d01dc;

      public static int f_vocabulary_combination_pdt = 0x7f0d01dd;

      public static int f_vocabulary_detail = 0x7f0d01de;

      public static int f_vocabulary_main = 0x7f0d01df;

      public static int f_vocabulary_pxt = 0x7f0d01e0;

      public static int f_word_exercise = 0x7f0d01e1;

      public static int f_word_link = 0x7f0d01e2;

      public static int foot_bng_result = 0x7f0d01e4;

      public static int foot_exam_result = 0x7f0d01e5;

      public static int fragment_pay_recommend = 0x7f0d01e7;

      public static int guide_pdt = 0x7f0d01ec;

      public static int guide_qsg = 0x7f0d01ed;

      public static int guide_vip_buy_new_price = 0x7f0d01ee;

      public static int head_write_collect = 0x7f0d01ef;

      public static int header_bng_result = 0x7f0d01f0;

      public static int header_exam_result = 0x7f0d01f1;

      public static int header_exam_result2 = 0x7f0d01f2;

      public static int horizontal_refresh_load_more = 0x7f0d01f3;

      public static int hskk_header_exam_result = 0x7f0d01f4;

      public static int hskk_item_exam_card = 0x7f0d01f5;

      /**
       * The value is kept as it stands and is tied to this name only through the resource table, not
       * through the name's spelling.
       */
      public static int hz = 0x7f0d01f6;

      public static int hz_voc = 0x7f0d01f7;

      public static int include_viewpager = 0x7f0d01fa;

      public static int item_bng_card = 0x7f0d01fc;

      public static int item_exam_card = 0x7f0d01ff;

      public static int item_home_banner = 0x7f0d0200;

      public static int item_intro_adv = 0x7f0d0201;

      public static int item_intro_dream = 0x7f0d0202;

      public static int item_intro_events = 0x7f0d0203;

      public static int item_intro_gain = 0x7f0d0204;

      public static int item_intro_ih = 0x7f0d0205;

      public static int item_intro_products = 0x7f0d0206;

      public static int item_intro_se = 0x7f0d0207;

      public static int item_live_chat_private = 0x7f0d0208;

      public static int item_live_chat_pubilc = 0x7f0d0209;

      public static int item_system_class_lesson = 0x7f0d0210;

      public static int item_system_class_unit = 0x7f0d0211;

      public static int item_video = 0x7f0d0213;

      public static int item_xbj = 0x7f0d0214;

      public static int item_xbj_letter = 0x7f0d0215;

      public static int layer_unit_review = 0x7f0d0216;

      public static int layout_analysis = 0x7f0d0217;

      public static int layout_analysis_review = 0x7f0d0218;

      public static int layout_audio_format = 0x7f0d0219;

      public static int layout_audio_grammar = 0x7f0d021a;

      public static int layout_audio_hskk = 0x7f0d021b;

      public static int layout_audio_link = 0x7f0d021c;

      public static int layout_audio_main = 0x7f0d021d;

      public static int layout_audio_small = 0x7f0d021e;

      public static int layout_audio_tips = 0x7f0d021f;

      public static int layout_audio_word = 0x7f0d0220;

      public static int layout_audio_word_main = 0x7f0d0221;

      public static int layout_audio_word_small = 0x7f0d0222;

      public static int layout_audio_word_white = 0x7f0d0223;

      public static int layout_bottom_empty = 0x7f0d0224;

      public static int layout_buy_item = 0x7f0d0225;

      public static int layout_buy_max_product = 0x7f0d0226;

      public static int layout_error_detail = 0x7f0d0227;

      public static int layout_essay_buy_tips = 0x7f0d0228;

      public static int layout_essay_exam_report = 0x7f0d0229;

      public static int layout_essay_exam_report_item = 0x7f0d022a;

      public static int layout_essay_list = 0x7f0d022b;

      public static int layout_essay_view = 0x7f0d022c;

      public static int layout_exam_result_header = 0x7f0d022d;

      public static int layout_guide_item = 0x7f0d022e;

      public static int layout_guide_level_info_item = 0x7f0d022f;

      public static int layout_homework_main_empty = 0x7f0d0230;

      public static int layout_homework_main_head = 0x7f0d0231;

      public static int layout_hskk_exam_ready_item = 0x7f0d0232;

      public static int layout_hskk_exam_ready_item2 = 0x7f0d0233;

      public static int layout_image = 0x7f0d0235;

      public static int layout_item_product = 0x7f0d0236;

      public static int layout_level_item = 0x7f0d0237;

      public static int layout_options_tkt_word = 0x7f0d0238;

      public static int layout_other_login = 0x7f0d0239;

      public static int layout_other_login2 = 0x7f0d023a;

      public static int layout_pass_hsk_menu = 0x7f0d023b;

      public static int layout_pinyin = 0x7f0d023c;

      public static int layout_plus_item = 0x7f0d023d;

      public static int layout_plus_item_product = 0x7f0d023e;

      public static int layout_pop_comment_lang_options = 0x7f0d023f;

      public static int layout_pop_word = 0x7f0d0240;

      public static int layout_pop_zan = 0x7f0d0241;

      public static int layout_qa_chat = 0x7f0d0242;

      public static int layout_switch_input = 0x7f0d0244;

      public static int layout_translation = 0x7f0d0246;

      public static int layout_translation_text = 0x7f0d0247;

      public static int layout_unit = 0x7f0d0248;

      public static int layout_unit_item = 0x7f0d0249;

      public static int layout_vip_user = 0x7f0d024a;

      public static int layout_word_analysis = 0x7f0d024b;

      public static int layout_word_analysis_sentence = 0x7f0d024c;

      public static int line = 0x7f0d024d;

      public static int line_item = 0x7f0d024e;

      public static int line_pastlinks = 0x7f0d024f;

      public static int loadmore = 0x7f0d0250;

      public static int main_menu = 0x7f0d0253;

      public static int mandatory_plan = 0x7f0d0254;

      public static int material_discern_item = 0x7f0d0255;

      public static int material_item = 0x7f0d0256;

      public static int material_item_guide = 0x7f0d0257;

      public static int menu_language = 0x7f0d0258;

      /**
       * The entry index skips from 0x0258 to 0x027b at this point. Lookups must go through the named
       * field, never through arithmetic on nearby IDs.
       */
      public static int network_error = 0x7f0d027b;

      public static int options_item_text = 0x7f0d028b;

      public static int pinyin = 0x7f0d028c;

      public static int pinyin1 = 0x7f0d028d;

      public static int pinyin2 = 0x7f0d028e;

      public static int pinyin_max = 0x7f0d028f;

      public static int pinyin_voc = 0x7f0d0290;

      public static int pop_collect_filter = 0x7f0d0291;

      public static int popwindow_copy = 0x7f0d0296;

      public static int popwindow_keyword = 0x7f0d0297;

      public static int popwindow_review_menu = 0x7f0d0298;

      public static int privacy_view = 0x7f0d0299;

      public static int ptr_head_gif = 0x7f0d029b;

      public static int push_notification = 0x7f0d029c;

      public static int record_layout = 0x7f0d029d;

      public static int reference_answer = 0x7f0d029e;

      public static int reference_answer_item = 0x7f0d029f;

      public static int score_layout = 0x7f0d02a1;

      public static int start_table_1 = 0x7f0d02a6;

      public static int start_table_2 = 0x7f0d02a7;

      public static int start_table_3 = 0x7f0d02a8;

      public static int start_table_4 = 0x7f0d02a9;

      public static int start_table_5 = 0x7f0d02aa;

      public static int start_table_6 = 0x7f0d02ab;

      public static int subject_template_dct = 0x7f0d02ac;

      public static int subject_template_default = 0x7f0d02ad;

      public static int subject_template_drag = 0x7f0d02ae;

      public static int subject_template_dxz = 0x7f0d02af;

      public static int subject_template_dyt = 0x7f0d02b0;

      public static int subject_template_pxt = 0x7f0d02b1;

      public static int subject_template_scroll = 0x7f0d02b2;

      public static int subject_template_sxt = 0x7f0d02b3;

      public static int subject_template_tkt = 0x7f0d02b4;

      public static int subject_template_xbj = 0x7f0d02b5;

      public static int subject_template_xctk = 0x7f0d02b6;

      public static int subject_template_xktc = 0x7f0d02b7;

      public static int subject_template_xwz_chinese = 0x7f0d02b8;

      public static int subject_template_xwz_simple = 0x7f0d02b9;

      public static int subject_template_zjt = 0x7f0d02ba;

      public static int system_class_card = 0x7f0d02bc;

      public static int tab_hsk_indicator = 0x7f0d02bd;

      public static int tab_hsk_unit_indicator = 0x7f0d02be;

      public static int tab_indicator = 0x7f0d02bf;

      public static int tab_indicator_vocab = 0x7f0d02c0;

      public static int tab_indicator_vocab_collect = 0x7f0d02c1;

      public static int table_menu = 0x7f0d02c2;

      public static int template_base_info = 0x7f0d02c3;

      public static int template_lyt = 0x7f0d02c4;

      public static int template_prepare = 0x7f0d02c5;

      public static int template_sketch = 0x7f0d02c6;

      public static int tkt_box = 0x7f0d02d3;

      public static int tkt_word = 0x7f0d02d4;

      public static int tkt_word_1 = 0x7f0d02d5;

      public static int toolbar = 0x7f0d02d6;

      public static int toolbar_clear = 0x7f0d02d7;

      public static int toolbar_clear_status_bar = 0x7f0d02d8;

      public static int toolbar_gray = 0x7f0d02d9;

      public static int toolbar_white = 0x7f0d02da;

      public static int user_record_result = 0x7f0d02ed;

      public static int video_view = 0x7f0d02ee;

      public static int view_expandable = 0x7f0d02ef;

      public static int view_gs_chat_customize = 0x7f0d02f0;

      public static int view_gs_introduciton = 0x7f0d02f1;

      public static int view_gs_vote = 0x7f0d02f2;

      public static int view_guide_review = 0x7f0d02f3;

      public static int vip_buy_new_ai = 0x7f0d02f4;

      public static int vip_buy_new_class = 0x7f0d02f5;

      public static int vip_buy_new_comment = 0x7f0d02f6;

      public static int vip_buy_new_item_price_h = 0x7f0d02f7;

      public static int vip_buy_new_item_price_o = 0x7f0d02f8;

      public static int vip_buy_new_live_record = 0x7f0d02f9;

      public static int vip_buy_new_price = 0x7f0d02fa;

      public static int vip_buy_new_school = 0x7f0d02fb;

      public static int vip_buy_new_train = 0x7f0d02fc;

      public static int vip_buy_new_vip_adv = 0x7f0d02fd;

      /**
       * This is the largest value in the class. Its entry index is 0x0302, which is 770, well inside
       * the 16-bit range (at most 0xffff) that one resource type can hold.
       */
      public static int xwz_chinese_item = 0x7f0d0302;
        public static int activity_home_work_list = 0x7f0d0303;
        public static int activity_product = 0x7f0d0304;
        public static int adapter_choice_simple = 0x7f0d0305;
        public static int adapter_choice_text_dct = 0x7f0d0306;
        public static int adapter_course_index = 0x7f0d0307;
        public static int adapter_error_info = 0x7f0d0308;
        public static int adapter_main_home = 0x7f0d0309;
        public static int adapter_main_home_item = 0x7f0d030a;
        public static int adapter_vip_action = 0x7f0d030b;
        public static int adapter_vip_action_desc = 0x7f0d030c;
        public static int ai_qa_chat_layout = 0x7f0d030d;
        public static int comm_fragment_xctk = 0x7f0d030e;
        public static int comm_fragment_xctk_item = 0x7f0d030f;
        public static int comm_fragment_xctk_option = 0x7f0d0310;
        public static int custom_tab_view = 0x7f0d0311;
        public static int dialog_account_del = 0x7f0d0312;
        public static int dialog_adv = 0x7f0d0313;
        public static int dialog_continue_exam = 0x7f0d0314;
        public static int dialog_download_message_layout = 0x7f0d0315;
        public static int dialog_exercise_card = 0x7f0d0316;
        public static int dialog_gif_loading = 0x7f0d0317;
        public static int dialog_hskk_bind = 0x7f0d0318;
        public static int dialog_hskk_buy_tx = 0x7f0d0319;
        public static int dialog_hskk_del_session = 0x7f0d031a;
        public static int dialog_hskk_exercises_item = 0x7f0d031b;
        public static int dialog_hskk_message2 = 0x7f0d031c;
        public static int dialog_hskk_message3 = 0x7f0d031d;
        public static int dialog_hskk_sentence = 0x7f0d031e;
        public static int dialog_hskk_show_msg = 0x7f0d031f;
        public static int dialog_hskk_star_feedback = 0x7f0d0320;
        public static int dialog_item_choice = 0x7f0d0321;
        public static int dialog_language_list = 0x7f0d0322;
        public static int dialog_lesson_back = 0x7f0d0323;
        public static int dialog_list = 0x7f0d0324;
        public static int dialog_lock_layout = 0x7f0d0325;
        public static int dialog_medal_expired_tips = 0x7f0d0326;
        public static int dialog_msg = 0x7f0d0327;
        public static int dialog_msg_simple = 0x7f0d0328;
        public static int dialog_msg_title = 0x7f0d0329;
        public static int dialog_nb_collection = 0x7f0d032a;
        public static int dialog_note_layout = 0x7f0d032b;
        public static int dialog_pay_type_list = 0x7f0d032c;
        public static int dialog_rank = 0x7f0d032d;
        public static int dialog_save_history = 0x7f0d032e;
        public static int dialog_select_level = 0x7f0d032f;
        public static int dialog_share_list = 0x7f0d0330;
        public static int dialog_start_card = 0x7f0d0331;
        public static int dialog_terms_conditions = 0x7f0d0332;
        public static int dialog_text_size = 0x7f0d0333;
        public static int dialog_version_layout = 0x7f0d0334;
        public static int dialog_vip_buy = 0x7f0d0335;
        public static int dialog_vip_fee = 0x7f0d0336;
        public static int dialog_vocab_help = 0x7f0d0337;
        public static int dialog_web_view = 0x7f0d0338;
        public static int f_home = 0x7f0d0339;
        public static int f_pass_hsk = 0x7f0d033a;
        public static int fragment_topic_pxt = 0x7f0d033b;
        public static int fragment_write = 0x7f0d033c;
        public static int fragment_zjt = 0x7f0d033d;
        public static int item_grammar = 0x7f0d033e;
        public static int item_grammar_card = 0x7f0d033f;
        public static int item_red_point_with_dxz = 0x7f0d0340;
        public static int item_red_point_with_dxz_list = 0x7f0d0341;
        public static int layout_ampty = 0x7f0d0342;
        public static int layout_chao_main_item = 0x7f0d0343;
        public static int layout_chao_main_item_head = 0x7f0d0344;
        public static int layout_chao_tx_head = 0x7f0d0345;
        public static int layout_chao_tx_item = 0x7f0d0346;
        public static int red_point_with_dxz = 0x7f0d0347;
        public static int section_layout_ampty = 0x7f0d0348;
        public static int template_practice_dct = 0x7f0d0349;
        public static int template_tkt = 0x7f0d034a;
        public static int template_tkt_answer = 0x7f0d034b;
        public static int template_tkt_choice = 0x7f0d034c;
        public static int template_tkt_content = 0x7f0d034d;
        public static int topic_sxt = 0x7f0d034e;
        public static int topic_xwz_layout = 0x7f0d034f;
        public static int topic_xwz_simple_layout = 0x7f0d0350;
        public static int view_test_lyt = 0x7f0d0351;
      public static int fragment_web_buy = 0x7f0d0380;

      /**
       * The private constructor prevents instances from being created. The class only groups static
       * fields, and an instance would hold no state.
       */
      private layout() {}
    }

    /**
     * Style and theme IDs under type byte 0x13. Style names containing dots, such as
     * AppTheme.DayNight, appear here with underscores, as AppTheme_DayNight.
     */
    public static final class style {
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
        public static int BottomPopDialog = 0x7f13037f;
        public static int BySlideDialog = 0x7f130380;
        public static int DialogCustomTheme = 0x7f130381;
        public static int MyDialogBottomAnim = 0x7f130382;
        public static int RightTopPopWindowAnimationStyle = 0x7f130383;
        public static int TransparentDialog = 0x7f130384;
        public static int word_top = 0x7f13037e;

        /**
         * The private constructor keeps the class from being instantiated; only its static IDs are
         * used.
         */
        private style() {
        }
    }

    /**
     * Attribute index constants for the custom views, each paired with the int[] of the same prefix
     * below. A constant is a position inside that array, not a resource ID.
     */
    public static final class styleable {
       /**
        * Never assigned in the static block, so it keeps the int default 0, which is the index it
        * needs.
        */
       public static int CircleImageView_border_color;
       public static int CircleImageView_border_overlay;
       public static int CircleImageView_border_width;
       public static int CircleProgressBar_mlpb_arrow_height;
       public static int CircleProgressBar_mlpb_arrow_width;
       public static int CircleProgressBar_mlpb_background_color;
       public static int CircleProgressBar_mlpb_enable_circle_background;
       public static int CircleProgressBar_mlpb_inner_radius;
       public static int CircleProgressBar_mlpb_max;
       public static int CircleProgressBar_mlpb_progress;
       public static int CircleProgressBar_mlpb_progress_color;
       public static int CircleProgressBar_mlpb_progress_stoke_width;
       public static int CircleProgressBar_mlpb_progress_text_color;
       public static int CircleProgressBar_mlpb_progress_text_size;
       public static int CircleProgressBar_mlpb_progress_text_visibility;
       public static int CircleProgressBar_mlpb_show_arrow;
       public static int ConvenientBanner_canLoop;
       public static int DashedLineStyle_dashedLineColor;
       public static int ExpandableLayout_el_contentLayout;
       public static int ExpandableLayout_el_duration;
       public static int ExpandableLayout_el_headerLayout;
       public static int MyRatingBar_clearRatingEnabled;
       public static int MyRatingBar_clickable;
       public static int MyRatingBar_drawableEmpty;
       public static int MyRatingBar_drawableFilled;
       public static int MyRatingBar_isIndicator;
       public static int MyRatingBar_numStars;
       public static int MyRatingBar_rating;
       public static int MyRatingBar_scrollable;
       public static int MyRatingBar_starHeight;
       public static int MyRatingBar_starPadding;
       public static int MyRatingBar_starWidth;
       public static int MyRatingBar_stepSize;
       public static int MyRoundedImageView_android_scaleType;
       public static int MyRoundedImageView_sriv_border_color;
       public static int MyRoundedImageView_sriv_border_width;
       public static int MyRoundedImageView_sriv_left_bottom_corner_radius;
       public static int MyRoundedImageView_sriv_left_top_corner_radius;
       public static int MyRoundedImageView_sriv_oval;
       public static int MyRoundedImageView_sriv_right_bottom_corner_radius;
       public static int MyRoundedImageView_sriv_right_top_corner_radius;
       public static int SCTextView_typeface;
       public static int ShadowLayout_hl_cornerRadius;
       public static int ShadowLayout_hl_cornerRadius_leftBottom;
       public static int ShadowLayout_hl_cornerRadius_leftTop;
       public static int ShadowLayout_hl_cornerRadius_rightBottom;
       public static int ShadowLayout_hl_cornerRadius_rightTop;
       public static int ShadowLayout_hl_layoutBackground;
       public static int ShadowLayout_hl_layoutBackground_clickFalse;
       public static int ShadowLayout_hl_layoutBackground_true;
       public static int ShadowLayout_hl_shadowColor;
       public static int ShadowLayout_hl_shadowHidden;
       public static int ShadowLayout_hl_shadowHiddenBottom;
       public static int ShadowLayout_hl_shadowHiddenLeft;
       public static int ShadowLayout_hl_shadowHiddenRight;
       public static int ShadowLayout_hl_shadowHiddenTop;
       public static int ShadowLayout_hl_shadowLimit;
       public static int ShadowLayout_hl_shadowOffsetX;
       public static int ShadowLayout_hl_shadowOffsetY;
       public static int ShadowLayout_hl_shadowSymmetry;
       public static int ShadowLayout_hl_shapeMode;
       public static int ShadowLayout_hl_strokeColor;
       public static int ShadowLayout_hl_strokeColor_true;
       public static int ShadowLayout_hl_strokeWith;
       public static int StickyScrollView_stuckShadowDrawable;
       public static int StickyScrollView_stuckShadowHeight;
       public static int TagFlowLayout_max_select;
       public static int TagFlowLayout_tag_gravity;
       public static int indicator_currentColor;
       public static int indicator_defaultColor;

       /**
        * Each array's order fixes the meaning of the matching index constants. Reordering, inserting
        * or removing an entry shifts every later index, so the constants must be renumbered to match.
        */
       public static int[] CircleImageView = new int[]{2130968686, 2130968687, 2130968688};
       public static int[] CircleProgressBar = new int[]{2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341};
       public static int[] ConvenientBanner = new int[]{2130968731};
       public static int[] DashedLineStyle = new int[]{2130968901};
       public static int[] ExpandableLayout = new int[]{2130968947, 2130968948, 2130968949};
       /**
        * Twelve entries, so the MyRatingBar indices run 0 to 11.
        */
       public static int[] MyRatingBar = new int[]{2130968786, 2130968791, 2130968930, 2130968932, 2130969118, 2130969374, 2130969452, 2130969520, 2130969588, 2130969589, 2130969590, 2130969607};
       /**
        * The first entry pairs with MyRoundedImageView_android_scaleType at index 0. The seven that
        * follow line up with the sriv_ indices 1 to 7.
        */
       public static int[] MyRoundedImageView = new int[]{16843037, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585};
       public static int[] SCTextView = new int[]{2130969755};
       /**
        * Twenty-two entries, so the ShadowLayout indices run 0 to 21. An index of 22 or more would
        * fall outside this array.
        */
       public static int[] ShadowLayout = new int[]{2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076};
       public static int[] StickyScrollView = new int[]{2130969610, 2130969611};
       public static int[] TagFlowLayout = new int[]{2130969320, 2130969650};
       public static int[] indicator = new int[]{2130968887, 2130968906};

       static {
          CircleImageView_border_overlay = 1;
          CircleImageView_border_width = 2;
          CircleProgressBar_mlpb_arrow_height = 0;
          CircleProgressBar_mlpb_arrow_width = 1;
          CircleProgressBar_mlpb_background_color = 2;
          CircleProgressBar_mlpb_enable_circle_background = 3;
          CircleProgressBar_mlpb_inner_radius = 4;
          CircleProgressBar_mlpb_max = 5;
          CircleProgressBar_mlpb_progress = 6;
          CircleProgressBar_mlpb_progress_color = 7;
          CircleProgressBar_mlpb_progress_stoke_width = 8;
          CircleProgressBar_mlpb_progress_text_color = 9;
          CircleProgressBar_mlpb_progress_text_size = 10;
          CircleProgressBar_mlpb_progress_text_visibility = 11;
          CircleProgressBar_mlpb_show_arrow = 12;
          ConvenientBanner_canLoop = 0;
          DashedLineStyle_dashedLineColor = 0;
          ExpandableLayout_el_contentLayout = 0;
          ExpandableLayout_el_duration = 1;
          ExpandableLayout_el_headerLayout = 2;
          MyRatingBar_clearRatingEnabled = 0;
          MyRatingBar_clickable = 1;
          MyRatingBar_drawableEmpty = 2;
          MyRatingBar_drawableFilled = 3;
          MyRatingBar_isIndicator = 4;
          MyRatingBar_numStars = 5;
          MyRatingBar_rating = 6;
          MyRatingBar_scrollable = 7;
          MyRatingBar_starHeight = 8;
          MyRatingBar_starPadding = 9;
          MyRatingBar_starWidth = 10;
          MyRatingBar_stepSize = 11;
          MyRoundedImageView_android_scaleType = 0;
          MyRoundedImageView_sriv_border_color = 1;
          MyRoundedImageView_sriv_border_width = 2;
          MyRoundedImageView_sriv_left_bottom_corner_radius = 3;
          MyRoundedImageView_sriv_left_top_corner_radius = 4;
          MyRoundedImageView_sriv_oval = 5;
          MyRoundedImageView_sriv_right_bottom_corner_radius = 6;
          MyRoundedImageView_sriv_right_top_corner_radius = 7;
          SCTextView_typeface = 0;
          ShadowLayout_hl_cornerRadius = 0;
          ShadowLayout_hl_cornerRadius_leftBottom = 1;
          ShadowLayout_hl_cornerRadius_leftTop = 2;
          ShadowLayout_hl_cornerRadius_rightBottom = 3;
          ShadowLayout_hl_cornerRadius_rightTop = 4;
          ShadowLayout_hl_layoutBackground = 5;
          ShadowLayout_hl_layoutBackground_clickFalse = 6;
          ShadowLayout_hl_layoutBackground_true = 7;
          ShadowLayout_hl_shadowColor = 8;
          ShadowLayout_hl_shadowHidden = 9;
          ShadowLayout_hl_shadowHiddenBottom = 10;
          ShadowLayout_hl_shadowHiddenLeft = 11;
          ShadowLayout_hl_shadowHiddenRight = 12;
          ShadowLayout_hl_shadowHiddenTop = 13;
          ShadowLayout_hl_shadowLimit = 14;
          ShadowLayout_hl_shadowOffsetX = 15;
          ShadowLayout_hl_shadowOffsetY = 16;
          ShadowLayout_hl_shadowSymmetry = 17;
          ShadowLayout_hl_shapeMode = 18;
          ShadowLayout_hl_strokeColor = 19;
          ShadowLayout_hl_strokeColor_true = 20;
          ShadowLayout_hl_strokeWith = 21;
          StickyScrollView_stuckShadowDrawable = 0;
          StickyScrollView_stuckShadowHeight = 1;
          TagFlowLayout_max_select = 0;
          TagFlowLayout_tag_gravity = 1;
          indicator_currentColor = 0;
          indicator_defaultColor = 1;
       }

       /**
        * Private constructor, since this class only holds static constants.
        */
       private styleable() {
       }
    }

    /**
     * Resource IDs for the XML files, read as plain int values.
     */
    public static final class xml {
       public static int my_file_paths = 2132082689;
       public static int network_security_config = 2132082690;

       private xml() {
       }
    }
}
