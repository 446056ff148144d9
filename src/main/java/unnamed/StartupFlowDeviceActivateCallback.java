package unnamed;

import com.xm.ark.deviceActivate.operation.ActivateCallback;

/** After the activation answer: unless a notice or the logout flow took over, the remote config comes next. */
class StartupFlowDeviceActivateCallback implements ActivateCallback {
    private final StartupFlow flow;

    StartupFlowDeviceActivateCallback(StartupFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onResult(boolean privacyCallbackNeeded) {
        if (!privacyCallbackNeeded) {
            flow.getRemoteConfig();
        }
    }

    @Override
    public void onDone() {
        flow.getRemoteConfig();
    }
}
