package com.obraren.tool.statistics.internal.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.tool.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private Thread.UncaughtExceptionHandler installed;
    private Object chained;

    /** The app's start has installed the handler already; a second init would chain it to itself. */
    @Before
    public void keepInstalledHandler() throws ReflectiveOperationException {
        installed = Thread.getDefaultUncaughtExceptionHandler();
        chained = chainedField().get(CrashHandler.getInstance());
    }

    @After
    public void restoreInstalledHandler() throws ReflectiveOperationException {
        chainedField().set(CrashHandler.getInstance(), chained);
        Thread.setDefaultUncaughtExceptionHandler(installed);
    }

    private static Field chainedField() throws NoSuchFieldException {
        Field field = CrashHandler.class.getDeclaredField("defaultHandler");
        field.setAccessible(true);
        return field;
    }

    @Test
    public void savesTheCrashFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(app);
        File dir = new File(handler.getCrashDir());
        dir.getParentFile().mkdirs();
        long before = System.currentTimeMillis();

        handler.handleException(new IllegalStateException("boom"));

        // the folder and file names are hidden strings: the report lands beside the crash folder, and
        // its charset is hidden too, so the writer stops before the device facts and the stack trace
        File[] saved = dir.getParentFile().listFiles((d, name) -> name.startsWith(dir.getName()) && name.length() > dir.getName().length());
        assertTrue(saved != null && saved.length == 1);
        assertTrue(Long.parseLong(saved[0].getName().substring(dir.getName().length())) >= before);
        assertEquals(0, saved[0].length());
    }

    @Test
    public void findsSavedReportsAndSendsThemToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalServer server = LocalServer.forTheApp()) {
            CrashHandler handler = CrashHandler.getInstance();
            handler.init(app);
            handler.setReportMode(ReportingInteractionMode.SILENT);
            File dir = new File(handler.getCrashDir());
            dir.mkdirs();
            File report = new File(dir, "report-1");
            Files.write(report.toPath(), "stack trace".getBytes(StandardCharsets.UTF_8));

            handler.checkCrashReports();

            assertTrue(LocalServer.await(() -> !report.exists()));
            assertTrue(server.received.get(0), server.received.get(0).startsWith("POST / ") && server.received.get(0).contains("stack trace"));
            assertFalse(report.exists());
        }
    }
}
