/*
 * Loads one looping MIDI track and four WAV effects as media players, starts them by number when
 * sound is on, and stops the music.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundManager {

    public SoundManager(midMain midlet) {
        // One try block creates all five players, so the first failure leaves that player and
        // every later one null.
        try {
            midiPlayer = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
            System.out.println("hi ");

            goodiePlayer = Manager.createPlayer(getClass().getResourceAsStream("/goodie.wav"), "audio/x-wav");
            System.out.println("hi 1");
            
            enemyHitPlayer = Manager.createPlayer(getClass().getResourceAsStream("/enemyhit.wav"), "audio/x-wav");
            System.out.println("hi 2");
          
            missilePlayer = Manager.createPlayer(getClass().getResourceAsStream("/misle.wav"), "audio/x-wav");
            System.out.println("hi 3");

            mushroomPlayer = Manager.createPlayer(getClass().getResourceAsStream("/mashroom.wav"), "audio/x-wav");
            System.out.println("hi 4");

        } catch (IOException ex) {
        } catch (MediaException ex) {
        } catch (RuntimeException ex) {
        }
        // Prefetching also stops at the first failure, including a null player; start prefetches
        // any player skipped here.
        try {
            midiPlayer.prefetch();
            enemyHitPlayer.prefetch();
            goodiePlayer.prefetch();
            missilePlayer.prefetch();
            mushroomPlayer.prefetch();
         
        } catch (Exception ex) {
        }
        if (midiPlayer != null) {
            // A loop count of -1 repeats the music until stopped.
            midiPlayer.setLoopCount(-1);
        }
    }
    private Player midiPlayer;
    private Player goodiePlayer;
    private Player enemyHitPlayer;
    private Player missilePlayer;
    private Player mushroomPlayer;

    public final void play(int sound) {
        // Codes: 1 music, 2 goodie, 3 enemy hit, 4 missile, 5 mushroom; other codes, or sound
        // turned off, play nothing, and a failing or missing player is ignored.
        if (GameUtil.soundEnabled) {
            if (sound == 1) {
                try {
                    midiPlayer.start();
                    
                } catch (Exception ex) {
                    return;
                }
            } else if (sound == 3) {
             
                try {
                    enemyHitPlayer.start();
                } catch (Exception ex) {
                    return;
                }
            } else if (sound == 2) {
                try {
                    goodiePlayer.start();
                } catch (Exception ex) {
                    return;
                }
            } else if (sound == 4) {
                try {
                    missilePlayer.start();
                } catch (Exception ex) {
                    return;
                }

            }
            else if (sound == 5) {
                try {
                    mushroomPlayer.start();
                } catch (Exception ex) {
                    return;
                }
            }
        }
    }

    public final void stop(int sound) {
        // Stops the music player whatever code is passed; a missing player is ignored.
        try {
            midiPlayer.stop();
        } catch (Exception ex) {
            return;
        }
    }
}
