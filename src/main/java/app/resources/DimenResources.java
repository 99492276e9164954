/*
 * Provides named int identifiers, one public static final field per dimension entry, for other
 * code to read by field name. Most fields are set on their declaration with an int literal, so
 * each is a compile-time constant that the Java compiler copies into every class that reads it.
 * The others are declared blank and get their value in the static block at the end, so every read
 * of them goes through this class at run time and first runs that block. Taken in declaration
 * order, the values increase whichever way a field is set.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed; every member is a static field, read through the class name.
 */
public final class DimenResources
{
    /**
     * A literal initializer makes this a constant variable: callers see a changed number only
     * after they are recompiled, because the value sits in their own class files. The same holds
     * for every other field here that has an inline value.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    /**
     * Blank final with no initializer, so it is not a constant variable and cannot be a switch
     * case label. Each read loads it from this class, which initializes the class first. It must
     * be assigned exactly once in the static block below, or compilation fails.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * The run of values continues with 2131165855 because the two blank fields above take
     * 2131165853 and 2131165854 in the static block. The count from 2131165852 therefore stays
     * unbroken across both ways of setting a field.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public static final int abc_action_button_min_height_material = 2131165857;
    public static final int abc_action_button_min_width_material = 2131165858;
    public static final int abc_action_button_min_width_overflow_material = 2131165859;
    public static final int abc_alert_dialog_button_bar_height = 2131165860;
    public static final int abc_alert_dialog_button_dimen = 2131165861;
    public static final int abc_button_inset_horizontal_material = 2131165862;
    public static final int abc_button_inset_vertical_material = 2131165863;
    public static final int abc_button_padding_horizontal_material = 2131165864;
    public static final int abc_button_padding_vertical_material = 2131165865;
    /**
     * Two more blank fields; the static block gives them 2131165866 and 2131165867, which fill the
     * space between 2131165865 above and 2131165868 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165868;
    public static final int abc_control_inset_material = 2131165869;
    public static final int abc_control_padding_material = 2131165870;
    public static final int abc_dialog_corner_radius_material = 2131165871;
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int abc_dialog_padding_top_material = 2131165881;
    public static final int abc_dialog_title_divider_material = 2131165882;
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    /**
     * Both fields in this pair are blank: the icon width gets 2131165885 and the left padding gets
     * 2131165886 in the static block. The right padding on the next line has its 2131165887
     * inline.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_floating_window_z = 2131165891;
    public static final int abc_list_item_height_large_material = 2131165892;
    public static final int abc_list_item_height_material = 2131165893;
    public static final int abc_list_item_height_small_material = 2131165894;
    public static final int abc_list_item_padding_horizontal_material = 2131165895;
    public static final int abc_panel_menu_list_width = 2131165896;
    public static final int abc_progress_bar_height_material = 2131165897;
    /**
     * A blank pair that the static block sets to 2131165898 and 2131165899, between the inline
     * 2131165897 and 2131165900.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131165900;
    public static final int abc_seekbar_track_progress_height_material = 2131165901;
    public static final int abc_select_dialog_padding_start_material = 2131165902;
    /**
     * Three blank fields; the static block sets them to 2131165903 through 2131165905, bridging
     * 2131165902 above and 2131165906 below.
     */
    public static final int abc_star_big;
    public static final int abc_star_medium;
    public static final int abc_star_small;
    public static final int abc_switch_padding = 2131165906;
    public static final int abc_text_size_body_1_material = 2131165907;
    public static final int abc_text_size_body_2_material = 2131165908;
    public static final int abc_text_size_button_material = 2131165909;
    public static final int abc_text_size_caption_material = 2131165910;
    public static final int abc_text_size_display_1_material = 2131165911;
    public static final int abc_text_size_display_2_material = 2131165912;
    public static final int abc_text_size_display_3_material = 2131165913;
    public static final int abc_text_size_display_4_material = 2131165914;
    public static final int abc_text_size_headline_material = 2131165915;
    public static final int abc_text_size_large_material = 2131165916;
    public static final int abc_text_size_medium_material = 2131165917;
    public static final int abc_text_size_menu_header_material = 2131165918;
    public static final int abc_text_size_menu_material = 2131165919;
    public static final int abc_text_size_small_material = 2131165920;
    public static final int abc_text_size_subhead_material = 2131165921;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165922;
    public static final int abc_text_size_title_material = 2131165923;
    public static final int abc_text_size_title_material_toolbar = 2131165924;
    /**
     * The values jump from 2131165924 to 2131165932 here; no field in this class holds any number
     * in between.
     */
    public static final int compat_button_inset_horizontal_material = 2131165932;
    public static final int compat_button_inset_vertical_material = 2131165933;
    public static final int compat_button_padding_horizontal_material = 2131165934;
    public static final int compat_button_padding_vertical_material = 2131165935;
    public static final int compat_control_corner_material = 2131165936;
    public static final int compat_notification_large_icon_max_height = 2131165937;
    public static final int compat_notification_large_icon_max_width = 2131165938;
    /**
     * Another jump, from 2131165938 to 2131165990.
     */
    public static final int disabled_alpha_material_dark = 2131165990;
    public static final int disabled_alpha_material_light = 2131165991;
    public static final int highlight_alpha_material_colored = 2131166005;
    public static final int highlight_alpha_material_dark = 2131166006;
    public static final int highlight_alpha_material_light = 2131166007;
    public static final int hint_alpha_material_dark = 2131166008;
    public static final int hint_alpha_material_light = 2131166009;
    public static final int hint_pressed_alpha_material_dark = 2131166010;
    public static final int hint_pressed_alpha_material_light = 2131166011;
    /**
     * The values jump from 2131166011 to 2131166184, then run up by one through 2131166198.
     */
    public static final int notification_action_icon_size = 2131166184;
    public static final int notification_action_text_size = 2131166185;
    public static final int notification_big_circle_margin = 2131166186;
    public static final int notification_content_margin_start = 2131166187;
    public static final int notification_large_icon_height = 2131166188;
    public static final int notification_large_icon_width = 2131166189;
    public static final int notification_main_column_padding_top = 2131166190;
    public static final int notification_media_narrow_margin = 2131166191;
    public static final int notification_right_icon_size = 2131166192;
    public static final int notification_right_side_padding_top = 2131166193;
    public static final int notification_small_icon_background_padding = 2131166194;
    public static final int notification_small_icon_size_as_large = 2131166195;
    public static final int notification_subtext_size = 2131166196;
    public static final int notification_top_pad = 2131166197;
    public static final int notification_top_pad_large_text = 2131166198;
    /**
     * The tooltip group starts at 2131166214 after a jump from 2131166198.
     */
    public static final int tooltip_corner_radius = 2131166214;
    public static final int tooltip_horizontal_padding = 2131166215;
    public static final int tooltip_margin = 2131166216;
    /**
     * A blank pair between the inline 2131166216 and 2131166219; the static block gives them
     * 2131166217 and 2131166218.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131166219;
    /**
     * The last two fields are blank. The static block assigns them 2131166220 and 2131166221, so
     * the largest value in the class is set there rather than inline.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    /**
     * Runs once, when the class is first initialized, for example on the first read of any blank
     * field. Reading an inline-valued field from another class does not trigger it, because that
     * value was already copied in at compile time.
     */
    static
    {
        // The assignments follow the same order as the declarations above, so each blank field's
        // value fits the ascending sequence around its declaration.
        abc_action_bar_stacked_max_height = 2131165853;
        abc_action_bar_stacked_tab_max_width = 2131165854;
        abc_cascading_menus_min_smallest_width = 2131165866;
        abc_config_prefDialogWidth = 2131165867;
        abc_dropdownitem_icon_width = 2131165885;
        abc_dropdownitem_text_padding_left = 2131165886;
        abc_search_view_preferred_height = 2131165898;
        abc_search_view_preferred_width = 2131165899;
        abc_star_big = 2131165903;
        abc_star_medium = 2131165904;
        abc_star_small = 2131165905;
        tooltip_precise_anchor_extra_offset = 2131166217;
        tooltip_precise_anchor_threshold = 2131166218;
        tooltip_y_offset_non_touch = 2131166220;
        // Any new blank field needs its own single assignment in this block, since a blank static
        // final left unassigned is a compile error.
        tooltip_y_offset_touch = 2131166221;
    }
}
