package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * Stand-in for the SDK maker's debug-tools library (com.xm.ark.debugtools, not served): the contract of a debug
 * page's editable item, which the library shows as a row with a title, a value and a button that opens an edit box.
 */
public final class DebugModelItemEditFac {
    private DebugModelItemEditFac() {
    }

    public static final class DebugModelItemEdit {
        private DebugModelItemEdit() {
        }

        public interface ISettingEdit {
            String showTitle();

            String defaultValue();

            String rightButtonShow();

            String editDialogTitleShow();

            /** The value typed in; true when it was taken. */
            boolean onChangeValue(Context context, String value);
        }

        /** An item that shows no button text and no edit box title of its own. */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String rightButtonShow() {
                return "";
            }

            @Override
            public String editDialogTitleShow() {
                return "";
            }
        }

        /** An item whose title, value, button text and edit box title are given when it is made. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String title;
            private final String value;
            private final String button;
            private final String dialogTitle;

            public JumpTestISettingEdit(String title, String value, String button, String dialogTitle) {
                this.title = title;
                this.value = value;
                this.button = button;
                this.dialogTitle = dialogTitle;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return value;
            }

            @Override
            public String rightButtonShow() {
                return button;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }
        }
    }
}
