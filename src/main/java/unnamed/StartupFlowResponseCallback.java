package unnamed;

import android.util.Log;

import com.obraren.tool.network.response.IResponse;

/** The activation report's answer: the user is registered either way. */
class StartupFlowResponseCallback implements IResponse<Object> {
    private final StartupFlow flow;

    StartupFlowResponseCallback(StartupFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess(Object data) {
        StartupFlow.registerUser(flow);
    }

    @Override
    public void onFailure(String code, String msg) {
        Log.w("StartupFlow", "activation not reported: " + code + " " + msg);
        StartupFlow.registerUser(flow);
    }
}
