/*
 * Shows a fixed about screen with the program title, a framed block of credit lines and a contact
 * line, and offers a Back command that asks MyMIDlet to switch screens.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class AboutScreen extends Canvas implements CommandListener{

  public MyMIDlet midlet;  
    
  public Command backCommand;
  
  public AboutScreen(MyMIDlet m)
  {
    midlet = m;
    backCommand = new Command("Back", Command.BACK, 1);
    addCommand(backCommand);
    setCommandListener(this);
  }
  
  /**
   * Only the background uses the real canvas size; every text and line position is fixed, centred
   * on x 64 with the right edge at 127, so the layout fits a screen about 128 pixels wide.
   */
  public void paint(Graphics g)
  {
     g.setColor(0xffffff);
     g.fillRect(0, 0, getWidth(), getHeight());
     g.setColor(0x0000ff);
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
     g.drawString("Color viewer", 64, 0, Graphics.TOP | Graphics.HCENTER);
     g.setColor(0xff0000);
     // The red frame encloses the four small-font credit lines drawn at y 32 to 68.
     g.drawRect(5, 29, 117, 49);
     g.setColor(0x00a000);
     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
     g.drawString("Copyright (C) 2003", 64, 32, Graphics.TOP | Graphics.HCENTER);
     g.drawString("Demo Studio", 64, 44, Graphics.TOP | Graphics.HCENTER);
     g.drawString("Jan Novak", 64, 56, Graphics.TOP | Graphics.HCENTER);
     g.drawString("CZECH REPUBLIC", 64, 68, Graphics.TOP | Graphics.HCENTER);
     g.setColor(0xff0000);
     g.drawString("info@studio.example", 127, 93, Graphics.BOTTOM | Graphics.RIGHT);
     g.setColor(0x0000ff);
     g.drawLine(0, 95, 44, 95);
     g.drawLine(117, 95, 127, 95);
   }
  
   public void commandAction(Command c, Displayable s)
   {
    // While this screen is showing, switchScreen finds the canvas not shown and makes the canvas
    // current again.
    if (c == backCommand)
    {
      midlet.switchScreen();
    }
  }
}
