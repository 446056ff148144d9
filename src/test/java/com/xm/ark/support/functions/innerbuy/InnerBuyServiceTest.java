package com.xm.ark.support.functions.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.Modules;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {
    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void anOrderThatTheServerDoesNotConfirmStaysUnpaid() throws Exception {
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        InnerBuyService service = new InnerBuyService();
        service.init(RuntimeEnvironment.getApplication());
        AtomicReference<Object> paid = new AtomicReference<>();
        AtomicReference<CommonResp> error = new AtomicReference<>();
        service.orderWithCommodity(new FunctionInnerBuy.OrderConfig(), paid::set, error::set);
        // the shop's host is hidden, so no order comes back and nothing is paid
        assertTrue(LocalServer.await(() -> error.get() != null));
        assertEquals(-1, error.get().getCode());
        assertEquals(null, paid.get());
    }
}
