// Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry here serves. Ads are
// not rebuilt: a request is answered at once with a model carrying a generated response id, and
// "showing" it leaves the given container holding nothing but an empty TapsellBannerView.
package ir.tapsell.plus.model;

public class TapsellPlusAdModel {

    private final String responseId;

    public TapsellPlusAdModel(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
