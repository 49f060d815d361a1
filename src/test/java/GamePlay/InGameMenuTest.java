/*
 * Checks the in-game menu. -7 opens it and scoring pauses, and -7 again resumes. Down, down and
 * select toggles sound between volume 0 and 100. Up and select exits to the main menu, and
 * Continue (down and select after the slide-in) resumes the same run with the same stats object.
 */
package GamePlay;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.MainMenuScreen;
import unnamed.NameInput;
import unnamed.OptionsScreen;
import unnamed.RunnerScreen;

public class InGameMenuTest
{
    @Test
    public void backResumesSoundTogglesExitThenContinueResumes() throws Exception
    {
        Game game = Phone.newGame();
        Phone.frames(30);
        NameInput stats = RunnerScreen.getNameInput();
        Phone.press(-7);
        assertTrue(game.getScreen() instanceof OptionsScreen);
        int score = stats.getScore();
        Phone.frames(20);
        // Twenty frames on the open menu leave the score unchanged, so play is paused.
        assertEquals(score, stats.getScore());
        Phone.press(-7);
        assertTrue(game.getScreen() instanceof RunnerScreen);
        Phone.frames(20);
        // Twenty running frames raise the score by at least 2 once play resumes.
        assertTrue(stats.getScore() >= score + 2);

        Phone.press(-7, -2, -2, -5);
        assertEquals(0, Game.masterVolume);
        Phone.press(-5);
        assertEquals(100, Game.masterVolume);

        Phone.press(-1, -5);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        score = stats.getScore();
        Phone.frames(101);
        Phone.press(-2, -5);
        assertTrue(game.getScreen() instanceof RunnerScreen);
        assertSame(stats, RunnerScreen.getNameInput());
        assertTrue(stats.getScore() >= score);
        Phone.frames(20);
        assertTrue(stats.getScore() >= score + 2);
    }
}
