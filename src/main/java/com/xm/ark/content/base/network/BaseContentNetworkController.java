/*
 * Network controller that ties its own teardown to the hosting activity's lifecycle. The
 * constructor resolves the activity behind the given context and, if it is a ComponentActivity,
 * registers itself as a lifecycle observer. An ON_DESTROY event then calls destroy, which
 * unregisters and hands off to the parent's teardown. sendRequest only attaches a response
 * transformer; the caller sends the request afterwards.
 */
package com.xm.ark.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.content.base.utils.ContextCompat;

import org.json.JSONObject;

import unnamed.RequestConfig;
import unnamed.ResponseTransformer;

public abstract class BaseContentNetworkController extends BaseNetController implements
        LifecycleEventObserver {

    /**
     * Non-null only while this controller is registered as an observer; destroy clears it so a
     * repeated destroy skips the removal.
     */
    private Lifecycle lifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);

        Activity activity = ContextCompat.getActivity(context);
        // Any other context, such as an application context, gets no automatic teardown; destroy
        // then runs only when called directly.
        if (activity instanceof ComponentActivity) {
            lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    /**
     * Builds a new RequestConfig from the stored context on every call, so each request gets its
     * own config.
     */
    public RequestConfig getNetClient() {
        return RequestConfig.create(mContext );
    }

    @CallSuper
    @Override
    public void destroy() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
        super.destroy();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Lifecycle cleanup happens here, and destroy also removes this observer during the
            // same dispatch.
            destroy();
            return;
        }
    }

    public  <T> void sendRequest(ContentRequest<T> netRequest,
                                    ResponseTransformer<T, JSONObject> transformer) {
        netRequest.setResponseTransformer(transformer);
    }

}
