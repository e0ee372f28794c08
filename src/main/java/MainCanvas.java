/*
 * Draws a colour picker: a hue spectrum along the top, a vertical gradient on the right running
 * from white through the chosen hue toward black, a swatch of the picked colour and its RGB
 * readout. Arrow keys move posX over spectrum columns 1..97 and posY over gradient rows 1..89
 * through editPos, and repaint then redraws everything from those two values. The R, G and B
 * fields are scratch values shared by the drawing loops. Exit and About commands are handed back
 * to MyMIDlet.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class MainCanvas extends Canvas implements CommandListener{
  public MyMIDlet midlet; 
  public Command aboutCommand;
  public Command exitCommand;
  public Font font;
  /**
   * Selected spectrum column, kept in 1..97 by editPos; preposX holds the value from before the
   * last move so drawPointers can paint the old marker white.
   */
  public int posX;
  public int preposX;
  /**
   * Selected gradient row, kept in 1..89 by editPos; preposY likewise keeps the previous row.
   */
  public int posY;
  public int preposY;
  public boolean Nakresleno = false;
  private static final int WHITE = 0xffffff;
  private static final int BLACK = 0x000000;
  /**
   * Scratch colour components overwritten for every column of drawDesktop and every row of
   * drawRightBox; they carry nothing between paints.
   */
  public int R;
  public int G;
  public int B;
  
  MainCanvas(MyMIDlet m)
  {
    midlet = m;
    aboutCommand = new Command("About", Command.SCREEN, 1);
    exitCommand = new Command("Exit", Command.EXIT, 1);
    addCommand(aboutCommand);
    addCommand(exitCommand);
    setCommandListener(this);
    preposX = 49;
    posX = 49;
    preposY = 45;
    posY = 45;
    System.out.println("Screen resolution: " + getWidth() + "x" + getHeight());
    System.out.println("Constructor");
  }
  
  public void paint(Graphics g)
  {
    System.out.println("Procedura paint");
    // The desktop fill clears the whole canvas, so it must come first; drawBox comes last because
    // its colour depends on both posX and posY.
    drawDesktop(g);
    Nakresleno = true;
    drawPointers(g);
    drawRightBox(g);
    drawBox(g);
  }
  
  /**
   * Each marker is a small triangle: the column marker sits under the spectrum at y 22..24, the
   * row marker left of the gradient at x 103..105.
   */
  public void drawPointers(Graphics g)
  {
    g.setColor(WHITE);
    g.drawLine(preposX,  22, preposX,  24);
    g.drawLine(preposX-1,23, preposX-1,24);
    g.drawLine(preposX+1,23, preposX+1,24);    
    g.drawLine(103, preposY-1, 104, preposY-1);
    g.drawLine(103, preposY, 105, preposY);
    g.drawLine(103, preposY+1, 104, preposY+1);
    g.setColor(BLACK);
    g.drawLine(posX,  22, posX,  24);
    g.drawLine(posX-1,23, posX-1,24);
    g.drawLine(posX+1,23, posX+1,24);
    g.drawLine(103, posY-1, 104, posY-1);
    g.drawLine(103, posY, 105, posY);
    g.drawLine(103, posY+1, 104, posY+1);
   }
    
  public void drawRightBox(Graphics g)
  {
    // Rows 1..89 fill the inside of the right frame drawn at x 107 with height 90.
    for(int i=1; i<=89; i++)
    {
      R=getYR(i);
      G=getYG(i);
      B=getYB(i);
      g.setColor(R, G, B);
      g.drawLine(108, i, 126, i);
    } 
  }
  
  /**
   * Row 1 is white, rows down to 44 drop by equal steps toward the hue at posX, row 45 is exactly
   * that hue and lower rows fall toward black. The step is divided before multiplying: with hue
   * red 0, 255/44 = 5 and row 44 gives 255-5*43 = 40; with hue red 255, row 89 gives
   * 255-(255/45)*44 = 35.
   */
  public int getYR(int i)
  {
    int temp;
    if(i<=44) 
    {
      temp=255 - ((255-getXR(posX))/44*(i-1));
    }
    else
    {
      temp = ((getXR(posX))/45);
      temp = getXR(posX) - temp*(i-45);
    }
    return temp;
  }
  
  /**
   * Same ramp as getYR, applied to the green component.
   */
  public int getYG(int i)
  {
    int temp;
    if(i<=44) 
    {
      temp=255 - ((255-getXG(posX))/44*(i-1));
    }
    else
    {
      temp = ((getXG(posX))/45);
      temp = getXG(posX) - temp*(i-45);
    }
    return temp;
  }

  /**
   * Same ramp as getYR, applied to the blue component.
   */
  public int getYB(int i)
  {
    int temp;
    if(i<=44) 
    {
      temp=255 - ((255-getXB(posX))/44*(i-1));
    }
    else
    {
      temp = ((getXB(posX))/45);
      temp = getXB(posX) - temp*(i-45);
    }
    return temp;
  }
  
  public void drawBox(Graphics g)
  {
    font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    g.setFont(font);
    // The swatch takes the gradient colour at row posY, which in turn depends on the hue at posX.
    g.setColor(getYR(posY),getYG(posY),getYB(posY));
    g.fillRect(1, 31, 29, 59);
    // Components are read back while the swatch colour is still set, before setColor(WHITE)
    // replaces it; these local strings shadow the R, G and B fields.
    String R = ("R: "+ g.getRedComponent());
    String G = ("G: "+ g.getGreenComponent());
    String B = ("B: "+ g.getBlueComponent());
    g.setColor(WHITE);
    g.fillRect(51, 41, 36, 31);
    g.setColor(BLACK);
    g.drawString(R, 53, 42, Graphics.TOP | Graphics.LEFT);
    g.drawString(G, 53, 52, Graphics.TOP | Graphics.LEFT);
    g.drawString(B, 53, 62, Graphics.TOP | Graphics.LEFT);
  }
  
  public void drawDesktop(Graphics g)
  {
          g.setColor(WHITE);
          g.fillRect(0, 0, getWidth(), getHeight());
          g.setColor(BLACK);
          g.drawRect(0,  0, 98, 20);
          g.drawRect(107,0, 20, 90);
          g.drawRect(0,  30,30, 60);
          g.drawRect(50, 40,37, 32);
          
          // Columns 1..97 fill the inside of the spectrum frame, which is 98 wide.
          for(int i=1; i<=97; i++)
          {
            R=getXR(i);
            G=getXG(i);
            B=getXB(i);
            g.setColor(R, G, B);
            g.drawLine(i, 1, i, 19);
          } 
  }

  // Colour spectrum across columns 1..97, built from six 16-column segments
  public int getXB(int X)
  {
      int B = 0;
      // Z is the offset within a 16-column segment, 0..15, so Z*16 ramps from 0 to 240; column 40
      // gives Z = 7 and blue 112.
      int Z = (X-1)%16; 
      if (X<=16) B=0;
      if (X>16 && X<=32) B=0;
      if (X>32 && X<=48) B=Z*16;
      if (X>48 && X<=64) B=255;
      if (X>64 && X<=80) B=255;
      if (X>80 && X<=96) B=255-Z*16;
      // Column 97 closes the cycle at pure red, the same colour as column 1.
      if (X==97) B=0;
      return B;
    }
    
  public int getXG(int X)
  {
      int G = 0;
      int Z = (X-1)%16;
      if (X<=16) G=Z*16;
      if (X>16 && X<=32) G=255;
      if (X>32 && X<=48) G=255;
      if (X>48 && X<=64) G=255-Z*16;
      if (X>64 && X<=80) G=0;
      if (X>80 && X<=96) G=0;
      if (X==97) G=0;
      return G;
    }

  /**
   * Red stays 255 over columns 1..16, ramps down over 17..32 (column 32 gives 255-15*16 = 15), is
   * 0 over 33..64, ramps up over 65..80 and is 255 again from 81.
   */
  public int getXR(int X)
  {
      int R = 0;
      int Z = (X-1)%16;
      if (X<=16) R=255;
      if (X>16 && X<=32) R=255-Z*16;
      if (X>32 && X<=48) R=0;
      if (X>48 && X<=64) R=0;
      if (X>64 && X<=80) R=Z*16;
      if (X>80 && X<=96) R=255;
      if (X==97) R=255;
      return R;
    }
  
  public void commandAction(Command c, Displayable s)
  {
    Nakresleno = false;
    
    if (c == exitCommand)
    {
      midlet.exitRequested();
    }
    if (c ==aboutCommand)
    {
      midlet.switchScreen();
    }
  }
  
  /**
   * Moves the selection by krok in the direction mapped from the key, clamping at the ends instead
   * of wrapping; with krok 5 and posY 86 the test 86 < 85 fails, so posY becomes 89. Keys with no
   * matching game action change nothing.
   */
  public void editPos(int key,int krok)
    {
      switch (getGameAction(key)) {
                  
                case Canvas.UP:
                {
                    int next = ((posY >krok) ? posY - krok : 1);
                    // The old value is saved first so the next paint can erase the old marker.
                    preposY=posY;
                    posY = next;
                    break;
                }
                case Canvas.DOWN:{
                    int next = ((posY < 90-krok) ? posY + krok : 89);
                    preposY=posY;
                    posY = next;
                    break;
                }
                case Canvas.LEFT :{
                    int next = ((posX > krok) ? posX - krok : 1);
                    preposX=posX;
                    posX = next;
                    break;
                }
                case Canvas.RIGHT:{
                    int next = ((posX < 98-krok) ? posX + krok : 97);
                    preposX=posX;
                    posX = next;
                    break;
                }
            }
        }
        
   public void keyPressed(int key)
   {
    editPos(key,1);
      repaint();
   }

   /**
    * A held key repeats here with a step of 5 instead of 1.
    */
   public void keyRepeated(int key)
   {
    editPos(key,5);
    repaint();
   }
  }
