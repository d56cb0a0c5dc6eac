// Stand-in for AgentWeb (com.just.agentweb.WebViewClient): the framework WebViewClient, linked to
// AgentWeb's progress indicator (hidden when a page finishes, if an override calls super).
package com.just.agentweb;

import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb owner;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (owner != null) owner.showProgress(100);
    }
}
