package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.googlecode.protobuf.format.JsonFormat;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;

/**
 * Turns the config server's protobuf answer into the position config: the message's fields carry the
 * bean's JSON names, and fields the server left unset keep the bean's defaults.
 */
final class AdConfigRespConverter {

    private AdConfigRespConverter() {
    }

    static PositionConfigBean convert(AdConfigProto.AdConfigResp resp) {
        return resp == null ? null : JSON.parseObject(JsonFormat.printToString(resp), PositionConfigBean.class);
    }
}
