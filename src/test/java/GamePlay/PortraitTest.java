/*
 * Starts a 240x320 device, which sets Text.portrait. It checks that the rotated frame fills the
 * screen and that the arrow keys turn with it: in the menu -3 moves down and -4 up, and in play -4
 * jumps and -3 ducks while held.
 */
package GamePlay;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.Hero;
import unnamed.RunnerScreen;
import unnamed.Text;

public class PortraitTest
{
    @Test
    public void framesAreTurnedAQuarterAndTheArrowsTurnWithThem() throws Exception
    {
        Game game = Phone.start("--resizableDevice", "240", "320");
        assertTrue(Text.portrait);
        // the 320x240 question turned a quarter fills the 240x320 screen
        Image screen = Image.createImage(240, 320);
        // Paints straight onto a 240x320 image, bypassing Phone.frames, to see the rotated copy.
        Phone.run(() -> game.getScreen().paint(screen.getGraphics()));
        int[] pixel = new int[1];
        // Pixel (230, 310) is near the bottom-right corner and is covered only if the 320x240
        // frame was turned to 240x320.
        screen.getRGB(pixel, 0, 1, 230, 310, 1, 1);
        assertEquals(0x96C8FF, pixel[0] & 0xFFFFFF);

        Phone.press(-7);
        Phone.frames(101);
        assertEquals(0, MainMenuTest.marked());
        Phone.press(-3);
        assertEquals(1, MainMenuTest.marked());
        Phone.press(-4);
        assertEquals(0, MainMenuTest.marked());

        Phone.press(-5);
        assertTrue(game.getScreen() instanceof RunnerScreen);
        Hero hero = Phone.play("hero");
        Phone.press(-4);
        assertEquals(2, hero.motion);
        Phone.frames(30);
        Phone.down(-3);
        assertEquals(3, hero.motion);
        Phone.up(-3);
        assertEquals(0, hero.motion);
    }
}
