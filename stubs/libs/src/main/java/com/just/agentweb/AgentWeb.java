// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): builds a real WebView (JavaScript and DOM
// storage on) inside a FrameLayout added to the given parent, with a thin progress bar in the
// indicator colour, the app's WebViewClient/WebChromeClient, and loads the URL given to go().
// STRICT_CHECK turns off file access from file URLs and content access. destroy() tears the
// WebView down.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The WebView gets the app's client, or a plain framework one, with nothing in between. AgentWeb
 * puts its own client in front, which opens tel:, mailto: and similar non-web links in other apps;
 * that does not happen here.
 */
public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebCreator webCreator;
    private final ProgressBar indicator;

    private AgentWeb(AgentBuilder b) {
        FrameLayout parentLayout = new FrameLayout(b.activity);
        WebView webView = new WebView(b.activity);
        parentLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.useIndicator) {
            indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressDrawable(new ClipDrawable(new ColorDrawable(b.indicatorColor), Gravity.START, ClipDrawable.HORIZONTAL));
            int height = Math.round(2 * b.activity.getResources().getDisplayMetrics().density);
            parentLayout.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            indicator.setVisibility(View.GONE);
        } else {
            indicator = null;
        }
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        if (b.securityType == SecurityType.STRICT_CHECK) {
            s.setAllowFileAccessFromFileURLs(false);
            s.setAllowUniversalAccessFromFileURLs(false);
            s.setAllowContentAccess(false);
        }
        WebViewClient viewClient = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        viewClient.owner = this;
        webView.setWebViewClient(viewClient);
        // No file chooser is handled unless the app's client overrides it. The framework default
        // turns file inputs down, whereas AgentWeb answers them with its own picker.
        WebChromeClient chromeClient = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chromeClient.owner = this;
        webView.setWebChromeClient(chromeClient);
        if (b.parent != null) {
            if (b.layoutParams != null) b.parent.addView(parentLayout, b.layoutParams);
            else b.parent.addView(parentLayout);
        }
        webCreator = new WebCreator(parentLayout, webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    void showProgress(int progress) {
        if (indicator == null) return;
        indicator.setProgress(progress);
        indicator.setVisibility(progress > 0 && progress < 100 ? View.VISIBLE : View.GONE);
    }

    AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            showProgress(1);
            webCreator.getWebView().loadUrl(url);
        }
        return this;
    }

    public void destroy() {
        WebView webView = webCreator.getWebView();
        webView.stopLoading();
        ViewGroup holder = webCreator.getWebParentLayout();
        if (holder.getParent() instanceof ViewGroup) ((ViewGroup) holder.getParent()).removeView(holder);
        holder.removeView(webView);
        webView.destroy();
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            return agentWeb.go(url);
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private int indicatorColor;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            useIndicator = true;
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            securityType = type == null ? SecurityType.DEFAULT_CHECK : type;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
