package com.xm.ark.support.functions.promote;

/**
 * Answer to a promote-link request: whether a link was found, and the link.
 */
public interface IPromoteCallback {
    void getLinkResult(boolean success, String link);
}
