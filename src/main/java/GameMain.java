import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//*************************************************************************
//   The MIDlet: it opens on the title screen, starts each game with its
//   images, canvas and timer, and keeps the five best totals of this run.
//*************************************************************************
public class GameMain extends MIDlet {

  Display display;
  TitleCanvas titleCanvas;
  GameCanvas gameCanvas;
  GameTimer gameTimer;
  GameImg gameImg;
  ScoreBoard scoreBoard;
  Timer timer = new Timer();

  int gameFlag;							//0 in play, 2 away from the game, 4 paused
  boolean resumeFlag;					//the game left with the left soft key can go on
  int totalScore;
  int rank;								//place of totalScore in topScore, 1 to 5, or 0
  int topScore[] = new int[5];			//the five best totals, highest first

  public void startApp() {
    display = Display.getDisplay(this);
    if(titleCanvas == null) {
      titleCanvas = new TitleCanvas(this);
      display.setCurrent(titleCanvas);
    }
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
    timer.cancel();
  }

  // *****************************************************************************
  //
  //   새 게임 시작
  //
  // *****************************************************************************
  public void gameStart() {
    // The timer of a game left with the left soft key stops first.
    if(gameTimer != null)
      gameTimer.cancel();
    gameImg = new GameImg();
    gameCanvas = new GameCanvas(this);
    gameTimer = new GameTimer(this);
    gameFlag = 0;
    resumeFlag = false;
    timer.schedule(gameTimer, 150, 150);
    display.setCurrent(gameCanvas);
  }

  // *****************************************************************************
  //
  //   순위 계산
  //
  // *****************************************************************************
  public void scoreCal() {
    rank = 0;
    for(int i=0;i<5;i++) {
      if(totalScore > topScore[i]) {
        for(int j=4;j>i;j--)
          topScore[j] = topScore[j-1];
        topScore[i] = totalScore;
        rank = i+1;
        return;
      }
    }
  }
}
