package com.xm.ark.base.beans.sign;

import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInShowAdBean;

/**
 * The coins that a sign-in request gave, and whether the close ad is to be shown (parsed by fastjson).
 */
public class SignInShowAdBean extends ZjtxSignInShowAdBean {
}
