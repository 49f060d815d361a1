/*
 * Checks the first screen, a question about music, and the left soft key -6 that answers it. The
 * test scans the first frame for dark text, then presses the key and expects the main menu with
 * sound 0 started.
 */
package GamePlay;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

import unnamed.MainMenuScreen;
import unnamed.MusicPromptScreen;

public class StartTest
{
    @Test
    public void musicQuestionThenLeftSoftKeyStartsTheLoopingTrack() throws Exception
    {
        Game game = Phone.start();
        assertTrue(game.getScreen() instanceof MusicPromptScreen);
        Phone.frames(1);
        // the question is drawn in black over the flat splash, centred at y 180
        int[] frame = Phone.frame();
        boolean text = false;
        // The band y 180 to 195, x 100 to 219 of the 320-pixel-wide frame must hold at least one
        // black pixel; index is y * 320 + x.
        for (int y = 180; y < 196; y++)
            for (int x = 100; x < 220; x++)
                text |= frame[y * 320 + x] == 0;
        assertTrue(text);

        Phone.press(-6);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertEquals(Player.STARTED, game.getResources().getSound(0).getPlayer().getState());
    }
}
