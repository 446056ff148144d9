package com.quavafen.callmodule.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.ContactInfo;
import com.quavafen.callmodule.ui.activity.ContactModifyActivity;
import com.quavafen.callmodule.ui.activity.ContactSelectActivity;
import com.quavafen.callmodule.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactPagesTest {

    /** The phone's contacts: two numbers of one contact and one of another. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"1", "Ann", "100"});
            cursor.addRow(new Object[]{"1", "Ann", "101"});
            cursor.addRow(new Object[]{"2", null, "200"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactThemeListStopsAtTheThemeStore() {
        // the page reads the contacts' themes from ObjectBox as it is made; the store does not open (README)
        assertThrows(LinkageError.class, () -> Robolectric.buildActivity(ContactModifyActivity.class));
    }

    @Test
    public void contactPickShowsTheEmptyPlaceWithoutContacts() throws InterruptedException {
        ContactSelectActivity page = Robolectric.buildActivity(ContactSelectActivity.class).setup().get();
        View empty = page.findViewById(R.id.empty_view);
        assertTrue(LocalServer.await(() -> empty.getVisibility() == View.VISIBLE));
        // nothing picked: confirming neither applies nor returns anything
        page.findViewById(R.id.tv_confirm_btn).performClick();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.back_image_view).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void contactPickListsThePhonesNumbersAndStopsAtItsHiddenColours() throws InterruptedException {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        List<ContactInfo> contacts = SystemUtil.queryContacts(RuntimeEnvironment.getApplication());
        assertEquals(3, contacts.size());
        assertEquals("101", contacts.get(1).getPhoneNum());
        assertEquals("", contacts.get(2).getName());

        // a row's colours are hidden strings, which Color.parseColor refuses when the list lays out (README)
        assertThrows(StringIndexOutOfBoundsException.class, () -> {
            Robolectric.buildActivity(ContactSelectActivity.class).setup();
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        });
    }
}
