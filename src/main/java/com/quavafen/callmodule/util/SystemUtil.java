package com.quavafen.callmodule.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import callshow.common.util.ActivityStarter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.quavafen.callmodule.data.model.ContactInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Phone helpers of the call screens: contact names, SIM slots, calling a number.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    /** The plain incoming-call view needs the overlay permission. */
    public static boolean canShowDefaultCallView(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** A number sent with the receiver's call-back action is called back. */
    public static void handleAction(Context context, String number) {
        if (!TextUtils.isEmpty(number)) {
            callPhone(context, number);
        }
    }

    /** Calls the number, or opens the dial pad with it without the call permission. */
    public static void callPhone(Context context, String number) {
        boolean canCall = context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The contact's name for the number, or null. */
    public static String getContactName(String number, Context context) {
        if (TextUtils.isEmpty(number)
                || context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Whether this app is the phone's default dialer. */
    public static boolean isDefaultDialer(Activity activity) {
        TelecomManager telecom = activity.getSystemService(TelecomManager.class);
        return telecom != null && activity.getPackageName().equals(telecom.getDefaultDialerPackage());
    }

    public static boolean isDefaultCallSet(Activity activity) {
        return isDefaultDialer(activity);
    }

    /** Opens the system page where the default apps (the dialer among them) are chosen. */
    public static void openDefaultDialerSettings(Activity activity) {
        ActivityStarter.safeStartActivity(activity, new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
    }

    /** The zero-based SIM slot of a phone account id, or -1 when it can't be determined. */
    public static int getSimId(String accountId, Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        if (manager == null || manager.getActiveSubscriptionInfoList() == null) {
            return -1;
        }
        for (SubscriptionInfo info : manager.getActiveSubscriptionInfoList()) {
            if (TextUtils.equals(accountId, String.valueOf(info.getSubscriptionId()))
                    || TextUtils.equals(accountId, info.getIccId())) {
                return info.getSimSlotIndex();
            }
        }
        return -1;
    }

    /**
     * The number's area from libphonenumber's offline geocoder (a number without a country code is taken as Chinese):
     * the province up to its "省", the rest as the city; null for a number that has none. The geocoder reads its data
     * off the main thread; the callback runs on it.
     */
    public static void queryPhoneNumberInfo(Context context, String number, PhoneInfoCallback callback) {
        ThreadUtils.runInGlobalWorkThread(() -> {
            PhoneNumberInfo info = areaOf(number);
            ThreadUtils.runInUIThread(() -> callback.onResult(info));
        });
    }

    private static PhoneNumberInfo areaOf(String number) {
        try {
            String area = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(
                    PhoneNumberUtil.getInstance().parse(number, "CN"), Locale.CHINA);
            if (area.isEmpty()) {
                return null;
            }
            int cut = area.indexOf('省') + 1;
            return cut > 0 ? new PhoneNumberInfo(area.substring(0, cut), area.substring(cut)) : new PhoneNumberInfo(area, "");
        } catch (NumberParseException e) {
            // not a phone number: no area
            return null;
        }
    }

    public interface PhoneInfoCallback {
        void onResult(PhoneNumberInfo info);
    }

    public static final class PhoneNumberInfo {
        private final String province;
        private final String city;

        public PhoneNumberInfo(String province, String city) {
            this.province = province;
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }

    /** Gives one contact its own ringtone; false when the contact is not changed. */
    public static boolean setContactRingtone(Context context, String path, String contactId) {
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, Uri.fromFile(new java.io.File(path)).toString());
        try {
            return context.getContentResolver().update(contact, values, null, null) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The phone's contacts that have a number, one entry per number. */
    public static List<ContactInfo> queryContacts(Context context) {
        List<ContactInfo> contacts = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(1);
                contacts.add(new ContactInfo(cursor.getString(0), name == null ? "" : name, cursor.getString(2),
                        "", 0, false, "", ""));
            }
        }
        return contacts;
    }

    /** Whether the phone's ringtone is the file at path (the theme's ringtone, once the system took it). */
    public static boolean checkRingtone(Context context, String path) {
        return !TextUtils.isEmpty(path) && Uri.fromFile(new java.io.File(path)).equals(
                android.media.RingtoneManager.getActualDefaultRingtoneUri(context, android.media.RingtoneManager.TYPE_RINGTONE));
    }

    /** Makes the file at path the phone's ringtone; false when the system settings do not take it. */
    public static boolean setRingtone(Context context, String path) {
        if (path == null || path.isEmpty() || !android.provider.Settings.System.canWrite(context)) {
            return false;
        }
        try {
            android.media.RingtoneManager.setActualDefaultRingtoneUri(context,
                    android.media.RingtoneManager.TYPE_RINGTONE, Uri.fromFile(new java.io.File(path)));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
