// Stand-in for AgentWeb (com.just.agentweb.WebChromeClient): the framework WebChromeClient plus
// the old openFileChooser callbacks apps override, and the link that moves AgentWeb's progress
// indicator (when an override calls super.onProgressChanged).
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb owner;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (owner != null) owner.showProgress(newProgress);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        if (uploadMsg != null) uploadMsg.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg);
    }
}
