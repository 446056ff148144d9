package com.xm.ark.statistics.cache.repository;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StatCacheManager;

@RunWith(RobolectricTestRunner.class)
public class StatDatabaseTest {

    @Test
    public void statCacheStopsAtTheHiddenModuleAndSql() {
        // the cache's manager registers with the ad module's application, which no module service hands out
        assertThrows(NullPointerException.class, () -> StatCacheManager.getInstance(RuntimeEnvironment.getApplication())
                .init((event, extras) -> false));
        // the holder opens the database in the ad module's context, which no module service hands out
        assertThrows(NullPointerException.class, StatDatabaseHolder::getStatDao);
        // opened directly, the generated database creates its table with hidden (empty) SQL
        StatDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class)
                .allowMainThreadQueries().build();
        assertTrue(database.statDao() instanceof StatDao_Impl);
        assertThrows(RuntimeException.class, () -> database.statDao().countPending());
    }
}
