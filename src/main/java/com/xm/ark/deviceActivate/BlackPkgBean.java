package com.xm.ark.deviceActivate;

import java.util.List;

/**
 * The server's list of packages to look for on the device, and its test list.
 */
public class BlackPkgBean {
    public List<String> pkgNames;
    public List<String> pkgNamesTest;
}
