package com.norrizo;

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
public final class R$layout {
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

  /**
   * The private constructor prevents instances from being created. The class only groups static
   * fields, and an instance would hold no state.
   */
  private R$layout() {}
}
