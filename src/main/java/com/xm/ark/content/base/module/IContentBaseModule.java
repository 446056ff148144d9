package com.xm.ark.content.base.module;

/** The content SDK's base module: the application and the parameters of the SDK's start. */
public interface IContentBaseModule extends IContentModule {
}
