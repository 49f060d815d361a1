/*
 * Checks the main menu mark. Nothing is marked while the items slide in, then item 0 is. -2 and 56
 * move down and -1 and 50 move up, wrapping across the seven items. A disabled Continue is skipped
 * in both directions, 53 opens About, and from the top -2 and select lands on High score.
 */
package GamePlay;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.HelpScreen2;
import unnamed.HighscoreScreen;
import unnamed.MainMenuScreen;
import unnamed.Text;

public class MainMenuTest
{
    // the item whose button is drawn with the selected (top) frame of button_menu.png
    static int marked()
    {
        Phone.frames(1);
        int[] frame = Phone.frame();
        for (int i = 0; i < 7; i++)
            if (frame[(67 + i * 22) * 320 + 182] == 0xFFE600)
                return i;
        return -1;
    }

    @Test
    public void itemsSlideInThenTheMarkMovesWrapsAndOpens() throws Exception
    {
        Game game = Phone.start();
        Phone.press(-7);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertEquals(-1, marked());
        Phone.waitFor(() -> marked() == 0);

        Phone.press(-2);
        assertEquals(1, marked());
        Phone.press(50, 50);
        // Two presses up from item 1 wrap past item 0 to the last item, 6.
        assertEquals(6, marked());
        Phone.press(56);
        assertEquals(0, marked());

        // Continue greyed: skipped both ways
        Text.continueDisabled = true;
        Phone.press(56);
        // With Continue disabled, down from item 0 jumps straight to item 2.
        assertEquals(2, marked());
        Phone.press(-1);
        assertEquals(0, marked());
        Phone.press(-2, -2);
        assertEquals(3, marked());
        Phone.press(53);
        assertTrue(game.getScreen() instanceof HelpScreen2);
        Phone.press(-7);
        Phone.waitFor(() -> marked() == 0);
        Phone.press(-2, -5);
        assertTrue(game.getScreen() instanceof HighscoreScreen);
    }
}
