package com.xm.ark.base.common.ad;

/**
 * Keeps the double request that the next reward dialog is to use: whoever opens the dialog saves it, the dialog
 * peeks at it when it starts.
 */
public final class DoubleRequestSaver {
    private static IGeneralDialogDoubleRequest request;

    private DoubleRequestSaver() {
    }

    public static void save(IGeneralDialogDoubleRequest doubleRequest) {
        request = doubleRequest;
    }

    public static IGeneralDialogDoubleRequest peek() {
        return request;
    }
}
