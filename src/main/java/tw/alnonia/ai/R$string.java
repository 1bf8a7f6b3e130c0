/*
 * Gives each named string resource a fixed int ID, which Android lookups such as getString or
 * setText take in place of the text itself. The class holds only public static final int fields
 * and no logic, so nothing here runs or holds state at runtime. Names are listed alphabetically,
 * but the IDs fall into two numeric blocks. The first runs from 2131165184 to 2131165277 and holds
 * the abc_, com_facebook_, com_mixpanel_, common_ and error_ names plus a few others. The second
 * runs from 2131165278 to 2131165535 and holds the rest.
 */
package tw.alnonia.ai;

/**
 * Each field is a compile-time constant, so javac copies its value into any class that reads it.
 * If a value here changes, any class compiled against the old value keeps the old number until it
 * is recompiled. Because the fields are constants, they can also serve as case labels in a switch.
 * The class is final and declares no constructor, so Java supplies a public no-argument one, but
 * an instance carries nothing because every field is static.
 */
public final class R$string {
    /**
     * about has the lowest ID of the second block, 2131165278, even though it comes first in the
     * listing. The 94 lower-block entries (2131165184 to 2131165277) are scattered further down by
     * name, so a field's position in this listing says nothing about its numeric order.
     */
    public static final int about = 2131165278;
    /**
     * The 19 abc_ entries take the consecutive values 2131165184 through 2131165202, the bottom of
     * the whole range.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * The action_ entries mostly pair a label with a _caption variant at the next number, for
     * example action_archive at 2131165279 and action_archive_caption at 2131165280.
     * action_share_report has no caption partner here.
     */
    public static final int action_archive = 2131165279;
    public static final int action_archive_caption = 2131165280;
    public static final int action_delete = 2131165281;
    public static final int action_delete_caption = 2131165282;
    public static final int action_share_report = 2131165283;
    public static final int action_unarchive = 2131165284;
    public static final int action_unarchive_caption = 2131165285;
    public static final int add_real_vin = 2131165286;
    public static final int add_real_vin_desc = 2131165287;
    public static final int add_to_check = 2131165288;
    public static final int add_vin = 2131165289;
    public static final int after_resend_message = 2131165290;
    public static final int already_added_to_check = 2131165291;
    /**
     * app_name (2131165292), application_name (2131165294) and launcher_name (2131165382) are
     * three distinct constants with different IDs. A lookup with one of them does not return text
     * stored under another.
     */
    public static final int app_name = 2131165292;
    public static final int appbar_scrolling_view_behavior = 2131165293;
    public static final int application_name = 2131165294;
    public static final int apply = 2131165295;
    public static final int archiving = 2131165296;
    /**
     * These two names begin like the Google Play services group, but their IDs, 2131165297 and
     * 2131165298, lie in the upper block among the names sorted from about onward. They do not sit
     * beside the common_google_play_services_ entries at 2131165220 to 2131165248.
     */
    public static final int auth_google_play_services_client_facebook_display_name = 2131165297;
    public static final int auth_google_play_services_client_google_display_name = 2131165298;
    public static final int autoinsight = 2131165299;
    public static final int autoinsight_for_android = 2131165300;
    public static final int bluetooth_lost = 2131165301;
    public static final int body = 2131165302;
    public static final int body_description = 2131165303;
    public static final int bottom_sheet_behavior = 2131165304;
    public static final int cancel = 2131165305;
    public static final int cancel_payment = 2131165306;
    public static final int card_info = 2131165307;
    public static final int card_number = 2131165308;
    public static final int character_counter_pattern = 2131165309;
    public static final int chassis = 2131165310;
    public static final int chassis_description = 2131165311;
    public static final int city = 2131165312;
    public static final int click_to_reload = 2131165313;
    /**
     * com_crashlytics_android_build_id is 2131165314, yet the next listed field drops to
     * 2131165203. The com_facebook_ names belong to the lower block, so reading the listing from
     * top to bottom does not give rising numbers.
     */
    public static final int com_crashlytics_android_build_id = 2131165314;
    /**
     * The 17 com_facebook_ entries are consecutive, 2131165203 to 2131165219, and follow directly
     * after the abc_ run, which ends at 2131165202.
     */
    public static final int com_facebook_device_auth_instructions = 2131165203;
    public static final int com_facebook_image_download_unknown_error = 2131165204;
    public static final int com_facebook_internet_permission_error_message = 2131165205;
    public static final int com_facebook_internet_permission_error_title = 2131165206;
    public static final int com_facebook_like_button_liked = 2131165207;
    public static final int com_facebook_like_button_not_liked = 2131165208;
    public static final int com_facebook_loading = 2131165209;
    public static final int com_facebook_loginview_cancel_action = 2131165210;
    public static final int com_facebook_loginview_log_in_button = 2131165211;
    public static final int com_facebook_loginview_log_in_button_long = 2131165212;
    public static final int com_facebook_loginview_log_out_action = 2131165213;
    public static final int com_facebook_loginview_log_out_button = 2131165214;
    public static final int com_facebook_loginview_logged_in_as = 2131165215;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131165216;
    public static final int com_facebook_send_button_text = 2131165217;
    public static final int com_facebook_share_button_text = 2131165218;
    public static final int com_facebook_tooltip_default = 2131165219;
    /**
     * The eleven com_mixpanel_android_ entries fill 2131165267 to 2131165277 and close the lower
     * block. about follows immediately at 2131165278, so there is no gap between the two blocks.
     */
    public static final int com_mixpanel_android_close = 2131165267;
    public static final int com_mixpanel_android_done = 2131165268;
    public static final int com_mixpanel_android_exit = 2131165269;
    public static final int com_mixpanel_android_logo = 2131165270;
    public static final int com_mixpanel_android_next = 2131165271;
    public static final int com_mixpanel_android_no_thanks = 2131165272;
    public static final int com_mixpanel_android_notification_image = 2131165273;
    public static final int com_mixpanel_android_previous = 2131165274;
    public static final int com_mixpanel_android_sure = 2131165275;
    public static final int com_mixpanel_android_survey_prompt_dialog_message = 2131165276;
    public static final int com_mixpanel_android_survey_prompt_dialog_title = 2131165277;
    /**
     * The 29 common_ names take the consecutive values 2131165220 to 2131165248, starting right
     * after the last com_facebook_ entry at 2131165219.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131165220;
    public static final int common_google_play_services_enable_button = 2131165221;
    public static final int common_google_play_services_enable_text = 2131165222;
    public static final int common_google_play_services_enable_title = 2131165223;
    public static final int common_google_play_services_install_button = 2131165224;
    public static final int common_google_play_services_install_text_phone = 2131165225;
    public static final int common_google_play_services_install_text_tablet = 2131165226;
    public static final int common_google_play_services_install_title = 2131165227;
    public static final int common_google_play_services_invalid_account_text = 2131165228;
    public static final int common_google_play_services_invalid_account_title = 2131165229;
    public static final int common_google_play_services_network_error_text = 2131165230;
    public static final int common_google_play_services_network_error_title = 2131165231;
    public static final int common_google_play_services_notification_ticker = 2131165232;
    public static final int common_google_play_services_restricted_profile_text = 2131165233;
    public static final int common_google_play_services_restricted_profile_title = 2131165234;
    public static final int common_google_play_services_sign_in_failed_text = 2131165235;
    public static final int common_google_play_services_sign_in_failed_title = 2131165236;
    public static final int common_google_play_services_unknown_issue = 2131165237;
    public static final int common_google_play_services_unsupported_text = 2131165238;
    public static final int common_google_play_services_unsupported_title = 2131165239;
    public static final int common_google_play_services_update_button = 2131165240;
    public static final int common_google_play_services_update_text = 2131165241;
    public static final int common_google_play_services_update_title = 2131165242;
    public static final int common_google_play_services_updating_text = 2131165243;
    public static final int common_google_play_services_updating_title = 2131165244;
    public static final int common_google_play_services_wear_update_text = 2131165245;
    public static final int common_open_on_phone = 2131165246;
    public static final int common_signin_button_text = 2131165247;
    public static final int common_signin_button_text_long = 2131165248;
    public static final int completed = 2131165315;
    public static final int compose_feedback = 2131165316;
    public static final int confirm_logout = 2131165317;
    public static final int connect = 2131165318;
    public static final int connecting = 2131165319;
    public static final int country = 2131165320;
    public static final int credit = 2131165321;
    public static final int cvc = 2131165322;
    public static final int default_shipping_country = 2131165323;
    public static final int diagnostic_results = 2131165324;
    public static final int dismiss = 2131165325;
    public static final int edmunds_tco = 2131165326;
    public static final int email = 2131165327;
    public static final int engine = 2131165328;
    public static final int enter_email = 2131165329;
    public static final int enter_name = 2131165330;
    public static final int enter_vin = 2131165331;
    /**
     * The 14 error_ entries run from 2131165251 to 2131165264 in the lower block. The similarly
     * worded invalid_card, invalid_vin and login_error belong to the upper block instead.
     */
    public static final int error_creditcard_number_not_valid = 2131165251;
    public static final int error_date_not_valid = 2131165252;
    public static final int error_domain_not_valid = 2131165253;
    public static final int error_email_address_not_valid = 2131165254;
    public static final int error_field_must_not_be_empty = 2131165255;
    public static final int error_ip_not_valid = 2131165256;
    public static final int error_notvalid_personfullname = 2131165257;
    public static final int error_notvalid_personname = 2131165258;
    public static final int error_only_numeric_digits_allowed = 2131165259;
    public static final int error_only_numeric_digits_range_allowed = 2131165260;
    public static final int error_only_standard_letters_are_allowed = 2131165261;
    public static final int error_phone_not_valid = 2131165262;
    public static final int error_this_field_cannot_contain_special_character = 2131165263;
    public static final int error_url_not_valid = 2131165264;
    public static final int expert_reviews = 2131165332;
    public static final int expiration_date = 2131165333;
    public static final int facebook = 2131165334;
    /**
     * facebook_app_id holds only the number of a string resource, as do google_app_id,
     * gcm_defaultSenderId, mixpanel_token and publishable_key. The identifier text itself is not
     * in this class; it has to be read at runtime through a resource lookup with this ID.
     */
    public static final int facebook_app_id = 2131165335;
    public static final int fair = 2131165336;
    public static final int fake_vin_warning = 2131165337;
    /**
     * Answer IDs come before question IDs because the names are sorted: faq_a1 is 2131165338 and
     * faq_q1 is 2131165344. Each question therefore sits six above its answer. That offset holds
     * only for these listed values and for exactly six pairs, so deriving one ID from another by
     * arithmetic ties callers to these numbers.
     */
    public static final int faq_a1 = 2131165338;
    public static final int faq_a2 = 2131165339;
    public static final int faq_a3 = 2131165340;
    public static final int faq_a4 = 2131165341;
    public static final int faq_a5 = 2131165342;
    public static final int faq_a6 = 2131165343;
    public static final int faq_q1 = 2131165344;
    public static final int faq_q2 = 2131165345;
    public static final int faq_q3 = 2131165346;
    public static final int faq_q4 = 2131165347;
    public static final int faq_q5 = 2131165348;
    public static final int faq_q6 = 2131165349;
    public static final int fb_cant_edit = 2131165350;
    public static final int feedback = 2131165351;
    public static final int feedback_sent = 2131165352;
    public static final int finish = 2131165353;
    public static final int flashlight = 2131165354;
    public static final int footer_more = 2131165355;
    public static final int force_quit = 2131165356;
    public static final int forgot_password = 2131165357;
    public static final int forgot_password_des = 2131165358;
    public static final int free_credit = 2131165359;
    public static final int free_credit_des_1 = 2131165360;
    public static final int free_credit_des_2 = 2131165361;
    public static final int gcm_defaultSenderId = 2131165362;
    public static final int gender = 2131165363;
    public static final int get_detail = 2131165364;
    public static final int get_more = 2131165365;
    public static final int give_up_test_drive = 2131165366;
    public static final int go_to_update = 2131165367;
    public static final int google_app_id = 2131165368;
    public static final int help_feedback = 2131165369;
    public static final int hint_enter_vin = 2131165370;
    public static final int hint_promo_code = 2131165371;
    public static final int home_archived_empty = 2131165372;
    public static final int home_checked_empty = 2131165373;
    public static final int home_checked_error = 2131165374;
    public static final int incompatible_exception = 2131165375;
    public static final int initializing = 2131165376;
    public static final int invalid_card = 2131165377;
    public static final int invalid_vin = 2131165378;
    public static final int invite_friends_content = 2131165379;
    public static final int jsi_card = 2131165380;
    public static final int keep_driving = 2131165381;
    public static final int launcher_name = 2131165382;
    public static final int learn_more = 2131165383;
    public static final int learn_more_legal_issues = 2131165384;
    public static final int learn_more_records = 2131165385;
    public static final int learn_more_sales_history = 2131165386;
    public static final int left = 2131165387;
    public static final int legal_issues = 2131165388;
    public static final int legal_notices = 2131165389;
    public static final int lie_card = 2131165390;
    public static final int loading = 2131165391;
    public static final int login = 2131165392;
    public static final int login_error = 2131165393;
    public static final int login_fb = 2131165394;
    public static final int logout = 2131165395;
    public static final int madein = 2131165396;
    /**
     * messenger_send_button_text is listed among the upper-block names, but its value, 2131165249,
     * lies in the lower block. It sits between the common_ run, which ends at 2131165248, and
     * status_bar_notification_info_overflow at 2131165250.
     */
    public static final int messenger_send_button_text = 2131165249;
    public static final int mileage = 2131165397;
    public static final int mileage_zipcode_message = 2131165398;
    public static final int miscellaneous = 2131165399;
    public static final int mixpanel_token = 2131165400;
    public static final int name = 2131165401;
    public static final int need_activation = 2131165402;
    public static final int need_activation_referral = 2131165403;
    public static final int need_login = 2131165404;
    public static final int network_unstable = 2131165405;
    public static final int new_version = 2131165406;
    public static final int next = 2131165407;
    public static final int nmvtis_disclaimer = 2131165408;
    public static final int no_adapter_selected = 2131165409;
    public static final int no_credits = 2131165410;
    public static final int no_network = 2131165411;
    public static final int no_obd_adapter = 2131165412;
    public static final int no_owner_cost = 2131165413;
    /**
     * notices_close and notices_title are 2131165265 and 2131165266 in the lower block.
     * notices_default_style, listed between them, is 2131165414 in the upper block, so a shared
     * prefix does not mean neighbouring numbers.
     */
    public static final int notices_close = 2131165265;
    public static final int notices_default_style = 2131165414;
    public static final int notices_title = 2131165266;
    public static final int notification_center_empty = 2131165415;
    public static final int notifications_received = 2131165416;
    public static final int obd_install_des = 2131165417;
    public static final int obd_pairing = 2131165418;
    public static final int obd_port_location = 2131165419;
    public static final int offer_price = 2131165420;
    public static final int ok = 2131165421;
    public static final int open_source_licenses = 2131165422;
    public static final int overpriced = 2131165423;
    public static final int pair = 2131165424;
    public static final int password = 2131165425;
    public static final int password_reset = 2131165426;
    public static final int payment = 2131165427;
    public static final int payment_success = 2131165428;
    public static final int plug_in_obd = 2131165429;
    public static final int plug_in_obd_des = 2131165430;
    public static final int powertrain = 2131165431;
    public static final int powertrain_description = 2131165432;
    public static final int press_once_again_to_exit = 2131165433;
    public static final int press_start = 2131165434;
    public static final int privacy_policy = 2131165435;
    public static final int problem_record = 2131165436;
    public static final int proceed = 2131165437;
    public static final int product_info = 2131165438;
    public static final int profile = 2131165439;
    public static final int profile_updated = 2131165440;
    public static final int promotion = 2131165441;
    public static final int publishable_key = 2131165442;
    public static final int purchase = 2131165443;
    public static final int records = 2131165444;
    public static final int recover = 2131165445;
    public static final int report_credit = 2131165446;
    public static final int resend = 2131165447;
    public static final int reset_password = 2131165448;
    public static final int reset_password_success = 2131165449;
    public static final int restoring = 2131165450;
    public static final int sale_card = 2131165451;
    public static final int sales_history = 2131165452;
    public static final int sample = 2131165453;
    public static final int scan = 2131165454;
    public static final int scan_des_1 = 2131165455;
    public static final int scan_des_2 = 2131165456;
    public static final int scan_obd_adapter = 2131165457;
    public static final int send_feedback = 2131165458;
    public static final int shipping_info = 2131165459;
    public static final int shipping_name = 2131165460;
    public static final int signup = 2131165461;
    public static final int signup_error = 2131165462;
    public static final int signup_fb = 2131165463;
    public static final int skip = 2131165464;
    public static final int start = 2131165465;
    public static final int state = 2131165466;
    public static final int status_bar_notification_info_overflow = 2131165250;
    public static final int street_address = 2131165467;
    public static final int style = 2131165468;
    public static final int submit = 2131165469;
    public static final int swipe_to_learn_more = 2131165470;
    public static final int terminate = 2131165471;
    public static final int terms_of_service = 2131165472;
    public static final int terms_privacy = 2131165473;
    public static final int test_drive = 2131165474;
    public static final int test_drive_bad = 2131165475;
    public static final int test_drive_content = 2131165476;
    public static final int test_drive_content_title = 2131165477;
    public static final int test_drive_good = 2131165478;
    public static final int test_drive_title = 2131165479;
    public static final int theft_card = 2131165480;
    /**
     * The 21 title_ names form one consecutive run from 2131165481 to 2131165501. Within it,
     * title_intro1 to title_intro3 are 2131165493 to 2131165495, so adding an index to
     * title_intro1 reaches the other two only while the values stay as listed.
     */
    public static final int title_aireport_analysis_view = 2131165481;
    public static final int title_aireport_reviews_view = 2131165482;
    public static final int title_app_intro = 2131165483;
    public static final int title_card = 2131165484;
    public static final int title_edit_mileage_zipcode = 2131165485;
    public static final int title_edit_offer_price = 2131165486;
    public static final int title_edit_seller = 2131165487;
    public static final int title_edmunds_tco = 2131165488;
    public static final int title_give_up_test_drive = 2131165489;
    public static final int title_home_archived = 2131165490;
    public static final int title_home_checked = 2131165491;
    public static final int title_home_searched = 2131165492;
    public static final int title_intro1 = 2131165493;
    public static final int title_intro2 = 2131165494;
    public static final int title_intro3 = 2131165495;
    public static final int title_nmvtis_disclaimer = 2131165496;
    public static final int title_notifications = 2131165497;
    public static final int title_unlock_dialog = 2131165498;
    public static final int title_vin_input_view = 2131165499;
    public static final int title_vin_test_drive_view = 2131165500;
    public static final int title_vin_view = 2131165501;
    public static final int trim = 2131165502;
    public static final int twitter = 2131165503;
    public static final int unknown_error = 2131165504;
    public static final int unlock = 2131165505;
    /**
     * unlock_content1 and its _1 to _3 variants take 2131165507 to 2131165510, and unlock_content2
     * follows at 2131165511. The names compare at the digit 1 before 2, so every suffixed variant
     * sorts, and numbers, ahead of unlock_content2.
     */
    public static final int unlock_content0 = 2131165506;
    public static final int unlock_content1 = 2131165507;
    public static final int unlock_content1_1 = 2131165508;
    public static final int unlock_content1_2 = 2131165509;
    public static final int unlock_content1_3 = 2131165510;
    public static final int unlock_content2 = 2131165511;
    public static final int unlock_content3 = 2131165512;
    public static final int unlock_cost = 2131165513;
    public static final int unlock_title = 2131165514;
    public static final int update = 2131165515;
    public static final int updating = 2131165516;
    public static final int use_credit = 2131165517;
    /**
     * The user_manager_ entries occupy 2131165518 to 2131165522 and the user_state_ entries
     * 2131165523 to 2131165527. These are plain int constants rather than an enum, so the compiler
     * accepts any int wherever one of them is used.
     */
    public static final int user_manager_error_user_state = 2131165518;
    public static final int user_manager_get_profile = 2131165519;
    public static final int user_manager_login = 2131165520;
    public static final int user_manager_logout = 2131165521;
    public static final int user_manager_update_profile = 2131165522;
    public static final int user_state_logged_in = 2131165523;
    public static final int user_state_logged_out = 2131165524;
    public static final int user_state_logging_in = 2131165525;
    public static final int user_state_logging_out = 2131165526;
    public static final int user_state_unknown = 2131165527;
    public static final int version = 2131165528;
    public static final int view_details = 2131165529;
    public static final int vin = 2131165530;
    public static final int vin_not_found = 2131165531;
    public static final int warning = 2131165532;
    public static final int welcome = 2131165533;
    public static final int worth_buying = 2131165534;
    /**
     * zipcode, at 2131165535, has the highest ID here and sits 16318112 below Integer.MAX_VALUE
     * (2147483647). Every value therefore fits a signed int, and all of them are positive.
     */
    public static final int zipcode = 2131165535;
}
