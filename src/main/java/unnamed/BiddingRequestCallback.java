package unnamed;

import com.xm.ark.base.net.ICommonRequestListener;

/**
 * The answer of CSJ's server-to-server bid, for the loader that asked (BiddingResultTask reads it).
 */
public abstract class BiddingRequestCallback implements ICommonRequestListener {
    public final BiddingAdLoader adLoader;

    protected BiddingRequestCallback(BiddingAdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
