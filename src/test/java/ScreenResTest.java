/*
 * Drives the ScreenRes window the way a user would and checks the effects: where the buttons sit
 * after construction, exit from the close button and from a window-closing event, and resolution
 * switches seen through AWT's first screen device or through the native display library. Each test
 * builds a fresh frame in the field, and disposeFrame releases it after the test so no window
 * outlives it. A temporary security manager turns exits into exceptions, and a helper thread
 * closes the confirmation dialog so the exit path can go on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvedor.es.delivery.v40.client.display.ScreenResolutionTest;

import java.awt.Container;
import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.security.Permission;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The test window's jobs, through ScreenRes as main starts it; needs an X display with the modes
 * 1024x768 (current) and 800x600.
 */
public class ScreenResTest
{
   /**
    * Set by each test so that disposeFrame, which JUnit runs even after a failed assertion, can
    * release the window.
    */
   private ScreenRes frame;

   @After
   public void disposeFrame()
   {
      if (frame != null)
         frame.dispose();
   }

   @Test
   public void startShowsEachButtonAtItsOwnBounds()
   {
      // Lays the window out before each add while it is showing, as a resize from the window
      // system may do at any moment.
      frame = new ScreenRes()
      {
         // Each call lays the frame out again once it is visible, so any layout manager gets a
         // chance to move buttons added earlier; the bounds checks below show that they stay put.
         public Container getContentPane()
         {
            if (isShowing())
               validate();
            return super.getContentPane();
         }
      };
      // The expected boxes are absolute: Close spans x 20 to 120, Change Res starts right at 120
      // and ends at 270, and a 50-pixel gap follows before the native button at 320.
      assertShowingAt(frame.btnClose, new Rectangle(20, 20, 100, 25));
      assertShowingAt(frame.btnChgRes, new Rectangle(120, 20, 150, 25));
      assertShowingAt(frame.btnNativeChgRes, new Rectangle(320, 20, 150, 25));
   }

   @Test
   public void closeButtonAndClosingTheWindowEndTheProgram() throws Exception
   {
      frame = new ScreenRes();
      // Kept so the finally block can restore the JVM's previous manager for later tests.
      SecurityManager previous = System.getSecurityManager();
      System.setSecurityManager(new SecurityManager()
      {
         // Allows every other check, so only exit is blocked.
         public void checkPermission(Permission permission)
         {
         }

         public void checkExit(int status)
         {
            // Turns System.exit into an exception that assertExits catches, which keeps the test
            // JVM alive.
            throw new SecurityException("exit " + status);
         }
      });
      try
      {
         // A one-element array lets the lambda hand the dialog it finds back to the test thread.
         JDialog[] dialog = new JDialog[1];
         Thread dismiss = new Thread(() -> {
            // Polls at most 100 times, 100 ms apart (about ten seconds), for a showing dialog
            // titled "Just close".
            for (int i = 0; i < 100 && dialog[0] == null; i++)
            {
               for (Window w : Window.getWindows())
                  if (w instanceof JDialog && w.isShowing() && "Just close".equals(((JDialog) w).getTitle()))
                     dialog[0] = (JDialog) w;
               try
               {
                  Thread.sleep(100);
               }
               catch (InterruptedException e)
               {
                  return;
               }
            }
            // Disposal goes through the event thread, as Swing requires; if the click is waiting
            // on this dialog, closing it lets the exit go ahead.
            if (dialog[0] != null)
               SwingUtilities.invokeLater(dialog[0]::dispose);
         });
         dismiss.start();
         assertExits(() -> frame.btnClose.doClick());
         // Joined before the check, so dialog[0] is read only after the thread has finished
         // writing it.
         dismiss.join();
         assertTrue("the dialog was shown", dialog[0] != null);

         // A window-closing event must reach the exit as well.
         assertExits(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      }
      finally
      {
         System.setSecurityManager(previous);
      }
   }

   @Test
   public void changeResolutionSwitchesTo800x600AndBack()
   {
      frame = new ScreenRes();
      frame.btnChgRes.doClick();
      assertEquals("800x600", displayMode());
      assertEquals("Reset Res", frame.btnChgRes.getText());

      frame.btnChgRes.doClick();
      assertEquals("1024x768", displayMode());
      assertEquals("Change Res", frame.btnChgRes.getText());
   }

   @Test
   public void nativeChangeResolutionSwitchesTheQuartzDisplayThenOnlyRelabels()
   {
      frame = new ScreenRes();
      frame.btnNativeChgRes.doClick();
      assertEquals("1024x768", ScreenResolutionTest.quartzCurrentMode());
      assertEquals("Native Reset Res", frame.btnNativeChgRes.getText());
      assertEquals("Change Resolution", frame.btnChgRes.getText());

      frame.btnNativeChgRes.doClick();
      assertEquals("Native Change Res", frame.btnNativeChgRes.getText());
      assertEquals("1024x768", ScreenResolutionTest.quartzCurrentMode());
   }

   private static void assertShowingAt(JButton button, Rectangle bounds)
   {
      assertTrue(button.getText() + " is showing", button.isShowing());
      assertEquals(button.getText(), bounds, button.getBounds());
   }

   /**
    * Passes only when the action ends in a SecurityException, which here means System.exit was
    * called; a normal return fails the test.
    */
   private static void assertExits(Runnable action)
   {
      try
      {
         action.run();
         fail("the program did not exit");
      }
      catch (SecurityException e)
      {
      }
   }

   /**
    * Reads the first screen device, so it assumes that is the display the frame changes; the
    * result has the form 1024x768.
    */
   private static String displayMode()
   {
      DisplayMode mode = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0].getDisplayMode();
      return mode.getWidth() + "x" + mode.getHeight();
   }
}
