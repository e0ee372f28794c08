/*
 * Runs the application: it creates the colour canvas and the about screen, shows the canvas first,
 * and switches between them or exits when either screen asks.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MyMIDlet extends MIDlet{
  
  public Display display = Display.getDisplay(this);
  public String nazev =  getAppProperty("Nazev");
  /**
   * Field initialisers run before the constructor body, so both screens exist when the canvas is
   * made current.
   */
  public MainCanvas canvas = new MainCanvas(this);
  public AboutScreen aScreen = new AboutScreen(this);  
  
 
  public MyMIDlet()
  {
    display.setCurrent(canvas);
  }
  
  protected void startApp() throws MIDletStateChangeException 
  {
      System.out.println("Aplikace spustena..." + nazev);
  }
  
  
  public void switchScreen()
  {
    // Toggles screens: if the canvas is showing, the about screen becomes current, otherwise the
    // canvas does.
    if (canvas.isShown()) display.setCurrent(aScreen);
    else
    {
      display.setCurrent(canvas);
    }
  }
  
    protected void pauseApp() {
}
    
    protected void destroyApp(boolean unconditional) {
    }
    

    void exitRequested() {
      System.out.println("Quitting");
        destroyApp(false);
        notifyDestroyed();
	}  
}
