/*
 * Process-wide lazy singleton whose only work is to run NetworkUtils2.init once, when the instance
 * is first created.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.tool.utils.NetworkUtils2;

public class LazySingleton {

    // 使用volatile保证多线程之间的 可见性和一致性
    private static volatile LazySingleton instance;

    // 1、私有构造方法避免外部实例化
    // 2、通过懒加载减少内存占用，按需加载实例
    private LazySingleton() {
        NetworkUtils2.init();
    }

    /**
     * The context argument is unused. The volatile field is copied into a local so it is read once
     * before returning.
     */
    public static LazySingleton getInstance(Context context) {
        // 1、第一次检查，避免不必要的同步
        if (instance == null) {
            synchronized (LazySingleton.class) {
                // 2、第二次检查，保证线程安全
                if (instance == null) {
                    instance = new LazySingleton();
                }
            }
        }
        LazySingleton instance = LazySingleton.instance;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }
}
