/*
 * Exercises every way into an account from Home under Robolectric, against a BackendServer started
 * per test. The ways covered are mobile number plus OTP, sign-up through RegisterActivity, Google
 * and Facebook through helper activities, and the number check demanded before the wallet. OTPs
 * are read back from the server with lastOtp. Results of the Google and Facebook activities are
 * handed to Home by hand with receiveResult, because Robolectric does not deliver them. Outcomes
 * are checked in stored preferences through pref and in started intents through assertStarted.
 * tearDown must idle the looper, clear the RxJava scheduler hook and stop the server, in that
 * order.
 */
package com.WelreVio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginStandInActivity;
import com.google.android.gms.auth.api.signin.SignInStandInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Sign-in and sign-up from Home, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private BackendServer server;
    /**
     * Set by each test that starts from Home; the register test starts its screen directly and
     * leaves it unset.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click guard (static, re-armed by a post) re-arm before the looper is reset.
        ShadowLooper.idleMainLooper();
        // RxJavaPlugins is process-wide: without this, the TestScheduler installed by the OTP
        // timer test would freeze the computation scheduler for every later test.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        server.stop();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void signInWithMobileAndOtp() throws Exception {
        home = TestApp.launchToHome();
        TestApp.signIn(home, server, "9876500001");

        // The ids checked here are those the server holds for this number's account.
        assertEquals("1001", pref("userId"));
        assertEquals("9876500001", pref("mobile_no"));
        // The account's default address becomes the delivery address.
        assertEquals("5001", pref("address_id"));
        assertEquals("Quay Road, Harbour Side, Saltmere", pref("full_address"));
        home.findViewById(R.id.iv_profile).performClick();
        // Once signed in, the profile icon opens ProfileActivity instead of the sign-in sheet that
        // openSignInSheet expects.
        assertStarted(ProfileActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void signUpWithAnUnknownNumber() throws Exception {
        home = TestApp.launchToHome();
        Dialog sheet = openSignInSheet(home);
        // A number too short is not sent: the sheet stays open.
        ((EditText) sheet.findViewById(R.id.edt_mobile_number)).setText("91234");
        sheet.findViewById(R.id.btn_login_mobile).performClick();
        // Let any request finish before asserting that nothing happened.
        TestApp.settle();
        assertTrue(sheet.isShowing());
        // No activity started means the short number never reached the server.
        assertNull(shadowOf(home).getNextStartedActivity());
        ((EditText) sheet.findViewById(R.id.edt_mobile_number)).setText("9123456780");
        sheet.findViewById(R.id.btn_login_mobile).performClick();

        // An unknown number leads to registration, with the number carried over into the form.
        Activity register = TestApp.next(home);
        assertTrue(register instanceof RegisterActivity);
        assertEquals("9123456780", TestApp.text(register, R.id.edt_user_mobile));
        fillRegister(register, "Nila Rao", "nila.rao@mail.example", "Nila@123", "Nila@123");
        ((CheckBox) register.findViewById(R.id.checkbox_terms_and_conditions)).setChecked(true);
        register.findViewById(R.id.btn_login).performClick();

        Activity otp = TestApp.next(register);
        // The register screen closes as the OTP screen opens, so going back does not return to the
        // form.
        assertTrue(register.isFinishing());
        ((EditText) otp.findViewById(R.id.otp_custom_view)).setText(server.lastOtp("9123456780"));
        otp.findViewById(R.id.btn_submit).performClick();
        // The OTP screen finishing is the sign of a verified code.
        TestApp.waitFor(otp::isFinishing);

        // The new account's id is chosen by the server, so only its presence is checked.
        assertFalse(pref("userId").isEmpty());
        assertEquals("9123456780", pref("mobile_no"));
        home.findViewById(R.id.iv_profile).performClick();
        assertStarted(ProfileActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void verifyTheMobileNumberBeforeTheWallet() throws Exception {
        home = TestApp.launchToHome();
        googleSignIn(home, "Kiran Das", "kiran.das@mail.example");
        // A Google account arrives without a mobile number.
        assertEquals("", pref("mobile_no"));

        home.findViewById(R.id.iv_profile).performClick();
        Activity profile = TestApp.next(home);
        // Wait for the profile's own load before tapping, or the tap could act on a screen still
        // loading.
        TestApp.waitFor(() -> !ProgressDialogUtils.getInstance(profile).isShow());
        profile.findViewById(R.id.tv_total_pickle_amount).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Without a number the wallet tap opens the mobile-number sheet instead of the wallet.
        assertNotNull(sheet.findViewById(R.id.edt_mobile_number));
        ((EditText) sheet.findViewById(R.id.edt_mobile_number)).setText("9123400011");
        sheet.findViewById(R.id.btn_login_mobile).performClick();

        Activity otp = TestApp.next(profile);
        // Opened from the profile, the OTP screen is marked with the "checkout" value, unlike the
        // sign-in path.
        assertEquals("checkout", otp.getIntent().getStringExtra("otpcheck"));
        ((EditText) otp.findViewById(R.id.otp_custom_view)).setText(server.lastOtp("9123400011"));
        otp.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(otp::isFinishing);

        assertEquals("9123400011", pref("mobile_no"));
        // With a number the wallet tap opens the wallet sheet.
        profile.findViewById(R.id.tv_total_pickle_amount).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_money));
    }

    @Test
    public void signInWithGoogle() throws Exception {
        home = TestApp.launchToHome();
        googleSignIn(home, "Meera Pillai", "meera.pillai@mail.example");

        assertEquals("Signed in with Google.", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("mobile_no"));
        home.findViewById(R.id.iv_profile).performClick();
        assertStarted(ProfileActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void signInWithFacebook() throws Exception {
        home = TestApp.launchToHome();
        Dialog sheet = openSignInSheet(home);
        sheet.findViewById(R.id.btn_login_facebook).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The request must carry the Facebook SDK's own login request code for LoginManager to
        // accept the result.
        assertEquals(LoginManager.LOGIN_REQUEST_CODE, request.requestCode);
        Activity facebook = TestApp.next(home);
        ((EditText) facebook.findViewById(LoginStandInActivity.ID_NAME)).setText("Arjun Nair");
        ((EditText) facebook.findViewById(LoginStandInActivity.ID_EMAIL)).setText("arjun.nair@mail.example");
        facebook.findViewById(LoginStandInActivity.ID_LOG_IN).performClick();
        // Robolectric does not route results between activities, so the login screen's result is
        // handed to Home here.
        shadowOf(home).receiveResult(request.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());

        TestApp.waitFor(() -> !pref("userId").isEmpty());
        assertEquals("Signed in with Facebook.", ShadowToast.getTextOfLatestToast());
        // Signed in from the profile icon (104): Home starts again.
        assertTrue(home.isFinishing());
        Activity newHome = TestApp.next(home);
        assertTrue(newHome instanceof HomeActivity);
        newHome.findViewById(R.id.iv_profile).performClick();
        assertStarted(ProfileActivity.class, shadowOf(newHome).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void wrongOtpShowsTheServersMessage_resendWorksOnceTheTimerHasRunOut() throws Exception {
        home = TestApp.launchToHome();
        // The resend timer counts on the computation scheduler: let the test move its clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        String phone = "9876500002";
        Dialog sheet = openSignInSheet(home);
        ((EditText) sheet.findViewById(R.id.edt_mobile_number)).setText(phone);
        sheet.findViewById(R.id.btn_login_mobile).performClick();
        Activity otp = TestApp.next(home);
        TextView timer = otp.findViewById(R.id.txt_remaining_time);
        EditText code = otp.findViewById(R.id.otp_custom_view);

        String sent = server.lastOtp(phone);
        // Pick a code that differs from the one sent: 111111 if the server happened to send
        // 000000, otherwise 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(() -> "The OTP is incorrect or has expired.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        // A wrong code leaves the user signed out.
        assertEquals("", pref("userId"));

        // While counting down, a tap on the label asks for nothing.
        TestApp.waitFor(() -> {
            // Advance one second at a time until the countdown label appears.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return timer.getText().toString().startsWith("Resend OTP - ");
        });
        timer.performClick();
        // No progress dialog means the tap sent no request.
        assertFalse(ProgressDialogUtils.getInstance(otp).isShow());

        TestApp.waitFor(() -> {
            // Ten-second steps until the label switches to the plain resend text, i.e. the
            // countdown is over.
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            return otp.getString(R.string.text_resend_otp).equals(timer.getText().toString());
        });
        timer.performClick();
        // The progress dialog shows the resend request is in flight.
        assertTrue(ProgressDialogUtils.getInstance(otp).isShow());
        TestApp.waitFor(() -> !ProgressDialogUtils.getInstance(otp).isShow());

        // The code from the resend is the one now accepted.
        code.setText(server.lastOtp(phone));
        otp.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor(otp::isFinishing);
        assertEquals("1002", pref("userId"));
    }

    @Test
    public void registerChecksEachField_refusesATakenNumber_linksOpenTheTerms() throws Exception {
        // Start the form directly with a five-digit number to test its checks.
        Activity register = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("mobile_no", "98765").putExtra("redirect_to", 104));
        CheckBox terms = register.findViewById(R.id.checkbox_terms_and_conditions);

        // Each value breaks a rule: a two-letter name, an email with no domain, a weak password
        // and a confirmation that differs from it, plus the short number from the intent.
        fillRegister(register, "Al", "asha@", "abc", "abd");
        // Every field is filled, but the terms box is not ticked: the button stays off.
        assertFalse(register.findViewById(R.id.btn_login).isEnabled());
        terms.setChecked(true);
        // The terms box alone switches the button on; the field errors appear only after a tap.
        assertTrue(register.findViewById(R.id.btn_login).isEnabled());
        clickSignUp(register);
        assertError(register, R.id.tl_user_name, R.string.toast_name_should_have_atleast_3_characters);
        assertError(register, R.id.tl_user_mobile_input, R.string.toast_enter_valid_mobile_number);
        assertError(register, R.id.tl_user_email_input, R.string.toast_enter_your_valid_email_address);
        assertError(register, R.id.tl_user_password_input, R.string.toast_enter_valid_password);
        assertError(register, R.id.tl_user_conform_pwd_input, R.string.toast_reenter_password_doesnt_match);

        // Ten digits starting with 0, and a blank password.
        ((EditText) register.findViewById(R.id.edt_user_mobile)).setText("0123456789");
        ((EditText) register.findViewById(R.id.edt_user_password)).setText("   ");
        clickSignUp(register);
        assertError(register, R.id.tl_user_mobile_input, R.string.toast_enter_valid_mobile_number);
        // A blank password gets its own message, not the one for a weak password.
        assertError(register, R.id.tl_user_password_input, R.string.toast_enter_your_password);

        // All good, but the number belongs to an account already: the server says so.
        fillRegister(register, "Asha Verma", "asha.new@mail.example", "Asha@123", "Asha@123");
        ((EditText) register.findViewById(R.id.edt_user_mobile)).setText("9876500001");
        clickSignUp(register);
        // Valid fields clear their earlier errors.
        assertEquals(null, ((TextInputLayout) register.findViewById(R.id.tl_user_name)).getError());
        TestApp.waitFor(() -> "This mobile number is already registered. Please sign in."
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // The server's refusal keeps the form open and starts nothing.
        assertEquals(null, shadowOf(register).getNextStartedActivity());

        TextView links = register.findViewById(R.id.txt_terms_condition);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        // Two links in the label: the first for the terms, the second for the privacy policy.
        assertEquals(2, spans.length);
        spans[0].onClick(links);
        Intent opened = shadowOf(register).getNextStartedActivity();
        assertStarted(TermsAndConditionsActivity.class, opened);
        assertEquals("Terms and Conditions", opened.getStringExtra("INTENT_TOOLBAR_TITLE"));
        spans[1].onClick(links);
        assertEquals("Privacy Policy", shadowOf(register).getNextStartedActivity().getStringExtra("INTENT_TOOLBAR_TITLE"));
    }

    // ---------------------------------------------------------------- helpers

    private static Dialog openSignInSheet(Activity home) {
        // Idle first: a click accepted earlier leaves the click guard shut until its posted task
        // runs.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.iv_profile).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The Google button proves the latest dialog is the sign-in sheet.
        assertNotNull(sheet.findViewById(R.id.btn_login_google));
        return sheet;
    }

    /** The sheet's Google button, the account given in the sign-in stand-in, its result back to Home. */
    private static void googleSignIn(Activity home, String name, String email) throws Exception {
        Dialog sheet = openSignInSheet(home);
        sheet.findViewById(R.id.btn_login_google).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(234, request.requestCode);
        Activity google = TestApp.next(home);
        ((EditText) google.findViewById(SignInStandInActivity.ID_NAME)).setText(name);
        ((EditText) google.findViewById(SignInStandInActivity.ID_EMAIL)).setText(email);
        google.findViewById(SignInStandInActivity.ID_SIGN_IN).performClick();
        // The sign-in activity closes itself with its result as soon as its button is pressed.
        assertTrue(google.isFinishing());
        shadowOf(home).receiveResult(request.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        // Sign-in completes only once the server has answered and the user id is stored.
        TestApp.waitFor(() -> !pref("userId").isEmpty());
    }

    private static void fillRegister(Activity register, String name, String email, String password, String again) {
        ((EditText) register.findViewById(R.id.edt_user_name)).setText(name);
        ((EditText) register.findViewById(R.id.edt_user_email)).setText(email);
        ((EditText) register.findViewById(R.id.edt_user_password)).setText(password);
        ((EditText) register.findViewById(R.id.edt_re_enterpwd)).setText(again);
    }

    private static void clickSignUp(Activity register) {
        // Idling before the tap lets it pass the click guard; idling after runs what the tap
        // posted, so the errors are in place when read.
        ShadowLooper.idleMainLooper();
        register.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertError(Activity a, int layoutId, int messageId) {
        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // mismatch instead of a NullPointerException.
        assertEquals(a.getString(messageId), String.valueOf(((TextInputLayout) a.findViewById(layoutId)).getError()));
    }

    private static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        assertNotNull("nothing started", intent);
        // Compares class names, since the started intent names its target by component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static String pref(String key) {
        // Unset keys read as "", which the tests treat as signed out or no number stored.
        return FeastoPrefUtils.getParam(RuntimeEnvironment.getApplication(), key, "").toString();
    }
}
