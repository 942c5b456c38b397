/* Plain stand-in for AutoSize (me.jessyan.autosize, not served by any registry); a small working replacement written from the project's callers only. */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * Settings of the density adaptation. Getter/setter pairs so Kotlin can use property syntax.
 * On first use it finds the running Application and adapts every activity as it is created,
 * calling {@link #getOnAdaptListener()} before and after.
 */
public final class AutoSizeConfig {

    private static volatile AutoSizeConfig instance;

    private volatile onAdaptListener onAdaptListener;
    private volatile int screenWidth;
    private volatile int screenHeight;
    /**
     * These defaults are fixed here. The library reads the design size from the manifest's
     * design_width_in_dp and design_height_in_dp meta-data.
     */
    private volatile int designWidthInDp = 360;
    private volatile int designHeightInDp = 640;
    private Application registeredApp;
    private Method currentApplication;
    private boolean noActivityThread;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig();
                }
            }
        }
        instance.registerWithCurrentApplication();
        return instance;
    }

    /** The instance without trying to hook the Application (used on every getResources call). */
    static AutoSizeConfig peek() {
        AutoSizeConfig c = instance;
        return c != null ? c : getInstance();
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public void setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
    }

    /** Screen width in px; 0 means "use the Resources' own width". */
    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /** Screen height in px; 0 means "use the Resources' own height". */
    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public void setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public void setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
    }

    /** Listener, adapt the activity's Resources to the design width, listener. */
    void adapt(Activity activity) {
        onAdaptListener l = onAdaptListener;
        if (l != null) {
            l.onAdaptBefore(activity, activity);
        }
        // Every activity is scaled by width to designWidthInDp. The library skips CancelAdapt
        // activities and lets CustomAdapt ones choose their own size and axis.
        AutoSizeCompat.autoConvertDensity(activity.getResources(), designWidthInDp, true);
        if (l != null) {
            l.onAdaptAfter(activity, activity);
        }
    }

    /**
     * Hooks activity creation of the running Application, found through the framework's
     * ActivityThread (the stand-in has no ContentProvider to learn it from); silently skipped
     * when that is not possible. A new Application (as in tests) is hooked again.
     */
    private synchronized void registerWithCurrentApplication() {
        if (noActivityThread) {
            return;
        }
        Application app;
        try {
            if (currentApplication == null) {
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            app = (Application) currentApplication.invoke(null);
        } catch (Throwable e) {
            noActivityThread = true;
            return;
        }
        if (app == null || app == registeredApp) {
            return;
        }
        registeredApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs inside Activity.onCreate's super call, before the layout is inflated.
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
