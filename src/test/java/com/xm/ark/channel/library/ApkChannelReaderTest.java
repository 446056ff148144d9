package com.xm.ark.channel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.ChannelResolver;

@RunWith(RobolectricTestRunner.class)
public class ApkChannelReaderTest {

    /** An APK-shaped zip whose signing block holds the channel entry (id 0x71777777) with this JSON. */
    private static byte[] apkWithChannel(String json) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        byte[] plain = zip.toByteArray();
        ByteBuffer eocd = ByteBuffer.wrap(plain, plain.length - 22, 22).order(ByteOrder.LITTLE_ENDIAN);
        int centralDirectory = eocd.getInt(plain.length - 22 + 16);
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        int pairs = 8 + 4 + value.length;
        ByteBuffer block = ByteBuffer.allocate(8 + pairs + 8 + 16).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(pairs + 24).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(pairs + 24);
        block.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        apk.write(plain, 0, centralDirectory);
        apk.write(block.array());
        apk.write(plain, centralDirectory, plain.length - centralDirectory);
        byte[] bytes = apk.toByteArray();
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(bytes.length - 22 + 16, centralDirectory + block.capacity());
        return bytes;
    }

    @Test
    public void readsTheChannelBlockOfTheInstalledApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "base.apk");
        Files.write(apk.toPath(), apkWithChannel("{\"channel\":\"store7\",\"campaign\":\"spring\"}"));
        app.getApplicationInfo().sourceDir = apk.getPath();

        assertEquals("store7", ApkChannelReader.readChannelName(app));
        assertEquals("spring", ApkChannelReader.readExtraInfo(app, "campaign"));
        // ChannelResolver keeps the first channel it found for the process: drop one an earlier test left
        java.lang.reflect.Field cache = ChannelResolver.class.getDeclaredField("channelCache");
        cache.setAccessible(true);
        cache.set(null, null);
        assertEquals("store7", ChannelResolver.getChannel(app));
    }

    @Test
    public void fileWithoutAChannelBlockHasNoChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File notApk = new File(app.getCacheDir(), "plain.apk");
        Files.write(notApk.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        app.getApplicationInfo().sourceDir = notApk.getPath();
        assertNull(ApkChannelReader.readChannelName(app));
        app.getApplicationInfo().sourceDir = new File(app.getCacheDir(), "missing.apk").getPath();
        assertNull(ApkChannelReader.readExtraInfo(app, "campaign"));
    }
}
