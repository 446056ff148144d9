/*
 * Defines the contract that every content module meets: a name, a numeric code, access to the
 * application context, and setup through init with the application and content params.
 * BaseDefaultModule extends BaseContentModule to give each fallback module in this package a name
 * from StringLookup and a fixed code.
 */
package com.xm.ark.content.base.module;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentParams;

public interface IContentModule {
    String codeName();

    Context getApplicationContent();

    int getCode();

    void init(Application application, ContentParams contentParams);

    /**
     * Shared parent of the DefaultModule fallbacks, so each one only adds its own feature methods.
     */
    static class BaseDefaultModule extends BaseContentModule {
        public String codeName() {
            String name = StringLookup.lookup("");
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return name;
        }

        public int getCode() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
            // Every subclass that does not override this method reports Integer.MAX_VALUE.
            return Integer.MAX_VALUE;
        }
    }
}
