/* Stand-in for the ad SDK's ad listener, which no registry here serves: the callbacks the app implements. */
package com.ew.sdk.ads;

import com.ew.sdk.data.AdBase;

public interface AdListener {
    void onAdLoadSucceeded(AdBase base);

    void onAdNoFound(AdBase base);

    void onAdError(AdBase base, String message, Exception e);

    void onAdClosed(AdBase base);

    void onRewarded(AdBase base);
}
