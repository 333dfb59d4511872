/*
 * Paints the title picture centred on a white screen, and a key press swaps it for an implicit
 * List. The list's selection is routed back to GameMain: it starts a new game, returns to the kept
 * canvas, or destroys the MIDlet. The title loads through GameImg.load, so a missing PNG throws at
 * construction.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

//*************************************************************************
//   The title screen. Any key shows the menu, whose entries start a new
//   game, go back to the game left with the left soft key, or exit.
//*************************************************************************
public class TitleCanvas extends FullCanvas implements CommandListener {

  GameMain gameMain;
  Image title;
  List menuList;

  public TitleCanvas(GameMain gameMain) {
    this.gameMain = gameMain;
    title = GameImg.load("title");
    menuList = new List("Menu", List.IMPLICIT, new String[] {"Start", "Continue", "Exit"}, null);
    menuList.setCommandListener(this);
  }

  public void paint(Graphics g) {
    g.setColor(0xfeffff);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.drawImage(title, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
  }

  protected void keyPressed(int keyCode) {
    gameMain.display.setCurrent(menuList);
  }

  /**
   * Only the selected index is read, so whichever command arrives acts on the highlighted entry.
   * Continue with resumeFlag false matches no branch, so the menu just stays shown.
   */
  public void commandAction(Command c, Displayable d) {
    int menu = menuList.getSelectedIndex();
    if(menu == 0) {
      gameMain.gameStart();
    }
    else if(menu == 1 && gameMain.resumeFlag) {
      // Clearing gameFlag first lets the running timer drive the kept canvas again once it is
      // current.
      gameMain.gameFlag = 0;
      gameMain.display.setCurrent(gameMain.gameCanvas);
    }
    else if(menu == 2) {
      gameMain.destroyApp(true);
      gameMain.notifyDestroyed();
    }
  }
}
