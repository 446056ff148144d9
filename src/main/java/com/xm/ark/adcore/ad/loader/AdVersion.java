package com.xm.ark.adcore.ad.loader;

/**
 * The ad networks whose SDK version the registry checks. The version each was built against and the class that
 * holds its build config are not known, so none has a target and none is read.
 */
public enum AdVersion {
    AdTalk,
    BAIDU,
    Bingomobi,
    CSJ,
    CSJMediation,
    GDT,
    HongYi,
    Inmobi,
    KuaiShou,
    MOBVISTA,
    MUSTANG,
    MobTech,
    OPPO,
    OneWay,
    Plb,
    Qiooh,
    Sigmob,
    TongWan,
    TopOn,
    Tuia,
    TuiaFox,
    VIVO,
    Vloveplay,
    WangMai,
    YiXuan;

    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return "";
    }

    public String getBuildConfigName() {
        return null;
    }
}
