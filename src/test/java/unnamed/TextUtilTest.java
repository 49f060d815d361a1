/*
 * Checks TextUtil.wrapText, which breaks text into lines no wider than a given width for a small
 * bold system font. Breaks fall at spaces, else after punctuation, and always at a newline. Each
 * test joins the lines again to prove no text is lost or added.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import GamePlay.Phone;

public class TextUtilTest
{
    static Font font;

    @BeforeClass
    public static void phone() throws Exception
    {
        Phone.start();
        // In MIDP, 0, 1 and 8 are FACE_SYSTEM, STYLE_BOLD and SIZE_SMALL.
        font = Font.getFont(0, 1, 8);
    }

    static String[] wrap(String text, int width)
    {
        Vector lines = TextUtil.wrapText(text, font, width, 10);
        String[] result = new String[lines.size()];
        // The Vector is copied into an array so results can be joined and compared with arrays.
        lines.copyInto(result);
        return result;
    }

    @Test
    public void wrapsAtSpacesWithinTheWidth()
    {
        String text = "one two three four five six seven eight";
        // A width of exactly "one two three" must not fit those words, since each line must be
        // strictly narrower.
        int width = font.stringWidth("one two three");
        String[] lines = wrap(text, width);
        assertTrue(lines.length > 2);
        for (String line : lines)
        {
            assertTrue(line, font.stringWidth(line) < width);
            assertEquals(line.trim(), line);
        }
        // Joining with single spaces gives the text back, so each break removes exactly one space.
        assertEquals(text, String.join(" ", lines));
    }

    @Test
    public void wrapsAfterPunctuationWhereThereIsNoSpace()
    {
        String text = "alpha,beta;gamma.delta/epsilon:zeta";
        String[] lines = wrap(text, font.stringWidth("alpha,beta;"));
        assertTrue(lines.length > 2);
        for (int i = 0; i < lines.length - 1; i++)
            assertTrue(lines[i], ",;./:".indexOf(lines[i].charAt(lines[i].length() - 1)) >= 0);
        // Joining with nothing gives the text back, so breaks after punctuation drop no
        // characters.
        assertEquals(text, String.join("", lines));
    }

    @Test
    public void breaksAtNewLines()
    {
        // The newline itself is in neither line.
        assertArrayEquals(new String[] { "ab", "cd" }, wrap("ab\ncd", 200));
    }
}
