/*
 * Walks the exit question from the main menu. Up from the first item wraps to Exit, select opens
 * the splash question, No (-7) returns to the menu, and Yes (-6) paints an orange frame before the
 * game ends.
 */
package GamePlay;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.MainMenuScreen;
import unnamed.SplashScreen;

public class ExitTest
{
    @Test
    public void noReturnsToTheMenuYesShowsTheSplashThenEnds() throws Exception
    {
        Game game = Phone.start();
        Phone.press(-7);
        // 101 frames let the menu items finish sliding in before any key moves the mark.
        Phone.frames(101);
        Phone.press(-1, -5);
        assertTrue(game.getScreen() instanceof SplashScreen);
        Phone.press(-7);
        assertTrue(game.getScreen() instanceof MainMenuScreen);

        Phone.frames(101);
        Phone.press(-1, -5, -6);
        Phone.frames(1);
        assertEquals(0xFF8C00, Phone.pixel(160, 120));
        assertTrue(Game.running);
        Phone.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MIDletGame));
        assertFalse(Game.running);
    }
}
