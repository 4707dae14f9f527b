/*
 * Subclass of a_2 whose a() calls Convert.showInterstitialAd on the activity reached through the
 * conversion handler.
 */
package com.elrivel.videotoaudio;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {

    final ConversionResponseHandler conversionHandler;

    InterstitialAdListener(ConversionResponseHandler conversionHandler) {
        this.conversionHandler = conversionHandler;
    }

    @Override
    public void a() {
        conversionHandler.convertActivity.showInterstitialAd();
    }
}
