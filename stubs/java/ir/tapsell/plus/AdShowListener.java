// Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry here serves. Ads are
// not rebuilt: a request is answered at once with a model carrying a generated response id, and
// "showing" it leaves the given container holding nothing but an empty TapsellBannerView.
// Callers override what they need and call super, so each step does nothing by default.
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

public class AdShowListener {

    public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
    }

    public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
    }

    public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
    }

    public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
    }
}
