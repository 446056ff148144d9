package com.quavafen.callmodule.call;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.ParcelableCall;

import com.android.internal.telecom.IInCallAdapter;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;

/** Telecom calls as the system hands them over, whose commands to Telecom are recorded. */
public final class TestCalls {
    private TestCalls() {
    }

    /** A call with the number and state; each command it sends to Telecom is added to {@code commands}. */
    public static Call call(int state, String number, List<String> commands) {
        ParcelableCall parcelable = new ParcelableCall.ParcelableCallBuilder().setId("1").setState(state)
                .setHandle(Uri.fromParts("tel", number, null)).setCannedSmsResponses(List.of())
                .setChildCallIds(List.of()).setConferenceableCallIds(List.of()).createParcelableCall();
        Call call = Shadow.newInstanceOf(Call.class);
        shadowOf(call).setState(state);
        shadowOf(call).setDetails(Call.Details.createFromParcelableCall(parcelable));
        IInCallAdapter telecom = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    commands.add(method.getName());
                    return null;
                });
        ReflectionHelpers.setField(call, "mInCallAdapter",
                ReflectionHelpers.callConstructor(InCallAdapter.class, ReflectionHelpers.ClassParameter.from(IInCallAdapter.class, telecom)));
        return call;
    }
}
