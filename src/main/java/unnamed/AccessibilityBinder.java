/*
 * Binds a caller to the AccessibilityPermissionManager singleton. The constructor gets the manager
 * for the context and registers this binder, after which the manager can read the callback and
 * listener through the getters. release() clears all three references.
 */
package unnamed;

import android.content.Context;

import com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPermissionManager;

import java.lang.ref.WeakReference;

public class AccessibilityBinder {


    private AccessibilityPermissionManager manager;
    private AccessibilityCallback callback;
    public AccessibilityBinder(Context context, AccessibilityCallback cb){
        new WeakReference<>(context);
        this.callback=cb;
        //获取manager
        manager = AccessibilityPermissionManager.getInstance(context);
        // Registration happens before setListener can run, so the manager may see a null listener
        // until one is set.
        manager.registerBinder(this);

    }

    public void setListener(StatusListener listener) {
        this.listener=listener;
    }

    private StatusListener listener = null;
    public AccessibilityCallback getCallback(){
        return callback;
    }

    public AccessibilityBinder.StatusListener getListener() {
        return listener;
    }

    /**
     * Only nulls the fields; afterwards getCallback and getListener return null.
     */
    public void release(){
        listener=null;
        manager=null;
        callback=null;
    }

    public interface StatusListener{
        public void onStatusChanged(int status);
    }

}
