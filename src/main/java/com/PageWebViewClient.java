package com;

import android.webkit.WebViewClient;

/**
 * Keeps the start screen's one-time promo page inside its WebView.
 */
public class PageWebViewClient extends WebViewClient {
}
