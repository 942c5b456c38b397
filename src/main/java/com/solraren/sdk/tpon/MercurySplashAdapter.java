/*
 * Adapts a Mercury splash ad to the AnyThink custom splash adapter. It loads and shows the ad in
 * two separate stages. In loadAD, the adapter waits for the placement id from
 * MercuryADNUtil.initMercuryOkTopOn, builds a SplashAD with a request listener and applies the
 * optional notch and timeout settings from the extras. It then only fetches the ad. The fetch
 * result goes through MercuryADNUtil to mLoadListener and, when bidding, to the bidding listener.
 * Later, show attaches a render listener and calls showAd into the given container, and render
 * events go to mImpressionListener. adid, mercuryAD and hasAdSuccess are shared between the two
 * stages and stay null or false until the load callback runs.
 */
package com.solraren.sdk.tpon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.splashad.api.ATSplashSkipInfo;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.basic.util.BYUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.mercury.sdk.core.config.MercuryAD;
import com.mercury.sdk.core.model.ADClickJumpInf;
import com.mercury.sdk.core.splash.MercurySplashData;
import com.mercury.sdk.core.splash.MercurySplashRenderListener;
import com.mercury.sdk.core.splash.MercurySplashRequestListener;
import com.mercury.sdk.core.splash.SplashAD;
import com.mercury.sdk.util.ADError;

import java.util.Map;

public class MercurySplashAdapter extends CustomSplashAdapter {

    String tagExt = "--MercurySplashAdapter--";
    String TAG = "[Mercury_ADN] " + tagExt;
    String adid;
    SplashAD mercuryAD;
    /**
     * Set only in onAdSuccess and never cleared.
     */
    boolean hasAdSuccess = false;

    @Override
    public void show(Activity activity, ViewGroup group) {
        // Any throwable from the SDK, including from the render setup, is caught and printed, so
        // show never throws to the caller.
        try {
            if (mercuryAD != null) {

                ATSplashSkipInfo atSplashSkipInfo = getSplashSkipInfo();
                // The mediation skip view is used only when it is a TextView; otherwise Mercury
                // keeps its own skip view.
                if (atSplashSkipInfo != null && atSplashSkipInfo.getSkipView() instanceof TextView) {
                    BYLog.d(TAG + "use CustomSkipView");
                    mercuryAD.setCustomSkipView((TextView) atSplashSkipInfo.getSkipView());
                }

                // The render listener is attached just before showAd, so every render event of
                // this display reaches mImpressionListener.
                mercuryAD.getMercurySplashData().setRenderListener(new MercurySplashRenderListener() {
                    @Override
                    public void onCountDown() {
                        BYLog.d(TAG + "onCountDown");
                        // onCountDown and onSkip both report onSplashAdDismiss, so the mediation
                        // layer sees one close event for either path.
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onSkip() {
                        BYLog.d(TAG + "onSkip");
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {
                        BYLog.d(TAG + "onRenderSuccess");
                        if (mImpressionListener != null) {
                            // A successful render, not the fetch, is reported as the splash being
                            // shown.
                            mImpressionListener.onSplashAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(ADError adError) {
                        // A render failure closes the splash for the mediation layer, as a
                        // dismiss does, so the app moves on.
                        BYLog.d(TAG + "onRenderFail,adError = " + adError);
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onClicked(ADClickJumpInf adClickJumpInf) {
                        BYLog.d(TAG + "onClicked");
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdClicked();
                        }
                    }
                });
                if (BYUtil.isDev()) {
                }
                mercuryAD.showAd(activity, group);
                BYLog.d(TAG + "show ");
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        BYLog.d(TAG + "startBiddingRequest");
        loadAD(context, serverExtra, localExtra, biddingListener);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        BYLog.d(TAG + "loadCustomNetworkAd");
        loadAD(context, serverExtra, localExtra, null);
    }

    private void loadAD(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        MercuryADNUtil.initMercuryOkTopOn(context, serverExtra, mLoadListener, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String repId) {
                try {
                    adid = repId;
                    // Built inside the init callback, because the placement id only exists from
                    // that point on.
                    mercuryAD = new SplashAD(context, adid);
                    mercuryAD.setRequestListener(new MercurySplashRequestListener() {
                        @Override
                        public void onAdSuccess(MercurySplashData mercurySplashData) {
                            BYLog.d(TAG + "onAdSuccess");
                            // Set before onAdSuccess so isAdReady is true when the listeners
                            // react.
                            hasAdSuccess = true;

                            double ecpm = mercuryAD.getEcpm();
                            BYLog.dev(TAG + " price = " + ecpm);
                            // The ecpm is read from the fetched ad and passed on as its price,
                            // with null as the last argument.
                            MercuryADNUtil.onAdSuccess(ecpm, mLoadListener, biddingListener, tagExt, null);
                        }

                        @Override
                        public void onAdFailed(ADError adError) {
                            BYLog.e(TAG + "onAdFailed ，" + adError);
                            // biddingListener is null on the plain-load path, so only
                            // mLoadListener is told there.
                            MercuryADNUtil.onAdFailed(adError, mLoadListener, biddingListener);
                        }

                        @Override
                        public void onMaterialCached() {
                            BYLog.d(TAG + "onMaterialCached");
                        }
                    });
                    // -1 means no timeout override. It changes only if "mry_time_out_ms" parses to
                    // a number. For example, "3000" gives setRequestTimeout(3000). "abc" throws
                    // NumberFormatException inside the inner catch and leaves -1. "0" parses but
                    // fails the positive check below. In every one of these cases the fetch still
                    // goes ahead.
                    int timeOut = -1;
                    try {
                        String splashNotchShow = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_spl_notch_show");
                        if (!BYStringUtil.isEmpty(splashNotchShow)) {
                            // "1" gives showInNotch(true) and any other non-empty value gives
                            // false; an empty or missing value leaves the SDK setting unchanged.
                            mercuryAD.showInNotch(BYStringUtil.isEqual("1", splashNotchShow));
                        }

                        String timeOutStr = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_time_out_ms");
                        if (!BYStringUtil.isEmpty(timeOutStr)) {
                            timeOut = Integer.parseInt(timeOutStr);
                        }

                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    if (timeOut > 0) {
                        mercuryAD.setRequestTimeout(timeOut);
                    }
                    // Only requests the ad; rendering waits until show calls showAd.
                    mercuryAD.fetchAdOnly();
                    BYLog.d(TAG + "fetchAdOnly ");
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void destory() {
        BYLog.d(TAG + "destroy");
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
        // Ready only once a SplashAD exists and it has reported onAdSuccess.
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
