/*
 * Holds string constants meant to be used as keys, grouped by blank lines into related sets.
 * Fields of an annotation type are implicitly public static final, and because they are
 * compile-time constants their values are copied into each class that reads them, so changing a
 * value means recompiling those classes.
 */
package com.WelreVio.utils.typeDefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention only drops uses of this annotation from class files; the type and its constants
 * still compile and can be referenced.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AppCommonConsType {
    String PREF_CONST_IS_FIRSTTIME = "is_first_time_launch";
    String PREF_CONST_LOGIN_RESPONSE = "login_response";
    String PREF_CONST_USER_ID = "userId";

    String USER_EMAIL_ID = "email_id";
    String REFFERAL_CODE = "referral_code";
    String USER_NAME = "username";
    String USER_MOBILE_NO = "mobile_no";
    String USER_OTP_STATUS = "otp_status";

    String AREA_NAME = "area_name";
    String REGION_ADDRESS_FULL = "full_address";
    String REGION_ID = "region_id";
    String ZONE_ID = "zone_id";
    String PREF_CONST_URL = "url";
    String CART_COUNT = "court_count";
    String ADDRESS_ID = "address_id";
    String PREF_CONST_DELIVERY_PIN = "delivery_pin";
    String PREF_CONST_IS_REWARDS_LOCKER = "locker_pin";
    String USER_LOCATION_TYPE = "location_type";
    String USER_REWARDS_BALANCE = "rewards_balance";
    String USER_OFFER_BALANCE = "rewards_offer_balance";
    String USER_OFFER_USABLE_BALANCE = "rewards_offer_usable_balance";

    String MSG_KEY = "m";
    String PROMO_KEY = "promocode";
    String TITLE_KEY = "title";
    String FCM_SUB_TITLE_KEY = "subtitle";
    String FCM_BODY = "body";
    String SMALLIMAGE_KEY = "smallIcon";
    String LARGEIMAGE_KEY = "largeIcon";
    String FCM_FCM_IMAGE = "urlImageString";
    String PREF_CONST_PUSH_NOTIFICATION = "push_token";
    String ORG_CART_COUNT = "org_court_count";
    String USER_ADDRESS_ID = "address_id";
    String PREF_IS_POPULAR_ZONE = "is_popular_xone";
    String PREF_CONST_USER_IMAGE = "user_image";

    String GOOGLE_PROJ_ID = "GOOGLE_PROJECT_ID_PLACEHOLDER";
    String PREF_KEY_USER_LOCATION="PREF_KEY_USER_LOCATION";

    /**
     * From here the values are camel-case forms of the constant names rather than lower-case
     * snake-case keys, so any lookup must match this exact spelling.
     */
    String CUSTOMER_CARE_NO = "CustomerCareNo";

    String CUSTOMER_CARE_EMAIL = "CustomerCareEmail";
    String CUSTOMER_CARE_START_TIMINGS = "CustomerCareStartTimings";

    String CUSTOMER_CARE_END_TIMINGS = "CustomerCareEndTimings";
    String OPENING_TOOL_TIP= "OpeningToolTip";

}
