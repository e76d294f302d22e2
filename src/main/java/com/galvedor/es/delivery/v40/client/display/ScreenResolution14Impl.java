package com.galvedor.es.delivery.v40.client.display;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

/**
 * 1.4 implementation of ScreenResolution.  This will attempt to get the best resolution using the passed parameters.
 */
public class ScreenResolution14Impl extends ScreenResolution
{
	public ScreenResolution14Impl()
	{
		super();
	}

	/**
	 * Set by the first successful probe and never cleared, so reset always goes back to the mode
	 * in use before the first change.
	 */
	private DisplayMode originalDisplayMode = null;

	
   /**
   * @return true if the resolution was able to be reverted back
   */
   public boolean resetResolution(final Window w)
   {
		// False when no change was ever tried; otherwise restores the saved mode through the same
		// full-screen path.
		return (originalDisplayMode != null && setResolution(w,originalDisplayMode));
   }

   public boolean setResolution(final Window w, final Dimension res)
   {
	   GraphicsDevice dev = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0];
	   if(ScreenResolution.isJava14GraphicsDevice(dev) && isGetDisplayModeSupported(dev) )
		   return setResolution(w,getBestDisplayMode(dev, res));
		else
		   return false;
   }

   private boolean setResolution(final Window w, final DisplayMode mode)
   {
	   GraphicsDevice dev = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0];
	   if(ScreenResolution.isJava14GraphicsDevice(dev) && isGetDisplayModeSupported(dev) )
	   {
	   	   // Saved before the capability checks below, so it is recorded even when the change
	   	   // fails.
	   	   if(originalDisplayMode==null)
	   	   		originalDisplayMode = dev.getDisplayMode();

		   if (dev.isFullScreenSupported() && mode != null)
		   {
			   // Display modes are only changed while a window is full screen; on failure the
			   // window is taken out of full screen again.
			   dev.setFullScreenWindow(w);

			   if(dev.isDisplayChangeSupported())
			   {
				   dev.setDisplayMode(mode);
				   return true;
			   }
			   else
			   {
				   dev.setFullScreenWindow(null);
				   System.out.println("displayChangeSupported=false");
				   return false;
			   }
		   }
		   System.out.println("fullScreenSupported (or mode!=null)=false");
		}
	    return false;
   	}

   /* Finds a mode with matching resolution, preferring later modes whose bit depth
   and refresh rate are both at least those of the current pick. */
   private DisplayMode getBestDisplayMode(GraphicsDevice device, Dimension res) 
   {
      DisplayMode mode = null;
      // getDisplayModes is called on every pass; a later mode replaces the pick only if both bit
      // depth and refresh rate are at least as high.
      for (int x = 0; x < device.getDisplayModes().length; x++)
      {
         DisplayMode dm = device.getDisplayModes()[x];
		 Dimension dmRes = new Dimension(dm.getWidth(),dm.getHeight());
         if (dmRes.equals(res))
         {
             if (mode == null)
             	mode = dm;
             else if (dm.getBitDepth() >= mode.getBitDepth())
             	if (dm.getRefreshRate() >= mode.getRefreshRate())
             		mode = dm;
         }
      }
      return mode;
   }

	private boolean isGetDisplayModeSupported(GraphicsDevice dev)
	{
		try
		{
			// Some devices throw InternalError here instead of returning a mode; that is treated
			// as unsupported.
			dev.getDisplayMode();
			return true;
		}    //indicates GetDisplayMode is not supported
		catch(InternalError e){ return false;}
	}
}
