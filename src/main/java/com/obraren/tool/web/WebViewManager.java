package com.obraren.tool.web;

import unnamed.WebPageOpener;

/**
 * The launch handler that opens a launch protocol's web page: the web page link of the SDK's launch chain.
 */
public class WebViewManager extends WebPageOpener {
}
