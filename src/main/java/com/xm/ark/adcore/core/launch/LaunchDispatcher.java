/*
 * Runs a link through a fixed chain of four action handlers and reports whether the chain handled
 * it.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.os.Build;

import unnamed.ActionHandler;
import unnamed.IntermediateActionHandler;
import unnamed.TerminalActionHandler;
import unnamed.WebPageOpener;
import unnamed.WithdrawActionHandler;

class LaunchDispatcher {

    /**
     * Head of the chain; the static block links WebPageOpener to WithdrawActionHandler, then
     * IntermediateActionHandler, then TerminalActionHandler, in that order.
     */
    private static ActionHandler chain = new WebPageOpener();

    // Build the handler chain: each handler passes the link on to the next one
    static {
        ActionHandler withdrawActionHandler = new WithdrawActionHandler();
        chain.setNext(withdrawActionHandler);

        ActionHandler intermediateActionHandler = new IntermediateActionHandler();
        withdrawActionHandler.setNext(intermediateActionHandler);

        ActionHandler terminalActionHandler = new TerminalActionHandler();
        intermediateActionHandler.setNext(terminalActionHandler);
    }

    /**
     * Only the head is called here, so every link enters at WebPageOpener; the result is whatever
     * that call returns.
     */
    public static boolean launch(Context context, String link){
        boolean handled = chain.handle(context, link);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return handled;
    }

}
