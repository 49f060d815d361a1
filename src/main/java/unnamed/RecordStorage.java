/*
 * Keeps NameInput records in one RMS record store, each stored as four ints (level, score, bonus,
 * lives) followed by a UTF name. Callers must call open before load, save, addRecord or
 * isHighScore, and close afterwards, as HighscoreScreen's constructor and the tests do. Every
 * failure is printed and swallowed: load then returns a zero record, and open and save just stop.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

// Records 1-5: the high-score table, best score first; record 6: the saved game.
public final class RecordStorage
{
    /**
     * Null until open first succeeds; each open replaces it, and close does not clear it.
     */
    private RecordStore store;

    public final void open()
    {
        try
        {
            store = RecordStore.openRecordStore("songoku", true);
            // Pads a new or short store with zero records until it holds six, so ids 1 to 6 can be
            // read and set without adding; a store with six or more records is left as it is.
            while (store.getNumRecords() < 6)
            {
                byte[] data = toBytes(new NameInput(0, 0, 0, 0, ""));
                store.addRecord(data, 0, data.length);
            }
        } catch (Exception e)
        {
            System.out.println(e.toString());
        }
    }

    public final void close()
    {
        try
        {
            store.closeRecordStore();
        } catch (Exception e)
        {
            System.out.println(e.toString());
        }
    }

    public final NameInput load(int id)
    {
        try
        {
            // RMS record ids start at 1; a missing id or short data throws and falls into the
            // catch below.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
            return new NameInput(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readUTF());
        } catch (Exception e)
        {
            System.out.println(e.toString());
            // The fallback has score 0, so a failed read ranks below any positive score.
            return new NameInput(0, 0, 0, 0, "");
        }
    }

    public final void save(NameInput record, int id)
    {
        try
        {
            byte[] data = toBytes(record);
            store.setRecord(id, data, 0, data.length);
        } catch (Exception e)
        {
            System.out.println(e.toString());
        }
    }

    /**
     * Inserts the record at the first slot whose score it beats and moves the lower entries down
     * one, dropping the old fifth. For example, with scores 90, 70, 50, 30, 10, a score of 60 goes
     * into slot 3 and 50 and 30 move to slots 4 and 5. A tie never goes above an equal score, and
     * a score not above slot 5 is not stored.
     */
    public final void addRecord(NameInput record)
    {
        for (int i = 1; i <= 5; i++)
        {
            if (record.getScore() > load(i).getScore())
            {
                // Copies from the bottom up, so each slot is read before it is overwritten.
                for (int j = 5; j > i; j--)
                    save(load(j - 1), j);
                save(record, i);
                return;
            }
        }
    }

    public final boolean isHighScore(NameInput record)
    {
        // Uses the same strict test as addRecord: true only when the score beats the fifth entry.
        return record.getScore() > load(5).getScore();
    }

    /**
     * The field order here must match the read order in load.
     */
    private static byte[] toBytes(NameInput record) throws java.io.IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(record.getLevel());
        out.writeInt(record.getScore());
        out.writeInt(record.getBonus());
        out.writeInt(record.getLives());
        out.writeUTF(record.getName());
        return bytes.toByteArray();
    }
}
