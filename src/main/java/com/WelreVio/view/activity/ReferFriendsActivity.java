/*
 * Lets the signed-in user invite others to install the app through WhatsApp, Facebook, Twitter,
 * Google+, e-mail or a generic share sheet. Each icon click builds a store link whose referrer is
 * the stored userId, then a channel tag, then the fixed CampaignId, and passes it to a
 * channel-specific helper. The plain share button instead asks the server for a referral code with
 * request code 311, and onSuccess turns the reply into a share-sheet intent. Facebook login
 * results come back through onActivityResult into callbackManager, which only exists after
 * faceBookSharing has run.
 */
package com.WelreVio.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.ProgressDialogUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferFriendsActivity extends BaseActivity implements View.OnClickListener,
        IResponseListener, BaseActivity.OnceTimeChangeConnection {
    @BindView(R.id.fab_share_whatsapp)
    ImageView fabShareWhatsapp;

    @BindView(R.id.fab_share_facebook)
    ImageView fabShareFacebook;

    @BindView(R.id.fab_share_twitter)
    ImageView fabShareTwitter;

    @BindView(R.id.fab_share_google)
    ImageView fabShareGPlus;

    @BindView(R.id.fab_share_email)
    ImageView fabShareEmail;

    @BindView(R.id.fab_share)
    Button fabShare;
    /**
     * Appended after the channel tag in every referrer value built in onClick.
     */
    private String CampaignId= "~75mission";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set by each icon branch of onClick just before it is used, so it holds the most recently
     * chosen channel.
     */
    private String CampaignName;
    /**
     * Null until faceBookSharing first runs, and replaced on each Facebook share, so only the
     * latest registered callback receives login results.
     */
    CallbackManager callbackManager;
    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    public void onSuccess(String responseStr, int requestCode) {

        // Dismissed before requestCode is checked, so the dialog shown in onClick closes for any
        // reply, including replies this method then ignores.
        ProgressDialogUtils.getInstance(this).dismiss();
        // 311 is the request code passed with the referral-code call in onClick.
        if (requestCode == 311) {
            if (responseStr != null && !responseStr.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // When status is false, or the body is null or empty, nothing is shown beyond
                    // the dialog closing.
                    if (jsonObject.getBoolean("status")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("referreldetail");
                        // getJSONObject and getString throw JSONException when referreldetail or
                        // referralcode is absent, and the outer catch only prints it.
                        String referalcode = jsonObject1.getString("referralcode");
                        try {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // Here the referrer is the server-issued code alone, with no channel
                            // tag or CampaignId, unlike the links built in onClick.
                            String sharelink = ("\nLet me recommend to you Fooddoo App\n\n"+"https://play.google.com/store/apps/details?id=com.WelreVio&hl=en"+"&referrer="+referalcode+"\n");

                            Log.e("--->", sharelink);
                            sendIntent.putExtra(Intent.EXTRA_TEXT,
                                    sharelink);
                            // The chooser lets the user pick any app that accepts text/plain.
                            startActivity(Intent.createChooser(sendIntent, "choose one"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }

    }

    @Override
    public void serverError(String errorString, int requestCode, int responseCode) {
        ProgressDialogUtils.getInstance(this).dismiss();
        AppToast.getInstance().showToast(ReferFriendsActivity.this, getString(R.string.toast_something_went_wrong));
    }

    @Override
    public void onFailure(Throwable error, int requestCode) {
        ProgressDialogUtils.getInstance(this).dismiss();
        AppToast.getInstance().showToast(ReferFriendsActivity.this, FeastooApplication.serverErrorMessage);
    }

    /**
     * Starts a Facebook login asking for publish permission, and opens the share dialog with
     * appLink as its content URL only after that login succeeds. The login screen reports back
     * through onActivityResult, which must forward to callbackManager for the callback registered
     * here to fire.
     */
    private void faceBookSharing(String appLink) {


        FacebookSdk.sdkInitialize(getApplicationContext());
        // A new manager on every call; onActivityResult always forwards to whichever one is
        // current.
        callbackManager = CallbackManager.Factory.create();


        List<String> publishPermissions = Collections.singletonList("publish_actions");

        LoginManager loginManager = LoginManager.getInstance();
        loginManager.logInWithPublishPermissions(this, publishPermissions);
        // Captured by the anonymous callback below.
        String finalAppLink = appLink;
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                ShareLinkContent shareContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(finalAppLink)).build();

                ShareDialog shareDialog = new ShareDialog(ReferFriendsActivity.this);
                shareDialog.show(shareContent);
            }


            // Cancel and error are only printed to standard output, with no message to the user.
            @Override
            public void onCancel() {
                System.out.println("onCancel");
            }

            @Override
            public void onError(FacebookException e) {
                System.out.println("onError");
            }
        });


    }

    /**
     * Builds an ACTION_SENDTO e-mail whose body is the referral link.
     */
    private void emailSharing(String appLink) {
        // mailto: with no address, so only e-mail apps answer and the person picks the recipient.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Install this app");
        emailIntent.putExtra(Intent.EXTRA_TEXT, appLink);
        startActivity(Intent.createChooser(emailIntent, "Send email"));
    }

    /**
     * Builds a Google+ share intent with appLink as its content URL. Request code 0 brings the
     * result to onActivityResult, where it reaches callbackManager only if Facebook sharing ran
     * earlier.
     */
    private void googlePlusSharing(String appLink) {
        Intent intent = new PlusShare.Builder(this)
                .setType("text/plain")
                .setText("Install Fooddoo")
                .setContentUrl(Uri.parse(appLink))
                .getIntent();
        startActivityForResult(intent, 0);

    }

    /**
     * Depends on Twitter.initialize having run in onCreate; the tweet text is the link alone.
     */
    private void twitterSharing(String appLink) {
        new TweetComposer.Builder(this)
                .text(appLink)
                .show();
    }

    private void whatsAppSharing(String appLink) {


        PackageManager pm = getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // Throws NameNotFoundException when no package with this name is installed.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");
            // Since the package is fixed, the chooser offers only that app.
            waIntent.putExtra(Intent.EXTRA_TEXT, appLink);
            startActivity(Intent.createChooser(waIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when the package lookup above fails, so nothing is started.
            AppToast.getInstance().showToast(ReferFriendsActivity.this, getResources().getString(R.string.toast_whatsapp_not_installed));
        }

    }
    /**
     * Results whose data Intent is null are dropped here and never reach the Facebook callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // callbackManager only exists once Facebook sharing was started
        if (data != null && callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, behaves the same as Back.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {

        // Every icon branch builds its link the same way: with userId "42" the Facebook branch
        // gives "...&hl=en&referrer=42~Facebook~75mission". When no userId is stored, getParam
        // falls back to "", so the referrer starts directly with the channel tag.
        switch (view.getId()) {
            case R.id.fab_share_facebook:
                CampaignName = "~Facebook";
               String facebook = "https://play.google.com/store/apps/details?id=com.WelreVio&hl=en" + "&referrer=" + FeastoPrefUtils.getParam(this,"userId","").toString() + CampaignName + CampaignId;
               Log.e("--->",facebook);
              faceBookSharing(facebook);
                break;
            case R.id.fab_share_whatsapp:
                CampaignName = "~Whatsapp";
                String whatsap= "https://play.google.com/store/apps/details?id=com.WelreVio&hl=en" + "&referrer=" + FeastoPrefUtils.getParam(this,"userId","").toString() + CampaignName + CampaignId;
                whatsAppSharing(whatsap);
                break;

            case R.id.fab_share_twitter:
                CampaignName = "~Twitter";
                String twitter= "https://play.google.com/store/apps/details?id=com.WelreVio&hl=en" + "&referrer=" + FeastoPrefUtils.getParam(this,"userId","").toString()  + CampaignName + CampaignId;
                twitterSharing(twitter);
                break;
            case R.id.fab_share_google:
                CampaignName = "~Googleplus";
                String googlePlus = "https://play.google.com/store/apps/details?id=com.WelreVio&hl=en" + "&referrer=" + FeastoPrefUtils.getParam(this,"userId","").toString() + CampaignName + CampaignId;
                googlePlusSharing(googlePlus);
                break;
            case R.id.fab_share_email:
                CampaignName = "~Email";
                String email = "https://play.google.com/store/apps/details?id=com.WelreVio&hl=en" + "&referrer=" + FeastoPrefUtils.getParam(this,"userId","").toString() + CampaignName + CampaignId;
                emailSharing(email);
                break;

            case R.id.fab_share:
                // user_id is the only parameter. The reply arrives in onSuccess, serverError or
                // onFailure with request code 311, and each of them dismisses the dialog shown
                // next.
                HashMap<String, String> param = new HashMap<>();
                param.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
                ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication())
                        .getNetworkClient().getAPI().getreferralcodeApi(param), this, 311, this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        // Must come before the listener setup, since the annotated fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Clears the title; the up arrow is still shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fabShareWhatsapp.setOnClickListener(this);
        fabShareFacebook.setOnClickListener(this);
        fabShareTwitter.setOnClickListener(this);
        fabShareGPlus.setOnClickListener(this);
        fabShareEmail.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        // Sets up the Twitter SDK with the consumer key pair from string resources, so
        // TweetComposer in twitterSharing can run; debug logging is on.
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(getResources().getString(R.string.com_twitter_sdk_android_CONSUMER_KEY), getResources().getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET)))
                .debug(true)
                .build();
        Twitter.initialize(config);
    }

}
