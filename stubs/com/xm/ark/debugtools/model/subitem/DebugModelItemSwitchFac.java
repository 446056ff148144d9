package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * Stand-in for the SDK maker's debug-tools library (not served): the contract of a debug page's on/off item.
 */
public final class DebugModelItemSwitchFac {
    private DebugModelItemSwitchFac() {
    }

    public static final class DebugModelItemSwitch {
        private DebugModelItemSwitch() {
        }

        public interface ISettingSwitch {
            boolean canClick();

            String showTitle();

            boolean defaultValue();

            void onChangeValue(Context context, boolean value);
        }
    }
}
