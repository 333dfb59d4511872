import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DeviceControl;

//*************************************************************************
//   The game's effects on the phone: a short tone for each effect number,
//   and the backlight switched on again when the game is shown.
//*************************************************************************
public class NokiaGameEffects {

  Sound sound;

  public NokiaGameEffects(GameMain gameMain) {
    sound = new Sound(440, 100);
  }

  // Effect n sounds at 200 + 100n Hz: 4 a move, 11 a catch, 3 an unload, 5 a take-out, 6 a bomb.
  public void eachSound(int n) {
    sound.init(200 + n*100, 100);
    sound.play(1);
  }

  public void resume() {
    DeviceControl.setLights(0, 100);
  }
}
