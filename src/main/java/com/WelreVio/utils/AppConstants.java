package com.WelreVio.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppConstants {

    private AppConstants() {
    }

    /**
     * Referral code from the install referrer broadcast; null until one arrives.
     */
    public static String REFERRER_KEY;

    /**
     * Largest amount, in rupees, that one wallet top-up may add.
     */
    public static final int FOODDOO_WALLET_MAX_AMOUNT = 10000;

    /**
     * Items asked for per page of a product list.
     */
    public static final int PAGE_COUNT = 10;

    public static final String SHOWCASE_ID = "home_showcase";

    // Paytm order parameters. The order id is appended to the callback url.
    public static final String PAYTM_MERCHANT_ID = "YOUR_PAYTM_MERCHANT_ID";
    public static final String PAYTM_CHANNEL_ID = "WAP";
    public static final String PAYTM_WEBSITE = "APPPROD";
    public static final String PAYTM_INDUSTRY_TYPE_ID = "Retail";
    public static final String PAYTM_CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";

    /**
     * Day format of the date settings screens, e.g. "05-03-2019". Shared and not thread-safe, so
     * use it on the main thread only.
     */
    public static final SimpleDateFormat sdfDateSettings = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
