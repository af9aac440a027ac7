/*
 * Shows a terms or privacy web page in a WebView under a toolbar whose title comes from the
 * launching intent's "INTENT_TOOLBAR_TITLE" extra; the title also picks which of the two URLs is
 * loaded. The inner WebViewClient shows the shared progress dialog when a page starts and
 * dismisses it when it finishes, and shows a toast on load, HTTP or SSL errors. The hardware back
 * key steps back through the WebView history and closes the screen only when there is none, while
 * the home menu item closes it at once. onDestroy dismisses a dialog that is still showing.
 */
package com.WelreVio.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.ProgressDialogUtils;

public class TermsAndConditionsActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    AppToast toast;

    private void LoadWebViewUrl(String url) {
        // loading url
        webview.loadUrl(url);

    }

    /**
     * Goes one page back in the WebView history, or finishes the activity when the first loaded
     * page is showing, so back never skips pages the user opened.
     */
    private void isWebViewCanGoBack() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    //CHECK INTERNET CONNECTION
    public boolean isInternetConnected() {
        boolean isConnected;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports connected; with no active network
        // (for example, in airplane mode) networkInfo is null and the result is false.
        isConnected = networkInfo != null && networkInfo.isConnected();
        return isConnected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up webview and
        // toolBar in the inflated views.
        setContentView(R.layout.activity_terms_and_conditions);
        ButterKnife.bind(this);
        toast = new AppToast();

        //SETTING THE TOOLBAR AS ACTION_BAR
        toolBar.setTitle(getIntent().getExtras().getString("INTENT_TOOLBAR_TITLE"));
        // The launching intent must carry extras with "INTENT_TOOLBAR_TITLE"; getExtras() returns
        // null for an intent without extras, and the title is read again below to choose the URL.
        toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24px));
        setSupportActionBar(toolBar);
        // Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The client is installed before the first loadUrl, so the first page already drives the
        // progress dialog and its links stay inside this WebView.
        webview.setWebViewClient(new MyWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);

        // The match is case-sensitive: "Privacy Policy" loads the privacy page, while "privacy
        // policy" or "Terms of Use" loads the terms page.
        if (getIntent().getExtras().getString("INTENT_TOOLBAR_TITLE").contains("Privacy")) {
            LoadWebViewUrl("https://www.webpages.example/privacy");
        } else{
            LoadWebViewUrl("https://www.webpages.example/terms");
        }

        //BACK BUTTON PRESSED
        toolBar.setNavigationOnClickListener(view -> TermsAndConditionsActivity.this.onBackPressed());
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is fetched through getInstance each time, so this closes the same dialog
            // that onPageStarted opened; redirects can start and finish several pages per load.
            ProgressDialogUtils.getInstance(TermsAndConditionsActivity.this).dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ProgressDialogUtils.getInstance(TermsAndConditionsActivity.this).show(TermsAndConditionsActivity.this, getString(R.string.str_progress_msg));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            AppToast.getInstance().showToast(TermsAndConditionsActivity.this, getResources().getString(R.string.toast_unexpected_error_occured_reload_page_again));


        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            AppToast.getInstance().showToast(TermsAndConditionsActivity.this, getResources().getString(R.string.toast_unexpected_error_occured_reload_page_again));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The superclass's default handling cancels the load, so the toast only tells the user
            // why the page stopped.
            super.onReceivedSslError(view, handler, error);
            AppToast.getInstance().showToast(TermsAndConditionsActivity.this, getResources().getString(R.string.toast_unexpected_ssl_error_occured_reload_page_again));

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView and returns true, which tells the platform the
            // load was handled here rather than passed to another app.
            view.loadUrl(url);
            return true;
        }
    }

    //ON ACTIVITY DESTROYED
    @Override
    protected void onDestroy() {
        // A load cut short by leaving the screen never reaches onPageFinished, so the dialog is
        // closed here before the window goes away.
        if (ProgressDialogUtils.getInstance(TermsAndConditionsActivity.this).isShow()) {
            ProgressDialogUtils.getInstance(TermsAndConditionsActivity.this).dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back is always consumed here, so the superclass's default back handling never runs
            // for this key.
            isWebViewCanGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //CALLING THE BACK BUTTON
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Unlike the hardware back key, this closes the screen directly and ignores the
            // WebView history.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
