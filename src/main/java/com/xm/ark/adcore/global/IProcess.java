/*
 * Holds a shared set of up to three process-name strings from StringDecoder, built once when the
 * interface is initialized.
 */
package com.xm.ark.adcore.global;

import com.quavafen.callshow.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public interface IProcess {

    Set<String> PROCESS_NAMES = new HashSet<String>() {{
        add(StringDecoder.decrypt(""));
        add(StringDecoder.decrypt(""));
        add(StringDecoder.decrypt(""));
    }};
}
