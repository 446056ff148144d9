/*
 * One switch row for each LogConfigE entry on the log debug page. Its initial state follows
 * whether LogManagement has that entry's value disabled. Toggling adds or removes the entry's name
 * in a string set kept in SharedPreferences through SPUtils. LogManagement is then re-initialised
 * from ADLogPageDebug.getEnabledTags().
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;

import java.util.HashSet;
import java.util.Set;

class LogTagSwitch implements DebugModelItemSwitch.ISettingSwitch {
    ADLogPageDebug page;
    final LogConfigE logConfigE;

    LogTagSwitch(ADLogPageDebug adLogPageDebug, LogConfigE logConfigE) {
        this.logConfigE = logConfigE;
    }


    @Override
    public boolean canClick() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    public String showTitle() {
        // The enum constant name goes on the first line and its description on the second.
        String title = this.logConfigE.name() + "\n" + this.logConfigE.getDesc();
        for (int i = 0; i < 10; i++) {
        }
        return title;
    }

    @Override
    public boolean defaultValue() {
        // The switch starts on unless LogManagement reports this entry's value as disabled.
        boolean enabled = !LogManagement.getInstance().isDisEnable(this.logConfigE.getValue());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enabled;
    }

    @Override
    public void onChangeValue(Context context, final boolean newValue) {

        Set<String> stringSet = SPUtils.getInstance(StringDecoder.decrypt("")).getStringSet(StringDecoder.decrypt(""), null);
        // A missing stored set (the null default) is treated as empty.
        if (stringSet == null) {
            stringSet = new HashSet<>();
        }
        // Works on a copy, so the set just read is never changed, and the copy is written back
        // whole.
        Set<String> newSet = new HashSet<>(stringSet);
        // Adding a name already stored, or removing one that is absent, leaves the set as it was.
        if (newValue) {
            newSet.add(logConfigE.name());
        } else {
            newSet.remove(logConfigE.name());
        }
        // Passing true asks SPUtils to commit synchronously, so the write is done before the next
        // line runs.
        SPUtils.getInstance(StringDecoder.decrypt("")).put(StringDecoder.decrypt(""), newSet, true);
        // Re-initialising here makes the new switch state take effect at once.
        LogManagement.getInstance().initEnableLog(ADLogPageDebug.getEnabledTags());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
