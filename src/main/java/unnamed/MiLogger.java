/*
 * Implements the Xiaomi push LoggerInterface so that nothing is logged: none of the methods,
 * including the constructor, uses its arguments.
 */
package unnamed;

import android.os.Build;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class MiLogger implements LoggerInterface {
    MiLogger(LogOwner owner){

    }
    @Override
    public void log(String content) {

        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void log(String content, Throwable t) {

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void setTag(String tag) {

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
