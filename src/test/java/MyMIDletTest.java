import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

/** Starts the real MIDlet in MicroEmulator with no window, as the phone does, and reads what it paints. */
public class MyMIDletTest {

  MyMIDlet m;
  MainCanvas c;

  @Before
  public void start() throws Exception {
    // The system class loader puts MyMIDlet in the same class the test sees; loaded by another
    // loader, the cast below would throw ClassCastException.
    Headless.main(new String[] {"--usesystemclassloader", "MyMIDlet"});
    m = (MyMIDlet) MIDletBridge.getCurrentMIDlet();
    c = m.canvas;
    waitFor(c);
    // the emulator drops the paint asked for by setCurrent in MyMIDlet's constructor when it runs before startApp
    c.repaint();
  }

  /** Display.setCurrent takes effect later, on the emulator's own thread. */
  void waitFor(Displayable d) throws InterruptedException {
    // Up to 100 tries 50 ms apart, about 5 seconds, before the assert fails.
    for (int i = 0; i < 100 && m.display.getCurrent() != d; i++) Thread.sleep(50);
    assertSame(d, m.display.getCurrent());
  }

  static int at(Image img, int x, int y) {
    int[] rgb = new int[1];
    img.getRGB(rgb, 0, 1, x, y, 1, 1);
    // Drops the alpha byte so results compare with plain 0xRRGGBB values.
    return rgb[0] & 0xffffff;
  }

  /** The canvas as painted now, in an Image of its own. */
  Image painted() {
    Image img = Image.createImage(c.getWidth(), c.getHeight());
    // Paints into an off-screen image, so this reads only what paint draws, not the screen.
    c.paint(img.getGraphics());
    return img;
  }

  /** Waits until the phone's screen, where the display paints each screen over the last, shows rgb at x, y of the canvas. */
  static void shows(int rgb, int x, int y) throws InterruptedException {
    Image screen = DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
    // Canvas rows start 22 pixels down the phone's screen, while x needs no shift.
    int seen = at(screen, x, y + 22);
    for (int i = 0; i < 100 && seen != rgb; i++, seen = at(screen, x, y + 22)) Thread.sleep(50);
    assertEquals(rgb, seen); // read once: a second read can fall in the middle of a repaint
  }

  @Test
  public void startShowsColourScreenWithFirstColour() throws Exception {
    shows(0x00ffff, 10, 50);
    // painted again, as when a menu has covered it: the spectrum and the frames are drawn too
    Image img = painted();
    assertEquals(0x00ffff, at(img, 10, 50));
    assertEquals(0xff9000, at(img, 10, 10));
    assertEquals(0x000000, at(img, 0, 30));
  }

  @Test
  public void keysMovePointersAndStopAtEdges() {
    int left = c.getKeyCode(Canvas.LEFT), right = c.getKeyCode(Canvas.RIGHT);
    int up = c.getKeyCode(Canvas.UP), down = c.getKeyCode(Canvas.DOWN);
    // A press moves a pointer 2 and a repeat moves it 5, so x goes 50, 48, 43. Both stop at 1, and
    // at 97 across or 89 down.
    c.keyPressed(left);
    assertEquals(48, c.posX);
    c.keyRepeated(left);
    assertEquals(43, c.posX);
    for (int i = 0; i < 10; i++) c.keyRepeated(left);
    c.keyPressed(left);
    assertEquals(1, c.posX);
    for (int i = 0; i < 20; i++) c.keyRepeated(right);
    c.keyPressed(right);
    assertEquals(97, c.posX);
    c.keyPressed(up);
    assertEquals(44, c.posY);
    c.keyRepeated(down);
    assertEquals(49, c.posY);
    for (int i = 0; i < 10; i++) c.keyRepeated(up);
    c.keyPressed(up);
    assertEquals(1, c.posY);
    for (int i = 0; i < 20; i++) c.keyRepeated(down);
    c.keyPressed(down);
    assertEquals(89, c.posY);
    // column 97 of the spectrum is red; row 89 of the brightness bar is its darkest, 255 - 255/45*44
    assertEquals(0x230000, at(painted(), 10, 50));
  }

  @Test
  public void aboutCoversColourScreenAndBackRedrawsIt() throws Exception {
    shows(0x00ffff, 10, 50);
    c.commandAction(c.aboutCommand, c);
    waitFor(m.aScreen);
    shows(0xffffff, 10, 50); // the colour box is gone under the About screen
    m.aScreen.commandAction(m.aScreen.backCommand, m.aScreen);
    waitFor(c);
    shows(0x00ffff, 10, 50);
    shows(0xffffff, 40, 78); // the About screen's frame is gone under the colour screen
  }

  @Test
  public void exitEndsMidlet() throws Exception {
    c.commandAction(c.exitCommand, c);
    // The current MIDlet changes only after the emulator has ended this one.
    for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == m; i++) Thread.sleep(50);
    assertNotSame(m, MIDletBridge.getCurrentMIDlet());
  }
}
