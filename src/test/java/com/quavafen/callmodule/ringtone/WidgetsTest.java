package com.quavafen.callmodule.ringtone;

import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.quavafen.callmodule.guide.video.VideoIndicatorView;
import com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView;
import com.quavafen.callmodule.subject.widget.GradientTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** The views' colours are hidden: Color.parseColor("") stops each when it is made (README). */
    @Test
    public void eachViewStopsAtItsHiddenColours() {
        Context context = RuntimeEnvironment.getApplication();
        assertThrows(StringIndexOutOfBoundsException.class, () -> new RingtonePlayProgressView(context));
        assertThrows(StringIndexOutOfBoundsException.class, () -> new GradientTextView(context));
        assertThrows(StringIndexOutOfBoundsException.class, () -> new VideoIndicatorView(context));
    }
}
