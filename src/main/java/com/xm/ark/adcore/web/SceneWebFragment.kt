package com.xm.ark.adcore.web

import callshow.common.web.FakeFragment

/** The SDK's web page as a main-screen tab (tab type 1): the page at the tab's address. */
class SceneWebFragment : FakeFragment()
