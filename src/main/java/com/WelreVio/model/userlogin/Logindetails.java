package com.WelreVio.model.userlogin;

import com.WelreVio.model.myaccount.UsersItem;

/**
 * One entry of "customerlist" in a login reply. It is the same user record that the account
 * reply lists under "users", with the same keys, so it reuses UsersItem.
 */
public class Logindetails extends UsersItem {
}
