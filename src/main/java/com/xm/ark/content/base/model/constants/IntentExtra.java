/*
 * Key names for extras carrying data, channel id, session id, content id, back, title and config,
 * each resolved by StringLookup.decode.
 */
package com.xm.ark.content.base.model.constants;

import com.quavafen.callshow.StringLookup;

public interface IntentExtra {

    String DATA = StringLookup.decode("");
    String CHANNEL_ID = StringLookup.decode("");
    String SESSION_ID = StringLookup.decode("");
    String CONTENT_ID = StringLookup.decode("");
    String BACK = StringLookup.decode("");
    String TITLE = StringLookup.decode("");
    String CONFIG = StringLookup.decode("");

}
