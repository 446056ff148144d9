package com.xm.ark.base.logout;

/**
 * The logout page's texts: the default ones, or the ones for clearing the personal information.
 */
public enum LogoutUiStyle {
    Default,
    InfoClear
}
