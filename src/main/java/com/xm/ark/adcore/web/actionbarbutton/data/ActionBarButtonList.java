package com.xm.ark.adcore.web.actionbarbutton.data;

import java.util.List;

/** The buttons that a web page puts in its title bar: each a title and the page function that a tap calls. */
public class ActionBarButtonList {
    private List<Button> buttons;

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public static class Button {
        private String title;
        private String callback;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }
}
