/*
 * Loads the ApplicationServices framework once, during class initialisation, and exposes it
 * through the static QUARTZ_LIB field.
 */
package com.galvedor.es.delivery.v40.client.display.jni.apple;

import com.jniwrapper.DefaultLibraryLoader;
import com.jniwrapper.Library;

public class QuartzDisplayServicesWrapper {
    public static Library QUARTZ_LIB = null;
    static {
        // Load the ApplicationServices framework that provides Quartz display services.
        String name = "ApplicationServices.framework/ApplicationServices";
        byte type = 1;

        QUARTZ_LIB = new Library(name, type);

        DefaultLibraryLoader loader = DefaultLibraryLoader.getInstance();
        String path = "/System/Library/Frameworks";
        // The framework directory is registered before load() so the relative library name above
        // can be resolved against it.
        loader.addPath(path);

        QUARTZ_LIB.load();
    }
}
