/*
 * Answering the music question with the right soft key -7 reaches the main menu with sound 0 not
 * started.
 */
package GamePlay;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

import unnamed.MainMenuScreen;

public class StartWithoutMusicTest
{
    @Test
    public void rightSoftKeyGoesOnInSilence() throws Exception
    {
        Game game = Phone.start();
        Phone.press(-7);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        // Any player state other than STARTED passes, since the track may have been made but never
        // started.
        assertNotEquals(Player.STARTED, game.getResources().getSound(0).getPlayer().getState());
    }
}
