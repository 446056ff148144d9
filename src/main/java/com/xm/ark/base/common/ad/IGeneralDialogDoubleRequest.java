package com.xm.ark.base.common.ad;

/**
 * A request that doubles the reward that the reward dialog shows, handed to the dialog by whoever opened it.
 */
public interface IGeneralDialogDoubleRequest {
    void doRequest(IDoubleListener listener);
}
