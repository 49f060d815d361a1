package GamePlay;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

import unnamed.MainMenuScreen;
import unnamed.MusicPromptScreen;
import unnamed.ResourceManager;

public class StartTest
{
    @Test
    public void musicQuestionThenLeftSoftKeyStartsTheLoopingTrack() throws Exception
    {
        Game game = Phone.start();
        assertTrue(game.getScreen() instanceof MusicPromptScreen);
        Phone.sync();
        // the question is drawn in black over the flat splash, centred at y 180
        boolean text = false;
        int[] row = new int[320];
        for (int y = 180; y < 196; y++)
        {
            ResourceManager.offscreen.getRGB(row, 0, 320, 0, y, 320, 1);
            for (int x = 100; x < 220; x++)
                text |= (row[x] & 0xFFFFFF) == 0;
        }
        assertTrue(text);

        Phone.press(-6);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertEquals(Player.STARTED, game.getResources().getSound(0).getPlayer().getState());
    }
}
