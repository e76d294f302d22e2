/*
 * Chooses and defines the platform strategy for changing and restoring the screen resolution.
 * createScreenResolution returns the Mac native implementation when os.name starts with "Mac".
 * Otherwise it returns the 1.4 implementation if the first screen device has both display-query
 * methods, and the 1.3 implementation if it does not. The 1.4 and Mac implementations record the
 * original mode inside the instance, so setResolution and resetResolution must be called on the
 * same object.
 */
package com.galvedor.es.delivery.v40.client.display;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.lang.reflect.Method;

/**
 * This class manipulates the resolution of the user's display.
 *
 * The create method determines which concrete implementation to provide.
 */
public abstract class ScreenResolution
{

	public static ScreenResolution createScreenResolution()
	{
		// Only the first screen device decides between the 1.4 and 1.3 implementations.
		GraphicsDevice dev = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0];
		String sOSVersion = System.getProperties().getProperty("os.version");
		String sJavaSpecVersion = System.getProperties().getProperty("java.specification.version");
		String sOSArch = System.getProperties().getProperty("os.arch");
		String sOSName = System.getProperties().getProperty("os.name");
		
		if (sOSName.startsWith("Mac"))
		{
				return  new ScreenResolutionMacNativeImpl();
		}
		
		if(isJava14GraphicsDevice(dev))
			return new ScreenResolution14Impl();
		else
			return new ScreenResolution13Impl();
	}
	
	public abstract boolean setResolution(final Window w, final Dimension res);
	
	/**
	 * @return true if the resolution was able to be reverted back
	 */
	public abstract boolean resetResolution(final Window w);
	
	/**
	 * Probes by reflection. A missing method throws NoSuchMethodException, which leaves ret false.
	 * The null argument acts as an empty parameter list.
	 */
	public static boolean isJava14GraphicsDevice(GraphicsDevice device)
	{
		Method fullScreen = null;
		Method displayChange = null;
		boolean ret = false;
		try
		{
			fullScreen = device.getClass().getMethod("isFullScreenSupported", null);
			displayChange = device.getClass().getMethod("isDisplayChangeSupported", null);
			ret = (fullScreen!=null && displayChange!=null);
		}
		catch (NoSuchMethodException e)
		{
		}
		return ret;
	}
}
