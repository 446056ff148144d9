package com.xm.push.bean

/** A push's look: its style (the image height is its suffix) and its image. */
class PushConfig(val style: String?, val imageUrl: String?)
