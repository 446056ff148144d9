/*
 * Names of tracked events across the content lifecycle: initialization, requests, show,
 * impression, click, detail show, scene open and errors. Each name is resolved through
 * StringLookup.decode when the interface initializes.
 */
package com.xm.ark.content.base.model.constants;

import com.quavafen.callshow.StringLookup;

public interface StatEvent {

    String CONTENT_REQUEST_OBRAREN = StringLookup.decode("");
    String CONTENT_REQUEST = StringLookup.decode("");
    String CONTENT_SHOW = StringLookup.decode("");
    String CONTENT_IMPRESSION = StringLookup.decode("");
    String CONTENT_CLICK = StringLookup.decode("");
    String CONTENT_DETAIL_SHOW = StringLookup.decode("");
    String SCENE_OPEN = StringLookup.decode("");
    String CONTENT_ERROR = StringLookup.decode("");
    String CONTENT_INIT = StringLookup.decode("");

}
