/*
 * Checks RecordStorage, which holds a five-place score table in slots 1 to 5 and a saved game in
 * slot 6. The test fills the table past five, closes and reopens the store, then reads back the
 * order, the cut-off for a new high score and the untouched slot.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import GamePlay.Phone;

public class RecordStorageTest
{
    @BeforeClass
    public static void phone() throws Exception
    {
        // Starting the phone first gives RecordStorage a running MIDlet and its RMS.
        Phone.start();
    }

    static NameInput scored(int score, String name)
    {
        return new NameInput(0, score, 0, 0, name);
    }

    @Test
    public void tableKeepsTheBestFiveBestFirstAndTheSlotApart()
    {
        RecordStorage storage = new RecordStorage();
        storage.open();
        // a new store: an empty table, an empty game slot
        assertEquals(0, storage.load(6).getLevel());
        // On an empty table a score of 0 does not count but 1 does, so a high score must be above
        // zero.
        assertFalse(storage.isHighScore(scored(0, "")));
        assertTrue(storage.isHighScore(scored(1, "")));

        storage.save(new NameInput(3, 77, 4, 2, "SLOT"), 6);
        int[] scores = { 30, 50, 10, 40, 20 };
        for (int i = 0; i < scores.length; i++)
            storage.addRecord(scored(scores[i], "P" + scores[i]));
        storage.addRecord(scored(35, "P35"));
        // Seven scores go in; 10 and 5 are the two lowest and fall off the table.
        storage.addRecord(scored(5, "P5"));
        storage.close();

        // Closing and opening again shows the table and slot come back from the store, not from
        // memory.
        storage.open();
        int[] table = { 50, 40, 35, 30, 20 };
        for (int i = 0; i < table.length; i++)
        {
            assertEquals(table[i], storage.load(i + 1).getScore());
            assertEquals("P" + table[i], storage.load(i + 1).getName());
        }
        // 20 is the lowest kept score, and a tie does not place, so 21 is the least that does.
        assertFalse(storage.isHighScore(scored(20, "")));
        assertTrue(storage.isHighScore(scored(21, "")));
        NameInput slot = storage.load(6);
        assertEquals(3, slot.getLevel());
        assertEquals(77, slot.getScore());
        assertEquals(4, slot.getBonus());
        assertEquals(2, slot.getLives());
        assertEquals("SLOT", slot.getName());
        storage.close();
    }
}
