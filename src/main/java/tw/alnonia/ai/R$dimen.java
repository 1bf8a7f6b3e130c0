/*
 * Maps dimension resource names to the integer ids that the Android resource system uses, so code
 * can fetch sizes, paddings, margins and text sizes by passing one of these fields to Resources
 * methods such as getDimension or getDimensionPixelSize. The class holds only public static final
 * int constants, with no methods and no mutable state. The platform resolves each id to a
 * measurement for the current density and configuration at the moment of the call. Because every
 * field is a compile-time constant, javac copies the number into each class that reads it, so
 * changing a value here has no effect on callers until they are recompiled too.
 */
package tw.alnonia.ai;

/**
 * Final, so it cannot be subclassed; the constants are read statically, and no instance is needed
 * to use them.
 */
public final class R$dimen {
    /**
     * Each id packs three parts: the top byte 0x7f marks the application package, the next byte
     * 0x09 is the resource type shared by every field in this class, and the low 16 bits are the
     * entry index. For this field, id & 0xffff gives 0x000d, which is entry 13.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f09000d;
    public static final int abc_action_bar_default_height_material = 0x7f090001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f09000e;
    public static final int abc_action_bar_default_padding_start_material = 0x7f09000f;
    /**
     * From index 0x0019 upward, indices rise in the same order as the field names. Entries 0x0000
     * through 0x0018 are scattered among them instead, so an id's position in this listing does
     * not tell its index.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090019;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001a;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f09001b;
    public static final int abc_action_bar_progress_bar_size = 0x7f090002;
    public static final int abc_action_bar_stacked_max_height = 0x7f09001c;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f09001d;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09001e;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f09001f;
    public static final int abc_action_button_min_height_material = 0x7f090020;
    public static final int abc_action_button_min_width_material = 0x7f090021;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090022;
    /**
     * Index 0x0000 is the lowest id in the type, and its name is not first alphabetically. Code
     * must not assume that the smallest id belongs to the first name.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
    public static final int abc_button_inset_horizontal_material = 0x7f090023;
    public static final int abc_button_inset_vertical_material = 0x7f090024;
    public static final int abc_button_padding_horizontal_material = 0x7f090025;
    public static final int abc_button_padding_vertical_material = 0x7f090026;
    /**
     * A lookup with an id that has no value in the current configuration makes the Resources
     * methods throw Resources.NotFoundException, so code reading optional dimensions needs to
     * catch it or guard the id.
     */
    public static final int abc_config_prefDialogWidth = 0x7f090005;
    public static final int abc_control_corner_material = 0x7f090027;
    public static final int abc_control_inset_material = 0x7f090028;
    public static final int abc_control_padding_material = 0x7f090029;
    public static final int abc_dialog_fixed_height_major = 0x7f090006;
    public static final int abc_dialog_fixed_height_minor = 0x7f090007;
    public static final int abc_dialog_fixed_width_major = 0x7f090008;
    public static final int abc_dialog_fixed_width_minor = 0x7f090009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f09002a;
    public static final int abc_dialog_min_width_major = 0x7f09000a;
    public static final int abc_dialog_min_width_minor = 0x7f09000b;
    public static final int abc_dialog_padding_material = 0x7f09002b;
    public static final int abc_dialog_padding_top_material = 0x7f09002c;
    /**
     * Although these names describe alpha values, they sit in the dimen type and are read through
     * the same dimension lookups. getDimension returns the raw float, while getDimensionPixelSize
     * converts and rounds to whole pixels, which would reduce a fractional alpha such as 0.3 to a
     * pixel count.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f09002d;
    public static final int abc_disabled_alpha_material_light = 0x7f09002e;
    public static final int abc_dropdownitem_icon_width = 0x7f09002f;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090030;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090031;
    public static final int abc_edit_text_inset_bottom_material = 0x7f090032;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f090033;
    public static final int abc_edit_text_inset_top_material = 0x7f090034;
    /**
     * A dimension used as a z value is read with getDimension, in pixels for the current density,
     * before being passed to the view elevation or translation APIs.
     */
    public static final int abc_floating_window_z = 0x7f090035;
    public static final int abc_list_item_padding_horizontal_material = 0x7f090036;
    public static final int abc_panel_menu_list_width = 0x7f090037;
    public static final int abc_search_view_preferred_width = 0x7f090038;
    public static final int abc_search_view_text_min_width = 0x7f09000c;
    public static final int abc_seekbar_track_background_height_material = 0x7f090039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f09003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f09003b;
    public static final int abc_switch_padding = 0x7f090018;
    public static final int abc_text_size_body_1_material = 0x7f09003c;
    public static final int abc_text_size_body_2_material = 0x7f09003d;
    public static final int abc_text_size_button_material = 0x7f09003e;
    public static final int abc_text_size_caption_material = 0x7f09003f;
    public static final int abc_text_size_display_1_material = 0x7f090040;
    public static final int abc_text_size_display_2_material = 0x7f090041;
    public static final int abc_text_size_display_3_material = 0x7f090042;
    public static final int abc_text_size_display_4_material = 0x7f090043;
    public static final int abc_text_size_headline_material = 0x7f090044;
    public static final int abc_text_size_large_material = 0x7f090045;
    public static final int abc_text_size_medium_material = 0x7f090046;
    public static final int abc_text_size_menu_material = 0x7f090047;
    public static final int abc_text_size_small_material = 0x7f090048;
    public static final int abc_text_size_subhead_material = 0x7f090049;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
    public static final int abc_text_size_title_material = 0x7f09004a;
    public static final int abc_text_size_title_material_toolbar = 0x7f090004;
    public static final int alert_dialog_padding = 0x7f09004b;
    public static final int bluetooth_padding = 0x7f09004c;
    public static final int btn_email_width = 0x7f09004d;
    public static final int cardview_compat_inset_shadow = 0x7f09004e;
    public static final int cardview_default_elevation = 0x7f09004f;
    public static final int cardview_default_radius = 0x7f090050;
    /**
     * This prefix group occupies the contiguous index run 0x0051 through 0x0066, twenty-two
     * entries, with no other names between them.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 0x7f090051;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f090052;
    public static final int com_facebook_button_corner_radius = 0x7f090053;
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f090054;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f090055;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f090056;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f090057;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f090058;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f090059;
    public static final int com_facebook_likeview_edge_padding = 0x7f09005a;
    public static final int com_facebook_likeview_internal_padding = 0x7f09005b;
    public static final int com_facebook_likeview_text_size = 0x7f09005c;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f09005d;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f09005e;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09005f;
    public static final int com_facebook_share_button_compound_drawable_padding = 0x7f090060;
    public static final int com_facebook_share_button_padding_bottom = 0x7f090061;
    public static final int com_facebook_share_button_padding_left = 0x7f090062;
    public static final int com_facebook_share_button_padding_right = 0x7f090063;
    public static final int com_facebook_share_button_padding_top = 0x7f090064;
    public static final int com_facebook_share_button_text_size = 0x7f090065;
    public static final int com_facebook_tooltip_horizontal_padding = 0x7f090066;
    /**
     * The default_ entries run contiguously from 0x0067 to 0x0074.
     */
    public static final int default_circle_indicator_radius = 0x7f090067;
    public static final int default_circle_indicator_stroke_width = 0x7f090068;
    public static final int default_gap = 0x7f090069;
    public static final int default_line_indicator_gap_width = 0x7f09006a;
    public static final int default_line_indicator_line_width = 0x7f09006b;
    public static final int default_line_indicator_stroke_width = 0x7f09006c;
    public static final int default_title_indicator_clip_padding = 0x7f09006d;
    public static final int default_title_indicator_footer_indicator_height = 0x7f09006e;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f09006f;
    public static final int default_title_indicator_footer_line_height = 0x7f090070;
    public static final int default_title_indicator_footer_padding = 0x7f090071;
    public static final int default_title_indicator_text_size = 0x7f090072;
    public static final int default_title_indicator_title_padding = 0x7f090073;
    public static final int default_title_indicator_top_padding = 0x7f090074;
    /**
     * The design_ group mixes both index ranges. For example, design_navigation_max_width is
     * 0x0010, from the low scattered block, while its neighbours such as
     * design_navigation_icon_size at 0x0080 follow the alphabetical sequence.
     */
    public static final int design_appbar_elevation = 0x7f090075;
    public static final int design_bottom_sheet_modal_elevation = 0x7f090076;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f090077;
    public static final int design_fab_border_width = 0x7f090078;
    public static final int design_fab_elevation = 0x7f090079;
    public static final int design_fab_image_size = 0x7f09007a;
    public static final int design_fab_size_mini = 0x7f09007b;
    public static final int design_fab_size_normal = 0x7f09007c;
    public static final int design_fab_translation_z_pressed = 0x7f09007d;
    public static final int design_navigation_elevation = 0x7f09007e;
    public static final int design_navigation_icon_padding = 0x7f09007f;
    public static final int design_navigation_icon_size = 0x7f090080;
    /**
     * One of the low-index entries. Its id sits far below the ids of neighbouring names, so code
     * that iterates over a range of ids to collect the design_ dimensions would miss it.
     */
    public static final int design_navigation_max_width = 0x7f090010;
    public static final int design_navigation_padding_bottom = 0x7f090081;
    public static final int design_navigation_separator_vertical_padding = 0x7f090082;
    public static final int design_snackbar_action_inline_max_width = 0x7f090011;
    public static final int design_snackbar_background_corner_radius = 0x7f090012;
    public static final int design_snackbar_elevation = 0x7f090083;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f090013;
    public static final int design_snackbar_max_width = 0x7f090014;
    public static final int design_snackbar_min_width = 0x7f090015;
    public static final int design_snackbar_padding_horizontal = 0x7f090084;
    public static final int design_snackbar_padding_vertical = 0x7f090085;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f090016;
    public static final int design_snackbar_text_size = 0x7f090086;
    public static final int design_tab_max_width = 0x7f090087;
    public static final int design_tab_scrollable_min_width = 0x7f090017;
    public static final int design_tab_text_size = 0x7f090088;
    public static final int design_tab_text_size_2line = 0x7f090089;
    public static final int dialogplus_default_center_margin = 0x7f09008a;
    public static final int disabled_alpha_material_dark = 0x7f09008b;
    public static final int disabled_alpha_material_light = 0x7f09008c;
    /**
     * Fields are sorted by name as strings, so f10 through f13 come before f2 and take indices
     * 0x008e to 0x0091. Arithmetic on ids misleads here: f1 + 1 equals f10, not f2, and f2 is f1 +
     * 5.
     */
    public static final int f1 = 0x7f09008d;
    public static final int f10 = 0x7f09008e;
    public static final int f11 = 0x7f09008f;
    public static final int f12 = 0x7f090090;
    public static final int f13 = 0x7f090091;
    public static final int f2 = 0x7f090092;
    public static final int f3 = 0x7f090093;
    public static final int f4 = 0x7f090094;
    public static final int f5 = 0x7f090095;
    public static final int f6 = 0x7f090096;
    public static final int f7 = 0x7f090097;
    public static final int f8 = 0x7f090098;
    /**
     * f9 ends the f run at 0x0099. The run therefore spans thirteen consecutive indices, from
     * 0x008d to 0x0099, with the numeric suffixes out of numeric order.
     */
    public static final int f9 = 0x7f090099;
    /**
     * fab_size_mini and fab_size_normal are separate entries from design_fab_size_mini and
     * design_fab_size_normal, with different ids, so changing one pair of values leaves the other
     * pair as it was.
     */
    public static final int fab_size_mini = 0x7f09009a;
    public static final int fab_size_normal = 0x7f09009b;
    public static final int general_button_height = 0x7f09009c;
    public static final int general_button_height_small = 0x7f09009d;
    public static final int general_button_width = 0x7f09009e;
    public static final int general_button_width_medium = 0x7f09009f;
    public static final int general_button_width_small = 0x7f0900a0;
    public static final int highlight_alpha_material_colored = 0x7f0900a1;
    public static final int highlight_alpha_material_dark = 0x7f0900a2;
    public static final int highlight_alpha_material_light = 0x7f0900a3;
    public static final int home_archived_item_height = 0x7f0900a4;
    public static final int home_checked_item_height = 0x7f0900a5;
    public static final int home_item_margin = 0x7f0900a6;
    /**
     * Velocity and per-frame scroll limits are stored as dimensions, so they scale with screen
     * density when read through getDimension or getDimensionPixelSize rather than staying fixed
     * numbers.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900a7;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900a8;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900a9;
    public static final int key_margin_start = 0x7f0900aa;
    public static final int key_width = 0x7f0900ab;
    public static final int labels_text_size = 0x7f0900ac;
    public static final int make_logo_icon_height = 0x7f0900ad;
    public static final int make_logo_width = 0x7f0900ae;
    public static final int medium_circle_button_width = 0x7f0900af;
    public static final int notification_item_height = 0x7f0900b0;
    public static final int notification_large_icon_height = 0x7f0900b1;
    public static final int notification_large_icon_width = 0x7f0900b2;
    public static final int notification_subtext_size = 0x7f0900b3;
    public static final int notification_text_size = 0x7f0900b4;
    public static final int one_and_a_half_grid_unit = 0x7f0900b5;
    /**
     * The same string ordering applies to the p run: p10 at 0x00b8 sits between p1 at 0x00b7 and
     * p2 at 0x00b9. As a result p0 + 2 gives p10, and p2 is p0 + 3.
     */
    public static final int p0 = 0x7f0900b6;
    public static final int p1 = 0x7f0900b7;
    public static final int p10 = 0x7f0900b8;
    public static final int p2 = 0x7f0900b9;
    public static final int p3 = 0x7f0900ba;
    public static final int p4 = 0x7f0900bb;
    public static final int p5 = 0x7f0900bc;
    public static final int p6 = 0x7f0900bd;
    public static final int p7 = 0x7f0900be;
    public static final int p8 = 0x7f0900bf;
    /**
     * p9 closes the p run at 0x00c0, so its eleven entries fill the indices 0x00b6 through 0x00c0.
     */
    public static final int p9 = 0x7f0900c0;
    /**
     * The pricing_plan entries are three separate ids. Code sizing a layout from them reads each
     * one by its own lookup.
     */
    public static final int pricing_plan_height = 0x7f0900c1;
    public static final int pricing_plan_sub_width = 0x7f0900c2;
    public static final int pricing_plan_width = 0x7f0900c3;
    public static final int small_circle_button_width = 0x7f0900c4;
    public static final int text_top_margin = 0x7f0900c5;
    public static final int three_grid_unit = 0x7f0900c6;
    public static final int under_line_width_expert = 0x7f0900c7;
    /**
     * Holds the highest index in the type, 0x00c8, which is 200. Together with the lowest index,
     * 0x0000, that spans 201 index slots, the same as the 201 fields declared here. A new
     * dimension resource added in the resource files appears as a new field after the resource
     * build regenerates this class.
     */
    public static final int vin_input_left_margin = 0x7f0900c8;
}
