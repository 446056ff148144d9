package com.xm.ark.adcore.ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.net.proto.bean.NetProtobuf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PositionConfigNetControllerTest {
    private final AtomicReference<PositionConfigBean> config = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();

    /**
     * The config host and the signed header's name are hidden (a server refuses an empty header name), so the
     * request is sent as the controller's builder makes it, less the header, to a local server's address.
     */
    private void request(LocalServer server) {
        AdConfigProto.AdConfigReq body = AdConfigProto.AdConfigReq.newBuilder().setAdPositionId("100").build();
        NetWorker.getRequestQueue(RuntimeEnvironment.getApplication()).add(new ProtobufNetRequest.ProtobufRequest<>(
                Request.Method.POST, server.baseUrl(), null, body, AdConfigProto.AdConfigResp.getDefaultInstance(),
                resp -> PositionConfigNetController.deliverResponse((Response.Listener<PositionConfigBean>) config::set, resp),
                error::set));
    }

    @Test
    public void thePositionConfigAnswerBecomesTheConfigWithTheBeansDefaults() throws Exception {
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder().setStgId("stg").setSupportCacheStatus(true)
                .addConfigs(AdConfigProto.AdConfigItem.newBuilder().setAdPlatform("Baidu").setAdId("code").setEcpm(12.5).setOutSort(2))
                .build();
        try (LocalServer server = new LocalServer()) {
            server.bytes = NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build().toByteArray();
            request(server);
            assertTrue(LocalServer.await(() -> config.get() != null));
            assertTrue(server.received.get(0).endsWith("100"));
        }
        PositionConfigBean bean = config.get();
        assertEquals("stg", bean.getStgId());
        assertTrue(bean.isEnableCache());
        assertEquals(Integer.MAX_VALUE, bean.getEcpmLimit());
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("Baidu", item.getAdPlatform());
        assertEquals(12.5, item.getThirdEcpm(), 0);
        assertEquals(2, item.getPriorityS());
        assertEquals(10000, item.getBestWaiting());
    }

    @Test
    public void anAnswerWithAnErrorCodeFailsWithTheServersMessage() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.bytes = NetProtobuf.Response.newBuilder().setCode(7).setMsg("no such position").build().toByteArray();
            request(server);
            assertTrue(LocalServer.await(() -> error.get() != null));
        }
        assertEquals(7, ((QuavafenServerError) error.get()).getErrorCode());
        assertEquals("no such position", error.get().getMessage());
        assertNull(config.get());
    }
}
