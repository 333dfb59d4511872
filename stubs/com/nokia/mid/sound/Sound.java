package com.nokia.mid.sound;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

//*************************************************************************
//   Stand-in for the phone's Nokia UI API: a tone of a frequency in Hz,
//   played by the emulator as the MIDI note nearest to it.
//*************************************************************************
public class Sound {

  int note;
  long duration;

  public Sound(int freq, long duration) {
    init(freq, duration);
  }

  public void init(int freq, long duration) {
    note = (int) Math.round(69 + 12 * Math.log(freq / 440.0) / Math.log(2));
    this.duration = duration;
  }

  // The tone is played once, whatever loop asks for.
  public void play(int loop) {
    try {
      Manager.playTone(note, (int) duration, 100);
    } catch (MediaException e) {
      e.printStackTrace();
    }
  }
}
