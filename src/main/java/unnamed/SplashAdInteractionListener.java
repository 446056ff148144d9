/*
 * Forwards splash-screen ad events from the ad SDK to the owning adapter's adListener. Click, show
 * start, show error, show end and skip become onAdClicked, onAdShowed, onAdShowFailed and
 * onAdClosed, and the three download-tip dialog callbacks do nothing. adListener is read and
 * null-checked on each event, so one set after the ad loads still gets later events.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

// Implement the SplashAd callback.
class SplashAdInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
  SplashAdInteractionListener(KsSplashAdapter owner) {
    this.owner = owner;
  }
  final KsSplashAdapter owner;

  @Override
  public void onAdClicked() {
    com.quavafen.callshow.StringDecoder.decode("");
    if (owner.adListener != null) owner.adListener.onAdClicked();
  }

  @Override
  public void onAdShowEnd() {
    com.quavafen.callshow.StringDecoder.decode("");
    // Show end and skip both report onAdClosed, so the adapter's listener cannot tell them apart.
    if (owner.adListener != null) owner.adListener.onAdClosed();
  }

  @Override
  public void onAdShowError(int i, String s) {
    com.quavafen.callshow.StringDecoder.decode("");
    com.quavafen.callshow.StringDecoder.decode("");
    // The SDK's error code and message are not passed on.
    if (owner.adListener != null) owner.adListener.onAdShowFailed();
  }

  @Override
  public void onAdShowStart() {
    com.quavafen.callshow.StringDecoder.decode("");
    if (owner.adListener != null) owner.adListener.onAdShowed();
  }

  @Override
  public void onDownloadTipsDialogCancel() {
  }


  @Override
  public void onDownloadTipsDialogDismiss() {
  }

  @Override
  public void onDownloadTipsDialogShow() {
  }

  @Override
  public void onSkippedAd() {
    com.quavafen.callshow.StringDecoder.decode("");
    if (owner.adListener != null) owner.adListener.onAdClosed();
  }
}
