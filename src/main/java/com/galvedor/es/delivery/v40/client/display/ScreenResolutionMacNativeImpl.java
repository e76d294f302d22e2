/*
 * Changes the main display's mode through Quartz Display Services functions looked up by name, and
 * later restores it. setResolution asks Quartz for the best mode matching the requested width and
 * height, stores the current mode only on the first call, and then hides the cursor, switches mode
 * and shows the cursor again. resetResolution switches back to that stored mode, so several set
 * calls still restore the mode from before the first one. Each method returns true once it reaches
 * the switch, without checking any native result.
 */
package com.galvedor.es.delivery.v40.client.display;

import com.jniwrapper.Function;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.macosx.cocoa.mactypes.Size;
import com.galvedor.es.delivery.v40.client.display.jni.apple.QuartzDisplayServicesWrapper;

import java.awt.Dimension;
import java.awt.Window;

/**
 * Mac implementation of ScreenResolution, using Quartz Display Services.
 */
public class ScreenResolutionMacNativeImpl extends ScreenResolution
{
	public ScreenResolutionMacNativeImpl()
	{
		super();
	}

	/**
	 * Null until the first setResolution call; reset uses it but does not clear it.
	 */
	private Parameter originalMode = null;
	
   public boolean setResolution(final Window w, final Dimension res)
   {
       Function CGMainDisplayID = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGMainDisplayID");
       Function CGDisplayBestModeForParameters = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayBestModeForParameters");
       Function CGDisplayCurrentMode = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayCurrentMode");
       Function CGDisplayHideCursor = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayHideCursor");
       Function CGDisplaySwitchToMode = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplaySwitchToMode");
       Function CGDisplayShowCursor = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayShowCursor");

       Size desiredBitDepth = new Size(256);
       // For the test frame's Dimension(800, 600), these become 800 and 600.
       Size desiredWidth = new Size(res.width);
       Size desiredHeight = new Size(res.height);
       com.jniwrapper.macosx.cocoa.mactypes.Boolean exactMatch = new com.jniwrapper.macosx.cocoa.mactypes.Boolean();
       exactMatch.setValue(1L);

       Parameter displayId = new Pointer.Void();
       
       CGMainDisplayID.invoke(displayId);
       Parameter     mode = new Pointer.Void();
       // exactMatch goes by pointer because Quartz writes back whether the returned mode matched
       // exactly.
       CGDisplayBestModeForParameters.invoke(mode, new Parameter[]{ displayId, desiredBitDepth, desiredWidth, desiredHeight, new Pointer(exactMatch) });

       Parameter origMode = new Pointer.Void();
       CGDisplayCurrentMode.invoke(origMode, displayId);
       
       // Only the first call stores the mode, so later calls cannot overwrite it with a mode this
       // class itself set.
       if(originalMode==null)
       	originalMode=origMode;
       
       // hide the cursor during the switch
       CGDisplayHideCursor.invoke(null, displayId);
       // change
       CGDisplaySwitchToMode.invoke(null, new Parameter[]{ displayId, mode });
       
       // show the cursor again
       CGDisplayShowCursor.invoke(null, displayId);
       return true;
   }


   /**
    * @return true if the resolution was able to be reverted back
    */
   public boolean resetResolution(final Window w)
   {
   	   // A reset before any set returns false and makes no native call.
   	   if(originalMode==null)
   	   		return false;
   		
       Function CGMainDisplayID = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGMainDisplayID");
       Function CGDisplayHideCursor = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayHideCursor");
       Function CGDisplaySwitchToMode = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplaySwitchToMode");
       Function CGDisplayShowCursor = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayShowCursor");
       
       Parameter displayId = new Pointer.Void();
       // The display ID is fetched again on each call rather than kept from setResolution.
       CGMainDisplayID.invoke(displayId);
       // hide the cursor during the switch
       CGDisplayHideCursor.invoke(null, displayId);
       // change
       CGDisplaySwitchToMode.invoke(null, new Parameter[]{ displayId, originalMode });
       // show the cursor again
       CGDisplayShowCursor.invoke(null, displayId);
       return true;
   }
}
