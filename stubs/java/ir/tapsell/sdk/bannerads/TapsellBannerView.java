// Stand-in for the Tapsell ad SDK's banner view (ir.tapsell.sdk.bannerads), which no registry here
// serves. Ads are not rebuilt: this is an empty banner area that layouts can hold.
package ir.tapsell.sdk.bannerads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TapsellBannerView extends RelativeLayout {

    public TapsellBannerView(Context context) {
        super(context);
    }

    public TapsellBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
