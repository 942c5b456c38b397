/* Plain stand-in for the AnyThink ad SDK (not served by any registry); written from the project's callers only. */
package com.anythink.rewardvideo.unitgroup.api;

/** Play events of a rewarded video, reported by the adapter ({@code mImpressionListener}). */
public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayClicked();

    void onRewardedVideoAdClosed();

    void onReward();
}
