package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;

public interface IInnerBuyService extends IModuleService, FunctionInnerBuy {
}
