// Stand-in for com.just.agentweb.WebChromeClient (AgentWeb library): the chrome client callers subclass; AgentWeb forwards the WebView's callbacks to it.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
