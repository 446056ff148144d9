package com.content;

import android.os.Bundle;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanFragment;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

/** Makes the page of a Xiaoman scene: it asks the server for the scene's config and then loads the scene. */
public final class SceneFragmentFactory {
    private final String sceneId;

    public SceneFragmentFactory(String sceneId) {
        this.sceneId = sceneId;
    }

    public XiaomanFragment getFragment() {
        SceneXiaomanFragment fragment = new SceneXiaomanFragment();
        Bundle args = new Bundle();
        args.putString(StringLookup.lookup(""), sceneId);
        fragment.setArguments(args);
        return fragment;
    }
}
