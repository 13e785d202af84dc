/*
 * Holds named int constants, one per string entry, so other code can refer to an entry by name
 * instead of writing its raw number. The class is final and has only a private constructor, so it
 * serves only as a namespace for static fields and is never used as an object. Every value is
 * distinct. Across the whole class, the values rise in the ASCII order of the field names. That
 * includes the short group declared last, whose values fill gaps in the earlier sequence. Each
 * field is a compile-time constant, so the compiler copies its number into every class that reads
 * it.
 */
package com.evvomex.college;

/**
 * The class is declared final and has only a private constructor, so no subclass or outside
 * instance can exist; members are reached as R$string.name. Every field is static final int with a
 * literal initialiser, which makes each one a constant expression under Java rules. The compiler
 * therefore inlines the number wherever the field is read. If a value here is changed, classes
 * already compiled against the old value keep using the old number until they are recompiled as
 * well.
 */
public final class R$string {
  /**
   * This is the first and lowest value in the class. The abc_ fields run without a break from here
   * to 2131820570 (abc_toolbar_collapse_description), one value per field, 27 fields in all. For
   * example, abc_action_mode_done is the fourth field in the run, so its value is 2131820544 + 3 =
   * 2131820547, which matches its literal.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  
  public static final int abc_action_bar_up_description = 2131820545;
  
  public static final int abc_action_menu_overflow_description = 2131820546;
  
  public static final int abc_action_mode_done = 2131820547;
  
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  
  public static final int abc_activitychooserview_choose_application = 2131820549;
  
  public static final int abc_capital_off = 2131820550;
  
  public static final int abc_capital_on = 2131820551;
  
  public static final int abc_menu_alt_shortcut_label = 2131820552;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820553;
  
  public static final int abc_menu_delete_shortcut_label = 2131820554;
  
  public static final int abc_menu_enter_shortcut_label = 2131820555;
  
  public static final int abc_menu_function_shortcut_label = 2131820556;
  
  public static final int abc_menu_meta_shortcut_label = 2131820557;
  
  public static final int abc_menu_shift_shortcut_label = 2131820558;
  
  public static final int abc_menu_space_shortcut_label = 2131820559;
  
  public static final int abc_menu_sym_shortcut_label = 2131820560;
  
  public static final int abc_prepend_shortcut_label = 2131820561;
  
  public static final int abc_search_hint = 2131820562;
  
  public static final int abc_searchview_description_clear = 2131820563;
  
  public static final int abc_searchview_description_query = 2131820564;
  
  public static final int abc_searchview_description_search = 2131820565;
  
  public static final int abc_searchview_description_submit = 2131820566;
  
  public static final int abc_searchview_description_voice = 2131820567;
  
  public static final int abc_shareactionprovider_share_with = 2131820568;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820569;
  
  public static final int abc_toolbar_collapse_description = 2131820570;
  
  /**
   * add_symbol takes 2131820571, continuing the abc_ run by one. The next field jumps to
   * 2131820609, so no field of this class carries any value from 2131820572 through 2131820608. A
   * number in that range cannot be mapped back to a name using this class.
   */
  public static final int add_symbol = 2131820571;
  
  /**
   * This starts a run of 19 consecutive alivc_ values, from 2131820609 to 2131820627
   * (alivc_volume). The next number, 2131820628, is not declared next in the source. It belongs to
   * already_study in the group at the end of the class, whose name sorts between alivc_volume and
   * androidx_camera_default_config_provider (2131820629).
   */
  public static final int alivc_alivc_replay_msg = 2131820609;
  
  public static final int alivc_brightness = 2131820610;
  
  public static final int alivc_center = 2131820611;
  
  public static final int alivc_control = 2131820612;
  
  public static final int alivc_error_code = 2131820613;
  
  public static final int alivc_error_msg = 2131820614;
  
  public static final int alivc_left_side = 2131820615;
  
  public static final int alivc_loading = 2131820616;
  
  public static final int alivc_net_state_mobile = 2131820617;
  
  public static final int alivc_net_state_mobile_no = 2131820618;
  
  public static final int alivc_net_state_mobile_yes = 2131820619;
  
  public static final int alivc_operator_play = 2131820620;
  
  public static final int alivc_player_snap_shot_save_fail = 2131820621;
  
  public static final int alivc_player_snap_shot_save_success = 2131820622;
  
  public static final int alivc_progress = 2131820623;
  
  public static final int alivc_replay = 2131820624;
  
  public static final int alivc_retry = 2131820625;
  
  public static final int alivc_right_side = 2131820626;
  
  public static final int alivc_volume = 2131820627;
  
  public static final int androidx_camera_default_config_provider = 2131820629;
  
  /**
   * app_name (2131820630) sorts before appbar_scrolling_view_behavior (2131820631) because the
   * underscore, ASCII 95, is below the letter b, ASCII 98. The two values follow that same order.
   * Where one name differs from another only by an underscore versus a letter, the underscore name
   * always gets the lower value in this class.
   */
  public static final int app_name = 2131820630;
  
  public static final int appbar_scrolling_view_behavior = 2131820631;
  
  public static final int block = 2131820632;
  
  public static final int bottom_sheet_behavior = 2131820633;
  
  /**
   * The unprefixed cancel (2131820634) has a different value from hms_cancel (2131820652),
   * mtrl_picker_cancel (2131820693), picture_cancel (2131820736) and upsdk_cancel (2131821047).
   * Code that picks one of these by name gets only that entry, however alike the names look.
   * Comparing a value against cancel will not match any of the prefixed variants.
   */
  public static final int cancel = 2131820634;
  
  public static final int cancel_block = 2131820635;
  
  public static final int cancel_guest = 2131820636;
  
  public static final int character_counter_content_description = 2131820637;
  
  public static final int character_counter_overflowed_content_description = 2131820638;
  
  public static final int character_counter_pattern = 2131820639;
  
  public static final int chip_text = 2131820640;
  
  public static final int circle = 2131820641;
  
  public static final int circle_guest = 2131820642;
  
  public static final int circle_owner = 2131820643;
  
  /**
   * The next field, empty, is 2131820646, one step further than a plain increment. The skipped
   * value 2131820645 belongs to course_need_buy, declared at the end of the class. Its name sorts
   * between clear_text_end_icon_content_description and empty, which is exactly where its value
   * sits.
   */
  public static final int clear_text_end_icon_content_description = 2131820644;
  
  public static final int empty = 2131820646;
  
  public static final int error_icon_content_description = 2131820647;
  
  public static final int exposed_dropdown_menu_content_description = 2131820648;
  
  public static final int fab_transformation_scrim_behavior = 2131820649;
  
  public static final int fab_transformation_sheet_behavior = 2131820650;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131820651;
  
  /**
   * This starts 26 consecutive hms_ values, from 2131820652 to 2131820677 (hms_update_title).
   * Within the run, the order follows the ASCII order of the suffixes. For example, hms_update
   * (2131820672) comes before hms_update_continue (2131820673), because a name that is a prefix of
   * another sorts first.
   */
  public static final int hms_abort = 2131820652;
  
  public static final int hms_abort_message = 2131820653;
  
  public static final int hms_bindfaildlg_message = 2131820654;
  
  public static final int hms_bindfaildlg_title = 2131820655;
  
  public static final int hms_cancel = 2131820656;
  
  public static final int hms_check_failure = 2131820657;
  
  public static final int hms_checking = 2131820658;
  
  public static final int hms_confirm = 2131820659;
  
  public static final int hms_download_failure = 2131820660;
  
  public static final int hms_download_no_space = 2131820661;
  
  public static final int hms_download_retry = 2131820662;
  
  public static final int hms_downloading_loading = 2131820663;
  
  public static final int hms_install = 2131820664;
  
  public static final int hms_install_message = 2131820665;
  
  public static final int hms_is_spoof = 2131820666;
  
  public static final int hms_push_channel = 2131820667;
  
  public static final int hms_push_google = 2131820668;
  
  public static final int hms_push_vmall = 2131820669;
  
  public static final int hms_retry = 2131820670;
  
  public static final int hms_spoof_hints = 2131820671;
  
  public static final int hms_update = 2131820672;
  
  public static final int hms_update_continue = 2131820673;
  
  public static final int hms_update_message = 2131820674;
  
  public static final int hms_update_message_new = 2131820675;
  
  public static final int hms_update_nettype = 2131820676;
  
  public static final int hms_update_title = 2131820677;
  
  public static final int icon_content_description = 2131820678;
  
  public static final int item_view_role_description = 2131820679;
  
  /**
   * The four jg_channel_name_p_ fields take 2131820680 through 2131820683 in the order default,
   * high, low, min. That is simply the alphabetical order of the suffixes, so the values say
   * nothing about how the four entries relate to each other.
   */
  public static final int jg_channel_name_p_default = 2131820680;
  
  public static final int jg_channel_name_p_high = 2131820681;
  
  public static final int jg_channel_name_p_low = 2131820682;
  
  public static final int jg_channel_name_p_min = 2131820683;
  
  /**
   * material_slider_range_end (2131820684) comes before material_slider_range_start (2131820685)
   * because e sorts before s. The pair sits just ahead of the mtrl_ run because "mat" sorts below
   * "mtr".
   */
  public static final int material_slider_range_end = 2131820684;
  
  public static final int material_slider_range_start = 2131820685;
  
  /**
   * This starts 35 consecutive mtrl_ values, ending at 2131820720
   * (mtrl_picker_toggle_to_year_selection). For example, mtrl_picker_cancel is the eighth field of
   * the run, so its value is 2131820686 + 7 = 2131820693.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820686;
  
  public static final int mtrl_chip_close_icon_content_description = 2131820687;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131820688;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131820689;
  
  public static final int mtrl_picker_a11y_next_month = 2131820690;
  
  public static final int mtrl_picker_a11y_prev_month = 2131820691;
  
  public static final int mtrl_picker_announce_current_selection = 2131820692;
  
  public static final int mtrl_picker_cancel = 2131820693;
  
  public static final int mtrl_picker_confirm = 2131820694;
  
  public static final int mtrl_picker_date_header_selected = 2131820695;
  
  public static final int mtrl_picker_date_header_title = 2131820696;
  
  public static final int mtrl_picker_date_header_unselected = 2131820697;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131820698;
  
  public static final int mtrl_picker_invalid_format = 2131820699;
  
  public static final int mtrl_picker_invalid_format_example = 2131820700;
  
  public static final int mtrl_picker_invalid_format_use = 2131820701;
  
  public static final int mtrl_picker_invalid_range = 2131820702;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131820703;
  
  public static final int mtrl_picker_out_of_range = 2131820704;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131820705;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131820706;
  
  public static final int mtrl_picker_range_header_selected = 2131820707;
  
  public static final int mtrl_picker_range_header_title = 2131820708;
  
  public static final int mtrl_picker_range_header_unselected = 2131820709;
  
  public static final int mtrl_picker_save = 2131820710;
  
  public static final int mtrl_picker_text_input_date_hint = 2131820711;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820712;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820713;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131820714;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131820715;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131820716;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820717;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131820718;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820719;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131820720;
  
  /**
   * not_login (2131820722) sits between two values declared at the end of the class: no_start
   * (2131820721) below it and original_price (2131820723) above it. "no_start" sorts before
   * "not_login" because the underscore, ASCII 95, is below t, ASCII 116.
   */
  public static final int not_login = 2131820722;
  
  public static final int password_toggle_content_description = 2131820724;
  
  public static final int path_password_eye = 2131820725;
  
  public static final int path_password_eye_mask_strike_through = 2131820726;
  
  public static final int path_password_eye_mask_visible = 2131820727;
  
  public static final int path_password_strike_through = 2131820728;
  
  /**
   * This starts 61 consecutive picture_ values, from 2131820729 to 2131820789 (picture_warning).
   * Related names end up next to each other: picture_camera, picture_camera_roll and
   * picture_camera_roll_num take 2131820733, 2131820734 and 2131820735, because each name is a
   * prefix of the next.
   */
  public static final int picture_all_audio = 2131820729;
  
  public static final int picture_audio = 2131820730;
  
  public static final int picture_audio_empty = 2131820731;
  
  public static final int picture_audio_error = 2131820732;
  
  public static final int picture_camera = 2131820733;
  
  public static final int picture_camera_roll = 2131820734;
  
  public static final int picture_camera_roll_num = 2131820735;
  
  public static final int picture_cancel = 2131820736;
  
  public static final int picture_choose_limit_seconds = 2131820737;
  
  public static final int picture_choose_max_seconds = 2131820738;
  
  public static final int picture_choose_min_seconds = 2131820739;
  
  public static final int picture_completed = 2131820740;
  
  public static final int picture_confirm = 2131820741;
  
  public static final int picture_data_exception = 2131820742;
  
  public static final int picture_data_null = 2131820743;
  
  public static final int picture_done = 2131820744;
  
  public static final int picture_done_front_num = 2131820745;
  
  public static final int picture_empty = 2131820746;
  
  public static final int picture_empty_audio_title = 2131820747;
  
  public static final int picture_empty_title = 2131820748;
  
  public static final int picture_error = 2131820749;
  
  public static final int picture_gif_tag = 2131820750;
  
  public static final int picture_go_setting = 2131820751;
  
  public static final int picture_jurisdiction = 2131820752;
  
  public static final int picture_know = 2131820753;
  
  public static final int picture_long_chart = 2131820754;
  
  public static final int picture_message_audio_max_num = 2131820755;
  
  public static final int picture_message_max_num = 2131820756;
  
  public static final int picture_message_video_max_num = 2131820757;
  
  public static final int picture_min_img_num = 2131820758;
  
  public static final int picture_min_video_num = 2131820759;
  
  public static final int picture_not_crop_data = 2131820760;
  
  public static final int picture_original_image = 2131820761;
  
  public static final int picture_pause_audio = 2131820762;
  
  public static final int picture_photo_camera = 2131820763;
  
  public static final int picture_photo_pictures = 2131820764;
  
  public static final int picture_photo_recording = 2131820765;
  
  public static final int picture_photograph = 2131820766;
  
  public static final int picture_play_audio = 2131820767;
  
  public static final int picture_please = 2131820768;
  
  public static final int picture_please_select = 2131820769;
  
  public static final int picture_preview = 2131820770;
  
  public static final int picture_preview_image_num = 2131820771;
  
  public static final int picture_preview_num = 2131820772;
  
  public static final int picture_prompt = 2131820773;
  
  public static final int picture_prompt_content = 2131820774;
  
  public static final int picture_quit_audio = 2131820775;
  
  public static final int picture_record_video = 2131820776;
  
  public static final int picture_recording_time_is_short = 2131820777;
  
  public static final int picture_rule = 2131820778;
  
  public static final int picture_save_error = 2131820779;
  
  public static final int picture_save_success = 2131820780;
  
  public static final int picture_select = 2131820781;
  
  public static final int picture_send = 2131820782;
  
  public static final int picture_send_num = 2131820783;
  
  public static final int picture_stop_audio = 2131820784;
  
  public static final int picture_take_picture = 2131820785;
  
  public static final int picture_tape = 2131820786;
  
  public static final int picture_video_error = 2131820787;
  
  public static final int picture_video_toast = 2131820788;
  
  public static final int picture_warning = 2131820789;
  
  /**
   * The unprefixed names resume right after picture_warning. playing, privacy_policy,
   * push_cat_body, push_cat_head, remove_member, search_menu_title and select take 2131820790
   * through 2131820796, one each, in that order.
   */
  public static final int playing = 2131820790;
  
  public static final int privacy_policy = 2131820791;
  
  public static final int push_cat_body = 2131820792;
  
  public static final int push_cat_head = 2131820793;
  
  public static final int remove_member = 2131820794;
  
  public static final int search_menu_title = 2131820795;
  
  public static final int select = 2131820796;
  
  /**
   * This is the first field of the sobot_ run. It comes first because its double underscore sorts
   * below every letter that could follow "sobot_". The run is the largest in the class: 213
   * consecutive values from 2131820797 to 2131821009 (sobot_will_end_conversation).
   */
  public static final int sobot__is_null = 2131820797;
  
  public static final int sobot_after_consultation_to_evaluate_custome_service = 2131820798;
  
  public static final int sobot_already_save_to_picture = 2131820799;
  
  public static final int sobot_attach_take_pic = 2131820800;
  
  public static final int sobot_btn_cancle = 2131820801;
  
  public static final int sobot_btn_submit = 2131820802;
  
  public static final int sobot_btn_submit_text = 2131820803;
  
  public static final int sobot_button_send = 2131820804;
  
  public static final int sobot_camera = 2131820805;
  
  public static final int sobot_camera_yongtu = 2131820806;
  
  public static final int sobot_can = 2131820807;
  
  public static final int sobot_cancle_conversation = 2131820808;
  
  public static final int sobot_cannot_open_file = 2131820809;
  
  public static final int sobot_char_length = 2131820810;
  
  public static final int sobot_chat_free_account_tip = 2131820811;
  
  public static final int sobot_chat_type_card = 2131820812;
  
  public static final int sobot_chat_type_goods = 2131820813;
  
  public static final int sobot_chat_type_other_msg = 2131820814;
  
  public static final int sobot_chat_type_rich_text = 2131820815;
  
  public static final int sobot_chat_type_voice = 2131820816;
  
  public static final int sobot_choice_business = 2131820817;
  
  public static final int sobot_choice_classification = 2131820818;
  
  public static final int sobot_choice_form_picture = 2131820819;
  
  public static final int sobot_choice_form_vedio = 2131820820;
  
  public static final int sobot_choose_file = 2131820821;
  
  public static final int sobot_clear_his_msg_describe = 2131820822;
  
  public static final int sobot_clear_his_msg_empty = 2131820823;
  
  public static final int sobot_clear_history_message = 2131820824;
  
  public static final int sobot_colse = 2131820825;
  
  public static final int sobot_completed = 2131820826;
  
  public static final int sobot_completed_the_evaluation = 2131820827;
  
  public static final int sobot_connecting_customer_service = 2131820828;
  
  public static final int sobot_conntype_in_connection = 2131820829;
  
  public static final int sobot_conntype_unconnected = 2131820830;
  
  public static final int sobot_consultation_list = 2131820831;
  
  public static final int sobot_count_down = 2131820832;
  
  public static final int sobot_created_1 = 2131820833;
  
  public static final int sobot_ctrl_copy = 2131820834;
  
  public static final int sobot_ctrl_v_success = 2131820835;
  
  public static final int sobot_cus_service = 2131820836;
  
  public static final int sobot_data_wrong_hint = 2131820837;
  
  public static final int sobot_delete = 2131820838;
  
  public static final int sobot_delete_dialogue = 2131820839;
  
  public static final int sobot_dialogue_finish = 2131820840;
  
  public static final int sobot_did_not_get_picture_path = 2131820841;
  
  public static final int sobot_ding_cai_dislike = 2131820842;
  
  public static final int sobot_ding_cai_like = 2131820843;
  
  public static final int sobot_ding_cai_sessionoff = 2131820844;
  
  public static final int sobot_do_you_delete_picture = 2131820845;
  
  public static final int sobot_do_you_delete_video = 2131820846;
  
  public static final int sobot_edittext_hint = 2131820847;
  
  public static final int sobot_email = 2131820848;
  
  public static final int sobot_email_dialog_hint = 2131820849;
  
  public static final int sobot_email_no_empty = 2131820850;
  
  public static final int sobot_empty_data = 2131820851;
  
  public static final int sobot_evaluate_no = 2131820852;
  
  public static final int sobot_evaluate_yes = 2131820853;
  
  public static final int sobot_evaluate_zero_score_des = 2131820854;
  
  public static final int sobot_evaluation_completed_exit = 2131820855;
  
  public static final int sobot_file_download = 2131820856;
  
  public static final int sobot_file_downloading = 2131820857;
  
  public static final int sobot_file_lt_8M = 2131820858;
  
  public static final int sobot_file_open = 2131820859;
  
  public static final int sobot_file_open_decribe = 2131820860;
  
  public static final int sobot_file_preview = 2131820861;
  
  public static final int sobot_file_size = 2131820862;
  
  public static final int sobot_file_upload_failed = 2131820863;
  
  public static final int sobot_files_selected = 2131820864;
  
  public static final int sobot_go_setting = 2131820865;
  
  public static final int sobot_great_satisfaction = 2131820866;
  
  public static final int sobot_help_center_no_data = 2131820867;
  
  public static final int sobot_help_center_no_data_describe = 2131820868;
  
  public static final int sobot_help_center_online_service = 2131820869;
  
  public static final int sobot_help_center_title = 2131820870;
  
  public static final int sobot_how_goods = 2131820871;
  
  public static final int sobot_in_line = 2131820872;
  
  public static final int sobot_input_type_err = 2131820873;
  
  public static final int sobot_internal_memory = 2131820874;
  
  public static final int sobot_last_page = 2131820875;
  
  /**
   * Mixed-case names are ordered by ASCII code, where capital letters come before lower-case ones.
   * So sobot_leaveMsg_create_complete (2131820876) and sobot_leaveMsg_to_ticket (2131820878) both
   * precede sobot_leavemsg_error_tip (2131820879), because M (77) is below m (109).
   */
  public static final int sobot_leaveMsg_create_complete = 2131820876;
  
  public static final int sobot_leaveMsg_create_success_des = 2131820877;
  
  public static final int sobot_leaveMsg_to_ticket = 2131820878;
  
  public static final int sobot_leavemsg_error_tip = 2131820879;
  
  public static final int sobot_leavemsg_success_tip = 2131820880;
  
  public static final int sobot_leavemsg_title = 2131820881;
  
  public static final int sobot_line_transfinite_def_hint = 2131820882;
  
  public static final int sobot_loading = 2131820883;
  
  public static final int sobot_location = 2131820884;
  
  public static final int sobot_memory_card = 2131820885;
  
  public static final int sobot_memory_card_yongtu = 2131820886;
  
  public static final int sobot_message_details = 2131820887;
  
  public static final int sobot_message_record = 2131820888;
  
  public static final int sobot_microphone = 2131820889;
  
  public static final int sobot_microphone_yongtu = 2131820890;
  
  public static final int sobot_money_format = 2131820891;
  
  public static final int sobot_money_trading_tip = 2131820892;
  
  public static final int sobot_move_up_to_cancel = 2131820893;
  
  public static final int sobot_my_reply = 2131820894;
  
  public static final int sobot_my_service_comment = 2131820895;
  
  public static final int sobot_net_work_err = 2131820896;
  
  public static final int sobot_network_unavailable = 2131820897;
  
  public static final int sobot_new_msg = 2131820898;
  
  public static final int sobot_new_ticket_info = 2131820899;
  
  public static final int sobot_new_ticket_info_update = 2131820900;
  
  public static final int sobot_no_access = 2131820901;
  
  public static final int sobot_no_camera_permission = 2131820902;
  
  public static final int sobot_no_content = 2131820903;
  
  public static final int sobot_no_permission_text = 2131820904;
  
  public static final int sobot_no_read = 2131820905;
  
  public static final int sobot_no_record_audio_permission = 2131820906;
  
  public static final int sobot_no_voice_permission = 2131820907;
  
  public static final int sobot_no_write_external_storage_permission = 2131820908;
  
  public static final int sobot_not_find_pic = 2131820909;
  
  public static final int sobot_not_open_album = 2131820910;
  
  public static final int sobot_not_open_map = 2131820911;
  
  public static final int sobot_nothing = 2131820912;
  
  public static final int sobot_notice_collapse = 2131820913;
  
  public static final int sobot_notice_expand = 2131820914;
  
  public static final int sobot_notification_name = 2131820915;
  
  public static final int sobot_notification_tip_title = 2131820916;
  
  public static final int sobot_number_english_china = 2131820917;
  
  public static final int sobot_only_can_write = 2131820918;
  
  public static final int sobot_optional = 2131820919;
  
  public static final int sobot_order_code_lable = 2131820920;
  
  /**
   * The numbered sobot_order_status_ fields take consecutive values, 2131820921 to 2131820926, for
   * the suffixes 1, 2, 3, 4, 6 and 7. The digit in a name is therefore not an offset from the
   * first value. For example, sobot_order_status_6 is 2131820925, not 2131820921 + 5 = 2131820926,
   * which belongs to sobot_order_status_7.
   */
  public static final int sobot_order_status_1 = 2131820921;
  
  public static final int sobot_order_status_2 = 2131820922;
  
  public static final int sobot_order_status_3 = 2131820923;
  
  public static final int sobot_order_status_4 = 2131820924;
  
  public static final int sobot_order_status_6 = 2131820925;
  
  public static final int sobot_order_status_7 = 2131820926;
  
  public static final int sobot_order_status_lable = 2131820927;
  
  public static final int sobot_order_time_lable = 2131820928;
  
  public static final int sobot_order_total_money = 2131820929;
  
  public static final int sobot_outline_leavemsg = 2131820930;
  
  public static final int sobot_outline_leverByManager = 2131820931;
  
  public static final int sobot_outline_openNewWindows = 2131820932;
  
  public static final int sobot_phone = 2131820933;
  
  public static final int sobot_phone_no_empty = 2131820934;
  
  public static final int sobot_pic_select_again = 2131820935;
  
  public static final int sobot_pic_type_error = 2131820936;
  
  public static final int sobot_please_comment = 2131820937;
  
  public static final int sobot_please_evaluate = 2131820938;
  
  public static final int sobot_please_evaluate_this_service = 2131820939;
  
  public static final int sobot_please_input = 2131820940;
  
  public static final int sobot_please_input_reply_hint = 2131820941;
  
  public static final int sobot_please_input_reply_no_empty = 2131820942;
  
  public static final int sobot_please_leave_a_message = 2131820943;
  
  public static final int sobot_please_load = 2131820944;
  
  public static final int sobot_press_say = 2131820945;
  
  public static final int sobot_preview_see = 2131820946;
  
  public static final int sobot_previous_page = 2131820947;
  
  public static final int sobot_problem_description = 2131820948;
  
  public static final int sobot_problem_detail_title = 2131820949;
  
  public static final int sobot_problem_types = 2131820950;
  
  public static final int sobot_processing = 2131820951;
  
  public static final int sobot_question = 2131820952;
  
  public static final int sobot_rating_dec = 2131820953;
  
  public static final int sobot_rating_score = 2131820954;
  
  public static final int sobot_receive_new_message = 2131820955;
  
  public static final int sobot_release_to_cancel = 2131820956;
  
  public static final int sobot_reply = 2131820957;
  
  public static final int sobot_required = 2131820958;
  
  public static final int sobot_resendmsg = 2131820959;
  
  public static final int sobot_restart_talk = 2131820960;
  
  public static final int sobot_retracted_msg_tip_end = 2131820961;
  
  public static final int sobot_reunicon = 2131820962;
  
  public static final int sobot_robot_auto_transfer_tip = 2131820963;
  
  public static final int sobot_robot_customer_service_evaluation = 2131820964;
  
  public static final int sobot_robot_voice_hint = 2131820965;
  
  public static final int sobot_save_err = 2131820966;
  
  public static final int sobot_save_err_pic = 2131820967;
  
  public static final int sobot_save_err_sd_card = 2131820968;
  
  public static final int sobot_save_error_file = 2131820969;
  
  public static final int sobot_save_pic = 2131820970;
  
  public static final int sobot_scan_qr_code = 2131820971;
  
  public static final int sobot_sdcard_does_not_exist = 2131820972;
  
  public static final int sobot_search = 2131820973;
  
  public static final int sobot_see_detail = 2131820974;
  
  public static final int sobot_send_cus_service = 2131820975;
  
  public static final int sobot_server_request_wrong = 2131820976;
  
  public static final int sobot_service_accept_end = 2131820977;
  
  public static final int sobot_service_accept_start = 2131820978;
  
  public static final int sobot_str_bottom_message = 2131820979;
  
  public static final int sobot_str_bottom_satisfaction = 2131820980;
  
  public static final int sobot_suggestions_are_required = 2131820981;
  
  public static final int sobot_switch = 2131820982;
  
  public static final int sobot_switch_business = 2131820983;
  
  public static final int sobot_switch_robot_title = 2131820984;
  
  public static final int sobot_switch_robot_title_2 = 2131820985;
  
  public static final int sobot_tap_hold_camera = 2131820986;
  
  public static final int sobot_temporarily_not_evaluation = 2131820987;
  
  public static final int sobot_temporary_leave = 2131820988;
  
  public static final int sobot_thank_dialog_hint = 2131820989;
  
  public static final int sobot_the_label_is_required = 2131820990;
  
  public static final int sobot_title = 2131820991;
  
  public static final int sobot_title_date = 2131820992;
  
  public static final int sobot_title_time = 2131820993;
  
  public static final int sobot_transfer_to_customer_service = 2131820994;
  
  public static final int sobot_try_again = 2131820995;
  
  public static final int sobot_unable_to_evaluate = 2131820996;
  
  public static final int sobot_unable_transfer_to_customer_service = 2131820997;
  
  public static final int sobot_up_send = 2131820998;
  
  public static final int sobot_upload = 2131820999;
  
  public static final int sobot_upload_video = 2131821000;
  
  public static final int sobot_upload_vodie_length = 2131821001;
  
  public static final int sobot_ver_code = 2131821002;
  
  public static final int sobot_very_dissatisfied = 2131821003;
  
  /**
   * sobot_voiceTooLong (2131821004) sorts before sobot_voice_file_error (2131821005) because T,
   * ASCII 84, is below the underscore, ASCII 95. A name containing a capital letter can therefore
   * land away from lower-case names that look related.
   */
  public static final int sobot_voiceTooLong = 2131821004;
  
  public static final int sobot_voice_file_error = 2131821005;
  
  public static final int sobot_voice_time_short = 2131821006;
  
  public static final int sobot_wait_full = 2131821007;
  
  public static final int sobot_want_use_your = 2131821008;
  
  public static final int sobot_will_end_conversation = 2131821009;
  
  /**
   * This starts 17 consecutive srl_ values, from 2131821010 to 2131821026 (srl_header_update). The
   * srl_footer_ fields (2131821012 to 2131821018) all come before the srl_header_ fields
   * (2131821019 to 2131821026), because f sorts before h.
   */
  public static final int srl_component_falsify = 2131821010;
  
  public static final int srl_content_empty = 2131821011;
  
  public static final int srl_footer_failed = 2131821012;
  
  public static final int srl_footer_finish = 2131821013;
  
  public static final int srl_footer_loading = 2131821014;
  
  public static final int srl_footer_nothing = 2131821015;
  
  public static final int srl_footer_pulling = 2131821016;
  
  public static final int srl_footer_refreshing = 2131821017;
  
  public static final int srl_footer_release = 2131821018;
  
  public static final int srl_header_failed = 2131821019;
  
  public static final int srl_header_finish = 2131821020;
  
  public static final int srl_header_loading = 2131821021;
  
  public static final int srl_header_pulling = 2131821022;
  
  public static final int srl_header_refreshing = 2131821023;
  
  public static final int srl_header_release = 2131821024;
  
  public static final int srl_header_secondary = 2131821025;
  
  public static final int srl_header_update = 2131821026;
  
  /**
   * The next field, sure, is 2131821029. The value between, 2131821028, belongs to study_complete
   * in the closing group, whose name falls between "status_bar…" and "sure".
   */
  public static final int status_bar_notification_info_overflow = 2131821027;
  
  public static final int sure = 2131821029;
  
  public static final int system_default_channel = 2131821030;
  
  public static final int tou_college = 2131821031;
  
  /**
   * This starts 9 consecutive ucrop_ values, from 2131821032 to 2131821040 (ucrop_scale). The
   * following field, upsdk_app_download_info_new, is 2131821042. The value 2131821041 in between
   * belongs to unit_money, declared in the closing group.
   */
  public static final int ucrop_crop = 2131821032;
  
  public static final int ucrop_error_input_data_is_absent = 2131821033;
  
  public static final int ucrop_gif_tag = 2131821034;
  
  public static final int ucrop_label_edit_photo = 2131821035;
  
  public static final int ucrop_label_original = 2131821036;
  
  public static final int ucrop_menu_crop = 2131821037;
  
  public static final int ucrop_mutate_exception_hint = 2131821038;
  
  public static final int ucrop_rotate = 2131821039;
  
  public static final int ucrop_scale = 2131821040;
  
  /**
   * This starts 23 consecutive upsdk_ values, from 2131821042 to 2131821064
   * (upsdk_update_check_no_new_version).
   */
  public static final int upsdk_app_download_info_new = 2131821042;
  
  public static final int upsdk_app_download_installing = 2131821043;
  
  public static final int upsdk_app_size = 2131821044;
  
  public static final int upsdk_app_version = 2131821045;
  
  public static final int upsdk_appstore_install = 2131821046;
  
  public static final int upsdk_cancel = 2131821047;
  
  public static final int upsdk_checking_update_prompt = 2131821048;
  
  public static final int upsdk_choice_update = 2131821049;
  
  public static final int upsdk_detail = 2131821050;
  
  public static final int upsdk_getting_message_fail_prompt_toast = 2131821051;
  
  public static final int upsdk_mobile_dld_warn = 2131821052;
  
  public static final int upsdk_no_available_network_prompt_toast = 2131821053;
  
  public static final int upsdk_ota_app_name = 2131821054;
  
  public static final int upsdk_ota_cancel = 2131821055;
  
  public static final int upsdk_ota_force_cancel_new = 2131821056;
  
  public static final int upsdk_ota_notify_updatebtn = 2131821057;
  
  public static final int upsdk_ota_title = 2131821058;
  
  public static final int upsdk_storage_utils = 2131821059;
  
  public static final int upsdk_store_url = 2131821060;
  
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821061;
  
  public static final int upsdk_third_app_dl_install_failed = 2131821062;
  
  public static final int upsdk_third_app_dl_sure_cancel_download = 2131821063;
  
  public static final int upsdk_update_check_no_new_version = 2131821064;
  
  /**
   * user_agreement (2131821065) is the highest value among the fields declared above the closing
   * group. yc_coin and yc_coin_buy continue from it with 2131821066 and 2131821067, the largest
   * values in the class. That largest value is still 15662580 below Integer.MAX_VALUE
   * (2147483647), so every value here fits in a signed int and none is negative.
   */
  public static final int user_agreement = 2131821065;
  
  /**
   * This starts the closing group: eight fields declared outside the source order, whose values
   * fill gaps left in the sequence above. already_study, for instance, takes 2131820628, between
   * alivc_volume (2131820627) and androidx_camera_default_config_provider (2131820629). Where
   * these fields appear in the file changes nothing, because each value is fixed by its literal,
   * not by its position.
   */
  public static final int already_study = 2131820628;
  
  /**
   * course_need_buy (2131820645) fills the single gap between
   * clear_text_end_icon_content_description (2131820644) and empty (2131820646).
   */
  public static final int course_need_buy = 2131820645;
  
  /**
   * no_start (2131820721) fills the gap between mtrl_picker_toggle_to_year_selection (2131820720)
   * and not_login (2131820722). It sorts after every mtrl_ name because n is above m.
   */
  public static final int no_start = 2131820721;
  
  /**
   * original_price (2131820723) fills the gap between not_login (2131820722) and
   * password_toggle_content_description (2131820724), matching its place in name order.
   */
  public static final int original_price = 2131820723;
  
  /**
   * study_complete (2131821028) fills the gap between status_bar_notification_info_overflow
   * (2131821027) and sure (2131821029). "stu" sorts above "sta" and below "su".
   */
  public static final int study_complete = 2131821028;
  
  /**
   * unit_money (2131821041) fills the gap between ucrop_scale (2131821040) and
   * upsdk_app_download_info_new (2131821042). "un" sorts above "uc" and below "up".
   */
  public static final int unit_money = 2131821041;
  
  /**
   * yc_coin (2131821066) is one above user_agreement (2131821065), because "y" sorts after every
   * other leading letter used in the class.
   */
  public static final int yc_coin = 2131821066;
  
  /**
   * yc_coin_buy (2131821067) follows yc_coin because yc_coin is a prefix of it. It holds the
   * largest value in the class.
   */
  public static final int yc_coin_buy = 2131821067;
  
  /**
   * The constructor is empty and private, so the class cannot be instantiated from outside, and no
   * code here calls it. Declaring it also stops the compiler from adding the default public
   * no-argument constructor it would otherwise generate.
   */
  private R$string() {}
}
