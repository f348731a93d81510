/* Stand-in for the ad SDK's exit-dialog listener, which no registry here serves. */
package com.ew.sdk.ads.listener;

public interface ExitListener {
    void onExit();

    void onNo();
}
