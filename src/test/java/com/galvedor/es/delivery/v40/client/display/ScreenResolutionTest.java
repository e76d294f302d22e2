/*
 * Tests how ScreenResolution.createScreenResolution picks an implementation from os.name, and how
 * each of the two implementations reports success or failure. The Quartz test checks its results
 * through quartzCurrentMode, which calls the native library directly instead of going through the
 * code under test; ScreenResTest uses the same helper.
 */
package com.galvedor.es.delivery.v40.client.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.jna.NativeLibrary;
import com.sun.jna.Pointer;

import java.awt.Dimension;
import java.io.File;

import org.junit.Test;

/**
 * The choice of implementation, the AWT one's refusals, and the Quartz one on the stand-in in
 * stubs/.
 */
public class ScreenResolutionTest
{
   @Test
   public void factoryPicksQuartzOnMacElseAwtOnThisDisplay()
   {
      String osName = System.getProperty("os.name");
      try
      {
         // Faked only for this call; the finally block restores it, so the second assertion sees
         // the real system name.
         System.setProperty("os.name", "Mac OS X");
         assertEquals(ScreenResolutionMacNativeImpl.class, ScreenResolution.createScreenResolution().getClass());
      }
      finally
      {
         System.setProperty("os.name", osName);
      }
      assertEquals(ScreenResolution14Impl.class, ScreenResolution.createScreenResolution().getClass());
   }

   @Test
   public void awtResolutionRefusesResetBeforeAnyChangeAndAMissingMode()
   {
      ScreenResolution14Impl sr = new ScreenResolution14Impl();
      // A reset with no earlier change has nothing to return to, so it reports false; 1234x567 is
      // a mode the display lacks.
      assertFalse(sr.resetResolution(null));
      assertFalse(sr.setResolution(null, new Dimension(1234, 567)));
   }

   @Test
   public void quartzResolutionResetsToTheModeBeforeTheFirstChange()
   {
      ScreenResolutionMacNativeImpl sr = new ScreenResolutionMacNativeImpl();
      assertFalse(sr.resetResolution(null));

      String before = quartzCurrentMode();
      assertTrue(sr.setResolution(null, new Dimension(800, 600)));
      assertEquals("800x600", quartzCurrentMode());
      // A second change before the reset checks that reset returns to the mode from before
      // 800x600, not to 800x600.
      assertTrue(sr.setResolution(null, new Dimension(640, 480)));
      assertTrue(sr.resetResolution(null));
      assertEquals(before, quartzCurrentMode());
   }

   /**
    * The Quartz stand-in's current mode as WxH, read through JNA.
    */
   public static String quartzCurrentMode()
   {
      // The whole java.library.path value is used as one folder, so this works only when it names
      // a single directory.
      File file = new File(System.getProperty("java.library.path"), "ApplicationServices.framework/ApplicationServices");
      NativeLibrary quartz = NativeLibrary.getInstance(file.getAbsolutePath());
      int display = quartz.getFunction("CGMainDisplayID").invokeInt(new Object[0]);
      Pointer mode = quartz.getFunction("CGDisplayCurrentMode").invokePointer(new Object[] { display });
      // The returned mode is read as two 64-bit values: width at offset 0 and height at offset 8.
      return mode.getLong(0) + "x" + mode.getLong(8);
   }
}
