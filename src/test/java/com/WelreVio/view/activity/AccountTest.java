/*
 * Exercises the account screens reached from Home's profile icon under Robolectric with native
 * graphics. Each test signs in a seeded user through the profile helper and then drives one screen
 * against a backend started per test. Every tap goes through tap, which idles the main looper so
 * ButterKnife's posted re-enable runs before the next tap. Started activities are read from the
 * shadow queue: TestApp.next or TestApp.start runs them, results are handed back by hand, and
 * started drains the queue where other screens may slip in. post reads backend state directly over
 * HTTP to check counts the app does not display.
 */
package com.WelreVio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.recentlocations.RecentLocations;
import com.WelreVio.notification.RxNotification;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.facebook.login.LoginStandInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mym.ui.decoration.library.StickyHeaderAdapter;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import backend.BackendServer;

/** The account screens, from Home, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    // Seeded users of the backend stand-in.
    private static final String ASHA = "9876500001";
    /**
     * Second seeded user; only installReferralAndTweetStatus signs in with it, and that test
     * expects this account's profile to show a reward of Rs. 50 after two installs.
     */
    private static final String RAVI = "9876500002";

    private BackendServer server;
    /**
     * The Robolectric application, used for preferences, the content resolver, the package
     * manager, broadcasts and intents started outside a screen.
     */
    private Application app;

    @Before
    public void setUp() {
        // A fresh process: no database left open by the last test.
        AppDatabase.destroyInstance();
        app = RuntimeEnvironment.getApplication();
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        // Runs what the last clicks posted: ButterKnife's click debouncing re-enables all views
        // (a static flag) only through a posted runnable.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void viewAccount() throws Exception {
        // Loads the profile of the first seeded user. The two PIN rows are found by their titles,
        // and the menu is scrolled when needed to reach them. Tapping the wallet text opens a
        // sheet that shows the balance and the rewards separately.
        ProfileActivity profile = profile(ASHA);
        assertEquals("Asha Verma", TestApp.text(profile, R.id.tv_name));
        assertEquals("asha.verma@mail.example", TestApp.text(profile, R.id.tv_email));
        assertEquals(ASHA, TestApp.text(profile, R.id.tv_phone));
        assertTrue(TestApp.text(profile, R.id.tv_total_pickle_amount).endsWith(" wallet - 500"));
        assertEquals("1234", pinOf(profile, "Delivery PIN"));
        assertEquals("4321", pinOf(profile, "Pickle Lockers"));

        tap(profile.findViewById(R.id.tv_total_pickle_amount));
        Dialog wallet = ShadowDialog.getLatestDialog();
        assertEquals("Rs. 500", ((TextView) wallet.findViewById(R.id.tv_fooddoo_wallet)).getText().toString());
        assertEquals("Rs. 20", ((TextView) wallet.findViewById(R.id.tv_fooddoo_rewards)).getText().toString());
    }

    @Test
    public void editNameAndEmail() throws Exception {
        ProfileActivity profile = profile(ASHA);
        tap(profile.findViewById(R.id.iv_edit_profile));
        // TestApp.next starts the activity that Profile queued when the edit icon was tapped.
        EditProfileActivity edit = TestApp.next(profile);
        assertEquals("Asha Verma", TestApp.text(edit, R.id.edt_user_name));
        type(edit, R.id.edt_user_name, "Asha Rao");
        type(edit, R.id.edt_user_email, "asha.rao@mail.example");
        tap(edit.findViewById(R.id.btn_update));
        // The update runs asynchronously, so the test waits for the screen to finish before
        // reading the toast.
        TestApp.waitFor(edit::isFinishing);
        assertEquals("Your profile is updated.", ShadowToast.getTextOfLatestToast());

        // Profile shows the new name and e-mail from the edit screen's returned result, which has
        // to be handed over by hand.
        returnResult(profile, edit);
        assertEquals("Asha Rao", TestApp.text(profile, R.id.tv_name));
        assertEquals("asha.rao@mail.example", TestApp.text(profile, R.id.tv_email));
        // The server kept them: a new visit shows them too.
        ProfileActivity again = TestApp.start(new Intent(app, ProfileActivity.class));
        TestApp.waitFor(() -> "Asha Rao".equals(TestApp.text(again, R.id.tv_name)));
    }

    @Test
    public void changePhoto() throws Exception {
        ProfileActivity profile = profile(ASHA);
        ImageView photo = profile.findViewById(R.id.img_profile);

        // First tap: the permissions are asked; the person allows them.
        tap(photo);
        // The first tap requests runtime permissions. Granting them in the shadow application and
        // then calling onRequestPermissionsResult directly plays the person allowing them; a new
        // int array is all zeros, which is PackageManager.PERMISSION_GRANTED for each permission.
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        // Take Photo: the camera app returns its thumbnail.
        pick(0);
        // Item 0 of the three-item picker starts the camera, and the result's "data" extra carries
        // a 48 by 48 red bitmap as the thumbnail.
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture(Color.RED)));
        TestApp.waitFor(() -> "Profile photo updated".equals(ShadowToast.getTextOfLatestToast()));
        // The user_image preference becomes a URL under the backend's base ending in .png, which
        // shows the thumbnail was uploaded and its address saved.
        String first = FeastoPrefUtils.getParam(profile, "user_image", "").toString();
        assertTrue(first, first.startsWith(server.baseUrl()) && first.endsWith(".png"));
        TestApp.waitFor(() -> photo.getDrawable() != null);

        // Choose from Library: the gallery returns a content URI.
        ShadowToast.reset();
        tap(photo);
        pick(1);
        // Item 1 starts a chooser with the gallery request inside it, and the chooser intent is
        // the one receiveResult answers.
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The PNG bytes of a blue picture are registered for the content URI so the app can read
        // an image from it once the result arrives.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(picture(Color.BLUE))));
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        // The toast was reset before the second tap, so the first upload's toast cannot satisfy
        // this wait; a URL different from the first then shows a second upload happened.
        TestApp.waitFor(() -> "Profile photo updated".equals(ShadowToast.getTextOfLatestToast()));
        String second = FeastoPrefUtils.getParam(profile, "user_image", "").toString();
        assertFalse(second.equals(first));
    }

    @Test
    public void changePins() throws Exception {
        ProfileActivity profile = profile(ASHA);
        // changePin only checks that the sheet closed, so these waits cover the backend round trip
        // until the row shows the new PIN. Changing the lockers PIN afterwards leaves the delivery
        // PIN at 5678, which shows the two are stored separately.
        changePin(profile, "Delivery PIN", "5678");
        TestApp.waitFor(() -> "5678".equals(pinOf(profile, "Delivery PIN")));
        assertEquals("PIN updated successfully", ShadowToast.getTextOfLatestToast());
        changePin(profile, "Pickle Lockers", "8765");
        TestApp.waitFor(() -> "8765".equals(pinOf(profile, "Pickle Lockers")));
        assertEquals("5678", pinOf(profile, "Delivery PIN"));
    }

    @Test
    public void changePassword() throws Exception {
        ProfileActivity profile = profile(ASHA);
        // open taps the row and starts whatever screen that tap queued, typed as the caller's
        // variable expects.
        ChangePasswordActivity screen = open(profile, "Change Password");
        type(screen, R.id.edt_current_password, "Asha@1234");
        type(screen, R.id.edt_new_password, "Asha@5678");
        type(screen, R.id.edt_confirm_password, "Asha@5678");
        tap(screen.findViewById(R.id.btn_update));
        // On success the screen finishes, so the test waits for that before checking the toast.
        TestApp.waitFor(screen::isFinishing);
        assertEquals("Your password is changed.", ShadowToast.getTextOfLatestToast());
    }

    // The screen's checks send nothing; the server refuses a wrong current password.
    @Test
    public void passwordChecksAndWrongCurrentPassword() throws Exception {
        ProfileActivity profile = profile(ASHA);
        ChangePasswordActivity screen = open(profile, "Change Password");
        type(screen, R.id.edt_current_password, "Asha@1234");
        // "abc" fails the new-password rule and "abd" does not match it, so both fields get errors
        // from the screen itself. Emptying the new password then swaps its error for the one
        // asking for a password.
        type(screen, R.id.edt_new_password, "abc");
        type(screen, R.id.edt_confirm_password, "abd");
        tap(screen.findViewById(R.id.btn_update));
        assertEquals(screen.getString(R.string.toast_enter_valid_password), error(screen, R.id.tl_new_password));
        assertEquals(screen.getString(R.string.toast_reenter_password_doesnt_match), error(screen, R.id.tl_confirm_password));
        type(screen, R.id.edt_new_password, "");
        tap(screen.findViewById(R.id.btn_update));
        assertEquals(screen.getString(R.string.toast_enter_your_password), error(screen, R.id.tl_new_password));
        assertFalse(ProgressDialogUtils.getInstance(screen).isShow());

        ShadowToast.reset();
        type(screen, R.id.edt_current_password, "Wrong@1234");
        type(screen, R.id.edt_new_password, "Asha@5678");
        type(screen, R.id.edt_confirm_password, "Asha@5678");
        tap(screen.findViewById(R.id.btn_update));
        // With valid new passwords the request goes out. The earlier reset means this wait ends
        // only on the backend's reply, and the screen stays open afterwards.
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The current password is not correct.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void notifications() throws Exception {
        ProfileActivity profile = profile(ASHA);
        NotificationActivity screen = open(profile, "Notifications");
        RecyclerView list = screen.findViewById(R.id.recv_notifications);
        // Waits until the list is shown with at least two rows bound from the backend.
        TestApp.waitFor(() -> list.isShown() && list.getChildCount() >= 2);
        // Newest first: the seeded order of two days ago, then the welcome of the day the account was made.
        assertTrue(title(list, 0).startsWith("Order"));
        assertTrue(title(list, 1).startsWith("Welcome"));
        View welcome = list.getChildAt(1);
        // Two days, two headers: room is left above each row for its date.
        assertTrue(list.getChildAt(0).getTop() > 0);
        assertTrue(welcome.getTop() > list.getChildAt(0).getBottom());
        // Two days back in milliseconds: 2 x 24 x 3600 x 1000 = 172,800,000, with the final long
        // factor keeping the product in long arithmetic. header binds a fresh header holder for a
        // position and reads its date.
        Date twoDaysAgo = new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        assertEquals(new SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH).format(twoDaysAgo), header(list, 0));
        assertFalse(header(list, 1).equals(header(list, 0)));

        // Read more opens a popup whose description repeats the row's text, and the close icon
        // dismisses it.
        tap(welcome.findViewById(R.id.txt_read_more));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(((TextView) welcome.findViewById(R.id.txt_notify_desc_title)).getText().toString(),
                ((TextView) popup.findViewById(R.id.tv_description)).getText().toString());
        tap(popup.findViewById(R.id.img_close));
        assertFalse(popup.isShowing());

        // Removing the push token's instance completes.
        RxNotification.removeInstance().test().assertComplete();
    }

    @Test
    public void referAFriend() throws Exception {
        ProfileActivity profile = profile(ASHA);
        ReferFriendsActivity refer = open(profile, "Refer a Friend");
        // The signed-in user's id from preferences; every share link's referrer value starts with
        // it, followed by the channel name.
        String userId = FeastoPrefUtils.getParam(refer, "userId", "").toString();

        // One code per user: the server gives the same one each time.
        String code = referralCode(refer);
        assertFalse(code.isEmpty());
        assertEquals(code, referralCode(refer));

        // shareOnWhatsApp registers a package with this name first, and the shared intent then
        // targets it.
        assertEquals("com.whatsapp", shareOnWhatsApp(refer).getPackage());

        // Facebook: the person logs in on the login screen, then the link is shared.
        tap(refer.findViewById(R.id.fab_share_facebook));
        // Without a Facebook session the button starts a login screen, which TestApp.start runs.
        // Its result is handed back to the refer screen before the share link is read.
        Intent login = shadowOf(refer).getNextStartedActivity();
        LoginStandInActivity loginScreen = TestApp.start(login);
        type(loginScreen, LoginStandInActivity.ID_NAME, "Asha Verma");
        type(loginScreen, LoginStandInActivity.ID_EMAIL, "asha.verma@mail.example");
        tap(loginScreen.findViewById(LoginStandInActivity.ID_LOG_IN));
        shadowOf(refer).receiveResult(login, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
        assertTrue(shared(refer).endsWith("&referrer=" + userId + "~Facebook~75mission"));

        // The Twitter link also goes through a chooser, read by shared.
        tap(refer.findViewById(R.id.fab_share_twitter));
        assertTrue(shared(refer).endsWith("&referrer=" + userId + "~Twitter~75mission"));

        tap(refer.findViewById(R.id.fab_share_google));
        // The Google share starts a plain ACTION_SEND intent with no chooser, so it is looked up
        // by that action.
        Intent plus = started(refer, Intent.ACTION_SEND);
        assertTrue(plus.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=" + userId + "~Googleplus~75mission"));

        tap(refer.findViewById(R.id.fab_share_email));
        // E-mail sharing goes through a chooser that wraps a mailto SENDTO intent.
        Intent email = started(refer, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=" + userId + "~Email~75mission"));
    }

    @Test
    public void termsAndPrivacyPages() throws Exception {
        Activity home = TestApp.launchToHome();
        tap(home.findViewById(R.id.iv_profile));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edt_mobile_number)).setText("9876500099");
        // No sign-in is needed here: the number typed into the sheet leads to RegisterActivity
        // rather than to OTP entry.
        tap(sheet.findViewById(R.id.btn_login_mobile));
        RegisterActivity register = TestApp.next(home);

        // tapLink finds the clickable span with exactly this text in the terms line and calls its
        // onClick, which starts TermsAndConditionsActivity for that page.
        tapLink(register, "Privacy Policy");
        TermsAndConditionsActivity privacy = TestApp.next(register);
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle().toString());
        assertEquals("https://www.webpages.example/privacy", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());

        tapLink(register, "Terms & Conditions");
        TermsAndConditionsActivity terms = TestApp.next(register);
        assertEquals("https://www.webpages.example/terms", shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void contactUs() throws Exception {
        ProfileActivity profile = profile(ASHA);
        ContactUsActivity screen = open(profile, "Contact Us");
        // The contact fields are pre-filled from the signed-in account, and submitting with no
        // message sets an error on the message field.
        assertEquals("Asha Verma", TestApp.text(screen, R.id.edt_name));
        assertEquals("asha.verma@mail.example", TestApp.text(screen, R.id.edt_email));
        assertEquals(ASHA, TestApp.text(screen, R.id.edt_phone));
        tap(screen.findViewById(R.id.btn_submit));
        assertNotNull(error(screen, R.id.tl_message));

        type(screen, R.id.edt_message, "My lunch came late today.");
        tap(screen.findViewById(R.id.btn_submit));
        // With a message typed, submitting finishes the screen and shows the thank-you toast.
        TestApp.waitFor(screen::isFinishing);
        assertEquals("Thank you. We will get back to you within a day.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOut() throws Exception {
        ProfileActivity profile = profile(ASHA);
        // The address saved before sign-out, kept so the test can show it gets replaced.
        String saved = FeastoPrefUtils.getParam(app, "full_address", "").toString();
        tapRow(profile, "Sign Out");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        TestApp.waitFor(profile::isFinishing);
        // After sign-out, userId is empty and the saved-address table holds nothing. full_address
        // becomes the newest recent location, which differs from the address saved before.
        assertEquals("", FeastoPrefUtils.getParam(app, "userId", ""));
        assertEquals(0, AppDatabase.getInMemoryDatabase(app).addressItemDAO().getAllAddress().size());
        List<RecentLocations> recent = AppDatabase.getInMemoryDatabase(app).recentLocationsDAO().getRecentLocations();
        // Back at the last located place instead of the saved address.
        assertEquals(recent.get(0).getAddress_text(), FeastoPrefUtils.getParam(app, "full_address", ""));
        assertFalse(saved.equals(recent.get(0).getAddress_text()));

        // Profile restarts Home with CLEAR_TOP. Starting that intent shows the recent location,
        // and the profile icon now opens the sign-in sheet instead of starting Profile.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity home = TestApp.start(intent);
        assertEquals(recent.get(0).getAddress_text(), TestApp.text(home, R.id.tv_address_text));
        // Signed out: the profile icon asks to sign in again.
        tap(home.findViewById(R.id.iv_profile));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_login_mobile));
    }

    @Test
    public void installReferralAndTweetStatus() throws Exception {
        // Ravi shares his code; a friend's phone installs the app with it.
        ProfileActivity profile = profile(RAVI);
        ReferFriendsActivity refer = open(profile, "Refer a Friend");
        String code = referralCode(refer);
        // Each install broadcast is sent under a different ANDROID_ID, so the app reports the two
        // installs as coming from separate devices.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "friend-phone-1");
        // The install-referrer broadcast action, restricted to this app's package, carries the
        // code as its referrer extra.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", code));
        String body = "{\"user_id\":\"" + FeastoPrefUtils.getParam(app, "userId", "") + "\"}";
        // The count is read straight from the backend through post with the user's id, polling
        // until the receiver's report has reached it.
        TestApp.waitFor(() -> post("getreferralcodeApi", body).contains("\"referralcount\":1"));

        // He shares a WhatsApp link too; another friend's phone installs the app from it.
        String referrer = Uri.parse(shareOnWhatsApp(refer).getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("referrer");
        assertEquals(FeastoPrefUtils.getParam(app, "userId", "") + "~Whatsapp~75mission", referrer);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "friend-phone-2");
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", referrer));

        // The server counts both installs for Ravi; then his account shows the credit.
        TestApp.waitFor(() -> post("getreferralcodeApi", body).contains("\"referralcount\":2"));
        // No second sign-in is done: a fresh ProfileActivity loads the same account, and its
        // rewards line reads Rs. 50 after the two counted installs.
        ProfileActivity again = TestApp.start(new Intent(app, ProfileActivity.class));
        TestApp.waitFor(() -> "Ravi Menon".equals(TestApp.text(again, R.id.tv_name)));
        tap(again.findViewById(R.id.tv_total_pickle_amount));
        assertEquals("Rs. 50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_fooddoo_rewards)).getText().toString());
        // The wallet sheet is dismissed so it does not stay up over the notifications screen
        // opened next.
        ShadowDialog.getLatestDialog().dismiss();
        NotificationActivity notes = open(again, "Notifications");
        RecyclerView list = notes.findViewById(R.id.recv_notifications);
        TestApp.waitFor(() -> list.isShown() && list.getChildCount() > 0);
        // The newest notification is the referral credit.
        assertEquals("Referral credit", title(list, 0));

        // The tweet composer reports how the tweet went.
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS").setPackage(app.getPackageName()));
        // The tweet composer's success and failure broadcasts each produce their own toast.
        TestApp.waitFor(() -> "Post shared successfully".equals(ShadowToast.getTextOfLatestToast()));
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE").setPackage(app.getPackageName()));
        TestApp.waitFor(() -> "Post was not shared".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The wallet sheet: amounts reach the payment screen as they were typed, within the limit.
    @Test
    public void walletSheetAmounts() throws Exception {
        ProfileActivity profile = profile(ASHA);
        tap(profile.findViewById(R.id.tv_total_pickle_amount));
        Dialog wallet = ShadowDialog.getLatestDialog();
        tap(wallet.findViewById(R.id.tv_amount_100));
        // Tapping the 100 preset starts PaymentActivity at once with total_amount 100.
        assertEquals(100.0, payment(profile), 0);

        tap(wallet.findViewById(R.id.tv_others));
        assertTrue(wallet.findViewById(R.id.rl_others).isShown());
        tap(wallet.findViewById(R.id.btn_add_money));
        // Add money with an empty amount field just shows a toast.
        assertEquals("Please enter the amount", ShadowToast.getTextOfLatestToast());
        ((EditText) wallet.findViewById(R.id.edt_amount)).setText("20000");
        // 20000 is over the limit, so the tap gives a toast and starts no activity.
        tap(wallet.findViewById(R.id.btn_add_money));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Amount should be less than"));
        assertNull(shadowOf(profile).getNextStartedActivity());
        ((EditText) wallet.findViewById(R.id.edt_amount)).setText("12.5");
        // 12.5 reaches the payment screen unchanged, so fractional amounts are not rounded.
        tap(wallet.findViewById(R.id.btn_add_money));
        assertEquals(12.5, payment(profile), 0);
    }

    // Edit profile: the screen's checks send nothing; the server refuses an e-mail of another account.
    @Test
    public void editProfileChecks() throws Exception {
        ProfileActivity profile = profile(ASHA);
        tap(profile.findViewById(R.id.iv_edit_profile));
        EditProfileActivity edit = TestApp.next(profile);
        type(edit, R.id.edt_user_name, "Al");
        type(edit, R.id.edt_user_email, "asha@");
        tap(edit.findViewById(R.id.btn_update));
        // "Al" has two characters, fewer than the three the screen requires, and "asha@" has no
        // domain, so both fields show errors and no progress dialog appears.
        assertEquals(edit.getString(R.string.toast_name_should_have_atleast_3_characters), error(edit, R.id.tl_user_name));
        assertEquals(edit.getString(R.string.toast_enter_your_valid_email_address), error(edit, R.id.tl_email_id));
        assertFalse(ProgressDialogUtils.getInstance(edit).isShow());
        ShadowToast.reset();

        type(edit, R.id.edt_user_name, "Asha Verma");
        type(edit, R.id.edt_user_email, "ravi.menon@mail.example");
        tap(edit.findViewById(R.id.btn_update));
        // With valid fields the request reaches the backend, which refuses the other seeded user's
        // e-mail, and the screen stays open.
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This e-mail address belongs to another account.", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Home -> profile icon -> sign-in sheet -> number -> OTP -> Home -> profile icon -> Profile. */
    private ProfileActivity profile(String phone) throws Exception {
        // TestApp.signIn completes the sheet-and-OTP flow for this phone on the Home screen.
        Activity home = TestApp.launchToHome();
        TestApp.signIn(home, server, phone);

        // The profile icon is tapped on each poll until Home has queued an activity; peek leaves
        // that intent queued for TestApp.next to start.
        TestApp.waitFor(() -> {
            tap(home.findViewById(R.id.iv_profile));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        ProfileActivity profile = TestApp.next(home);
        // Waits for the name to load and lets pending work settle. Emptying the started queue
        // afterwards means each test sees only intents started by its own taps.
        TestApp.waitFor(() -> !TestApp.text(profile, R.id.tv_name).isEmpty());
        TestApp.settle();
        // Nothing started so far is looked at again.
        shadowOf(app).clearNextStartedActivities();
        return profile;
    }

    /** The menu row with this title, scrolled into view as a person would. */
    private static View row(ProfileActivity profile, String title) {
        RecyclerView menu = profile.findViewById(R.id.rcv_profile);
        View[] found = new View[1];
        // Each poll looks for a bound child with a matching title and otherwise scrolls 100 pixels
        // and tries again, so a row below the fold is reached over several polls.
        TestApp.waitFor(() -> {
            for (int i = 0; i < menu.getChildCount(); i++) {
                View child = menu.getChildAt(i);
                if (title.equals(((TextView) child.findViewById(R.id.tv_title)).getText().toString())) {
                    found[0] = child;
                    return true;
                }
            }
            menu.scrollBy(0, 100);
            return false;
        });
        return found[0];
    }

    private static String pinOf(ProfileActivity profile, String title) {
        return ((TextView) row(profile, title).findViewById(R.id.tv_pin)).getText().toString();
    }

    private static void tapRow(ProfileActivity profile, String title) {
        tap(row(profile, title));
    }

    private static <T extends Activity> T open(ProfileActivity profile, String title) throws Exception {
        tapRow(profile, title);
        return TestApp.next(profile);
    }

    private static void changePin(ProfileActivity profile, String title, String pin) {
        tapRow(profile, title);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edt_new_pin)).setText(pin);
        tap(sheet.findViewById(R.id.btn_update));
        // The sheet closes as soon as Update is tapped, and waiting for the PIN to reach the row
        // is left to the caller.
        assertFalse(sheet.isShowing());
    }

    /** Asks the backend stand-in directly, to see what it holds. */
    private String post(String endpoint, String json) {
        try {
            // The endpoint name is appended to the backend's base URL, the JSON body is posted as
            // UTF-8, and the whole response body is returned.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the
                // entire stream as one token.
                return in.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // Any I/O failure becomes an AssertionError, which fails the polling test and avoids
            // declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Taps an item of the photo picker. */
    private static void pick(int item) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker holds three items; the tests use item 0 for the camera and item 1 for the
        // gallery chooser.
        assertEquals(3, picker.getListView().getAdapter().getCount());
        // performItemClick with a null view runs the list's item listener for that position.
        picker.getListView().performItemClick(null, item, item);
    }

    private static Bitmap picture(int color) {
        // A 48 by 48 ARGB_8888 bitmap filled with one color; red and blue give two distinct
        // pictures.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own intent serves as the request, matching the intent the caller
        // had queued.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** A tap, and the moment after it: ButterKnife takes the next tap only once its posted re-enable has run. */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // Null when the layout shows no error, so tests can compare against a resource string or
        // simply check for non-null.
        return error == null ? null : error.toString();
    }

    /** The text handed to the share chooser that the activity started last. */
    private static String shared(Activity activity) {
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's text is the
        // link.
        return ((Intent) started(activity, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** With WhatsApp installed, taps its share button; the share that the chooser offers. */
    private Intent shareOnWhatsApp(ReferFriendsActivity refer) {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // The package is registered in the shadow package manager before the tap, so the share
        // button finds it installed.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        tap(refer.findViewById(R.id.fab_share_whatsapp));
        return started(refer, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The newest started intent with this action. Other screens may be started meanwhile (the
     * sign-in sheet's Facebook tracker restarts Home when a Facebook login happens anywhere).
     */
    private static Intent started(Activity activity, String action) {
        Intent[] found = new Intent[1];
        TestApp.waitFor(() -> {
            // Each poll drains the whole started queue, keeping the first intent with the action
            // and discarding the rest so leftovers cannot confuse a later lookup.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (found[0] == null && action.equals(intent.getAction()))
                    found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the share button and reads the code from the link handed to the chooser. */
    private static String referralCode(ReferFriendsActivity refer) {
        tap(refer.findViewById(R.id.fab_share));
        String text = shared(refer);
        // Takes everything after "&referrer=" in the link, with surrounding whitespace trimmed.
        return text.substring(text.indexOf("&referrer=") + "&referrer=".length()).trim();
    }

    private static double payment(ProfileActivity profile) {
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default shows up as a mismatch if the extra is missing.
        return intent.getDoubleExtra("total_amount", -1);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.txt_notify_title)).getText().toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String header(RecyclerView list, int position) {
        StickyHeaderAdapter adapter = (StickyHeaderAdapter) list.getAdapter();
        // Creates and binds a header holder for the position and then reads its date text; raw
        // types are used because the adapter's type parameters are not known here.
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(list);
        adapter.onBindHeaderViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_date)).getText().toString();
    }

    /** Taps the underlined link with this text. */
    private static void tapLink(RegisterActivity register, String link) {
        TextView text = register.findViewById(R.id.txt_terms_condition);
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Compares the exact text under each span, so a link is found only by its whole
            // visible wording, and onClick receives the TextView as the clicked view.
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(link)) {
                span.onClick(text);
                return;
            }
        }
        throw new AssertionError("no link " + link);
    }
}
