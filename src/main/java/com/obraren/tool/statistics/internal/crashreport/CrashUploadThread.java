package com.obraren.tool.statistics.internal.crashreport;

import com.obraren.tool.network.ApiHelper;
import com.obraren.tool.network.response.IResponse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.RequestBuilder2;

/**
 * Sends each saved crash report to the app server and deletes the ones the server took.
 */
final class CrashUploadThread extends Thread {
    private final CrashHandler handler;

    CrashUploadThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        File dir = new File(handler.getCrashDir());
        String[] names = dir.list(new CrashFileFilter(handler));
        if (names == null) {
            return;
        }
        for (String name : names) {
            File report = new File(dir, name);
            try {
                String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
                RequestBuilder2 request = (RequestBuilder2) ApiHelper.buildRequest(ApiHelper.getFullUrl(""));
                request.addParam(CrashHandler.reportFileKey, text);
                request.request(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        report.delete();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        CrashLog.warn(name, code + " " + msg, handler);
                    }
                });
            } catch (IOException e) {
                CrashLog.error(name, "read failed", e);
            }
        }
    }
}
