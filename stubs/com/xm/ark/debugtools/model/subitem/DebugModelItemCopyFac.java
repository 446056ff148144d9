package com.xm.ark.debugtools.model.subitem;

/**
 * Stand-in for the SDK maker's debug-tools library (not served): the contract of a debug page's item that shows a
 * value for the user to copy.
 */
public final class DebugModelItemCopyFac {
    private DebugModelItemCopyFac() {
    }

    public static final class DebugModelItemCopy {
        private DebugModelItemCopy() {
        }

        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }
    }
}
