/*
 * Reports bidding outcomes to ad loaders. reportLoss tells a losing loader which loader beat it,
 * and reportWin tells a winning loader which loader it is credited against. Only loaders in
 * bidding mode receive the ECPM win or loss callback. In reportWin, both branches also read the
 * winner's source type, scene id and position id.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

public class BiddingReporter {
    private static final String TAG = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static void reportLoss(AdLoader loser, AdLoader winner) {
        StringDecoder.decode("");
        // With no winner given, the loser is passed as its own winner, so biddingECPMLoss never
        // gets null from here.
        if (winner == null) {
            winner = loser;
        }
        if (loser.isBiddingMode()) {
            loser.biddingECPMLoss(winner);
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    static void reportWin(AdLoader winner, AdLoader reallyRealdyWinner, AdLoader winFromSdkArg) {
        StringDecoder.decode("");
        // A winner supplied by the SDK overrides reallyRealdyWinner, and that loader is what
        // biddingECPMWin receives.
        if (winFromSdkArg != null) {
            reallyRealdyWinner = winFromSdkArg;
        }
        if (winner.isBiddingMode()) {
            winner.biddingECPMWin(reallyRealdyWinner);
            StringDecoder.decode("");
            winner.getSource().getSourceType();
            StringDecoder.decode("");
            winner.getSceneAdId();
            StringDecoder.decode("");
            winner.getPositionId();
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            winner.getSource().getSourceType();
            StringDecoder.decode("");
            winner.getSceneAdId();
            StringDecoder.decode("");
            winner.getPositionId();
            StringDecoder.decode("");
        }
        for (int i = 0; i < 10; i++) {}
    }
}
