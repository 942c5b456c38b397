/*
 * Adapts a Mercury rewarded video ad to the AnyThink custom rewarded video adapter. The bidding
 * entry and the plain load both go through loadAD. loadAD waits for
 * MercuryADNUtil.initMercuryOkTopOn to hand back a placement id in its callback, and only then
 * builds and loads the RewardVideoAD. Load results go through MercuryADNUtil to mLoadListener and,
 * when bidding, to the bidding listener, while playback events go to mImpressionListener. The
 * fields adid, mercuryAD and hasAdSuccess are set from that callback, so show, isAdReady and
 * getNetworkPlacementId see null or false until a load has run.
 */
package com.solraren.sdk.tpon;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.mercury.sdk.core.config.MercuryAD;
import com.mercury.sdk.core.rewardvideo.RewardVideoAD;
import com.mercury.sdk.core.rewardvideo.RewardVideoADListener;
import com.mercury.sdk.util.ADError;

import java.util.Map;

public class MercuryRewardAdapter extends CustomRewardVideoAdapter {

    /**
     * tagExt is passed to MercuryADNUtil.onAdSuccess as well as prefixing TAG for log lines.
     */
    String tagExt = "--MercuryRewardAdapter--";
    String TAG = "[Mercury_ADN] " + tagExt;
    String adid;
    RewardVideoAD mercuryAD;
    /**
     * Set only in onADLoad and never cleared, so it stays true for the life of this adapter once
     * any load succeeds.
     */
    boolean hasAdSuccess = false;

    @Override
    public void show(Activity activity) {
        // Does nothing if no ad was created yet; any throwable from the SDK is caught and printed,
        // so it never reaches the caller.
        try {
            if (mercuryAD != null) {
                mercuryAD.showAD(activity);
                BYLog.d(TAG + "show ");
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true at once; the bid result arrives later, asynchronously, through biddingListener.
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        BYLog.d(TAG + "startBiddingRequest");
        loadAD(context, serverExtra, localExtra, biddingListener);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        BYLog.d(TAG + "loadCustomNetworkAd");
        // A null biddingListener marks a non-bidding load, so the outcome goes to mLoadListener
        // alone.
        loadAD(context, serverExtra, localExtra, null);
    }

    private void loadAD(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // mLoadListener is also handed to the init helper, and the ad is only built inside the
        // callback, after the helper supplies the placement id.
        MercuryADNUtil.initMercuryOkTopOn(context, serverExtra, mLoadListener, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String adRid) {
                try {
                    // Stored before the ad is built, so getNetworkPlacementId reports the id that
                    // this ad was created with.
                    adid = adRid;
                    mercuryAD = new RewardVideoAD(context, adid, new RewardVideoADListener() {
                        @Override
                        public void onReward() {
                            BYLog.d(TAG + "onReward");
                            if (mImpressionListener != null) {
                                mImpressionListener.onReward();
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            BYLog.d(TAG + "onVideoCached");
                        }

                        @Override
                        public void onVideoComplete() {
                            BYLog.d(TAG + "onVideoComplete");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayEnd();
                            }
                        }

                        @Override
                        public void onNoAD(ADError adError) {
                            BYLog.e(TAG + "onNoAD ，adError =" + adError);
                            // Both listeners are passed; biddingListener is null on the plain-load
                            // path.
                            MercuryADNUtil.onAdFailed(adError, mLoadListener, biddingListener);
                        }

                        @Override
                        public void onADLoad() {
                            BYLog.d(TAG + "onADLoad");
                            // Set before onAdSuccess is called, so isAdReady is already true when
                            // the listeners react to the load.
                            hasAdSuccess = true;

                            // The ecpm is read from the loaded ad and passed on as its price, with
                            // null as the last argument.
                            double ecpm = mercuryAD.getEcpm();
                            BYLog.dev(TAG + " price = " + ecpm);
                            MercuryADNUtil.onAdSuccess(ecpm, mLoadListener, biddingListener, tagExt, null);
                        }

                        @Override
                        public void onADShow() {
                            BYLog.d(TAG + "onADShow");
                        }

                        @Override
                        public void onADExposure() {
                            BYLog.d(TAG + "onADExposure");
                            // Exposure, not onADShow, is what the mediation layer receives as play
                            // start.
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayStart();
                            }
                        }

                        @Override
                        public void onADClicked() {
                            BYLog.d(TAG + "onADClicked");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayClicked();
                            }
                        }

                        @Override
                        public void onADClose() {
                            BYLog.d(TAG + "onADClose");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdClosed();
                            }
                        }
                    });

                    // The value is looked up in the server extras and the local extras. "1" gives
                    // setDefaultVolumeEnable(false), so the video starts muted. Any other
                    // non-empty value, such as "0", enables sound. If the value is empty or
                    // missing, the SDK default stays.
                    String rewardVideoMute = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_reward_v_mute");
                    if (!BYStringUtil.isEmpty(rewardVideoMute)) {
                        mercuryAD.setDefaultVolumeEnable(!BYStringUtil.isEqual("1", rewardVideoMute));
                    }

                    // The load comes after the listener and the volume setting, so both apply to
                    // this request.
                    mercuryAD.loadAD();
                    BYLog.d(TAG + "loadAD");
                } catch (Throwable ex) {
                    // A throwable here is only printed; no listener is called from this path.
                    ex.printStackTrace();
                }
            }
        });
    }


    @Override
    public void destory() {
        if (mercuryAD != null) {
            mercuryAD.destroy();
        }
    }


    @Override
    public String getNetworkPlacementId() {
        return adid;
    }

    @Override
    public String getNetworkSDKVersion() {
        return MercuryAD.getVersion();
    }

    @Override
    public boolean isAdReady() {
        // Ready only once an ad object exists and it has reported onADLoad.
        if (mercuryAD != null && hasAdSuccess) {
            return true;
        }
        return false;
    }

    @Override
    public String getNetworkName() {
        return "Custom Mercury";
    }
}
