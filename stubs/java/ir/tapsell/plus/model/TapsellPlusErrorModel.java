// Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry here serves. Ads are
// not rebuilt: a request is answered at once with a model carrying a generated response id, and
// "showing" it leaves the given container holding nothing but an empty TapsellBannerView.
// The app uses this only as a parameter type; the stand-in never reports an error.
package ir.tapsell.plus.model;

public class TapsellPlusErrorModel {
}
