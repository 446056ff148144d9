/*
 * Checks whether the ad source named by sourceId can be used, and starts its initialisation.
 * Callers set an optional target version through the chained setters, then call checkAndInitAd.
 * That method stops at the first failed check: null context, missing SceneAdCore params, no
 * registered source, a standalone or embedded source, or an installed version code below the
 * target. It logs a not-supported message for every failure except the null context. Only a full
 * pass sets adInitStarted; checkEmpty can clear it, and initEnable needs that flag plus a ready
 * source.
 */
package com.xm.ark.content.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.adcore.ad.loader.AdVersionLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.EmbeddedAdSource;
import com.xm.ark.adcore.ad.source.StandaloneAdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.SceneAdCore;
import com.xm.ark.content.base.ContentLog;

import unnamed.StringBuilders;
import unnamed.AdCoreSetup;

public final class ContentSourceInspector {

    private AdSource adSource;

    private final String sourceId;

    private String targetVersionName;
    /**
     * With MIN_VALUE as the default, no version code is below it, so the version check passes
     * until a target is set; for example, installed 5 against target 7 fails, while installed 5
     * with no target passes.
     */
    private int targetVersionCode = Integer.MIN_VALUE;

    private boolean adInitStarted;

    public ContentSourceInspector(String sourceId) {
        this.sourceId = sourceId;
        adInitStarted = false;
    }

    /**
     * 目标版本
     *
     * @param targetVersionCode 资讯Version Code (int)
     * @return {@link ContentSourceInspector}
     */
    public ContentSourceInspector adTargetVersionCode(int targetVersionCode) {
        this.targetVersionCode = targetVersionCode;
        return this;
    }

    /**
     * 目标版本
     *
     * @param targetVersionName 资讯Version Name (String)
     * @return {@link ContentSourceInspector}
     */
    public ContentSourceInspector adTargetVersionName(String targetVersionName) {
        this.targetVersionName = targetVersionName;
        return this;
    }

    public void checkAndInitAd(Context context) {
        SceneAdParams sceneAdParams = SceneAdCore.getParams();
        if (context == null) {
            return;
        }

        if (sceneAdParams == null) {
            ContentLog.notSupport(StringLookup.lookup("") + sourceId + StringLookup.lookup(""));
            return;
        }

        AdCoreSetup.prepare();
        // Assigned before the type and version checks, so it can be non-null even when
        // initialisation was refused.
        adSource = AdSourceRegistry.of(sceneAdParams)
            .getSource(sourceId);

        if (adSource == null) {
            ContentLog.notSupport(StringLookup.lookup("") + sourceId + StringLookup.lookup(""));
            return;
        }

        // these source types are not initialised here
        if (adSource instanceof StandaloneAdSource || adSource instanceof EmbeddedAdSource) {
            ContentLog.notSupport(StringLookup.lookup("") + sourceId + StringLookup.lookup(""));
            return;
        }

        AdVersionLoader.VersionInfo adConfig = AdVersionLoader.find(sourceId);
        // A source with no version info skips this check entirely.
        if (adConfig != null && adConfig.getVersionCode() < targetVersionCode) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringLookup.lookup(""));
            StringBuilders.appendAll(builder, sourceId, "");
            ContentLog.notSupport(builder.append(targetVersionName).toString());
            return;
        }


        // Set before the readiness test, so an already-ready source also counts as started.
        adInitStarted = true;
        if (adSource.isReady()) {
            return;
        }

        adSource.init(context, sceneAdParams);
    }

    public void checkEmpty(String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            ContentLog.notSupport(msg);
            adInitStarted = false;
        }
    }

    public boolean initEnable() {
        return adInitStarted && (adSource != null && adSource.isReady());
    }
}
