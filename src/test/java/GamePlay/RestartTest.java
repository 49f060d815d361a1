/*
 * Checks that file-backed RMS keeps both the high-score table and the saved game across a full
 * exit and a second start of the MIDlet. The first run loses, enters the name typed with key 57
 * ('9'), leaves through the menus and waits for the MIDlet to go. The second start skips music and
 * opens the high scores to find that name and score first. It then goes back and resumes a run
 * that still scores.
 */
package GamePlay;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.HighscoreScreen;
import unnamed.MainMenuScreen;
import unnamed.NameInput;
import unnamed.RunnerScreen;

// RMS on file, as the README's start uses: the high scores and the saved game outlive the MIDlet.
public class RestartTest
{
    @Test
    public void highScoresAndTheSavedGameAreThereAtTheNextStart() throws Exception
    {
        // A new temp directory as user.home lets the file store begin empty, so earlier runs
        // cannot supply the records checked below.
        System.setProperty("user.home", Files.createTempDirectory("phone").toString());
        Game game = Phone.newGame("--rms", "file");
        Phone.frames(30);
        GameOverTest.loseTheLastLife();
        // The score is taken before any name is typed, so the same number must come back from the
        // stored table after the restart.
        int score = RunnerScreen.getNameInput().getScore();
        Phone.press(57, -6);
        // in-game menu: Exit; main menu: Exit, Yes
        Phone.press(-7, -2, -5);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        Phone.frames(101);
        Phone.press(-1, -5, -6);
        // Without this wait the second start could find the first MIDlet still running.
        Phone.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MIDletGame));

        game = Phone.start("--rms", "file");
        // The saved game is already reported before any key is pressed.
        assertEquals(-5, game.getResumeState());
        // -7 is the right soft key, which skips the music question.
        Phone.press(-7);
        Phone.frames(101);
        Phone.press(-2, -2, -5);
        assertTrue(game.getScreen() instanceof HighscoreScreen);
        // The records field is private, so reflection is the only way to read the shown table.
        java.lang.reflect.Field field = HighscoreScreen.class.getDeclaredField("records");
        field.setAccessible(true);
        NameInput best = ((NameInput[]) field.get(game.getScreen()))[0];
        assertEquals("9", best.getName().trim());
        assertEquals(score, best.getScore());

        Phone.press(-7);
        Phone.frames(101);
        Phone.press(-2, -5);
        assertTrue(game.getScreen() instanceof RunnerScreen);
        assertEquals(8, game.getResumeState());
        int start = RunnerScreen.getNameInput().getScore();
        Phone.frames(30);
        // A resumed run that adds at least 3 points in 30 frames is moving, not frozen.
        assertTrue(RunnerScreen.getNameInput().getScore() >= start + 3);
    }
}
