package com.galvedor.es.delivery.v40.client.display;

import java.awt.Dimension;
import java.awt.Window;

/**
 * This is the default implementation which does nothing.
 */
public class ScreenResolution13Impl extends ScreenResolution
{
	public boolean setResolution(final Window w, final Dimension res)
	{
		// Always fails; callers receive false and the screen stays as it is.
		System.out.println("ScreenResolution 1.3 impl.  Modifying the screen resolution is unsupported in JDK 1.3.");
		return false;
	}

	
	/**
	 * @return true if the resolution was able to be reverted back
	 */
	public boolean resetResolution(final Window w)
	{
		System.out.println("ScreenResolution 1.3 impl.  Modifying the screen resolution is unsupported in JDK 1.3.");
		return false;
	}
}
