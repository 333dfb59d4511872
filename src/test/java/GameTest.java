/*
 * Drives the real MIDlet in a headless emulator and checks, through fields of GameMain,
 * GameCanvas, GameTimer and MyItem, how the title, level select, ready, play, drop, bomb and
 * game-over states follow each other. Game tests call start and then move time with tick, one
 * timer step and one paint per call. fall puts an item where the next tick resolves it. All tests
 * share the static gameMain, so tests that check ranks reset topScore first.
 */
import static com.nokia.mid.ui.FullCanvas.*;
import static org.junit.Assert.*;

import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// The real MIDlet, started as the emulator starts it. A game's timer is cancelled and its ticks run
// here; the left soft key then hides the game behind the menu, so that every paint is the test's.
public class GameTest {

  static GameMain gameMain;
  GameCanvas canvas;
  /**
   * The off-screen image is large enough for the ground pixel read at (170, 200) to fall inside
   * it.
   */
  Image screen = Image.createImage(176, 208);
  Graphics g = screen.getGraphics();

  @BeforeClass
  public static void startMIDlet() throws Exception {
    // The MIDlet runs with an in-memory record store and is loaded by the system class loader, so
    // the test reaches the same classes.
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GameMain"});
    gameMain = (GameMain) MIDletBridge.getCurrentMIDlet();
    waitFor(() -> gameMain.display.getCurrent() == gameMain.titleCanvas);
  }

  /**
   * Polls every 10 ms and fails after 300 tries, about three seconds.
   */
  static void waitFor(BooleanSupplier done) throws InterruptedException {
    for(int i=0; !done.getAsBoolean(); i++) {
      assertTrue("timed out", i < 300);
      Thread.sleep(10);
    }
  }

  /**
   * Selects the entry and calls commandAction itself, just as the implicit list would report the
   * selection.
   */
  void menu(int entry) {
    List menuList = gameMain.titleCanvas.menuList;
    menuList.setSelectedIndex(entry, true);
    gameMain.titleCanvas.commandAction(List.SELECT_COMMAND, menuList);
  }

  void start() throws InterruptedException {
    menu(0);
    gameMain.gameTimer.cancel();
    canvas = gameMain.gameCanvas;
    // The emulator's first paint only stores its Graphics.
    waitFor(() -> canvas.bFlag);
    // The test expects this to set gameFlag to 2, the away state, which stops the emulator's own
    // paints of the canvas.
    canvas.keyPressed(KEY_SOFTKEY1);
    waitFor(() -> gameMain.display.getCurrent() == gameMain.titleCanvas.menuList);
  }

  /**
   * Runs the step on the test thread, so the state after each tick is fixed before the next
   * assertion.
   */
  void tick(int n) {
    for(int i=0;i<n;i++) {
      gameMain.gameTimer.run();
      canvas.paint(g);
    }
  }

  /**
   * Level select opens on level 1 and each NUM6 moves one level right; NUM5 chooses, and the five
   * ticks after it end ready in play.
   */
  void play(int level) throws InterruptedException {
    start();
    for(int i=1;i<level;i++)
      canvas.keyPressed(KEY_NUM6);
    tick(1);
    canvas.keyPressed(KEY_NUM5);
    tick(5);
    assertEquals(GameCanvas.GAME_PLAY, canvas.nGame);
  }

  // The item lands in lane position on the next paint.
  void fall(int item, int position) {
    MyItem myItem = gameMain.gameTimer.myItem[0];
    myItem.nItem = item;
    myItem.nPosition = position;
    // Putting the item at nY 150 with speed 0 stops it at the catch height.
    myItem.nY = 150;
    myItem.nSpeed = 0;
  }

  @Test
  public void titleKeyShowsMenuAndStartOpensLevelSelect() throws Exception {
    gameMain.display.setCurrent(gameMain.titleCanvas);
    waitFor(() -> gameMain.display.getCurrent() == gameMain.titleCanvas);
    gameMain.titleCanvas.keyPressed(KEY_NUM5);
    waitFor(() -> gameMain.display.getCurrent() == gameMain.titleCanvas.menuList);
    GameTimer old = gameMain.gameTimer;
    menu(0);
    assertNotSame(old, gameMain.gameTimer);
    gameMain.gameTimer.cancel();
    waitFor(() -> gameMain.display.getCurrent() == gameMain.gameCanvas);
    assertEquals(GameCanvas.GAME_SET, gameMain.gameCanvas.nGame);
  }

  @Test
  public void continueGoesBackToTheGameLeftWithTheLeftSoftKeyUntilItIsOver() throws Exception {
    start();
    assertEquals(2, gameMain.gameFlag);
    menu(1);
    assertEquals(0, gameMain.gameFlag);
    waitFor(() -> gameMain.display.getCurrent() == canvas);
    canvas.keyPressed(KEY_SOFTKEY1);
    waitFor(() -> gameMain.display.getCurrent() == gameMain.titleCanvas.menuList);
    canvas.nGame = GameCanvas.GAME_OVER;
    canvas.keyPressed(KEY_NUM5);
    menu(1);
    assertEquals(2, gameMain.gameFlag);
  }

  @Test
  public void everyScreenOfEveryLevelPaints() throws Exception {
    int rgb[] = new int[1];
    for(int level=1;level<=3;level++) {
      play(level);
      // The ground, drawn through the Graphics of the test's own paint.
      screen.getRGB(rgb, 0, 1, 170, 200, 1, 1);
      // The mask drops the alpha byte that getRGB returns.
      assertEquals(0xf9cd8a, rgb[0] & 0xffffff);
      // For level n, item 2n+1 lands in the player's lane and item 2n in lane 3; the second is
      // expected to bring GAME_DROP. A bomb, item 1, after the pause then reaches game over, so
      // each level paints its drop and over screens.
      fall(level*2+1, 0);
      tick(1);
      fall(level*2, 3);
      tick(1);
      assertEquals(GameCanvas.GAME_DROP, canvas.nGame);
      tick(10);
      fall(1, 0);
      tick(9);
      assertEquals(GameCanvas.GAME_OVER, canvas.nGame);
    }
  }

  @Test
  public void aGameEndedByABombShowsTheScoreBoardWithItsRank() throws Exception {
    // A cleared table makes this game's total, 2 + 1 = 3, rank first.
    gameMain.topScore = new int[5];
    play(1);
    canvas.nScore1 = 2;
    canvas.nScore2 = 1;
    fall(1, 0);
    tick(8);
    // On the game-over screen this key is expected to open the score board.
    canvas.keyPressed(KEY_SOFTKEY3);
    waitFor(() -> gameMain.display.getCurrent() == gameMain.scoreBoard);
    assertEquals(1, gameMain.scoreBoard.rank);
    assertEquals(3, gameMain.topScore[0]);
    gameMain.scoreBoard.keyPressed(KEY_NUM1);
    waitFor(() -> gameMain.display.getCurrent() == gameMain.titleCanvas.menuList);
  }

  @Test
  public void scoreCalKeepsTheFiveBestHighestFirst() {
    gameMain.topScore = new int[5];
    // Traced: 3 ranks 1; 1 ranks 2; 5 ranks 1; 0 beats nothing and ranks 0; 2 ranks 3; the second
    // 2 is not greater than the first, so it goes below it at 4; 4 ranks 2 and pushes 1 out.
    int totals[] = {3, 1, 5, 0, 2, 2, 4}, ranks[] = {1, 2, 1, 0, 3, 4, 2};
    for(int i=0;i<totals.length;i++) {
      gameMain.totalScore = totals[i];
      gameMain.scoreCal();
      assertEquals(ranks[i], gameMain.rank);
    }
    assertArrayEquals(new int[] {5, 4, 3, 2, 2}, gameMain.topScore);
  }

  @Test
  public void levelSelectWrapsBothWaysAndLoadsTheLevel() throws Exception {
    start();
    int keys[] = {KEY_RIGHT_ARROW, KEY_NUM6, KEY_RIGHT_ARROW, KEY_LEFT_ARROW, KEY_NUM4};
    // Traced: 1 right to 2, right to 3, right wraps to 1, left wraps to 3, left to 2.
    int levels[] = {2, 3, 1, 3, 2};
    for(int i=0;i<keys.length;i++) {
      canvas.keyPressed(keys[i]);
      assertEquals(levels[i], canvas.nLevel);
    }
    canvas.keyPressed(KEY_SOFTKEY3);
    assertEquals(GameCanvas.GAME_READY, canvas.nGame);
    // Choosing a level frees the level-select pictures and loads only that level's scenery, the
    // house for level 2.
    assertNull(gameMain.gameImg.arrow_1);
    assertNotNull(gameMain.gameImg.house);
    for(MyItem myItem : gameMain.gameTimer.myItem)
      assertEquals(0, myItem.nItem);
  }

  @Test
  public void readyHoldsTheLeftLaneFiveTicksThenEveryThirdTickFillsASlot() throws Exception {
    start();
    canvas.keyPressed(KEY_NUM5);
    // Starting in the right lane shows that ready puts the player back in the left lane, x 52.
    canvas.nX = 157;
    tick(4);
    assertEquals(GameCanvas.GAME_READY, canvas.nGame);
    assertEquals(52, canvas.nX);
    tick(3);
    assertEquals(GameCanvas.GAME_PLAY, canvas.nGame);
    // The first slot fills on the eighth tick and the second on the eleventh, three ticks apart.
    assertEquals(0, gameMain.gameTimer.myItem[0].nItem);
    tick(1);
    assertNotEquals(0, gameMain.gameTimer.myItem[0].nItem);
    tick(2);
    assertEquals(0, gameMain.gameTimer.myItem[1].nItem);
    tick(1);
    assertNotEquals(0, gameMain.gameTimer.myItem[1].nItem);
  }

  @Test
  public void movesOneLaneAKeyBetweenTheEdgesAndCancelsAnUnload() throws Exception {
    play(1);
    int keys[] = {KEY_LEFT_ARROW, KEY_NUM6, KEY_RIGHT_ARROW, KEY_NUM6, KEY_RIGHT_ARROW, KEY_NUM4};
    // Lanes are 35 pixels apart, from 52 to 157, and a move past either edge leaves nX unchanged.
    int lanes[] = {52, 87, 122, 157, 157, 122};
    for(int i=0;i<keys.length;i++) {
      canvas.keyPressed(keys[i]);
      assertEquals(lanes[i], canvas.nX);
    }
    // A nonzero nUri marks an unload under way, and the test expects any move to clear it.
    canvas.nUri = 1;
    canvas.keyPressed(KEY_LEFT_ARROW);
    assertEquals(0, canvas.nUri);
  }

  @Test
  public void anItemInTheLaneJoinsTheBoxAndOneMoreThanThreeCostsALife() throws Exception {
    play(2);
    int items[] = {4, 7, 5};
    for(int i=0;i<3;i++) {
      fall(items[i], 0);
      tick(1);
      // nList keeps each caught item minus one, so item 4 is stored as 3.
      assertEquals(items[i]-1, canvas.nList[i]);
      assertEquals(i+1, canvas.nBox);
      assertEquals(0, gameMain.gameTimer.myItem[0].nItem);
    }
    // A fourth catch with three items already in the box brings GAME_DROP.
    fall(2, 0);
    tick(1);
    assertEquals(GameCanvas.GAME_DROP, canvas.nGame);
  }

  @Test
  public void unloadsFromTheLeftLaneTheRightAnimalScoresTheWrongCostsALife() throws Exception {
    play(1);
    // With the box empty, the up key starts no unload.
    canvas.keyPressed(KEY_UP_ARROW);
    assertEquals(0, canvas.nUri);
    fall(2, 0);
    tick(1);
    canvas.keyPressed(KEY_NUM1);
    tick(3);
    fall(3, 0);
    tick(1);
    canvas.keyPressed(KEY_RIGHT_ARROW);
    // Away from the left lane, at x 87, the down key starts no unload either.
    canvas.keyPressed(KEY_DOWN_ARROW);
    assertEquals(0, canvas.nUri);
    canvas.keyPressed(KEY_LEFT_ARROW);
    // Item 2 unloaded with NUM1 scores nScore1 and item 3 unloaded with NUM7 scores nScore2,
    // leaving the box empty.
    canvas.keyPressed(KEY_NUM7);
    tick(3);
    assertEquals(1, canvas.nScore1);
    assertEquals(1, canvas.nScore2);
    assertEquals(0, canvas.nBox);
    fall(3, 0);
    tick(1);
    // Item 3 sent to the upper pen is expected to cost a life without changing nScore1.
    canvas.keyPressed(KEY_UP_ARROW);
    tick(1);
    assertEquals(GameCanvas.GAME_DROP, canvas.nGame);
    assertEquals(1, canvas.nScore1);
  }

  @Test
  public void selectTakesOutTheTopItemAndTheLevelsOwnAnimalCostsALife() throws Exception {
    play(1);
    fall(6, 0);
    tick(1);
    canvas.keyPressed(KEY_RIGHT_ARROW);
    // Item 6 taken out with NUM5 empties the box and play goes on; item 3 taken out with SOFTKEY3
    // brings GAME_DROP.
    canvas.keyPressed(KEY_NUM5);
    tick(3);
    assertEquals(0, canvas.nBox);
    assertEquals(GameCanvas.GAME_PLAY, canvas.nGame);
    fall(3, 1);
    tick(1);
    canvas.keyPressed(KEY_SOFTKEY3);
    tick(1);
    assertEquals(0, canvas.nBox);
    assertEquals(GameCanvas.GAME_DROP, canvas.nGame);
  }

  @Test
  public void theLevelsOwnAnimalMissedCostsALifeAnotherItemIsCleared() throws Exception {
    play(1);
    // Item 4 reaching lane 1 without the player there is cleared; item 3 in the same place brings
    // GAME_DROP.
    fall(4, 1);
    tick(1);
    assertEquals(GameCanvas.GAME_PLAY, canvas.nGame);
    assertEquals(0, gameMain.gameTimer.myItem[0].nItem);
    fall(3, 1);
    tick(1);
    assertEquals(GameCanvas.GAME_DROP, canvas.nGame);
    assertEquals(0, gameMain.gameTimer.myItem[0].nItem);
  }

  @Test
  public void afterThePauseALifeGoesThenReadyOrAtNoLifeGameOver() throws Exception {
    play(1);
    // A second slot is filled so the test can check that the end of the drop empties it.
    gameMain.gameTimer.myItem[1].nItem = 4;
    fall(2, 3);
    tick(5);
    assertEquals(GameCanvas.GAME_DROP, canvas.nGame);
    // The life is taken only on the tick that leaves the drop for ready, not when the drop begins.
    assertEquals(3, canvas.nLife);
    tick(1);
    assertEquals(GameCanvas.GAME_READY, canvas.nGame);
    assertEquals(2, canvas.nLife);
    assertEquals(0, gameMain.gameTimer.myItem[1].nItem);
    tick(5);
    canvas.nLife = 1;
    fall(2, 3);
    // With one life left, the same miss ends in GAME_OVER instead of ready.
    tick(6);
    assertEquals(GameCanvas.GAME_OVER, canvas.nGame);
  }

  @Test
  public void aBombCaughtEndsTheGameWhateverTheLives() throws Exception {
    play(1);
    fall(1, 0);
    tick(7);
    assertEquals(GameCanvas.GAME_BOMB, canvas.nGame);
    tick(1);
    assertEquals(GameCanvas.GAME_OVER, canvas.nGame);
    // The bomb screen lasts one tick, and game over leaves no lives whatever nLife held.
    assertEquals(0, canvas.nLife);
  }

  @Test
  public void rightSoftKeyTogglesPauseAndAPausedGameStands() throws Exception {
    start();
    canvas.keyPressed(KEY_NUM5);
    canvas.keyPressed(KEY_SOFTKEY2);
    assertEquals(4, gameMain.gameFlag);
    tick(5);
    // While gameFlag is 4 the ready state is still expected after five ticks, and SOFTKEY1 leaves
    // the pause as it is.
    assertEquals(GameCanvas.GAME_READY, canvas.nGame);
    canvas.keyPressed(KEY_SOFTKEY1);
    assertEquals(4, gameMain.gameFlag);
    canvas.keyPressed(KEY_SOFTKEY2);
    assertEquals(0, gameMain.gameFlag);
    tick(1);
    assertEquals(GameCanvas.GAME_PLAY, canvas.nGame);
  }

  @Test
  public void setItemDrawsEveryItemLaneAndSpeedOfItsLevel() {
    MyItem myItem = new MyItem();
    for(int level=1;level<=3;level++) {
      TreeSet<Integer> items = new TreeSet<>(), positions = new TreeSet<>(), speeds = new TreeSet<>();
      // 2000 draws per level are enough to expect every item, lane and speed at least once.
      for(int i=0;i<2000;i++) {
        myItem.setItem(level);
        items.add(myItem.nItem);
        positions.add(myItem.nPosition);
        // Subtracting the level checks that nSpeed runs from level + 4 to level + 7, so level 3
        // gives speeds 7 to 10.
        speeds.add(myItem.nSpeed-level);
      }
      assertEquals("[1, 2, 3, 4, 5, 6, 7]", items.toString());
      assertEquals("[0, 1, 2, 3]", positions.toString());
      assertEquals("[4, 5, 6, 7]", speeds.toString());
    }
  }
}
