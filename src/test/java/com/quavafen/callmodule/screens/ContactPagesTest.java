package com.quavafen.callmodule.screens;

import static org.junit.Assert.assertThrows;

import com.quavafen.callmodule.ui.activity.ContactModifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactPagesTest {

    @Test
    public void contactThemeListStopsAtTheThemeStore() {
        // the page reads the contacts' themes from ObjectBox as it is made; the store does not open (README)
        assertThrows(LinkageError.class, () -> Robolectric.buildActivity(ContactModifyActivity.class));
    }
}
