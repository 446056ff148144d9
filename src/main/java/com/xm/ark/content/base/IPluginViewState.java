package com.xm.ark.content.base;

/** The loading and error views of the page that hosts a content plug-in. */
public interface IPluginViewState {
    void changeLoading(int visibility);

    void changeError(int visibility);
}
