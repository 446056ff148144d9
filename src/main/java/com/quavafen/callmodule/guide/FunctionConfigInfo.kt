package com.quavafen.callmodule.guide

/** The config callback's name for the function config entries that [GuideManager.applyFunctionConfigs] takes. */
typealias FunctionConfigInfo = callshow.common.bean.TablePlaqueConfigBean
