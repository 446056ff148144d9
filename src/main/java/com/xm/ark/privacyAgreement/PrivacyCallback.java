package com.xm.ark.privacyAgreement;

/**
 * Steps of the privacy agreement: 0 the dialog shows, 1 agreed, 2 refused; and the agreement.
 */
public interface PrivacyCallback {
    void onAgree();

    void onStep(int step);
}
