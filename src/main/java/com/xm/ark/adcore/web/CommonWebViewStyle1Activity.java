package com.xm.ark.adcore.web;

/** The SDK's web page in its first style (launch protocol style 1): the same page, declared on its own. */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
