package com.xm.ark.adcore.core;

/**
 * The app's signer of the extra parameters of a reward ad request.
 */
public interface ExtraRewardParamCreator extends MapSigner {
}
