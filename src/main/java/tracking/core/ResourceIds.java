/*
 * Holds int identifiers for named string entries as public static final fields. Most are assigned
 * in their declarations, while six are assigned in the static block below, which changes how other
 * classes read them.
 */
package tracking.core;

public final class ResourceIds {

    public static final int base_api_url;

    public static final int ht_service_notification_channel_id;
    public static final int ht_service_notification_channel_name;
    public static final int ht_service_notification_group_key;
    public static final int ht_service_notification_text;
    public static final int ht_service_notification_title;

    /**
     * These are constant expressions, so any class that uses one gets the number copied into its
     * own bytecode at compile time. It only sees a new value after it is recompiled.
     */
    public static final int common_google_play_services_enable_button = 2131623984;
    public static final int common_google_play_services_enable_text = 2131623985;
    public static final int common_google_play_services_enable_title = 2131623986;
    public static final int common_google_play_services_install_button = 2131623987;
    public static final int common_google_play_services_install_text = 2131623988;
    public static final int common_google_play_services_install_title = 2131623989;
    public static final int common_google_play_services_notification_channel_name = 2131623990;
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
    public static final int fcm_fallback_notification_channel_label = 2131624017;
    public static final int status_bar_notification_info_overflow = 2131624104;
    public static final int tray__authority = 2131624113;

    static {
        // Fields assigned here rather than in their declarations are not compile-time constants.
        // Other classes read them at run time instead of copying the value in when compiled, and
        // they cannot be used as switch case labels. Every final field declared without a value
        // must be assigned exactly once in this block, or the class does not compile.
        base_api_url = 2131623973;
        ht_service_notification_channel_id = 2131624037;
        ht_service_notification_channel_name = 2131624038;
        ht_service_notification_group_key = 2131624039;
        ht_service_notification_text = 2131624040;
        ht_service_notification_title = 2131624041;
    }

}
