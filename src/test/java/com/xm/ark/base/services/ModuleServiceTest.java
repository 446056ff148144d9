package com.xm.ark.base.services;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleServiceTest {

    @Test
    public void modulesStopAtTheirHiddenClassNames() {
        // no module can be made (their class names are hidden), so none is handed out
        assertNull(ModuleService.getService(IModuleSceneAdService.class));
        assertNull(ModuleService.getService(IUserService.class));
        assertThrows(IllegalStateException.class, () -> ModuleService.init(RuntimeEnvironment.getApplication()));
    }
}
