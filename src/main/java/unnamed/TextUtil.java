/*
 * Measures and wraps strings for a given Font. textWidth adds up per-character widths. wrapText
 * splits text into lines that fit a pixel width and breaks at the last space, else after
 * punctuation, else two characters before the end.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public class TextUtil
{

    public TextUtil()
    {
    }

    /**
     * Adds charWidth for each character in turn; a null string throws NullPointerException.
     */
    public static int textWidth(String string, Font font)
    {
        int width = 0;
        for (int i = 0; i < string.length(); i++)
            width += font.charWidth(string.charAt(i));

        return width;
    }

    public static Vector wrapText(String currentText, Font currentFont, int limitedWidth, int maxLines)
    {
        Vector vector = new Vector();
        int textLength = currentText.length();
        String temp = "";
        String appendedText = (new StringBuffer()).append(currentText).append("   ").toString();
        // Stops early once maxLines lines are collected; maxLines 0 returns an empty Vector, and
        // an empty string never enters the loop.
        for (int i = 0; i < textLength && vector.size() != maxLines; i++)
        {
            // Width is tested before the character at i is added; when the line is full, i-- makes
            // the loop revisit i, so that character is kept for the next line.
            if (currentFont.stringWidth(temp) >= limitedWidth)
            {
                i--;
                int breakCharAt = 0;
                int s = temp.length();
                // Searches backward for the last space. With none, the line breaks after the last
                // ':', ';', '/', '.' or ',', so "a.bcdef" splits into "a." and "bcdef"; with
                // neither, the last two characters move on.
                for (int ln = 0; ln < s; ln++)
                    if (temp.charAt(s - 1 - ln) == ' ')
                    {
                        breakCharAt = s - 1 - ln;
                        break;
                    }
                    else
                    if (ln == s - 1)
                    {
                        for (int k = 0; k < s; k++)
                        {
                            if (temp.charAt(s - 1 - k) == ':' || temp.charAt(s - 1 - k) == ';' || temp.charAt(s - 1 - k) == '/' || temp.charAt(s - 1 - k) == '.' || temp.charAt(s - 1 - k) == ',')
                            {
                                breakCharAt = s - k;
                                break;
                            }
                            if (k == s - 1)
                                breakCharAt = s - 2;
                        }

                    }
                // The text after the break is trimmed and carried over, so "hello wor" broken at
                // index 5 gives the line "hello" and starts the next with "wor".
                String crossoverWord = temp.substring(breakCharAt);
                vector.addElement(temp.substring(0, breakCharAt));
                temp = crossoverWord.trim();
            } else
            if (appendedText.charAt(i) == '\n')
            {
                vector.addElement(temp);
                temp = "";
            } else
            {
                temp = (new StringBuffer()).append(temp).append(appendedText.charAt(i)).toString();
                // The final character closes the last line, since no newline follows it.
                if (i == textLength - 1)
                    vector.addElement(temp);
            }
        }

        return vector;
    }

    /**
     * Accepts a game but stores nothing from it.
     */
    public TextUtil(GamePlay.Game game)
    {
    }
}
