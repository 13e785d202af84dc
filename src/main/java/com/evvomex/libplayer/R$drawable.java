/*
 * Maps drawable names to fixed int values through public static final fields in a class that
 * cannot be instantiated. Most fields take their value from a constant expression in the
 * declaration, so the compiler copies that number into every class that reads the field. Two
 * fields, alivc_volume_img and alivc_brightness, are declared without an initializer and get their
 * values in the static initializer block, so readers fetch them at run time. The first such read
 * triggers this class's initialization. Names sharing a prefix sit in contiguous value ranges, for
 * example abc_ names from 2131230734 to 2131230819 and alivc_ names from 2131230820 to 2131230851,
 * and the order of fields in the source has no effect on any value.
 */
package com.evvomex.libplayer;

/**
 * Because the class is final and its only constructor is private, it is a pure holder of static
 * members: nothing can subclass it, and no code outside it can create an instance.
 */
public final class R$drawable {
    /**
     * Each field initialized in its declaration is a constant variable, so compiled readers embed
     * the number itself. If a value here changes, classes already compiled against the old value
     * keep the old number until they are rebuilt. Constant variables like these can also serve as
     * switch case labels. The mtrl_ entries fill 2131231157 through 2131231165 in alphabetical
     * name order, and navigation_empty_icon follows at 2131231166.
     */
    public static final int mtrl_dialog_background = 2131231157;
    public static final int abc_seekbar_tick_mark_material = 2131230799;
    public static final int abc_cab_background_internal_bg = 2131230749;
    public static final int abc_ic_clear_material = 2131230757;
    public static final int abc_ic_search_api_material = 2131230766;
    public static final int abc_vector_test = 2131230819;
    public static final int abc_item_background_holo_dark = 2131230774;
    public static final int abc_textfield_search_material = 2131230818;
    /**
     * This entry and abc_scrubber_control_to_pressed_mtrl_000 hold adjacent values, 2131230795 and
     * 2131230794, matching the alphabetical order of their names.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230795;
    public static final int alivc_light_up = 2131230833;
    public static final int player_seekbar = 2131231294;
    public static final int alivc_refresh_blue = 2131230840;
    public static final int avd_show_password = 2131230864;
    public static final int shape_ring = 2131231398;
    public static final int alivc_rr_bg_ff8550 = 2131230841;
    public static final int abc_tab_indicator_material = 2131230805;
    public static final int abc_spinner_mtrl_am_alpha = 2131230801;
    public static final int abc_ratingbar_small_material = 2131230792;
    public static final int test_custom_background = 2131231682;
    public static final int alivc_dialog_error_bg = 2131230822;
    public static final int design_snackbar_background = 2131230926;
    public static final int design_ic_visibility_off = 2131230924;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230758;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230793;
    public static final int alivc_seek_rewind = 2131230847;
    public static final int abc_btn_default_mtrl_shape = 2131230742;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230796;
    public static final int design_ic_visibility = 2131230923;
    public static final int design_fab_background = 2131230922;
    /**
     * The notification_ entries occupy 2131231167 through 2131231177, and
     * notify_panel_notification_icon_bg comes directly after at 2131231178.
     */
    public static final int notification_bg_low_normal = 2131231170;
    public static final int ic_mtrl_chip_close_circle = 2131231094;
    public static final int design_password_eye = 2131230925;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230814;
    public static final int abc_item_background_holo_light = 2131230775;
    public static final int alivc_seek_forward = 2131230846;
    public static final int abc_btn_radio_material_anim = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230751;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;
    public static final int sel_pause_bg = 2131231393;
    public static final int abc_btn_colored_material = 2131230741;
    public static final int alivc_screen_shot = 2131230844;
    public static final int abc_btn_check_material_anim = 2131230738;
    public static final int navigation_empty_icon = 2131231166;
    public static final int mtrl_ic_cancel = 2131231161;
    public static final int alivc_rr_bg_white = 2131230842;
    public static final int abc_list_focused_holo = 2131230778;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;
    public static final int design_bottom_navigation_item_background = 2131230921;
    public static final int abc_ratingbar_material = 2131230791;
    public static final int abc_list_pressed_holo_dark = 2131230780;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230797;
    public static final int abc_textfield_default_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230794;
    public static final int notification_action_background = 2131231167;
    public static final int mtrl_tabs_default_indicator = 2131231165;
    public static final int mtrl_popupmenu_background = 2131231163;
    public static final int avd_hide_password = 2131230863;
    public static final int sel_lock_bg = 2131231392;
    /**
     * Blank final: Java requires a static blank final to be assigned exactly once before class
     * initialization completes, so deleting its assignment in the static block stops compilation.
     * Because it is not a constant variable, reads of it are not inlined into other classes, and
     * it cannot be a switch case label.
     */
    public static final int alivc_volume_img;
    public static final int abc_edit_text_material = 2131230754;
    public static final int player_progress_first = 2131231292;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230748;
    public static final int mtrl_ic_arrow_drop_up = 2131231160;
    public static final int abc_btn_borderless_material = 2131230736;
    public static final int alivc_loading_10 = 2131230834;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230808;
    public static final int alivc_volume_mute = 2131230850;
    /**
     * Also blank final and filled in the static block. Its value, 2131230821, falls between
     * alivc_bootombar_bg at 2131230820 and alivc_dialog_error_bg at 2131230822, so the alivc_
     * range stays contiguous.
     */
    public static final int alivc_brightness;
    public static final int loading_rotate = 2131231144;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230746;
    public static final int notification_bg = 2131231168;
    public static final int mtrl_dropdown_arrow = 2131231158;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230812;
    public static final int notification_bg_low_pressed = 2131231171;
    public static final int alivc_titlebar_bg = 2131230848;
    public static final int btn_checkbox_unchecked_mtrl = 2131230872;
    public static final int screen_mode_large = 2131231381;
    public static final int abc_list_selector_holo_light = 2131230787;
    public static final int playstate_pause = 2131231296;
    public static final int abc_seekbar_thumb_material = 2131230798;
    public static final int alivc_dialog_seek_thumb = 2131230824;
    public static final int abc_list_selector_background_transition_holo_light = 2131230783;
    public static final int abc_ic_go_search_api_material = 2131230759;
    public static final int abc_list_pressed_holo_light = 2131230781;
    public static final int btn_radio_off_mtrl = 2131230874;
    public static final int alivc_dialog_voice_up = 2131230826;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230788;
    public static final int alivc_info_seekbar_bg_blue = 2131230831;
    public static final int abc_dialog_material_background = 2131230753;
    public static final int abc_ic_ab_back_material = 2131230755;
    /**
     * This is the lowest alivc_ value, 2131230820, one past abc_vector_test at 2131230819. Within
     * the alivc_ range, every value follows the alphabetical order of the names up to
     * alivc_volume_unmute at 2131230851. That range includes the two blank finals assigned in the
     * static block.
     */
    public static final int alivc_bootombar_bg = 2131230820;
    public static final int player_arr_back = 2131231290;
    public static final int player_progress_second = 2131231293;
    public static final int playstate_play = 2131231297;
    public static final int alivc_more = 2131230835;
    /**
     * tooltip_frame_dark and tooltip_frame_light, 2131231683 and 2131231684, follow
     * test_custom_background at 2131231682. These three are the highest values in the class.
     */
    public static final int tooltip_frame_dark = 2131231683;
    public static final int alivc_screen_unlock = 2131230845;
    public static final int alivc_player_playing_cover = 2131230838;
    public static final int sel_pause_bg_cover = 2131231394;
    public static final int ic_mtrl_chip_checked_circle = 2131231093;
    public static final int abc_ratingbar_indicator_material = 2131230790;
    public static final int abc_list_selector_disabled_holo_light = 2131230785;
    public static final int alivc_dialog_gesture_bg = 2131230823;
    public static final int mtrl_ic_error = 2131231162;
    public static final int abc_list_longpressed_holo = 2131230779;
    public static final int abc_cab_background_top_material = 2131230750;
    public static final int abc_spinner_textfield_background_material = 2131230802;
    public static final int alivc_guide_screen_full = 2131230830;
    public static final int ic_mtrl_chip_checked_black = 2131231092;
    public static final int abc_list_selector_disabled_holo_dark = 2131230784;
    public static final int abc_switch_thumb_material = 2131230803;
    public static final int notify_panel_notification_icon_bg = 2131231178;
    public static final int abc_text_cursor_material = 2131230807;
    public static final int alivc_guide_left = 2131230828;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230871;
    public static final int abc_btn_check_material = 2131230737;
    public static final int alivc_volume_unmute = 2131230851;
    public static final int notification_bg_normal = 2131231172;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230811;
    public static final int abc_control_background_material = 2131230752;
    public static final int screen_mode_small = 2131231382;
    public static final int notification_template_icon_low_bg = 2131231176;
    public static final int abc_list_divider_material = 2131230776;
    public static final int player_thumb = 2131231295;
    public static final int notification_tile_bg = 2131231177;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230810;
    public static final int notification_bg_low = 2131231169;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230745;
    public static final int ic_mtrl_checked_circle = 2131231091;
    public static final int abc_list_selector_holo_dark = 2131230786;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;
    public static final int alivc_guide_center = 2131230827;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;
    public static final int notification_icon_background = 2131231174;
    public static final int alivc_light_down = 2131230832;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230761;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230877;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230756;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230782;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230875;
    public static final int mtrl_ic_arrow_drop_down = 2131231159;
    public static final int abc_btn_radio_material = 2131230743;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230764;
    public static final int tooltip_frame_light = 2131231684;
    public static final int btn_radio_on_mtrl = 2131230876;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;
    public static final int abc_ic_menu_overflow_material = 2131230762;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230817;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230747;
    public static final int alivc_guide_right = 2131230829;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230873;
    public static final int notification_bg_normal_pressed = 2131231173;
    public static final int alivc_player_next = 2131230836;
    public static final int mtrl_popupmenu_background_dark = 2131231164;
    public static final int alivc_dialog_voice_down = 2131230825;
    public static final int alivc_player_pause_cover = 2131230837;
    public static final int btn_checkbox_checked_mtrl = 2131230870;
    public static final int notification_template_icon_bg = 2131231175;
    public static final int abc_action_bar_item_background_material = 2131230735;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230765;
    /**
     * The star icons run consecutively. The black variants are 16dp at 2131230767, 36dp at
     * 2131230768 and 48dp at 2131230769, and the half-black variants continue from 2131230770 to
     * 2131230772 in the same size order.
     */
    public static final int abc_ic_star_black_16dp = 2131230767;
    public static final int abc_ic_star_black_36dp = 2131230768;
    public static final int abc_ic_star_black_48dp = 2131230769;
    public static final int abc_ic_star_half_black_16dp = 2131230770;
    public static final int abc_ic_star_half_black_36dp = 2131230771;
    public static final int abc_ic_star_half_black_48dp = 2131230772;
    public static final int abc_ic_voice_search_api_material = 2131230773;
    public static final int abc_list_divider_mtrl_alpha = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230789;
    public static final int abc_seekbar_track_material = 2131230800;
    public static final int abc_switch_track_mtrl_alpha = 2131230804;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230806;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230809;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230816;
    public static final int alivc_player_preview = 2131230839;
    public static final int alivc_screen_lock = 2131230843;

    static {
        // Runs once, during class initialization, before any read of these two fields can return.
        // The two assignments do not depend on each other, so their order here has no effect.
        alivc_brightness = 2131230821;
        // The value 2131230849 lies between alivc_titlebar_bg at 2131230848 and alivc_volume_mute
        // at 2131230850.
        alivc_volume_img = 2131230849;
    }

    /**
     * Private and empty, so no code outside this class can create an instance, and nothing in the
     * class calls it. All access goes through the static fields.
     */
    private R$drawable() {
    }
}
