/*
 * Singleton callback given to the MIIT device-ID SDK by baiduSource.init; when a supplier arrives
 * it reads the OAID.
 */
package com.xm.ark.baiducore;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.quavafen.callshow.StringDecoder;

public final class OaidSupportListener implements IIdentifierListener {


    /**
     * One shared instance, so every init passes the same listener.
     */
    public final static OaidSupportListener INSTANCE = new OaidSupportListener();
    private OaidSupportListener() {
    }

    @Override
    public final void OnSupport(boolean isSupport, IdSupplier supplier) {

        int sourceIndex = baiduSource.sourceIndex;
        // A null supplier means nothing is read.
        if (supplier != null) {
            supplier.getOAID();

            StringDecoder.decode("");
        }

    }


}
