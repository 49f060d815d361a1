/*
 * Checks activation: SMS activation is off at start and the first screen is the music prompt. When
 * the activation screen is set directly, the left soft key leaves it marked failed with the game
 * still running, and then either key 5 (code 53) or the right soft key stops the game and the
 * MIDlet leaves the emulator.
 */
package GamePlay;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.ActivationScreen;
import unnamed.MusicPromptScreen;

public class ActivationTest
{
    @Test
    public void offAtStartAndBuiltDirectlyTheSmsFailsThenAKeyEndsTheGame() throws Exception
    {
        Game game = Phone.start();
        assertFalse(ActivationScreen.usesSmsActivation());
        assertTrue(game.getScreen() instanceof MusicPromptScreen);

        Phone.run(() -> game.setScreen(new ActivationScreen(game)));
        Phone.press(-6);
        // Reads the screen's private failed field by reflection after the -6 press.
        java.lang.reflect.Field failed = ActivationScreen.class.getDeclaredField("failed");
        failed.setAccessible(true);
        assertTrue(failed.getBoolean(game.getScreen()));
        assertTrue(Game.running);
        Phone.press(53);
        assertFalse(Game.running);
        // Waits until the emulator no longer runs this MIDlet before the test ends.
        Phone.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MIDletGame));
    }

    @Test
    public void rightSoftKeyEndsTheGame() throws Exception
    {
        Game game = Phone.start();
        Phone.run(() -> game.setScreen(new ActivationScreen(game)));
        Phone.press(-7);
        assertFalse(Game.running);
        Phone.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MIDletGame));
    }
}
