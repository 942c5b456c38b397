/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.core.rewardvideo;

import com.mercury.sdk.util.ADError;

/** Events of a rewarded video ad; only onNoAD is ever called here. */
public interface RewardVideoADListener {
    void onADLoad();

    void onNoAD(ADError error);

    void onVideoCached();

    void onADShow();

    void onADExposure();

    void onADClicked();

    void onVideoComplete();

    void onReward();

    void onADClose();
}
