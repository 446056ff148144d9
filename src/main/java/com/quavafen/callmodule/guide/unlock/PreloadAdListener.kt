package com.quavafen.callmodule.guide.unlock

import com.xm.ark.adcore.ad.listener.AdEventListener

/** The listener of the ad that the unlock loads ahead, so that the next reward video is ready: it waits for no event. */
class PreloadAdListener(val viewModel: NewUserUnlockViewModel) : AdEventListener()
