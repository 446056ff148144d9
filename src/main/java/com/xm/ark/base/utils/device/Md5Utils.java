package com.xm.ark.base.utils.device;

import com.blankj.utilcode.util.EncryptUtils;

public class Md5Utils {

    /** The MD5 digest of the text, as hex. */
    public static String MD5Encode(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
