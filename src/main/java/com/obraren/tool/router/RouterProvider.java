package com.obraren.tool.router;

import com.blankj.utilcode.util.Utils;
import com.quavafen.callshow.R;

/**
 * The app server's hosts, from the app's settings (res/values/server.xml). The product values that
 * go with each request are not part of this build and stay empty.
 */
public final class RouterProvider {
    private static final RouterProvider INSTANCE = new RouterProvider();
    private final AppService service = new AppService();

    private RouterProvider() {
    }

    public static RouterProvider getInstance() {
        return INSTANCE;
    }

    public AppService getService() {
        return service;
    }

    public static final class AppService {

        public int getNetMode() {
            return Utils.getApp().getResources().getInteger(R.integer.server_net_mode);
        }

        public String getDebugHost() {
            return Utils.getApp().getString(R.string.server_debug_host);
        }

        public String getReleaseHost() {
            return Utils.getApp().getString(R.string.server_release_host);
        }

        public String getPrdId() {
            return "";
        }

        public String getRequestSource() {
            return "";
        }

        public String getRequestTag() {
            return "";
        }

        public String getOaid() {
            return "";
        }

        public String getAppSource() {
            return "";
        }

        public String getAppTag() {
            return "";
        }

        public String getAppExtra() {
            return "";
        }

        public String getDefaultChannel() {
            return "";
        }
    }
}
