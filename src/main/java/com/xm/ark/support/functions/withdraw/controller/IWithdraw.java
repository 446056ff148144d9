package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import org.json.JSONObject;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

/**
 * A withdraw request: start it, say where a failure goes, and send it.
 */
public interface IWithdraw {
    IWithdraw newRequest();

    /** Where the answer goes; a request that keeps no answer listener ignores it. */
    default IWithdraw success(ResultListener<JSONObject> listener) {
        return this;
    }

    IWithdraw fail(ResultListener<WithdrawError> listener);

    void withdraw();

    void withdrawTasks();

    void customizeWithdrawApply(int rewardType, double money, int configType);

    void customizeWithdrawApply(String taskInfo, int rewardType, double money, int configType);
}
