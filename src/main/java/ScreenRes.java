/*
 * Builds a test window with three buttons that exercise display-mode changes. One button shows a
 * modal message and then exits. One toggles between setting 800x600 and restoring, through a
 * ScreenResolution chosen by the factory. One calls Quartz display functions directly to switch
 * the main display to 1024x768. A single SymAction listener routes each click by its event source,
 * and the two resolution buttons share the resModified flag, so pressing either one flips the
 * state the other reads.
 */
import com.jniwrapper.Function;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.macosx.cocoa.mactypes.Size;
import com.galvedor.es.delivery.v40.client.display.ScreenResolution;
import com.galvedor.es.delivery.v40.client.display.jni.apple.QuartzDisplayServicesWrapper;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Tests the ScreenResolution classes.
 */
public class ScreenRes extends JFrame
{
   GraphicsDevice gDevice = null;

   public static void main(String[] pArgs)
   {
      // The constructor builds and shows the frame, so no reference needs to be kept.
      new ScreenRes();
   }

   public ScreenRes()
   {
      init();
   }

   private void init()
   {
      // Enabling window events makes processWindowEvent receive them even though no WindowListener
      // is registered.
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      setSize(800, 600);

      // The button fields declared at the end of the class are assigned here, before any listener
      // can fire.
      btnClose = new JButton("Close");
      btnClose.setBackground(Color.lightGray);
      btnClose.setBounds(20, 20, 100, 25);
      btnClose.setVisible(true);
      getContentPane().add(btnClose);
      // This one listener instance is registered on all three buttons.
      SymAction lSymAction = new SymAction();
      btnClose.addActionListener(lSymAction);

      btnChgRes = new JButton("Change Resolution");
      btnChgRes.setBackground(Color.lightGray);
      btnChgRes.setBounds(120, 20, 150, 25);
      btnChgRes.setVisible(true);
      getContentPane().add(btnChgRes);
      btnChgRes.addActionListener(lSymAction);
      
      btnNativeChgRes = new JButton("Native Change Resolution");
      btnNativeChgRes.setBackground(Color.lightGray);
      btnNativeChgRes.setBounds(320, 20, 150, 25);
      btnNativeChgRes.setVisible(true);
      getContentPane().add(btnNativeChgRes);
      btnNativeChgRes.addActionListener(lSymAction);

      getContentPane().add(new JLabel("Hey"));
      // The frame is shown once its buttons and label are added; setBounds places the buttons
      // absolutely.
      setVisible(true);
      repaint();
   }

   protected void processWindowEvent(WindowEvent e)
   {
      super.processWindowEvent(e);
      // Closing the window ends the whole process after normal frame handling has run.
      if (e.getID() == WindowEvent.WINDOW_CLOSING)
         System.exit(0);
   }

   /**
    * Created lazily on the first Change Resolution click and then reused, so the reset goes to the
    * same instance that recorded the original mode.
    */
   ScreenResolution sr =null;
   
   /**
    * Shared by both resolution buttons; each handler inverts it at the end.
    */
   boolean resModified = false;

   class SymAction implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object object = event.getSource();
         // At most one of these comparisons can match, because each compares the source to a
         // different button.
         if (object == btnClose)
            btnClose_ActionPerformed();
         if (object == btnChgRes)
         	btnChgRes_ActionPerformed();
         if (object == btnNativeChgRes)
         	btnNativeChgRes_ActionPerformed();
      }
   }

   public void btnClose_ActionPerformed()
   {
      System.out.println("Close action called");
      // The modal dialog blocks until it is dismissed; only then does the process exit.
      JOptionPane jop = new JOptionPane("Just close this", JOptionPane.ERROR_MESSAGE);
      JDialog d = jop.createDialog(this, "Just close");
      d.setModal(true);
      d.show();
      System.exit(0);
   }

   public void btnChgRes_ActionPerformed()
   {
      System.out.println("Change Resolution button called");
      // Creating it here picks the platform implementation on first use.
      if (sr == null)
		  sr = ScreenResolution.createScreenResolution();

      // For example, the first click requests 800x600 and relabels the button "Reset Res", and the
      // second click restores and relabels it "Change Res". The flag flips whatever boolean the
      // call returned.
      if (resModified)
      {
      	sr.resetResolution(this);
      	btnChgRes.setText("Change Res");
      }
      else
      {
	  	sr.setResolution(this, new Dimension(800, 600));
	  	btnChgRes.setText("Reset Res");
      }
	
      resModified = !resModified;
   }
   
   public void btnNativeChgRes_ActionPerformed()
   {
      System.out.println("Change Resolution button called");
		
		// When the flag is set, only this button's own label changes here; no native reset is made.
		if (resModified)
			btnNativeChgRes.setText("Native Change Res");
		else
		{
			// Each native function is looked up by name in the Quartz library wrapper on every
			// click.
			Function CGMainDisplayID = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGMainDisplayID");
			Function CGDisplayBestModeForParameters = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayBestModeForParameters");
			Function CGDisplayCurrentMode = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayCurrentMode");
			Function CGDisplayHideCursor = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayHideCursor");
			Function CGDisplaySwitchToMode = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplaySwitchToMode");
			Function CGDisplayShowCursor = QuartzDisplayServicesWrapper.QUARTZ_LIB.getFunction("CGDisplayShowCursor");

	        // The arguments follow the order of CGDisplayBestModeForParameters: bits per pixel,
	        // width and height.
	        Size desiredBitDepth = new Size(256);
	        Size desiredWidth = new Size(1024);
	        Size desiredHeight = new Size(768);
	        com.jniwrapper.macosx.cocoa.mactypes.Boolean exactMatch = new com.jniwrapper.macosx.cocoa.mactypes.Boolean();
	        exactMatch.setValue(1L);

	        // The void pointer receives CGMainDisplayID's return value, which is then passed as
	        // the display argument.
	        Parameter displayId = new Pointer.Void();
	        
	        CGMainDisplayID.invoke(displayId);
			
	        Parameter     mode = new Pointer.Void();
	        // exactMatch is passed by pointer so the function can write back whether the chosen
	        // mode matched exactly; it is not read afterwards.
	        CGDisplayBestModeForParameters.invoke(mode, new Parameter[]{ displayId, desiredBitDepth, desiredWidth, desiredHeight, new Pointer(exactMatch) });

	        Parameter originalMode = new Pointer.Void();
	        CGDisplayCurrentMode.invoke(originalMode, displayId);
	        
	        // hide the cursor during the switch
	        CGDisplayHideCursor.invoke(null, displayId);
	        // change
	        CGDisplaySwitchToMode.invoke(null, new Parameter[]{ displayId, mode });
	        // show the cursor again
	        CGDisplayShowCursor.invoke(null, displayId);
			
			btnNativeChgRes.setText("Native Reset Res");
		}
	
		// The flag inverts here too, so a later press of the other resolution button sees this
		// change.
		resModified = !resModified;
   }
   
   /**
    * Public fields that init assigns and that the handlers compare against event sources.
    */
   public JButton btnClose;
   public JButton btnChgRes;
   public JButton btnNativeChgRes;
}
