/*
 * Lazily opens a Room StatDatabase and hands out its StatDao. The first call to getDatabase,
 * direct or through getStatDao, builds the single holder under a class lock, and later calls reuse
 * it. The database name is a decoded prefix followed by the current process name after two regex
 * replacements, so the name depends on the process.
 */
package com.xm.ark.statistics.cache.repository;

import android.content.Context;

import androidx.room.Room;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

public class StatDatabaseHolder {
    /**
     * Volatile, so a thread that sees a non-null instance also sees its fully built database
     * field.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // ModuleService must already return an IModuleSceneAdService here, because the application
        // context comes from it.
        Context appContext = ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
        String curProcessName = AppUtils.getCurProcessName(appContext);

        // When the process name cannot be found, the package name stands in, so the replacements
        // below never run on null.
        if (curProcessName == null) {
            curProcessName = appContext.getPackageName();
        }
        String processPart = curProcessName.replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        String realDbName = StringDecoder.decode("") + processPart;


        database = Room.databaseBuilder(appContext,
                StatDatabase.class, realDbName)
                .build();
    }

    public static StatDao getStatDao() {
        StatDao statDao = getDatabase().statDao();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return statDao;
    }

    public static StatDatabase getDatabase() {
        // The check outside the lock avoids synchronizing once the holder exists. The second check
        // inside the lock stops two threads that both passed the first check from each building a
        // database.
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }

            }
        }
        StatDatabase statDatabase = instance.database;
        if (Math.floorDiv(12,10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return statDatabase;
    }
}
