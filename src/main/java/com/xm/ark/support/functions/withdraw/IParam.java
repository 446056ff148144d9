package com.xm.ark.support.functions.withdraw;

import com.xm.ark.support.functions.withdraw.controller.IWithdraw;

/**
 * The parameters of a withdraw request.
 */
public interface IParam {
    IWithdraw withdrawId(int id);
}
