package unnamed;

import android.util.Log;

import com.obraren.tool.network.response.IResponse;
import com.quavafen.callshow.module.launch.LaunchActivity;

/** The user's registration: in review mode the start waits for it before it goes on. */
class RegisterCallback implements IResponse<Object> {
    private final StartupFlow flow;

    RegisterCallback(StartupFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess(Object data) {
        proceedInReview();
    }

    @Override
    public void onFailure(String code, String msg) {
        Log.w("StartupFlow", "user not registered: " + code + " " + msg);
        proceedInReview();
    }

    private void proceedInReview() {
        if (AppState.isReviewMode()) {
            ((LaunchActivity.LaunchStartupFlow) flow).proceed();
        }
    }
}
