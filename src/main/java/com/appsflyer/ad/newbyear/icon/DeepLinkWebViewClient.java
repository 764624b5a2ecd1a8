/*
 * Intercepts WebView navigation for an H5PageView: a URL starting with any of three prefixes is
 * handed to the system as an Intent with the URL as its data, and every other URL loads normally
 * inside the WebView.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import codec.StringDecoder;

class DeepLinkWebViewClient extends WebViewClient {
    final H5PageView pageView;
    final Context context;

    DeepLinkWebViewClient(H5PageView pageView, Context context) {
        this.pageView = pageView;
        this.context = context;
    }

    /**
     * Only the request-based overload is overridden, so the older String overload keeps its
     * default behaviour.
     */
    @Override
    @RequiresApi(api = 21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url) && (url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, "")))) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                intent.setData(Uri.parse(url));
                // If no activity can handle the intent, the exception is caught below and the URL
                // loads in the WebView instead.
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
