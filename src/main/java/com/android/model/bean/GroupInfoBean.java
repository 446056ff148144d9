package com.android.model.bean;

import com.alibaba.fastjson.JSONObject;

/** One entry of the group info list that the launch asks for, kept whole: the launch controller saves the entry that its desc names. */
public class GroupInfoBean extends JSONObject {
    public String getDesc() {
        return getString("desc");
    }
}
