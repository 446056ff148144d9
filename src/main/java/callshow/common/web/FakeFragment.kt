package callshow.common.web

import com.xm.ark.adcore.web.WebViewContainerFragment

/** A tab whose page is a web address: the SDK's web page at that address. */
class FakeFragment : WebViewContainerFragment()
