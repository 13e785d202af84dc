/*
 * Maps string resource names to integer IDs so code can pass a name such as app_name to an Android
 * resource lookup like Context.getString instead of a raw number. No method or state is involved:
 * the class is final, cannot be instantiated, and holds 487 public static final int constants that
 * javac copies into every class that reads them. Every value shares the upper half 0x7f11, and
 * values rise by one per field in name order, apart from a single jump after add_symbol. Callers
 * should go by the names rather than arithmetic on the numbers, because neighbouring names do not
 * always have neighbouring values.
 */
package com.evvomex.me;

/**
 * Being final with only a private constructor, the class works purely as a namespace. The '$' is
 * an ordinary identifier character here, so Java sources refer to these constants as
 * R$string.cancel and so on. Reading one of these constants from another class does not even load
 * this class, because javac has already put the literal value into the reader's bytecode.
 */
public final class R$string {

	/**
	 * Each value follows the usual Android resource ID layout 0xPPTTEEEE: a package byte, a type
	 * byte and a 16-bit entry index. 0x7f110000 splits into package 0x7f, type 0x11 and entry
	 * 0x0000. Because the package byte is nonzero, none of these IDs equals 0, which the Android
	 * resource API reserves for no resource. The entry index of 0 here is therefore still a valid,
	 * distinct ID.
	 */
	public static final int abc_action_bar_home_description=0x7f110000;
	/**
	 * The abc_ fields fill entries 0x0000 through 0x001a, 27 consecutive values. They stay in
	 * ascending name order, so their numeric order matches the spelling of their names, not how
	 * they are grouped on screen.
	 */
	public static final int abc_action_bar_up_description=0x7f110001;
	public static final int abc_action_menu_overflow_description=0x7f110002;
	public static final int abc_action_mode_done=0x7f110003;
	public static final int abc_activity_chooser_view_see_all=0x7f110004;
	public static final int abc_activitychooserview_choose_application=0x7f110005;
	public static final int abc_capital_off=0x7f110006;
	public static final int abc_capital_on=0x7f110007;
	public static final int abc_menu_alt_shortcut_label=0x7f110008;
	public static final int abc_menu_ctrl_shortcut_label=0x7f110009;
	public static final int abc_menu_delete_shortcut_label=0x7f11000a;
	public static final int abc_menu_enter_shortcut_label=0x7f11000b;
	public static final int abc_menu_function_shortcut_label=0x7f11000c;
	public static final int abc_menu_meta_shortcut_label=0x7f11000d;
	public static final int abc_menu_shift_shortcut_label=0x7f11000e;
	public static final int abc_menu_space_shortcut_label=0x7f11000f;
	public static final int abc_menu_sym_shortcut_label=0x7f110010;
	public static final int abc_prepend_shortcut_label=0x7f110011;
	public static final int abc_search_hint=0x7f110012;
	public static final int abc_searchview_description_clear=0x7f110013;
	public static final int abc_searchview_description_query=0x7f110014;
	public static final int abc_searchview_description_search=0x7f110015;
	public static final int abc_searchview_description_submit=0x7f110016;
	public static final int abc_searchview_description_voice=0x7f110017;
	public static final int abc_shareactionprovider_share_with=0x7f110018;
	public static final int abc_shareactionprovider_share_with_application=0x7f110019;
	public static final int abc_toolbar_collapse_description=0x7f11001a;
	/**
	 * add_symbol, entry 0x001b, closes the first unbroken run. Each of the 28 fields from
	 * abc_action_bar_home_description at 0x7f110000 up to here sits exactly one above the field
	 * before it.
	 */
	public static final int add_symbol=0x7f11001b;
	/**
	 * Here the value jumps from 0x7f11001b to 0x7f110041, so no field in this class holds entries
	 * 0x001c through 0x0040, which is 37 values. Code that walks IDs by adding 1, or sizes an
	 * array as last minus first plus one, would land on numbers with no name here. From this field
	 * on, the run is unbroken again up to yc_coin_buy at 0x7f11020b.
	 */
	public static final int alivc_alivc_replay_msg=0x7f110041;
	public static final int alivc_brightness=0x7f110042;
	public static final int alivc_center=0x7f110043;
	public static final int alivc_control=0x7f110044;
	public static final int alivc_error_code=0x7f110045;
	public static final int alivc_error_msg=0x7f110046;
	public static final int alivc_left_side=0x7f110047;
	public static final int alivc_loading=0x7f110048;
	public static final int alivc_net_state_mobile=0x7f110049;
	public static final int alivc_net_state_mobile_no=0x7f11004a;
	public static final int alivc_net_state_mobile_yes=0x7f11004b;
	public static final int alivc_operator_play=0x7f11004c;
	public static final int alivc_player_snap_shot_save_fail=0x7f11004d;
	public static final int alivc_player_snap_shot_save_success=0x7f11004e;
	public static final int alivc_progress=0x7f11004f;
	public static final int alivc_replay=0x7f110050;
	public static final int alivc_retry=0x7f110051;
	public static final int alivc_right_side=0x7f110052;
	public static final int alivc_volume=0x7f110053;
	/**
	 * Nothing in this class pins a value across builds: each number is whatever the resource
	 * compiler assigned for this set of strings. An ID written to a file or sent elsewhere can
	 * therefore point at a different string after the string set changes. Keeping the name and
	 * resolving it at run time avoids that.
	 */
	public static final int already_study=0x7f110054;
	public static final int androidx_camera_default_config_provider=0x7f110055;
	/**
	 * A resource lookup such as getString(R$string.app_name) resolves 0x7f110056 against the
	 * string table for the current configuration. Passing the same int to something that expects
	 * text, such as String.valueOf, yields the decimal number 2131820630 (0x7f110000 is
	 * 2131820544, plus 0x56 = 86) instead of the string.
	 */
	public static final int app_name=0x7f110056;
	/**
	 * Names are ordered by character code, not by word. appbar_scrolling_view_behavior
	 * (0x7f110057) comes after app_name (0x7f110056) because '_' is 0x5F, below 'b' at 0x62.
	 */
	public static final int appbar_scrolling_view_behavior=0x7f110057;
	public static final int block=0x7f110058;
	public static final int bottom_sheet_behavior=0x7f110059;
	/**
	 * Because each field is a constant variable, a switch label such as case R$string.cancel
	 * compiles to case 2131820634 (0x7f11005a) in the caller's bytecode. If this value changes,
	 * every class that uses it must be recompiled, or the old number stays in force there.
	 */
	public static final int cancel=0x7f11005a;
	/**
	 * A name sorts before any longer name it is a prefix of, so cancel (0x7f11005a) precedes
	 * cancel_block (0x7f11005b) and cancel_guest (0x7f11005c). Related strings therefore sit
	 * together, but their order says nothing about how they are used.
	 */
	public static final int cancel_block=0x7f11005b;
	public static final int cancel_guest=0x7f11005c;
	public static final int character_counter_content_description=0x7f11005d;
	public static final int character_counter_overflowed_content_description=0x7f11005e;
	public static final int character_counter_pattern=0x7f11005f;
	public static final int chip_text=0x7f110060;
	public static final int circle=0x7f110061;
	public static final int circle_guest=0x7f110062;
	public static final int circle_owner=0x7f110063;
	public static final int clear_text_end_icon_content_description=0x7f110064;
	public static final int course_need_buy=0x7f110065;
	public static final int empty=0x7f110066;
	public static final int error_icon_content_description=0x7f110067;
	public static final int exposed_dropdown_menu_content_description=0x7f110068;
	public static final int fab_transformation_scrim_behavior=0x7f110069;
	public static final int fab_transformation_sheet_behavior=0x7f11006a;
	public static final int hide_bottom_view_on_scroll_behavior=0x7f11006b;
	/**
	 * The hms_ fields take entries 0x006c through 0x0085, 26 consecutive values in name order.
	 * hms_check_failure (0x7f110071) precedes hms_checking (0x7f110072) because '_' sorts below
	 * 'i'.
	 */
	public static final int hms_abort=0x7f11006c;
	public static final int hms_abort_message=0x7f11006d;
	public static final int hms_bindfaildlg_message=0x7f11006e;
	public static final int hms_bindfaildlg_title=0x7f11006f;
	public static final int hms_cancel=0x7f110070;
	public static final int hms_check_failure=0x7f110071;
	public static final int hms_checking=0x7f110072;
	public static final int hms_confirm=0x7f110073;
	public static final int hms_download_failure=0x7f110074;
	public static final int hms_download_no_space=0x7f110075;
	public static final int hms_download_retry=0x7f110076;
	public static final int hms_downloading_loading=0x7f110077;
	public static final int hms_install=0x7f110078;
	public static final int hms_install_message=0x7f110079;
	public static final int hms_is_spoof=0x7f11007a;
	public static final int hms_push_channel=0x7f11007b;
	public static final int hms_push_google=0x7f11007c;
	public static final int hms_push_vmall=0x7f11007d;
	public static final int hms_retry=0x7f11007e;
	public static final int hms_spoof_hints=0x7f11007f;
	public static final int hms_update=0x7f110080;
	public static final int hms_update_continue=0x7f110081;
	public static final int hms_update_message=0x7f110082;
	public static final int hms_update_message_new=0x7f110083;
	public static final int hms_update_nettype=0x7f110084;
	public static final int hms_update_title=0x7f110085;
	public static final int icon_content_description=0x7f110086;
	public static final int item_view_role_description=0x7f110087;
	/**
	 * The four jg_channel_name_p_ fields are ordered by the spelling of their suffixes (default,
	 * high, low, min) at 0x7f110088 through 0x7f11008b. Their numeric order follows the alphabet,
	 * not any ranking the suffixes might suggest, so a mapping from a level to one of these IDs
	 * has to be written out case by case.
	 */
	public static final int jg_channel_name_p_default=0x7f110088;
	public static final int jg_channel_name_p_high=0x7f110089;
	public static final int jg_channel_name_p_low=0x7f11008a;
	public static final int jg_channel_name_p_min=0x7f11008b;
	/**
	 * Alphabetical order puts material_slider_range_end at 0x7f11008c, one below
	 * material_slider_range_start at 0x7f11008d. Code that pairs a range's two labels must name
	 * both fields rather than take start and add 1.
	 */
	public static final int material_slider_range_end=0x7f11008c;
	public static final int material_slider_range_start=0x7f11008d;
	/**
	 * The mtrl_ fields run unbroken from 0x7f11008e to 0x7f1100b0, 35 values. Within them,
	 * mtrl_picker_a11y_next_month (0x7f110092) precedes mtrl_picker_announce_current_selection
	 * (0x7f110094) because the digit '1' sorts below 'n'.
	 */
	public static final int mtrl_badge_numberless_content_description=0x7f11008e;
	public static final int mtrl_chip_close_icon_content_description=0x7f11008f;
	public static final int mtrl_exceed_max_badge_number_content_description=0x7f110090;
	public static final int mtrl_exceed_max_badge_number_suffix=0x7f110091;
	public static final int mtrl_picker_a11y_next_month=0x7f110092;
	public static final int mtrl_picker_a11y_prev_month=0x7f110093;
	public static final int mtrl_picker_announce_current_selection=0x7f110094;
	public static final int mtrl_picker_cancel=0x7f110095;
	public static final int mtrl_picker_confirm=0x7f110096;
	public static final int mtrl_picker_date_header_selected=0x7f110097;
	public static final int mtrl_picker_date_header_title=0x7f110098;
	public static final int mtrl_picker_date_header_unselected=0x7f110099;
	public static final int mtrl_picker_day_of_week_column_header=0x7f11009a;
	public static final int mtrl_picker_invalid_format=0x7f11009b;
	public static final int mtrl_picker_invalid_format_example=0x7f11009c;
	public static final int mtrl_picker_invalid_format_use=0x7f11009d;
	public static final int mtrl_picker_invalid_range=0x7f11009e;
	public static final int mtrl_picker_navigate_to_year_description=0x7f11009f;
	public static final int mtrl_picker_out_of_range=0x7f1100a0;
	public static final int mtrl_picker_range_header_only_end_selected=0x7f1100a1;
	public static final int mtrl_picker_range_header_only_start_selected=0x7f1100a2;
	public static final int mtrl_picker_range_header_selected=0x7f1100a3;
	public static final int mtrl_picker_range_header_title=0x7f1100a4;
	public static final int mtrl_picker_range_header_unselected=0x7f1100a5;
	public static final int mtrl_picker_save=0x7f1100a6;
	public static final int mtrl_picker_text_input_date_hint=0x7f1100a7;
	public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1100a8;
	public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1100a9;
	public static final int mtrl_picker_text_input_day_abbr=0x7f1100aa;
	public static final int mtrl_picker_text_input_month_abbr=0x7f1100ab;
	public static final int mtrl_picker_text_input_year_abbr=0x7f1100ac;
	public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f1100ad;
	public static final int mtrl_picker_toggle_to_day_selection=0x7f1100ae;
	public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1100af;
	public static final int mtrl_picker_toggle_to_year_selection=0x7f1100b0;
	public static final int no_start=0x7f1100b1;
	public static final int not_login=0x7f1100b2;
	public static final int original_price=0x7f1100b3;
	public static final int password_toggle_content_description=0x7f1100b4;
	public static final int path_password_eye=0x7f1100b5;
	public static final int path_password_eye_mask_strike_through=0x7f1100b6;
	public static final int path_password_eye_mask_visible=0x7f1100b7;
	public static final int path_password_strike_through=0x7f1100b8;
	/**
	 * The picture_ fields cover 0x7f1100b9 through 0x7f1100f5, 61 consecutive values.
	 * picture_photo_recording (0x7f1100dd) precedes picture_photograph (0x7f1100de) because '_'
	 * sorts below 'g'. The same ordering rule holds throughout this group.
	 */
	public static final int picture_all_audio=0x7f1100b9;
	public static final int picture_audio=0x7f1100ba;
	public static final int picture_audio_empty=0x7f1100bb;
	public static final int picture_audio_error=0x7f1100bc;
	public static final int picture_camera=0x7f1100bd;
	public static final int picture_camera_roll=0x7f1100be;
	public static final int picture_camera_roll_num=0x7f1100bf;
	public static final int picture_cancel=0x7f1100c0;
	public static final int picture_choose_limit_seconds=0x7f1100c1;
	public static final int picture_choose_max_seconds=0x7f1100c2;
	public static final int picture_choose_min_seconds=0x7f1100c3;
	public static final int picture_completed=0x7f1100c4;
	public static final int picture_confirm=0x7f1100c5;
	public static final int picture_data_exception=0x7f1100c6;
	public static final int picture_data_null=0x7f1100c7;
	public static final int picture_done=0x7f1100c8;
	public static final int picture_done_front_num=0x7f1100c9;
	public static final int picture_empty=0x7f1100ca;
	public static final int picture_empty_audio_title=0x7f1100cb;
	public static final int picture_empty_title=0x7f1100cc;
	public static final int picture_error=0x7f1100cd;
	public static final int picture_gif_tag=0x7f1100ce;
	public static final int picture_go_setting=0x7f1100cf;
	public static final int picture_jurisdiction=0x7f1100d0;
	public static final int picture_know=0x7f1100d1;
	public static final int picture_long_chart=0x7f1100d2;
	public static final int picture_message_audio_max_num=0x7f1100d3;
	public static final int picture_message_max_num=0x7f1100d4;
	public static final int picture_message_video_max_num=0x7f1100d5;
	public static final int picture_min_img_num=0x7f1100d6;
	public static final int picture_min_video_num=0x7f1100d7;
	public static final int picture_not_crop_data=0x7f1100d8;
	public static final int picture_original_image=0x7f1100d9;
	public static final int picture_pause_audio=0x7f1100da;
	public static final int picture_photo_camera=0x7f1100db;
	public static final int picture_photo_pictures=0x7f1100dc;
	public static final int picture_photo_recording=0x7f1100dd;
	public static final int picture_photograph=0x7f1100de;
	public static final int picture_play_audio=0x7f1100df;
	public static final int picture_please=0x7f1100e0;
	public static final int picture_please_select=0x7f1100e1;
	public static final int picture_preview=0x7f1100e2;
	public static final int picture_preview_image_num=0x7f1100e3;
	public static final int picture_preview_num=0x7f1100e4;
	public static final int picture_prompt=0x7f1100e5;
	public static final int picture_prompt_content=0x7f1100e6;
	public static final int picture_quit_audio=0x7f1100e7;
	public static final int picture_record_video=0x7f1100e8;
	public static final int picture_recording_time_is_short=0x7f1100e9;
	public static final int picture_rule=0x7f1100ea;
	public static final int picture_save_error=0x7f1100eb;
	public static final int picture_save_success=0x7f1100ec;
	public static final int picture_select=0x7f1100ed;
	public static final int picture_send=0x7f1100ee;
	public static final int picture_send_num=0x7f1100ef;
	public static final int picture_stop_audio=0x7f1100f0;
	public static final int picture_take_picture=0x7f1100f1;
	public static final int picture_tape=0x7f1100f2;
	public static final int picture_video_error=0x7f1100f3;
	public static final int picture_video_toast=0x7f1100f4;
	public static final int picture_warning=0x7f1100f5;
	public static final int playing=0x7f1100f6;
	public static final int privacy_policy=0x7f1100f7;
	public static final int push_cat_body=0x7f1100f8;
	public static final int push_cat_head=0x7f1100f9;
	public static final int remove_member=0x7f1100fa;
	public static final int search_menu_title=0x7f1100fb;
	public static final int select=0x7f1100fc;
	/**
	 * The sobot_ fields form the largest run, 213 values from 0x7f1100fd to 0x7f1101d1.
	 * sobot__is_null comes first because its second '_' (0x5F) sorts below every lowercase letter
	 * that starts the other suffixes.
	 */
	public static final int sobot__is_null=0x7f1100fd;
	public static final int sobot_after_consultation_to_evaluate_custome_service=0x7f1100fe;
	public static final int sobot_already_save_to_picture=0x7f1100ff;
	public static final int sobot_attach_take_pic=0x7f110100;
	public static final int sobot_btn_cancle=0x7f110101;
	public static final int sobot_btn_submit=0x7f110102;
	public static final int sobot_btn_submit_text=0x7f110103;
	public static final int sobot_button_send=0x7f110104;
	public static final int sobot_camera=0x7f110105;
	public static final int sobot_camera_yongtu=0x7f110106;
	public static final int sobot_can=0x7f110107;
	public static final int sobot_cancle_conversation=0x7f110108;
	public static final int sobot_cannot_open_file=0x7f110109;
	public static final int sobot_char_length=0x7f11010a;
	public static final int sobot_chat_free_account_tip=0x7f11010b;
	public static final int sobot_chat_type_card=0x7f11010c;
	public static final int sobot_chat_type_goods=0x7f11010d;
	public static final int sobot_chat_type_other_msg=0x7f11010e;
	public static final int sobot_chat_type_rich_text=0x7f11010f;
	public static final int sobot_chat_type_voice=0x7f110110;
	public static final int sobot_choice_business=0x7f110111;
	public static final int sobot_choice_classification=0x7f110112;
	public static final int sobot_choice_form_picture=0x7f110113;
	public static final int sobot_choice_form_vedio=0x7f110114;
	public static final int sobot_choose_file=0x7f110115;
	public static final int sobot_clear_his_msg_describe=0x7f110116;
	public static final int sobot_clear_his_msg_empty=0x7f110117;
	public static final int sobot_clear_history_message=0x7f110118;
	public static final int sobot_colse=0x7f110119;
	public static final int sobot_completed=0x7f11011a;
	public static final int sobot_completed_the_evaluation=0x7f11011b;
	public static final int sobot_connecting_customer_service=0x7f11011c;
	public static final int sobot_conntype_in_connection=0x7f11011d;
	public static final int sobot_conntype_unconnected=0x7f11011e;
	public static final int sobot_consultation_list=0x7f11011f;
	public static final int sobot_count_down=0x7f110120;
	public static final int sobot_created_1=0x7f110121;
	public static final int sobot_ctrl_copy=0x7f110122;
	public static final int sobot_ctrl_v_success=0x7f110123;
	public static final int sobot_cus_service=0x7f110124;
	public static final int sobot_data_wrong_hint=0x7f110125;
	public static final int sobot_delete=0x7f110126;
	public static final int sobot_delete_dialogue=0x7f110127;
	public static final int sobot_dialogue_finish=0x7f110128;
	public static final int sobot_did_not_get_picture_path=0x7f110129;
	public static final int sobot_ding_cai_dislike=0x7f11012a;
	public static final int sobot_ding_cai_like=0x7f11012b;
	public static final int sobot_ding_cai_sessionoff=0x7f11012c;
	public static final int sobot_do_you_delete_picture=0x7f11012d;
	public static final int sobot_do_you_delete_video=0x7f11012e;
	public static final int sobot_edittext_hint=0x7f11012f;
	public static final int sobot_email=0x7f110130;
	public static final int sobot_email_dialog_hint=0x7f110131;
	public static final int sobot_email_no_empty=0x7f110132;
	public static final int sobot_empty_data=0x7f110133;
	public static final int sobot_evaluate_no=0x7f110134;
	public static final int sobot_evaluate_yes=0x7f110135;
	public static final int sobot_evaluate_zero_score_des=0x7f110136;
	public static final int sobot_evaluation_completed_exit=0x7f110137;
	public static final int sobot_file_download=0x7f110138;
	public static final int sobot_file_downloading=0x7f110139;
	public static final int sobot_file_lt_8M=0x7f11013a;
	public static final int sobot_file_open=0x7f11013b;
	public static final int sobot_file_open_decribe=0x7f11013c;
	public static final int sobot_file_preview=0x7f11013d;
	public static final int sobot_file_size=0x7f11013e;
	public static final int sobot_file_upload_failed=0x7f11013f;
	public static final int sobot_files_selected=0x7f110140;
	public static final int sobot_go_setting=0x7f110141;
	public static final int sobot_great_satisfaction=0x7f110142;
	public static final int sobot_help_center_no_data=0x7f110143;
	public static final int sobot_help_center_no_data_describe=0x7f110144;
	public static final int sobot_help_center_online_service=0x7f110145;
	public static final int sobot_help_center_title=0x7f110146;
	public static final int sobot_how_goods=0x7f110147;
	public static final int sobot_in_line=0x7f110148;
	public static final int sobot_input_type_err=0x7f110149;
	public static final int sobot_internal_memory=0x7f11014a;
	public static final int sobot_last_page=0x7f11014b;
	/**
	 * Ordering is case-sensitive: 'M' (0x4D) sorts below 'm' (0x6D). The three sobot_leaveMsg_
	 * fields therefore take 0x7f11014c to 0x7f11014e, ahead of the three sobot_leavemsg_ fields at
	 * 0x7f11014f to 0x7f110151. The two spellings are distinct constants and cannot be swapped for
	 * one another.
	 */
	public static final int sobot_leaveMsg_create_complete=0x7f11014c;
	public static final int sobot_leaveMsg_create_success_des=0x7f11014d;
	public static final int sobot_leaveMsg_to_ticket=0x7f11014e;
	public static final int sobot_leavemsg_error_tip=0x7f11014f;
	public static final int sobot_leavemsg_success_tip=0x7f110150;
	public static final int sobot_leavemsg_title=0x7f110151;
	public static final int sobot_line_transfinite_def_hint=0x7f110152;
	public static final int sobot_loading=0x7f110153;
	public static final int sobot_location=0x7f110154;
	public static final int sobot_memory_card=0x7f110155;
	public static final int sobot_memory_card_yongtu=0x7f110156;
	public static final int sobot_message_details=0x7f110157;
	public static final int sobot_message_record=0x7f110158;
	public static final int sobot_microphone=0x7f110159;
	public static final int sobot_microphone_yongtu=0x7f11015a;
	public static final int sobot_money_format=0x7f11015b;
	public static final int sobot_money_trading_tip=0x7f11015c;
	public static final int sobot_move_up_to_cancel=0x7f11015d;
	public static final int sobot_my_reply=0x7f11015e;
	public static final int sobot_my_service_comment=0x7f11015f;
	public static final int sobot_net_work_err=0x7f110160;
	public static final int sobot_network_unavailable=0x7f110161;
	public static final int sobot_new_msg=0x7f110162;
	public static final int sobot_new_ticket_info=0x7f110163;
	public static final int sobot_new_ticket_info_update=0x7f110164;
	public static final int sobot_no_access=0x7f110165;
	public static final int sobot_no_camera_permission=0x7f110166;
	public static final int sobot_no_content=0x7f110167;
	public static final int sobot_no_permission_text=0x7f110168;
	public static final int sobot_no_read=0x7f110169;
	public static final int sobot_no_record_audio_permission=0x7f11016a;
	public static final int sobot_no_voice_permission=0x7f11016b;
	public static final int sobot_no_write_external_storage_permission=0x7f11016c;
	public static final int sobot_not_find_pic=0x7f11016d;
	public static final int sobot_not_open_album=0x7f11016e;
	public static final int sobot_not_open_map=0x7f11016f;
	public static final int sobot_nothing=0x7f110170;
	public static final int sobot_notice_collapse=0x7f110171;
	public static final int sobot_notice_expand=0x7f110172;
	public static final int sobot_notification_name=0x7f110173;
	public static final int sobot_notification_tip_title=0x7f110174;
	public static final int sobot_number_english_china=0x7f110175;
	public static final int sobot_only_can_write=0x7f110176;
	public static final int sobot_optional=0x7f110177;
	public static final int sobot_order_code_lable=0x7f110178;
	/**
	 * The numeric suffixes skip 5, yet the values stay consecutive: sobot_order_status_4 is
	 * 0x7f11017c and sobot_order_status_6 is 0x7f11017d. Computing sobot_order_status_1 + (n - 1)
	 * holds for n = 1 to 4. For n = 6 it gives 0x7f110179 + 5 = 0x7f11017e, which is
	 * sobot_order_status_7, and for n = 5 it gives sobot_order_status_6. A lookup from status to
	 * ID therefore needs an explicit table.
	 */
	public static final int sobot_order_status_1=0x7f110179;
	public static final int sobot_order_status_2=0x7f11017a;
	public static final int sobot_order_status_3=0x7f11017b;
	public static final int sobot_order_status_4=0x7f11017c;
	public static final int sobot_order_status_6=0x7f11017d;
	public static final int sobot_order_status_7=0x7f11017e;
	public static final int sobot_order_status_lable=0x7f11017f;
	public static final int sobot_order_time_lable=0x7f110180;
	public static final int sobot_order_total_money=0x7f110181;
	public static final int sobot_outline_leavemsg=0x7f110182;
	public static final int sobot_outline_leverByManager=0x7f110183;
	public static final int sobot_outline_openNewWindows=0x7f110184;
	public static final int sobot_phone=0x7f110185;
	public static final int sobot_phone_no_empty=0x7f110186;
	public static final int sobot_pic_select_again=0x7f110187;
	public static final int sobot_pic_type_error=0x7f110188;
	public static final int sobot_please_comment=0x7f110189;
	public static final int sobot_please_evaluate=0x7f11018a;
	public static final int sobot_please_evaluate_this_service=0x7f11018b;
	public static final int sobot_please_input=0x7f11018c;
	public static final int sobot_please_input_reply_hint=0x7f11018d;
	public static final int sobot_please_input_reply_no_empty=0x7f11018e;
	public static final int sobot_please_leave_a_message=0x7f11018f;
	public static final int sobot_please_load=0x7f110190;
	public static final int sobot_press_say=0x7f110191;
	public static final int sobot_preview_see=0x7f110192;
	public static final int sobot_previous_page=0x7f110193;
	public static final int sobot_problem_description=0x7f110194;
	public static final int sobot_problem_detail_title=0x7f110195;
	public static final int sobot_problem_types=0x7f110196;
	public static final int sobot_processing=0x7f110197;
	public static final int sobot_question=0x7f110198;
	public static final int sobot_rating_dec=0x7f110199;
	public static final int sobot_rating_score=0x7f11019a;
	public static final int sobot_receive_new_message=0x7f11019b;
	public static final int sobot_release_to_cancel=0x7f11019c;
	public static final int sobot_reply=0x7f11019d;
	public static final int sobot_required=0x7f11019e;
	public static final int sobot_resendmsg=0x7f11019f;
	public static final int sobot_restart_talk=0x7f1101a0;
	public static final int sobot_retracted_msg_tip_end=0x7f1101a1;
	public static final int sobot_reunicon=0x7f1101a2;
	public static final int sobot_robot_auto_transfer_tip=0x7f1101a3;
	public static final int sobot_robot_customer_service_evaluation=0x7f1101a4;
	public static final int sobot_robot_voice_hint=0x7f1101a5;
	public static final int sobot_save_err=0x7f1101a6;
	public static final int sobot_save_err_pic=0x7f1101a7;
	public static final int sobot_save_err_sd_card=0x7f1101a8;
	public static final int sobot_save_error_file=0x7f1101a9;
	public static final int sobot_save_pic=0x7f1101aa;
	public static final int sobot_scan_qr_code=0x7f1101ab;
	public static final int sobot_sdcard_does_not_exist=0x7f1101ac;
	public static final int sobot_search=0x7f1101ad;
	public static final int sobot_see_detail=0x7f1101ae;
	public static final int sobot_send_cus_service=0x7f1101af;
	public static final int sobot_server_request_wrong=0x7f1101b0;
	public static final int sobot_service_accept_end=0x7f1101b1;
	public static final int sobot_service_accept_start=0x7f1101b2;
	public static final int sobot_str_bottom_message=0x7f1101b3;
	public static final int sobot_str_bottom_satisfaction=0x7f1101b4;
	public static final int sobot_suggestions_are_required=0x7f1101b5;
	public static final int sobot_switch=0x7f1101b6;
	public static final int sobot_switch_business=0x7f1101b7;
	public static final int sobot_switch_robot_title=0x7f1101b8;
	public static final int sobot_switch_robot_title_2=0x7f1101b9;
	public static final int sobot_tap_hold_camera=0x7f1101ba;
	public static final int sobot_temporarily_not_evaluation=0x7f1101bb;
	public static final int sobot_temporary_leave=0x7f1101bc;
	public static final int sobot_thank_dialog_hint=0x7f1101bd;
	public static final int sobot_the_label_is_required=0x7f1101be;
	public static final int sobot_title=0x7f1101bf;
	public static final int sobot_title_date=0x7f1101c0;
	public static final int sobot_title_time=0x7f1101c1;
	public static final int sobot_transfer_to_customer_service=0x7f1101c2;
	public static final int sobot_try_again=0x7f1101c3;
	public static final int sobot_unable_to_evaluate=0x7f1101c4;
	public static final int sobot_unable_transfer_to_customer_service=0x7f1101c5;
	public static final int sobot_up_send=0x7f1101c6;
	public static final int sobot_upload=0x7f1101c7;
	public static final int sobot_upload_video=0x7f1101c8;
	public static final int sobot_upload_vodie_length=0x7f1101c9;
	public static final int sobot_ver_code=0x7f1101ca;
	public static final int sobot_very_dissatisfied=0x7f1101cb;
	/**
	 * sobot_voiceTooLong (0x7f1101cc) comes before sobot_voice_file_error (0x7f1101cd) because 'T'
	 * (0x54) sorts below '_' (0x5F). Mixed-case names therefore do not group with their lowercase
	 * neighbours.
	 */
	public static final int sobot_voiceTooLong=0x7f1101cc;
	public static final int sobot_voice_file_error=0x7f1101cd;
	public static final int sobot_voice_time_short=0x7f1101ce;
	public static final int sobot_wait_full=0x7f1101cf;
	public static final int sobot_want_use_your=0x7f1101d0;
	public static final int sobot_will_end_conversation=0x7f1101d1;
	public static final int srl_component_falsify=0x7f1101d2;
	public static final int srl_content_empty=0x7f1101d3;
	/**
	 * The footer and header fields share six suffixes, but the distance between matching pairs is
	 * not constant. srl_footer_failed 0x7f1101d4 maps to srl_header_failed 0x7f1101db (+7).
	 * srl_footer_pulling 0x7f1101d8 maps to srl_header_pulling 0x7f1101de (+6), because
	 * srl_footer_nothing sits between footer loading and pulling. A header ID cannot be derived
	 * from a footer ID by a fixed offset.
	 */
	public static final int srl_footer_failed=0x7f1101d4;
	public static final int srl_footer_finish=0x7f1101d5;
	public static final int srl_footer_loading=0x7f1101d6;
	public static final int srl_footer_nothing=0x7f1101d7;
	public static final int srl_footer_pulling=0x7f1101d8;
	public static final int srl_footer_refreshing=0x7f1101d9;
	public static final int srl_footer_release=0x7f1101da;
	public static final int srl_header_failed=0x7f1101db;
	public static final int srl_header_finish=0x7f1101dc;
	public static final int srl_header_loading=0x7f1101dd;
	public static final int srl_header_pulling=0x7f1101de;
	public static final int srl_header_refreshing=0x7f1101df;
	public static final int srl_header_release=0x7f1101e0;
	public static final int srl_header_secondary=0x7f1101e1;
	public static final int srl_header_update=0x7f1101e2;
	public static final int status_bar_notification_info_overflow=0x7f1101e3;
	public static final int study_complete=0x7f1101e4;
	public static final int sure=0x7f1101e5;
	public static final int system_default_channel=0x7f1101e6;
	public static final int tou_college=0x7f1101e7;
	/**
	 * The nine ucrop_ fields run from 0x7f1101e8 to 0x7f1101f0. ucrop_gif_tag (0x7f1101ea) and
	 * picture_gif_tag (0x7f1100ce) are separate IDs despite the shared suffix, so code showing a
	 * tag must use the field of the group it belongs to.
	 */
	public static final int ucrop_crop=0x7f1101e8;
	public static final int ucrop_error_input_data_is_absent=0x7f1101e9;
	public static final int ucrop_gif_tag=0x7f1101ea;
	public static final int ucrop_label_edit_photo=0x7f1101eb;
	public static final int ucrop_label_original=0x7f1101ec;
	public static final int ucrop_menu_crop=0x7f1101ed;
	public static final int ucrop_mutate_exception_hint=0x7f1101ee;
	public static final int ucrop_rotate=0x7f1101ef;
	public static final int ucrop_scale=0x7f1101f0;
	public static final int unit_money=0x7f1101f1;
	/**
	 * The upsdk_ fields fill 0x7f1101f2 through 0x7f110208, 23 consecutive values.
	 * upsdk_ota_app_name through upsdk_ota_title stay together only because they share a prefix,
	 * not because of any grouping the numbers encode.
	 */
	public static final int upsdk_app_download_info_new=0x7f1101f2;
	public static final int upsdk_app_download_installing=0x7f1101f3;
	public static final int upsdk_app_size=0x7f1101f4;
	public static final int upsdk_app_version=0x7f1101f5;
	public static final int upsdk_appstore_install=0x7f1101f6;
	public static final int upsdk_cancel=0x7f1101f7;
	public static final int upsdk_checking_update_prompt=0x7f1101f8;
	public static final int upsdk_choice_update=0x7f1101f9;
	public static final int upsdk_detail=0x7f1101fa;
	public static final int upsdk_getting_message_fail_prompt_toast=0x7f1101fb;
	public static final int upsdk_mobile_dld_warn=0x7f1101fc;
	public static final int upsdk_no_available_network_prompt_toast=0x7f1101fd;
	public static final int upsdk_ota_app_name=0x7f1101fe;
	public static final int upsdk_ota_cancel=0x7f1101ff;
	public static final int upsdk_ota_force_cancel_new=0x7f110200;
	public static final int upsdk_ota_notify_updatebtn=0x7f110201;
	public static final int upsdk_ota_title=0x7f110202;
	public static final int upsdk_storage_utils=0x7f110203;
	public static final int upsdk_store_url=0x7f110204;
	public static final int upsdk_third_app_dl_cancel_download_prompt_ex=0x7f110205;
	public static final int upsdk_third_app_dl_install_failed=0x7f110206;
	public static final int upsdk_third_app_dl_sure_cancel_download=0x7f110207;
	public static final int upsdk_update_check_no_new_version=0x7f110208;
	public static final int user_agreement=0x7f110209;
	public static final int yc_coin=0x7f11020a;
	/**
	 * yc_coin_buy holds the highest value, 0x7f11020b. Every field therefore satisfies (id >>> 16)
	 * == 0x7f11 and (id & 0xffff) <= 0x020b. An int outside that range did not come from this
	 * class, though a value inside it is only valid if some field here holds it.
	 */
	public static final int yc_coin_buy=0x7f11020b;

	/**
	 * The constructor is private and empty, so no instance can be created from outside the class.
	 * An instance would carry no data anyway, since every member is static.
	 */
	private R$string() {}
}
