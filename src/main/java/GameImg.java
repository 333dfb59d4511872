import java.io.IOException;

import javax.microedition.lcdui.Image;

//*************************************************************************
//   The game's pictures, each read from the PNG named after its field.
//   The level-select pictures are freed once a level is chosen, and only
//   the chosen level's scenery is loaded.
//*************************************************************************
public class GameImg {

  Image arrow_1, left, right, danger, arrow_left, arrow_right;
  Image character_a1, character_a2, character_b1, character_b2, character_c1, character_c2;
  Image cloud, cloud_1, block, tree_1, house, flower;
  Image level, life, score, bottom, heart, sweat, bomb;
  Image item[] = new Image[8];			//0 the item on the ground, 1 the bomb, 2 to 7 the animals
  Image icon[] = new Image[6];			//the animals' icons in the box and the pens
  Image no[] = new Image[10];			//the digits
  Image pena[] = new Image[2];			//the upper pen, idle and unloading
  Image penb[] = new Image[2];			//the lower pen, idle and unloading

  public GameImg() {
    arrow_1 = load("arrow_1");
    left = load("left");
    right = load("right");
    danger = load("danger");
    arrow_left = load("arrow_left");
    arrow_right = load("arrow_right");
    character_a1 = load("character_a1");
    character_a2 = load("character_a2");
    character_b1 = load("character_b1");
    character_b2 = load("character_b2");
    character_c1 = load("character_c1");
    character_c2 = load("character_c2");
    cloud = load("cloud");
    cloud_1 = load("cloud_1");
    block = load("block");
    level = load("level");
    life = load("life");
    score = load("score");
    bottom = load("bottom");
    heart = load("heart");
    sweat = load("sweat");
    bomb = load("bomb");
    for(int i=0;i<8;i++)
      item[i] = load("item" + i);
    for(int i=0;i<6;i++)
      icon[i] = load("icon" + i);
    for(int i=0;i<10;i++)
      no[i] = load("no" + i);
    for(int i=0;i<2;i++) {
      pena[i] = load("pena" + i);
      penb[i] = load("penb" + i);
    }
  }

  // Only the level-select screen draws these.
  public void gcImage() {
    arrow_1 = left = right = danger = arrow_left = arrow_right = null;
  }

  // The chosen level's scenery, drawn by drawBG once play begins.
  public void loadImage(int nLevel) {
    if(nLevel == 1)
      tree_1 = load("tree_1");
    else if(nLevel == 2)
      house = load("house");
    else if(nLevel == 3)
      flower = load("flower");
  }

  static Image load(String name) {
    try {
      return Image.createImage("/" + name + ".png");
    }
    catch(IOException e) {
      throw new RuntimeException(name + ".png: " + e);
    }
  }
}
