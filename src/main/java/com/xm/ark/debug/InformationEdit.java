package com.xm.ark.debug;

import com.quavafen.callshow.StringDecoder;

import java.util.Arrays;
import java.util.List;

/**
 * The debug page of the values a tester may change, as the debug tools list it: log lines, the channel, the
 * product id, the purchase user id and the app version.
 */
public class InformationEdit {
    public static List<Object> items() {
        String title = StringDecoder.decode("");
        return Arrays.asList(new AppendLogEdit(title, title, title, title), new AppendStampedLogEdit(title, title, title, title),
                new ChannelEdit(), new ProductIdEdit(), new InformationEdit$5(), new AppVersionEdit());
    }
}
