import java.util.TimerTask;

//*************************************************************************
//   게임에 사용될 타이머를 위한 클래스로 Canvas클래스를 이용해
//   타이머를 주기적으로 돌리고 클래스인 GameCanvas의 paint메서드를 호출하
//   게임을 업데이트 및 게임캐릭터 및 각종 아이템, 생명력 점
//   등을 공지한다.
//*************************************************************************
public class GameTimer extends TimerTask{
  
  
  GameMain gameMain;
  MyItem myItem[] = new MyItem[4];
  int count;
  
  //생성자
  public GameTimer(GameMain gameMain) {
    this.gameMain=gameMain;
    count = 0;
  }
  
  /**
   * Each tick advances count and, during play, fills the first empty slot on every third tick. The
   * repaint it requests is what moves the game.
   */
  public void run() {
    count++;
    if(gameMain.gameCanvas.nGame==GameCanvas.GAME_PLAY) {
      
      if(count%3==0) {
        if(myItem[0].nItem==0)
          myItem[0].setItem(gameMain.gameCanvas.nLevel);
        else if(myItem[1].nItem==0)
          myItem[1].setItem(gameMain.gameCanvas.nLevel);
        else if(myItem[2].nItem==0)
          myItem[2].setItem(gameMain.gameCanvas.nLevel);
        else if(myItem[3].nItem==0)
          myItem[3].setItem(gameMain.gameCanvas.nLevel);
      }
    }
    
    // This ends an unload or removal once count passes 2.
    if(gameMain.gameCanvas.nUri!=0) {
      if(count>2) 
        gameMain.gameCanvas.nUri=0;
    }
    gameMain.gameCanvas.repaint();
  }
  
 
}
