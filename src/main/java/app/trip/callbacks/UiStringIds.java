/*
 * Gathers named int constants so callers can refer to each value by name instead of by its raw
 * number. Every field is a public static final int with a literal initializer, so each is a
 * compile-time constant that the compiler copies into any class that reads it; a changed value
 * reaches those classes only after they are recompiled. The names are sorted, and their values
 * rise strictly in the same order, so no two names share a value.
 */
package app.trip.callbacks;

/**
 * Declared final and holding only static constants, so it carries no per-instance state and no
 * subclass can add names to it.
 */
public final class UiStringIds {
    /**
     * From here to abc_toolbar_collapse_description the values step by exactly one, 2131623936
     * through 2131623962, so these 27 names cover an unbroken run.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    /**
     * The run breaks here: the value jumps by five from 2131623962 to 2131623967, then by four to
     * appsyncSchemaId, so gaps between neighbours are normal and not every number in the range has
     * a name in this class.
     */
    public static final int apolloUrl = 2131623967;
    public static final int appsyncSchemaId = 2131623971;
    /**
     * The common_google_play_services_ names run from 2131623984 to 2131623998 with one hole:
     * 2131623990, between the install title and the notification ticker, has no constant here.
     */
    public static final int common_google_play_services_enable_button = 2131623984;
    public static final int common_google_play_services_enable_text = 2131623985;
    public static final int common_google_play_services_enable_title = 2131623986;
    public static final int common_google_play_services_install_button = 2131623987;
    public static final int common_google_play_services_install_text = 2131623988;
    public static final int common_google_play_services_install_title = 2131623989;
    public static final int common_google_play_services_notification_ticker = 2131623991;
    public static final int common_google_play_services_unknown_issue = 2131623992;
    public static final int common_google_play_services_unsupported_text = 2131623993;
    public static final int common_google_play_services_update_button = 2131623994;
    public static final int common_google_play_services_update_text = 2131623995;
    public static final int common_google_play_services_update_title = 2131623996;
    public static final int common_google_play_services_updating_text = 2131623997;
    public static final int common_google_play_services_wear_update_text = 2131623998;
    public static final int common_open_on_phone = 2131623999;
    public static final int common_signin_button_text = 2131624000;
    public static final int common_signin_button_text_long = 2131624001;
    /**
     * Past this point the numbering is sparse, with short runs such as 2131624022 to 2131624028
     * separated by skipped numbers, so a value cannot be worked out as its neighbour's value plus
     * one.
     */
    public static final int email_address_text = 2131624006;
    public static final int force_change_password_body = 2131624022;
    public static final int force_change_password_button_hint = 2131624023;
    public static final int force_change_password_header = 2131624024;
    public static final int forgot_password_body = 2131624025;
    public static final int forgot_password_button_hint = 2131624026;
    public static final int forgot_password_header = 2131624027;
    public static final int forgot_password_input_code_hint = 2131624028;
    public static final int given_name_text = 2131624031;
    public static final int incorrect_username_or_password = 2131624042;
    public static final int login_failed = 2131624044;
    public static final int mfa_code_empty = 2131624045;
    public static final int mfa_code_sent_message = 2131624046;
    public static final int mfa_failed = 2131624047;
    public static final int mfa_header = 2131624048;
    public static final int package_name = 2131624055;
    public static final int password_change_failed = 2131624056;
    public static final int password_change_no_verification_failed = 2131624057;
    public static final int password_change_success = 2131624058;
    public static final int password_length_validation_failed = 2131624059;
    public static final int phone_number_text = 2131624065;
    public static final int please_wait = 2131624075;
    public static final int search_menu_title = 2131624080;
    /**
     * The sign_in_ and sign_up_ names form another unbroken run of 21 values, from 2131624082 to
     * 2131624102.
     */
    public static final int sign_in_button_text = 2131624082;
    public static final int sign_in_failure_message_format = 2131624083;
    public static final int sign_in_forgot_password = 2131624084;
    public static final int sign_in_hide_password = 2131624085;
    public static final int sign_in_new_account = 2131624086;
    public static final int sign_in_password = 2131624087;
    public static final int sign_in_show_password = 2131624088;
    public static final int sign_in_username = 2131624089;
    public static final int sign_up_confirm_code = 2131624090;
    public static final int sign_up_confirm_code_missing = 2131624091;
    public static final int sign_up_confirm_code_sent = 2131624092;
    public static final int sign_up_confirm_enter_code = 2131624093;
    public static final int sign_up_confirm_failed = 2131624094;
    public static final int sign_up_confirm_success = 2131624095;
    public static final int sign_up_confirm_text = 2131624096;
    public static final int sign_up_confirm_title = 2131624097;
    public static final int sign_up_failed = 2131624098;
    public static final int sign_up_header = 2131624099;
    public static final int sign_up_in_progress = 2131624100;
    public static final int sign_up_success = 2131624101;
    public static final int sign_up_username_missing = 2131624102;
    public static final int status_bar_notification_info_overflow = 2131624104;
    /**
     * The title_ names take seven values in a row, 2131624106 to 2131624112; 2131624105, just
     * after status_bar_notification_info_overflow, is skipped.
     */
    public static final int title_activity_force_change_password = 2131624106;
    public static final int title_activity_forgot_password = 2131624107;
    public static final int title_activity_mfa = 2131624108;
    public static final int title_activity_sign_in = 2131624109;
    public static final int title_activity_sign_up = 2131624110;
    public static final int title_activity_sign_up_confirm = 2131624111;
    public static final int title_dialog_sign_up_failed = 2131624112;
    public static final int user_does_not_exist = 2131624114;
    public static final int username_text = 2131624115;
    /**
     * Holds the highest value in the class, 2131624116, which closes the ascending sequence that
     * began at 2131623936.
     */
    public static final int verify_button_text = 2131624116;
}
