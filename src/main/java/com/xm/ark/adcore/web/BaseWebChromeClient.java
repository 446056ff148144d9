package com.xm.ark.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The SDK pages' chrome client: a page's file input asks the page's holder to choose a file. */
class BaseWebChromeClient extends WebChromeClient {
    private final FileChooserCallback fileChooserCallback;

    interface FileChooserCallback {
        void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType);

        void showFileChooser(ValueCallback<Uri[]> callback);
    }

    BaseWebChromeClient(FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        if (fileChooserCallback == null) {
            return false;
        }
        fileChooserCallback.showFileChooser(filePathCallback);
        return true;
    }
}
