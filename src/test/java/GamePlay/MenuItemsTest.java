/*
 * Shares one started phone across its tests through @BeforeClass, so each test must end back on
 * the main menu for the next open to work in any order. About must wrap text index 24 into more
 * than two lines, each at most 255 pixels wide, that rejoin to the original. Settings steps the
 * master volume by 20 with -3 and -4, and -6 picks a language. Help draws a picture whose pixel is
 * checked.
 */
package GamePlay;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.HelpScreen;
import unnamed.HelpScreen2;
import unnamed.LanguageScreen;
import unnamed.MainMenuScreen;
import unnamed.Text;

// About, Settings and Help, each opened from the main menu and left with Back.
public class MenuItemsTest
{
    @BeforeClass
    public static void menu() throws Exception
    {
        Phone.start();
        Phone.press(-7);
    }

    static void open(int item)
    {
        // 101 frames cover the menu slide-in, after which the mark rests on item 0; -2 then steps
        // down item times and -5 selects.
        Phone.frames(101);
        for (int i = 0; i < item; i++)
            Phone.press(-2);
        Phone.press(-5);
    }

    @Test
    public void aboutShowsTheTextWrapped() throws Exception
    {
        open(3);
        assertTrue(Phone.game().getScreen() instanceof HelpScreen2);
        java.lang.reflect.Field field = HelpScreen2.class.getDeclaredField("text");
        field.setAccessible(true);
        String joined = "";
        int lines = 0;
        for (String line : (String[]) field.get(Phone.game().getScreen()))
            if (line != null)
            {
                assertTrue(Font.getFont(0, 1, 8).stringWidth(line) <= 255);
                // Rejoins the lines with single spaces, so the wrap may only split at spaces that
                // it then drops.
                joined += (lines++ > 0 ? " " : "") + line;
                }
        assertTrue(lines > 2);
        assertEquals(Text.currentText[24], joined);
        Phone.press(-7);
        assertTrue(Phone.game().getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void settingsChangeTheVolumeByTwentyAndTheLanguage()
    {
        open(4);
        assertTrue(Phone.game().getScreen() instanceof LanguageScreen);
        assertEquals(100, Game.masterVolume);
        Phone.press(-3);
        assertEquals(80, Game.masterVolume);
        Phone.press(-3, -3, -3, -3, -3);
        assertEquals(0, Game.masterVolume);
        Phone.press(-4);
        assertEquals(20, Game.masterVolume);
        Phone.press(-7);
        // Leaving with Back puts the volume back to 100 from 20, so the volume changes here are
        // not kept.
        assertEquals(100, Game.masterVolume);
        assertTrue(Phone.game().getScreen() instanceof MainMenuScreen);
        assertSame(Text.englishText, Text.currentText);

        open(4);
        Phone.press(-2, -6);
        assertSame(Text.vietnameseText, Text.currentText);
        assertTrue(Phone.game().getScreen() instanceof MainMenuScreen);
        open(4);
        Phone.press(-1, -1, -6);
        assertSame(Text.khmerText, Text.currentText);
        open(4);
        Phone.press(-2, -6);
        assertSame(Text.englishText, Text.currentText);
    }

    @Test
    public void helpShowsThePicture()
    {
        open(5);
        assertTrue(Phone.game().getScreen() instanceof HelpScreen);
        Phone.frames(1);
        assertEquals(0xC8E6C8, Phone.pixel(100, 100));
        Phone.press(-7);
        assertTrue(Phone.game().getScreen() instanceof MainMenuScreen);
    }
}
