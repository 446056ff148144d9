/*
 * Maps drawable names to int resource ids, kept as compile-time constants so other code can pass a
 * name such as main_bg wherever an Android API takes a drawable id. The class holds only static
 * final int fields. It has no state, no methods and no required call order, and nothing is
 * computed at run time. In this file the values rise with the names' alphabetical order but skip
 * numbers in places, so each id must be read from its own field.
 */
package com.test.rommatch;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated and is used only through its static fields. The dollar sign is a legal identifier
 * character, so this compiles as a top-level class whose source name is R$drawable itself.
 */
public final class R$drawable {
    /**
     * Each field is static final int with a literal initialiser, which makes it a constant
     * expression. javac copies the number into every class that reads it, so editing a value here
     * does not reach already compiled callers until they are rebuilt as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The ids are not contiguous. abc_btn_check_material is 2131165193, but this field is
     * 2131165195, so adding 1 to one field's value does not give the next field's id, and
     * arithmetic on ids can land on a number no field here declares.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    /**
     * There is another jump here, from 2131165252 on the line above to 2131165255. Value order
     * matching name order is how this file is laid out, not a lookup rule that code may depend on.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    /**
     * avd_hide_password and avd_show_password are separate ids, 2131165271 and 2131165272. Code
     * that switches between them has to name one constant or the other, because neither value is
     * derived from the other.
     */
    public static final int avd_hide_password = 2131165271;
    public static final int avd_show_password = 2131165272;
    public static final int bg_dialog_floating_window_permission_tips = 2131165288;
    public static final int bg_dialog_permissiontps = 2131165292;
    /**
     * The digits in this name are just part of the identifier. No code here reads them, and the
     * field's id is still only 2131165293.
     */
    public static final int bg_dialog_permissiontps_88000000 = 2131165293;
    public static final int bg_dialog_permissiontps_repair = 2131165294;
    public static final int bg_fragment_permission_list_repair = 2131165298;
    public static final int bg_fragment_permission_list_repair6 = 2131165299;
    /**
     * bg_toast and the later toast_bg are two different fields with different ids, 2131165324 and
     * 2131166055. Reversing the word order in a reference therefore selects another drawable
     * without any compile error.
     */
    public static final int bg_toast = 2131165324;
    public static final int bg_vivo_toast = 2131165332;
    /**
     * Both brvah_sample_footer_ fields take adjacent ids, 2131165379 and 2131165380. They follow a
     * gap from 2131165332 on the line above.
     */
    public static final int brvah_sample_footer_loading = 2131165379;
    public static final int brvah_sample_footer_loading_progress = 2131165380;
    public static final int color_app_bg = 2131165403;
    public static final int complete = 2131165408;
    public static final int design_bottom_navigation_item_background = 2131165417;
    public static final int design_fab_background = 2131165418;
    public static final int design_ic_visibility = 2131165419;
    public static final int design_ic_visibility_off = 2131165420;
    public static final int design_password_eye = 2131165421;
    public static final int design_snackbar_background = 2131165422;
    /**
     * guide_toast_bg is a third toast-named field with its own id, 2131165457. It is unrelated to
     * bg_toast and toast_bg apart from the spelling.
     */
    public static final int guide_toast_bg = 2131165457;
    public static final int ic_mtrl_chip_checked_black = 2131165475;
    public static final int ic_mtrl_chip_checked_circle = 2131165476;
    public static final int ic_mtrl_chip_close_circle = 2131165477;
    /**
     * The values jump from 2131165477 on the line above to 2131165738 here, the widest step
     * between neighbouring fields in this class.
     */
    public static final int main_bg = 2131165738;
    public static final int mi_style_btn_bg = 2131165746;
    public static final int mtrl_tabs_default_indicator = 2131165776;
    /**
     * These three nav_close_ variants each hold their own id. Picking one by suffix means naming
     * the field, since nothing in this class maps a suffix to an id.
     */
    public static final int nav_close_bg = 2131165777;
    public static final int nav_close_black = 2131165778;
    public static final int nav_close_white = 2131165779;
    public static final int navigation_empty_icon = 2131165780;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg take consecutive ids from
     * 2131165781 to 2131165792, twelve fields in all.
     */
    public static final int notification_action_background = 2131165781;
    public static final int notification_bg = 2131165782;
    public static final int notification_bg_low = 2131165783;
    public static final int notification_bg_low_normal = 2131165784;
    public static final int notification_bg_low_pressed = 2131165785;
    public static final int notification_bg_normal = 2131165786;
    public static final int notification_bg_normal_pressed = 2131165787;
    public static final int notification_icon_background = 2131165788;
    public static final int notification_template_icon_bg = 2131165789;
    public static final int notification_template_icon_low_bg = 2131165790;
    public static final int notification_tile_bg = 2131165791;
    public static final int notify_panel_notification_icon_bg = 2131165792;
    /**
     * The fields prefixed qmui_ run from 2131165813 to 2131165866 with no gaps: 54 declarations,
     * 54 values. That is a fact of the current numbers, not a rule to compute ids from.
     */
    public static final int qmui_dialog_bg = 2131165813;
    public static final int qmui_divider = 2131165814;
    public static final int qmui_divider_bottom_bitmap = 2131165815;
    public static final int qmui_divider_top_bitmap = 2131165816;
    public static final int qmui_edittext_bg_border_bottom = 2131165817;
    public static final int qmui_icon_checkbox_checked = 2131165818;
    public static final int qmui_icon_checkbox_normal = 2131165819;
    public static final int qmui_icon_checkmark = 2131165820;
    public static final int qmui_icon_chevron = 2131165821;
    public static final int qmui_icon_notify_done = 2131165822;
    public static final int qmui_icon_notify_error = 2131165823;
    public static final int qmui_icon_notify_info = 2131165824;
    public static final int qmui_icon_scroll_bar = 2131165825;
    public static final int qmui_icon_switch_checked = 2131165826;
    public static final int qmui_icon_switch_normal = 2131165827;
    public static final int qmui_icon_tip_new = 2131165828;
    public static final int qmui_icon_topbar_back = 2131165829;
    public static final int qmui_list_item_bg_with_border_bottom = 2131165830;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 2131165831;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 2131165832;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131165833;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131165834;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 2131165835;
    public static final int qmui_list_item_bg_with_border_top = 2131165836;
    public static final int qmui_list_item_bg_with_border_top_inset = 2131165837;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 2131165838;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131165839;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 2131165840;
    public static final int qmui_list_item_bg_with_border_top_pressed = 2131165841;
    public static final int qmui_list_item_bg_with_double_border = 2131165842;
    public static final int qmui_list_item_bg_with_double_border_pressed = 2131165843;
    public static final int qmui_popup_arrow_down = 2131165844;
    public static final int qmui_popup_arrow_up = 2131165845;
    public static final int qmui_popup_bg = 2131165846;
    /**
     * The qmui_s_ fields are distinct from their unprefixed namesakes. For example,
     * qmui_s_switch_thumb is 2131165858 while qmui_switch_thumb is 2131165861, so dropping or
     * adding the s_ changes which id is passed.
     */
    public static final int qmui_s_checkbox = 2131165847;
    public static final int qmui_s_dialog_check_mark = 2131165848;
    public static final int qmui_s_icon_switch = 2131165849;
    public static final int qmui_s_list_item_bg_with_border_bottom = 2131165850;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 2131165851;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131165852;
    public static final int qmui_s_list_item_bg_with_border_double = 2131165853;
    public static final int qmui_s_list_item_bg_with_border_none = 2131165854;
    public static final int qmui_s_list_item_bg_with_border_top = 2131165855;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 2131165856;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 2131165857;
    public static final int qmui_s_switch_thumb = 2131165858;
    public static final int qmui_s_switch_track = 2131165859;
    public static final int qmui_sign_count_view_bg = 2131165860;
    public static final int qmui_switch_thumb = 2131165861;
    public static final int qmui_switch_thumb_checked = 2131165862;
    public static final int qmui_switch_track = 2131165863;
    public static final int qmui_switch_track_checked = 2131165864;
    public static final int qmui_tip_dialog_bg = 2131165865;
    public static final int qmui_tips_point = 2131165866;
    /**
     * Several repair_ names come as a base and a _done pair, such as repair_call 2131165867 and
     * repair_call_done 2131165868. Each pair here is one apart, but repair_caution, repair_loading
     * and repair_start_btn_bg have no partner, so neither id should be computed from the other.
     */
    public static final int repair_call = 2131165867;
    public static final int repair_call_done = 2131165868;
    public static final int repair_caution = 2131165869;
    public static final int repair_exchange = 2131165870;
    public static final int repair_exchange_done = 2131165871;
    public static final int repair_keep = 2131165872;
    public static final int repair_keep_done = 2131165873;
    public static final int repair_loading = 2131165874;
    public static final int repair_locking = 2131165875;
    public static final int repair_locking_done = 2131165876;
    public static final int repair_notice = 2131165877;
    public static final int repair_notice_done = 2131165878;
    public static final int repair_ring = 2131165879;
    public static final int repair_ring_done = 2131165880;
    public static final int repair_start_btn_bg = 2131165881;
    /**
     * The values jump again, from 2131165881 on the line above to 2131166054. Neighbouring names
     * in this file can therefore lie far apart in value.
     */
    public static final int tips_item_circle_bg = 2131166054;
    public static final int toast_bg = 2131166055;
    /**
     * tooltip_frame_dark and tooltip_frame_light are adjacent ids, 2131166059 and 2131166060. A
     * dark or light choice still has to name one field explicitly.
     */
    public static final int tooltip_frame_dark = 2131166059;
    public static final int tooltip_frame_light = 2131166060;
    /**
     * This is the last field and the highest id in the class, 2131166080. Nothing here checks for
     * duplicates, so a newly added field must use a literal that no other field already holds, or
     * two names would resolve to the same drawable.
     */
    public static final int vivo_guide_count_down_bg = 2131166080;

    /**
     * An empty private constructor means no instance can be created. Every member is static, so an
     * instance would have nothing to hold.
     */
    private R$drawable() {
    }
}
