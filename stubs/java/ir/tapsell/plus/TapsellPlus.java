// Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry here serves. Ads are
// not rebuilt: a request is answered at once with a model carrying a generated response id, and
// "showing" it leaves the given container holding nothing but an empty TapsellBannerView. A
// rewarded video is answered the same way, and "showing" it closes at once without a reward.
package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

public class TapsellPlus {

    private TapsellPlus() {
    }

    public static void requestStandardBannerAd(Activity activity, String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        callback.response(new TapsellPlusAdModel(UUID.randomUUID().toString()));
    }

    public static void showStandardBannerAd(Activity activity, String responseId, ViewGroup container, AdShowListener listener) {
        TapsellBannerView banner = new TapsellBannerView(activity);
        banner.setTag(responseId);
        container.removeAllViews();
        container.addView(banner);
        listener.onOpened(new TapsellPlusAdModel(responseId));
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        callback.response(new TapsellPlusAdModel(UUID.randomUUID().toString()));
    }

    /** No video is played, so none is watched: the ad opens and closes at once, with no reward. */
    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        listener.onOpened(new TapsellPlusAdModel(responseId));
        listener.onClosed(new TapsellPlusAdModel(responseId));
    }

    public static void destroyStandardBanner(Activity activity, String responseId, ViewGroup container) {
        View banner = container.findViewWithTag(responseId);
        if (banner != null) {
            container.removeView(banner);
        }
    }
}
