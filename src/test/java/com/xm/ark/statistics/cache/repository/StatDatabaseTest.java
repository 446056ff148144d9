package com.xm.ark.statistics.cache.repository;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatDatabaseTest {

    @Test
    public void statCacheStopsAtTheHiddenModuleAndSql() {
        // the holder opens the database in the ad module's context, which no module service hands out
        assertThrows(NullPointerException.class, StatDatabaseHolder::getStatDao);
        // opened directly, the generated database creates its table with hidden (empty) SQL
        StatDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class)
                .allowMainThreadQueries().build();
        assertTrue(database.statDao() instanceof StatDao_Impl);
        assertThrows(RuntimeException.class, () -> database.statDao().count2());
    }
}
