/*
 * JNIWrapper structure with one Id field that starts as null; the constructor sets nothing.
 */
package com.galvedor.es.delivery.v40.client.display.jni.apple;

import com.jniwrapper.Structure;
import com.jniwrapper.macosx.cocoa.Id;

public class CGDirectDisplayIDWrapper extends Structure {

    private Id id = null;
    public CGDirectDisplayIDWrapper()
    {
    }


}
