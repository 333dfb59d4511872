/*
 * Runs a falling-item sorting game on a Nokia full-screen canvas with three phases: a level-select
 * screen, a short ready pause, and play, in which a box carrier moves across four lanes catching
 * falling items and unloads them into two pens at the left. GameTimer.run increments count, fills
 * empty myItem slots during play and calls repaint. paint then dispatches on nGame, and the draw
 * helpers both render and advance state: they move items, pop the box, score, and switch nGame.
 * keyPressed changes nLevel, nX and nUri and resets count so that timed animations start from
 * zero. A gameMain.gameFlag of 4 marks pause: it blocks most input and replaces the frame with a
 * PAUSE label.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas{

  GameMain gameMain;
  NokiaGameEffects gameEffects;
  Graphics g;
  Image fin;
  Font font;
  
  /**
   * Values held in nGame, which both paint and keyPressed dispatch on; GAME_DROP and GAME_BOMB are
   * entered from drawItem or drawUri in the middle of a frame.
   */
  final static short GAME_SET = 0;		//배경설정
  final static short GAME_PLAY = 1;		//게임 진행 상태
  final static short GAME_OVER = 3;		//게임 오버상태
  final static short GAME_DROP = 4;		//아이템 떨어지는 상태
  final static short GAME_READY = 5;	//Ready 상태
  final static short GAME_START = 6;	//게임 스타트시
  final static short GAME_BOMB = 8;		
  
  /**
   * Every paint stores its Graphics in g, and the draw helpers draw through it. The first paint
   * draws nothing.
   */
  boolean bFlag;						//초기 설정 값인지 확인
  boolean reStartFlag;
  
  /**
   * Starts at 3 and loses one in drawDrop; drawScore shows one heart for each point, up to three,
   * and drawBomb forces it to 0.
   */
  int nLife;							//생명력
  /**
   * Raised in drawUri when the upper pen gets the right animal; drawScore shows it as two digits.
   */
  int nScore1;							//캐네이션 스코어
  /**
   * Raised in drawUri when the lower pen gets the right animal.
   */
  int nScore2;							//레이지 지그 스코어
  int nLevel;							//레벨
  int nGame;							//게임 상태
  /**
   * Centre x of the carrier's lane: 52, 87, 122 or 157, matching item x = nPosition*35+52; lane 52
   * is the only one beside the pens.
   */
  int nX;								//캐릭터 x축
  /**
   * Index of the myItem slot that reached the carrier while the box was full.
   */
  int nDrop;
  /**
   * Stack of carried items, bottom first, with nBox as its height; each entry stores item number
   * minus one so that minus one again indexes icon, and 0 marks an empty slot.
   */
  int nList[] = new int[3];				//상자에 담긴 동물 값
  int nBox;								//상가에 담긴 동물 개수
  /**
   * Box action in progress: 0 idle, 1 unload to upper pen, 2 unload to lower pen, 3 throw away;
   * drawUri acts on count 1 to 3 after the key reset count.
   */
  int nUri;								//상자 왼쪽 오른쪽 판단 값
  int nTotal;
  /**
   * Item number of the animal being unloaded, kept between frames so the count 2 frame can draw it
   * again.
   */
  int nAnimal;
  
  /**
   * Carrier x captured when a throw starts, so the thrown item's path stays fixed if the player
   * moves afterwards.
   */
  int nOldX;

  /**
   * Starts on the setup screen at level 1 with three lives; gameEffects plays the numbered sounds
   * used below.
   */
  public GameCanvas(GameMain gameMain){
    
	font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);	
    this.gameMain = gameMain;
    nLevel=1;
    nLife=3;
	nGame=GameCanvas.GAME_SET;
	gameEffects = new NokiaGameEffects(gameMain);
  }
  
  /**
   * Resumes the effects player each time the canvas becomes visible again.
   */
  protected void showNotify() {
	gameEffects.resume();
  }
  
  protected void keyPressed(int keyCode){
  
    // Setup input is ignored while paused; only the soft keys at the end still act.
    if(nGame==GAME_SET && gameMain.gameFlag != 4) {
        
		if (keyCode == FullCanvas.KEY_RIGHT_ARROW || keyCode == KEY_NUM6) {
			// Level wraps in both directions, so right on 3 gives 1 and left on 1 gives 3.
			if(nLevel==3)
				nLevel=1;
			else
				nLevel++;
		}
		else if (keyCode == FullCanvas.KEY_LEFT_ARROW || keyCode == KEY_NUM4) {
			if(nLevel==1)
				nLevel=3;
			else
				nLevel--;
		}
		else if (keyCode == FullCanvas.KEY_SOFTKEY3 || keyCode == KEY_NUM5) {
			//게임 시작..
			//레벨에 따른 cell 설정을 위한 image 배열 초기화
			gameMain.gameImg.gcImage();
			gameMain.gameImg.loadImage(nLevel);
			nGame=GAME_READY;
			// count restarts so the ready phase in paint lasts until the timer has ticked five
			// times.
			gameMain.gameTimer.count=0;
			// Fresh slots all have nItem 0, meaning empty, so GameTimer.run can fill them once
			// play begins.
			for(int i=0;i<4;i++)
				gameMain.gameTimer.myItem[i] = new MyItem();
		}
    }
    else if(nGame==GAME_PLAY && gameMain.gameFlag != 4) {
        
		if (keyCode == FullCanvas.KEY_RIGHT_ARROW || keyCode == KEY_NUM6) {
			// Steps of 35 px between lanes 52 and 157; from 122 right reaches 157, and from 157
			// nothing moves and no sound plays.
			if(nX<157){
				nX+=35;
				gameEffects.eachSound(4);
			}
			// Any left or right press cancels a running box animation, even if the carrier is
			// already at an edge.
			nUri=0;
		}
		else if (keyCode == FullCanvas.KEY_LEFT_ARROW || keyCode == KEY_NUM4) {
			if(nX>52){
				nX-=35;
				gameEffects.eachSound(4);
			}
			nUri=0;
		}
		
		// Unloading into a pen needs a non-empty box, no running animation and the carrier in lane
		// 52 beside the pens.
		if(nBox!=0 && nUri==0 && nX==52) {
			if (keyCode == KEY_NUM1 || keyCode == FullCanvas.KEY_UP_ARROW)
			{
				nUri=1;
				gameMain.gameTimer.count=0;
			}
			else if (keyCode == KEY_NUM7 || keyCode == FullCanvas.KEY_DOWN_ARROW)
			{
				nUri=2;
				gameMain.gameTimer.count=0;
			}
		}
		// A throw works in any lane; count reset makes drawUri pop the item on the next tick.
		if((keyCode == FullCanvas.KEY_SOFTKEY3 || keyCode == KEY_NUM5) && nBox!=0 && nUri==0){
			nUri=3;
			gameMain.gameTimer.count=0;
			gameEffects.eachSound(5);         
		}
    }
	else if(nGame==GAME_OVER) {
		// Adds both scores to nTotal, hands the total to gameMain.scoreCal, and shows the score
		// board with the rank it computed.
		if(keyCode == FullCanvas.KEY_SOFTKEY3 || keyCode == KEY_NUM5) {
			if(gameMain.scoreBoard == null)
				gameMain.scoreBoard = new ScoreBoard(gameMain);
			nTotal+=nScore1+nScore2;
			gameMain.totalScore=nTotal;
			gameMain.scoreCal();
			gameMain.scoreBoard.rank=gameMain.rank;
			gameMain.gameFlag = 2;
			gameMain.resumeFlag=false;
			gameMain.display.setCurrent(gameMain.scoreBoard);
			
			// Cancels the timer and drops the references to the timer, this canvas and the images,
			// so no further ticks repaint this game.
			gameMain.gameTimer.cancel();
			gameMain.gameTimer=null;
			gameMain.gameCanvas=null;
			gameMain.gameImg=null;
			
			System.gc();
        }
	}
	
	// Toggles pause in any phase; repaint shows or removes the PAUSE label right away.
	if(keyCode == FullCanvas.KEY_SOFTKEY2){
		if(gameMain.gameFlag == 4)
			gameMain.gameFlag=0;
		else
			gameMain.gameFlag=4;
		repaint();
	}
	else if(keyCode == FullCanvas.KEY_SOFTKEY1 && gameMain.gameFlag != 4){
		gameMain.gameFlag=2;
		gameMain.resumeFlag=true;
		if(gameMain.titleCanvas == null)
			gameMain.titleCanvas=new TitleCanvas(gameMain);
		gameMain.display.setCurrent(gameMain.titleCanvas.menuList);
    }
  }

  // *****************************************************************************
  //
  //   페인트 메서드
  //             
  // ***************************************************************************** 
  public void paint(Graphics g){

    // Called on every timer tick through repaint. Each branch redraws the whole scene from the
    // background up, because later helpers draw over earlier ones.
    this.g=g;
    if(!bFlag){
      bFlag=true;
    }
	else if(gameMain.gameFlag == 4){
		g.setColor(249,185,15);
		g.fillRect(68, 65, 40, 20);
		g.setFont(font);
		g.setColor(30,30,200);
		g.drawString("PAUSE",88,70,Graphics.TOP|Graphics.HCENTER);
    }
	else if(nGame == GAME_SET){
		drawBG();
        drawSet();
		drawUri();
    }
    else if(nGame == GAME_READY) {
       drawBG();
	   drawScore();
	   drawReady();
	   // Each round, including rounds after a lost life, starts with the carrier in lane 52.
	   nX=52;
	   // Switches to play on the fifth tick after the reset and restarts count for the play
	   // animations.
	   if(gameMain.gameTimer.count >= 5){
         nGame=GAME_PLAY;
		 gameMain.gameTimer.count=0;
	   }
	   drawUri();
	}
    else if(nGame == GAME_PLAY) {
      
       drawBG();
	   drawScore();
	   drawChar();
	   
	   // drawItem moves items and may switch nGame to GAME_DROP or GAME_BOMB; the new phase takes
	   // effect on the next paint.
	   drawItem();
	   drawUri();
    }
    else if(nGame == GAME_DROP) {
      
       drawBG();
	   drawScore();
	   drawChar();
	   drawUri();
	   drawDrop();
    }
	else if(nGame == GAME_BOMB) {
      
       drawBG();
	   drawScore();
	   drawChar();
	   drawUri();
	   drawBomb();
    }
    else if(nGame == GAME_OVER) {

       drawBG();
	   drawUri();
	   drawEnd();
    }
   }

	// *****************************************************************************
	//
	//   게임 설정 창
	//             
	// ***************************************************************************** 
  public void drawSet(){
    //key설정을 위한 메세지 출력 
    g.setColor(0x000000);
    // Setup screen: shows the chosen level's two target items beside the box outline and its
    // character between two arrow images.
    g.drawRect(40,50,30,70);
    g.drawImage(gameMain.gameImg.arrow_1,70,105,Graphics.LEFT|Graphics.TOP);
    g.drawImage(gameMain.gameImg.left,125,60,Graphics.LEFT|Graphics.TOP);
    g.drawImage(gameMain.gameImg.right,125,75,Graphics.LEFT|Graphics.TOP);
    g.drawImage(gameMain.gameImg.danger,125,90,Graphics.LEFT|Graphics.TOP);
    g.drawImage(gameMain.gameImg.item[1], 140, 100, Graphics.LEFT | Graphics.TOP);

    
    g.drawString("Character", 88, 22, Graphics.TOP | Graphics.HCENTER);
    g.drawString("Select", 88, 35, Graphics.TOP | Graphics.HCENTER);
    
    g.drawImage(gameMain.gameImg.arrow_left,60,185,Graphics.TOP|Graphics.HCENTER);
    g.drawImage(gameMain.gameImg.arrow_right,114,185,Graphics.TOP|Graphics.HCENTER);
  
    if(nLevel==1) {
      g.drawImage(gameMain.gameImg.item[2],55,55,Graphics.TOP|Graphics.HCENTER);//캐네이션 고양이
	  g.drawImage(gameMain.gameImg.item[3],55,90,Graphics.TOP|Graphics.HCENTER);//캐네이션 강아지
	  // Even counts draw the first frame and odd counts the second, so the sprite flips on every
	  // timer tick.
	  if(gameMain.gameTimer.count % 2 == 0){
	      g.drawImage(gameMain.gameImg.character_a1, 88, 180, Graphics.HCENTER | Graphics.BOTTOM);
	  }
	  else{
	      g.drawImage(gameMain.gameImg.character_a2, 88, 180, Graphics.HCENTER | Graphics.BOTTOM);
	  }
	  g.drawString("EASY", 88, 184, Graphics.TOP | Graphics.HCENTER);
    }
    else if(nLevel==2) {
      g.drawImage(gameMain.gameImg.item[4],55,55,Graphics.TOP|Graphics.HCENTER);//계란후라이 고양이
	  g.drawImage(gameMain.gameImg.item[5],55,90,Graphics.TOP|Graphics.HCENTER);//계란후라이 강아지
      if(gameMain.gameTimer.count % 2 == 0){
    	  g.drawImage(gameMain.gameImg.character_b1, 88, 180, Graphics.HCENTER | Graphics.BOTTOM);
      }
      else{
    	  g.drawImage(gameMain.gameImg.character_b2, 88, 180, Graphics.HCENTER | Graphics.BOTTOM);
      }
      g.drawString("NORMAL", 88, 184, Graphics.TOP | Graphics.HCENTER);
    }
    else if(nLevel==3) {
      g.drawImage(gameMain.gameImg.item[6],55,55,Graphics.TOP|Graphics.HCENTER);//레이지 지그 고양이
	  g.drawImage(gameMain.gameImg.item[7],55,90,Graphics.TOP|Graphics.HCENTER);//레이지 지그 강아지
	  if(gameMain.gameTimer.count % 2 == 0){
	      g.drawImage(gameMain.gameImg.character_c1, 85, 180, Graphics.HCENTER | Graphics.BOTTOM);
	  }
	  else{
	      g.drawImage(gameMain.gameImg.character_c2, 88, 180, Graphics.HCENTER | Graphics.BOTTOM);
	  }
	  g.drawString("HARD", 88, 184, Graphics.TOP | Graphics.HCENTER);
    }
  
  }
	// *****************************************************************************
	//
	//   배경 빌드 창
	//             
	// *****************************************************************************     
  public void drawBG(){
    
    // Sets the font that later drawString calls rely on, then paints the sky, ground and the fixed
    // labels.
    g.setFont(font);
    //배경에 사용될 색을 변경 
    g.setColor(0xf9cd8a);
    //지면 사각형 그림
    g.fillRect(0,160,176,48); 
    //배경에 사용될 색을 변경
    g.setColor(0xfeffff);
    //구름 사각형 그림
    g.fillRect(0,0,176,135);
    //구름그림
    g.drawImage(gameMain.gameImg.cloud,176,0,Graphics.RIGHT|Graphics.TOP);
    //그림자 구름 그림을 왼쪽에 그
    g.drawImage(gameMain.gameImg.cloud_1,0,0,Graphics.LEFT|Graphics.TOP);
    
    //배경 하단 블럭 타일을 일정 간격으로 그
    for(int i=0;i<14;i++) {
      // 14 tiles, 13 px apart, cover 182 px, enough to span the 176 px width.
      g.drawImage(gameMain.gameImg.block,i*13,135,Graphics.LEFT|Graphics.TOP);
    }
    
    g.setColor(0x000000);
    if(nLevel==1) {
      // The level's scenery image is left out of the setup screen.
      if(nGame != GAME_SET){
        g.drawImage(gameMain.gameImg.tree_1,130,135,Graphics.HCENTER|Graphics.BOTTOM);
      }
      // The two icons are the level's target animals: level L uses icon[2L-2] and icon[2L-1],
      // which is item 2L and 2L+1 minus two.
      g.drawImage(gameMain.gameImg.icon[0],2,65,Graphics.LEFT|Graphics.TOP);
      g.drawImage(gameMain.gameImg.icon[1],18,65,Graphics.LEFT|Graphics.TOP);
      g.drawString("Easy", 6, 12, Graphics.LEFT| Graphics.TOP);
    }
    else if(nLevel==2) {
      if(nGame != GAME_SET){
    	g.drawImage(gameMain.gameImg.house, 170, 165, Graphics.RIGHT | Graphics.BOTTOM);
      }
      g.drawImage(gameMain.gameImg.icon[2],2,65,Graphics.LEFT|Graphics.TOP);
      g.drawImage(gameMain.gameImg.icon[3],18,65,Graphics.LEFT|Graphics.TOP);
      g.drawString("Normal", 2, 12, Graphics.LEFT| Graphics.TOP);
    }
    else if(nLevel==3) {
      if(nGame != GAME_SET){
        g.drawImage(gameMain.gameImg.flower, 176, 146, Graphics.RIGHT | Graphics.BOTTOM);
      }
      g.drawImage(gameMain.gameImg.icon[4],2,65,Graphics.LEFT|Graphics.TOP);
      g.drawImage(gameMain.gameImg.icon[5],18,65,Graphics.LEFT|Graphics.TOP);
      g.drawString("Hard", 6, 12, Graphics.LEFT| Graphics.TOP);
    }
    //레벨에 관계없이 출력
    g.drawImage(gameMain.gameImg.level,4,2,Graphics.LEFT|Graphics.TOP);
    g.drawImage(gameMain.gameImg.life,4,27,Graphics.LEFT|Graphics.TOP);
    g.drawImage(gameMain.gameImg.score,2,55,Graphics.LEFT|Graphics.TOP);
    
    g.drawImage(gameMain.gameImg.bottom,0,208,Graphics.LEFT|Graphics.BOTTOM);
    }
  
    // *****************************************************************************
  	//
  	//   스코어 그리는 메서드
  	//             
  	// *****************************************************************************    
    public void drawScore(){
      //스코어 
      g.drawImage(gameMain.gameImg.no[nScore1%10],9,80,Graphics.LEFT|Graphics.TOP);
      // Two digits from division and remainder; nScore1 = 27 draws no[7] at x 9 and no[2] at x 4.
      g.drawImage(gameMain.gameImg.no[nScore1/10],4,80,Graphics.LEFT|Graphics.TOP);
      g.drawImage(gameMain.gameImg.no[nScore2%10],25,80,Graphics.LEFT|Graphics.TOP);
      g.drawImage(gameMain.gameImg.no[nScore2/10],20,80,Graphics.LEFT|Graphics.TOP);
      
      //생명 
      if(nLife>=1)
        g.drawImage(gameMain.gameImg.heart,2,39,Graphics.LEFT|Graphics.TOP);
      // One heart for each remaining life, placed 10 px apart.
      if(nLife>=2)
        g.drawImage(gameMain.gameImg.heart,12,39,Graphics.LEFT|Graphics.TOP);
      if(nLife>=3)
        g.drawImage(gameMain.gameImg.heart,22,39,Graphics.LEFT|Graphics.TOP);
      
      //상자안에 담긴 동물 체크 
      if(nList[0]!=0)
        g.drawImage(gameMain.gameImg.icon[nList[0]-1],7,120,Graphics.LEFT|Graphics.TOP);
      // Box contents are drawn from the bottom up: nList[0] at y 120, nList[1] at 104 and nList[2]
      // at 88; each icon index is the stored value minus one.
      if(nList[1]!=0)
        g.drawImage(gameMain.gameImg.icon[nList[1]-1],7,104,Graphics.LEFT|Graphics.TOP);
      if(nList[2]!=0)
        g.drawImage(gameMain.gameImg.icon[nList[2]-1],7,88,Graphics.LEFT|Graphics.TOP);
      
    }
  
    // *****************************************************************************
  	//
  	//   Ready 그리기
  	//             
  	// *****************************************************************************    
    public void drawReady() {
      g.setFont(font);
      // Shows the still first frame of the level's character at its lane during the ready phase.
      if(nLevel==1)
        g.drawImage(gameMain.gameImg.character_a1, nX, 193, Graphics.HCENTER | Graphics.BOTTOM);
      else if(nLevel==2)
        g.drawImage(gameMain.gameImg.character_b1, nX, 193, Graphics.HCENTER | Graphics.BOTTOM);
      else if(nLevel==3)
        g.drawImage(gameMain.gameImg.character_c1, nX, 193, Graphics.HCENTER | Graphics.BOTTOM);
      
      // Sets the colour for the GO! label.
      g.setColor(0xde7aff);
      g.drawString("GO!", 88, 50, Graphics.HCENTER | Graphics.TOP);

    }
  
    // *****************************************************************************
  	//
  	//   캐릭터 그리기
  	//             
  	// *****************************************************************************    
    public void drawChar() {
      
      if(nLevel==1) {
        // Same tick-parity animation as drawSet; level 3 also shifts the sprite 1 px left or right
        // to make it jiggle.
        if(gameMain.gameTimer.count%2==0) {
          g.drawImage(gameMain.gameImg.character_a1,nX,193,Graphics.HCENTER|Graphics.BOTTOM);
        }
        else {
          g.drawImage(gameMain.gameImg.character_a2,nX,193,Graphics.HCENTER|Graphics.BOTTOM);
        }
      }
      else if(nLevel==2) {
        if(gameMain.gameTimer.count%2==0) {
          g.drawImage(gameMain.gameImg.character_b1,nX,193,Graphics.HCENTER|Graphics.BOTTOM);
        }
        else {
          g.drawImage(gameMain.gameImg.character_b2,nX,193,Graphics.HCENTER|Graphics.BOTTOM);
        }
      }
      else if(nLevel==3) {
        if(gameMain.gameTimer.count%2==0) {
          g.drawImage(gameMain.gameImg.character_c1,nX-1,193,Graphics.HCENTER|Graphics.BOTTOM);
        }
        else {
          g.drawImage(gameMain.gameImg.character_c2,nX+1,193,Graphics.HCENTER|Graphics.BOTTOM);
        }
      }
      
      // One sweat drop for two carried items and a second for a full box of three.
      if(nBox>=2) 
        g.drawImage(gameMain.gameImg.sweat,nX+4,147,Graphics.BOTTOM|Graphics.LEFT);
      if(nBox>=3) 
        g.drawImage(gameMain.gameImg.sweat,nX+4,155,Graphics.BOTTOM|Graphics.LEFT);

    }
    
    // *****************************************************************************
  	//
  	//   게임에 사용될 아이템 판단 메서드
  	//             
  	// *****************************************************************************  
    public void drawItem() {

    	// For every filled slot, nY grows by nSpeed inside the drawImage call, so each paint moves
    	// the item down. MyItem.setItem gives speeds of level+4 to level+7 px per tick.
    	for(int i=0;i<4;i++){
    		if(gameMain.gameTimer.myItem[i].nItem!=0){
    			g.drawImage(gameMain.gameImg.item[gameMain.gameTimer.myItem[i].nItem],
    					gameMain.gameTimer.myItem[i].nPosition*35+52,
    					gameMain.gameTimer.myItem[i].nY+=gameMain.gameTimer.myItem[i].nSpeed,
    					Graphics.HCENTER|Graphics.TOP);
    	
    	        //상자 담기
    	        if(gameMain.gameTimer.myItem[i].nY>=135){
    	          // From y 135 an item in the carrier's lane is caught. A bomb, item 1, only
    	          // counts once it reaches y 150.
    	          if(gameMain.gameTimer.myItem[i].nPosition*35+52==nX) {
    	            if(gameMain.gameTimer.myItem[i].nItem==1 && gameMain.gameTimer.myItem[i].nY>=150){//폭탄
    	            	gameMain.gameTimer.count=0;
    	            	nGame=GAME_BOMB;
    	            	gameEffects.eachSound(6);
    	            }
    	            else if(gameMain.gameTimer.myItem[i].nItem!=1) {
    	              // A full box cannot take more, so the catch becomes a drop and costs a life
    	              // through drawDrop.
    	              if(nBox==3) {
    	              	
    	              	gameMain.gameTimer.count=0;
    	              	nDrop=i;
    	              	nGame=GAME_DROP;
    	              	nUri=0;
    	              }
    	              else {
    	                // Pushes item minus one; at level 2, catching item 5 stores 4, which
    	                // drawScore shows as icon[3].
    	                nList[nBox]=gameMain.gameTimer.myItem[i].nItem-1;
    	                nBox+=1;
    	                gameEffects.eachSound(11);
    	                gameMain.gameTimer.myItem[i].nItem=0; 
    	                gameMain.gameTimer.myItem[i].nY=0;
    	              }
    	            }
    	          }
    	          else if((gameMain.gameTimer.myItem[i].nItem==nLevel*2
    	        		  || gameMain.gameTimer.myItem[i].nItem==nLevel*2+1) && gameMain.gameTimer.myItem[i].nY>=150){
    	        	gameMain.gameTimer.count=0;
    	            g.drawImage(gameMain.gameImg.item[0],gameMain.gameTimer.myItem[i].nPosition*35+52,170,Graphics.HCENTER|Graphics.TOP);
    	            nGame=GAME_DROP;
    	            nUri=0;
    	            gameMain.gameTimer.myItem[i].nItem=0; 
    	            gameMain.gameTimer.myItem[i].nY=0;
    	          }
    	          // Any other item reaching y 150 is cleared without a penalty; for example, a
    	          // bomb or a wrong item landing away from the carrier.
    	          if(gameMain.gameTimer.myItem[i].nY>=150)
    	          {
    	          	g.drawImage(gameMain.gameImg.item[0],gameMain.gameTimer.myItem[i].nPosition*35+52,170,Graphics.HCENTER|Graphics.TOP);
    	        	gameMain.gameTimer.myItem[i].nItem=0;
    	          	gameMain.gameTimer.myItem[i].nY=0;
    	          }
    	        }
    	      }
    	    }

    }
      
    // *****************************************************************************
  	//
  	//   아이템 떨어지는 메서드
  	//             
  	// ***************************************************************************** 
    public void drawDrop() {

      // Waits until count passes 4, about five ticks after the reset, then clears all four slots
      // and takes one life.
      if(gameMain.gameTimer.count > 4) {
    	gameMain.gameTimer.count=0;
    	for(int i=0;i<4;i++){
    		gameMain.gameTimer.myItem[i].nItem=0;
    		gameMain.gameTimer.myItem[i].nY=0;
    	}
        nLife-=1;
            
        // No lives left ends the game; otherwise the ready phase restarts the round.
        if(nLife<=0){ 
	    	nGame = GAME_OVER;
	    }
        else {
          
          nGame=GAME_READY;
          
        }
            
      }
    }
  
    // *****************************************************************************
  	//
  	//   폭탄 사용 메서드
  	//             
  	// ***************************************************************************** 
    public void drawBomb()
    {  
      //폭탄사용 일경우 끝
      nLife=0;
      // A caught bomb ends the game at once: lives go to zero, the bomb shows for ticks 0 to 6,
      // and then GAME_OVER follows.
      if(gameMain.gameTimer.count <= 6){
        g.drawImage(gameMain.gameImg.bomb,nX,140,Graphics.HCENTER|Graphics.TOP);
      }
      else if(gameMain.gameTimer.count > 6) {
        gameMain.gameTimer.count=0;  
        nGame=GAME_OVER;
      }  
    }

    // *****************************************************************************
  	//
  	//   상자 좌/우 메서드
  	//             
  	// *****************************************************************************      
    public void drawUri() {  
      // Draws both pens with the matching pen opened, plus the level's target icons. Animation
      // steps run on the tick count that keyPressed reset.
      if(nUri==1) {
        
        g.drawImage(gameMain.gameImg.pena[1],0,135,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.penb[0],0,163,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.icon[nLevel*2-2],0,135,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.icon[nLevel*2-1],0,163,Graphics.LEFT|Graphics.TOP);
        
        if(gameMain.gameTimer.count==1) {
          // Pops the top of the box and restores the item number; at level 2, stored 3 gives
          // nAnimal 4.
          nAnimal=nList[nBox-1]+1;
          
          nBox-=1;
          nList[nBox]=0;
          
          g.drawImage(gameMain.gameImg.item[nAnimal],15,108,Graphics.LEFT|Graphics.TOP);
          // The upper pen takes item 2L. Level 2 wants 4, so nAnimal 4 scores, and any other
          // animal becomes a drop that costs a life.
          if(nLevel*2==nAnimal) {//정답 
            nScore1++;
          }
          else {
        	gameMain.gameTimer.count=0;
        	nGame=GAME_DROP;
        	nUri=0;
          }
          gameEffects.eachSound(3);
        }
        else if(gameMain.gameTimer.count==2) {
          // Second tick draws the animal lower, inside the pen; on the third tick the action ends.
          // GameTimer.run also clears nUri once count passes 2.
          g.drawImage(gameMain.gameImg.item[nAnimal],4,128,Graphics.LEFT|Graphics.TOP);
        }
        else if(gameMain.gameTimer.count==3) {
          nUri=0;
        }
      }
      else if(nUri==2) {
      
        g.drawImage(gameMain.gameImg.pena[0],0,135,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.penb[1],0,163,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.icon[nLevel*2-2],0,135,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.icon[nLevel*2-1],0,163,Graphics.LEFT|Graphics.TOP);
        
        if(gameMain.gameTimer.count==1) {
          nAnimal=nList[nBox-1]+1;
          
          nBox-=1;
          nList[nBox]=0;
          
          g.drawImage(gameMain.gameImg.item[nAnimal],15,118,Graphics.LEFT|Graphics.TOP);
          // The lower pen takes item 2L+1; level 2 wants 5.
          if(nLevel*2+1==nAnimal) {//정답 
            nScore2++;
          }
          else {
          	gameMain.gameTimer.count=0;
        	nGame=GAME_DROP;
        	nUri=0;
          }
          gameEffects.eachSound(3);
        }
        else if(gameMain.gameTimer.count==2) {
          g.drawImage(gameMain.gameImg.item[nAnimal],4,148,Graphics.LEFT|Graphics.TOP);
        }
        else if(gameMain.gameTimer.count==3) {
          nUri=0;
        }
      }
      else
      {
        // Idle or throwing: both pens are drawn closed.
        g.drawImage(gameMain.gameImg.pena[0],0,135,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.penb[0],0,163,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.icon[nLevel*2-2],0,135,Graphics.LEFT|Graphics.TOP);
        g.drawImage(gameMain.gameImg.icon[nLevel*2-1],0,163,Graphics.LEFT|Graphics.TOP);
      }
      // A throw pops the top item at the carrier's position. Throwing away one of the level's
      // targets becomes a drop, and discarding a wrong item costs nothing.
      if(nUri==3) {
          
          if(gameMain.gameTimer.count==1) {
            nAnimal=nList[nBox-1]+1;
            nOldX=nX;
          g.drawImage(gameMain.gameImg.item[nAnimal],nOldX+15,108,Graphics.LEFT|Graphics.TOP);
            if(nLevel*2==nAnimal || nLevel*2+1==nAnimal) {//정답 
              gameMain.gameTimer.count=0;
    	      nGame=GAME_DROP;
    	      nUri=0;
            }
            nBox-=1;
            nList[nBox]=0;
          }
          else if(gameMain.gameTimer.count==2) {
            g.drawImage(gameMain.gameImg.item[nAnimal],nOldX+24,148,Graphics.LEFT|Graphics.TOP);
          }
          else if(gameMain.gameTimer.count==3) {
            nUri=0;
          }
        }
    }
    // *****************************************************************************
  	//
  	//   결과 출력 메서드
  	//             
  	// ***************************************************************************** 
    public void drawEnd() {

      // Result screen: shows the level's two target items, then a number that counts up on each
      // tick before the final score.
      g.setFont(font);
      g.setColor(0xfeffff);
      
      g.setColor(0);
	  g.drawString("RESULT",88,20,Graphics.TOP|Graphics.HCENTER);
	  g.drawRect(40,50,30,70);

	  if(nLevel ==1){ 
		g.drawImage(gameMain.gameImg.item[2],55,55,Graphics.TOP|Graphics.HCENTER);//캐네이션 고양이
		g.drawImage(gameMain.gameImg.item[3],55,90,Graphics.TOP|Graphics.HCENTER);//캐네이션 강아지  
	  }
	  else if(nLevel ==2){
		g.drawImage(gameMain.gameImg.item[4],55,55,Graphics.TOP|Graphics.HCENTER);//계란후라이 고양이
		g.drawImage(gameMain.gameImg.item[5],55,90,Graphics.TOP|Graphics.HCENTER);//계란후라이 강아지
	  }
	  else if(nLevel ==3){
		g.drawImage(gameMain.gameImg.item[6],55,55,Graphics.TOP|Graphics.HCENTER);//레이지 지그 고양이
		g.drawImage(gameMain.gameImg.item[7],55,90,Graphics.TOP|Graphics.HCENTER);//레이지 지그 강아지
	  }

	  // With a total of 4, ticks 0 to 4 show the tick count itself; from tick 5 on, the total 4
	  // and GAME OVER are shown.
	  if(gameMain.gameTimer.count < 1+nScore1+nScore2) 
		g.drawString(""+gameMain.gameTimer.count,90,80,Graphics.TOP|Graphics.RIGHT);
      else{
        g.setColor(0x000000);
	    g.drawString(""+(nScore1+nScore2),90,80,Graphics.TOP|Graphics.RIGHT);
		g.drawString("GAME OVER",88,170,Graphics.TOP|Graphics.HCENTER);
	  }
      
    }

  }
