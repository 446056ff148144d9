package com.quavafen.callmodule.call;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;

/**
 * Keeps the call that {@link CallService} is given and acts on it: answer, reject, hang up, speaker.
 */
public class CallManager {

    private static final CallManager INSTANCE = new CallManager();

    private final PhoneAccountManager phoneAccountManager = new PhoneAccountManager();
    private InCallService service;
    private Call call;
    private int callState;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    /** The bound in-call service, or null when the system unbinds it. */
    public void register(InCallService service) {
        this.service = service;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void removeCall(Call call) {
        if (this.call == call) {
            this.call = null;
        }
    }

    public Call getActiveCall() {
        return call;
    }

    /** A {@link Call} state, or 2 once the call is removed. */
    public void setCallState(int callState) {
        this.callState = callState;
    }

    public int getCallState() {
        return callState;
    }

    /** The number of the call, or "" when there is none. */
    public String getPhoneNumber() {
        if (call == null || call.getDetails() == null || call.getDetails().getHandle() == null) {
            return "";
        }
        return call.getDetails().getHandle().getSchemeSpecificPart();
    }

    /** Answers the ringing call: the service's own call, else through Telecom. */
    public void acceptCall(Context context) {
        if (call != null) {
            call.answer(VideoProfile.STATE_AUDIO_ONLY);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new TelecomCallAnswerer().answerCall(context);
        }
    }

    /** Rejects the ringing call: the service's own call, else through Telecom. */
    public void rejectCall(Context context) {
        if (call != null) {
            call.reject(false, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (tm != null && context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS)
                    == PackageManager.PERMISSION_GRANTED) {
                tm.endCall();
            }
        }
    }

    /** Ends the call, whatever its state. */
    public void hangUp() {
        if (call != null) {
            call.disconnect();
        }
    }

    public boolean isSpeakerOn() {
        CallAudioState state = service == null ? null : service.getCallAudioState();
        return state != null && state.getRoute() == CallAudioState.ROUTE_SPEAKER;
    }

    public void setSpeakerOn(boolean on) {
        if (service != null) {
            service.setAudioRoute(on ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_WIRED_OR_EARPIECE);
        }
    }

    public PhoneAccountManager getPhoneAccountManager() {
        return phoneAccountManager;
    }

    /** Places an outgoing call that waits for a SIM on the chosen account. */
    public class PhoneAccountManager {
        public void phoneAccountSelected(PhoneAccountHandle handle, boolean setDefault) {
            if (call != null) {
                call.phoneAccountSelected(handle, setDefault);
            }
        }
    }
}
