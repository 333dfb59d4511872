/*
 * Paints each of the five totals in GameMain.topScore on its own row, 25 pixels apart. A rank of 1
 * to 5 fills an orange bar behind that row, and any other value, such as 0, marks none. Any key
 * returns to the title canvas's menu list.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//*************************************************************************
//   The five best totals, the line of the last game's rank marked. Any
//   key goes back to the menu.
//*************************************************************************
public class ScoreBoard extends FullCanvas {

  GameMain gameMain;
  Font font;
  int rank;

  public ScoreBoard(GameMain gameMain) {
    this.gameMain = gameMain;
    font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  }

  public void paint(Graphics g) {
    g.setColor(0xfeffff);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setFont(font);
    for(int i=0;i<5;i++) {
      if(i+1 == rank) {
        g.setColor(249,185,15);
        // The bar starts 2 pixels above its text; for example, row 3 (i = 2) has its text at y 90
        // and its bar from 88 to 108.
        g.fillRect(40, 38+i*25, 96, 20);
      }
      g.setColor(0);
      g.drawString((i+1) + ".   " + gameMain.topScore[i], 88, 40+i*25, Graphics.TOP|Graphics.HCENTER);
    }
  }

  protected void keyPressed(int keyCode) {
    gameMain.display.setCurrent(gameMain.titleCanvas.menuList);
  }
}
