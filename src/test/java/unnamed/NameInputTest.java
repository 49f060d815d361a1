/*
 * Checks how NameInput takes typed characters: only letters and digits are kept, at most ten, and
 * deleting on an empty name stays at zero.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class NameInputTest
{
    static String typed(NameInput name)
    {
        // Only the first getLength chars of the buffer are the name; the rest may be unused space.
        return new String(name.getBuffer(), 0, name.getLength());
    }

    @Test
    public void takesLettersAndDigitsOnlyTenAtMost()
    {
        NameInput name = new NameInput();
        // '-', space, '!' and 'é' are dropped, leaving a1Z9.
        for (char c : "a1-Z !9\u00e9".toCharArray())
            name.appendChar(c);
        assertEquals("a1Z9", typed(name));
        for (char c : "bcdefghij".toCharArray())
            name.appendChar(c);
        assertEquals("a1Z9bcdefg", typed(name));
    }

    @Test
    public void deleteStopsAtZero()
    {
        NameInput name = new NameInput();
        name.appendChar('A');
        name.deleteChar();
        // The second delete on an empty name must not go below zero, or the next append would not
        // land at the start.
        name.deleteChar();
        assertEquals(0, name.getLength());
        name.appendChar('B');
        assertEquals("B", typed(name));
    }
}
