package com.WelreVio.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WelreVio.R;
import com.WelreVio.utils.ProgressDialogUtils;

/**
 * Shows the page of the "url" extra in a WebView, under a toolbar titled with the "title" extra.
 * Home opens it when a banner is tapped.
 */
public class WebviewActivity extends AppCompatActivity {

    WebView webview;

    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webview = findViewById(R.id.webview);
        toolBar = findViewById(R.id.tool_bar);

        toolBar.setTitle(getIntent().getStringExtra("title"));
        toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24px));
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The client is set before loadUrl so the first page also drives the progress dialog.
        webview.setWebViewClient(new MyWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(getIntent().getStringExtra("url"));

        toolBar.setNavigationOnClickListener(view -> WebviewActivity.this.onBackPressed());
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ProgressDialogUtils.getInstance(WebviewActivity.this).show(WebviewActivity.this, getString(R.string.str_progress_msg));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ProgressDialogUtils.getInstance(WebviewActivity.this).dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links of the offer page open here too, not in another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        if (ProgressDialogUtils.getInstance(WebviewActivity.this).isShow()) {
            ProgressDialogUtils.getInstance(WebviewActivity.this).dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the pages opened here before it closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
