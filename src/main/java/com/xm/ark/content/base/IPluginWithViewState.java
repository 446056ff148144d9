package com.xm.ark.content.base;

/** A content plug-in that reports its loading and error state to its host page. */
public interface IPluginWithViewState {
    void setLoading(IPluginViewState viewState);
}
