/*
 * Shows a web page inside the app with a toolbar title, both taken from the intent, and a progress
 * bar that tracks loading. JavaScript and DOM storage are turned on in initViewsAndEvents before
 * initData loads the url, key presses are checked against the page history, and the web view is
 * destroyed together with the screen.
 */
package cn.sellerex.angel.rider.ui.activities.about;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;

/**
 * 网页显示页面
 * Extras: "url" the page to load and "title" the toolbar title.
 */
public class WebViewActivity extends BaseActivity {
    @Bind(R.id.pb_web)
    ProgressBar mPbWeb;
    @Bind(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getIntent().getStringExtra("title"));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages that use localStorage work; the WebView leaves it off by default.
        settings.setDomStorageEnabled(true);
        // Links open in this page instead of the system browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100; a new navigation reports lower values again and
                // brings it back.
                if (newProgress == 100) {
                    mPbWeb.setVisibility(View.GONE);
                } else {
                    mPbWeb.setVisibility(View.VISIBLE);
                    mPbWeb.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Back steps through the page history first and closes the screen on the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the web view's resources once the screen is gone.
        mWebView.destroy();
    }
}
