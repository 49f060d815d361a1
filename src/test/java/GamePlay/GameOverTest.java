/*
 * Drives a game to zero lives more than once. The first time, the score beats the table's zero
 * entries, so name entry takes keys, saves 1A with that score to slot 1 and starts a new run with
 * five lives. The test then fills the table with 100000 scores, so the next loss shows the game
 * over screen instead, whose left soft key replays and whose right soft key returns to the menu
 * with Continue disabled.
 */
package GamePlay;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.GameOverScreen;
import unnamed.MainMenuScreen;
import unnamed.NameEntryScreen;
import unnamed.NameInput;
import unnamed.RecordStorage;
import unnamed.RunnerScreen;
import unnamed.Text;

public class GameOverTest
{
    /**
     * Sets lives to 1 and puts a box on the hero in one event-thread step. Two frames apply the
     * hit while the runner screen stays, and 45 more let it move on.
     */
    static void loseTheLastLife()
    {
        Phone.run(() -> {
            RunnerScreen.getNameInput().setLives(1);
            RulesTest.boxAtHero(0);
        });
        Phone.frames(2);
        assertEquals(0, RunnerScreen.getNameInput().getLives());
        assertTrue(Phone.game().getScreen() instanceof RunnerScreen);
        Phone.frames(45);
    }

    @Test
    public void noLivesThenNameEntryWhenTheScoreMakesTheTableElseGameOver() throws Exception
    {
        Game game = Phone.newGame();
        Phone.frames(30);
        loseTheLastLife();
        assertTrue(game.getScreen() instanceof NameEntryScreen);
        NameInput stats = RunnerScreen.getNameInput();
        int score = stats.getScore();
        // Types '1' and '2', key 8 takes the '2' back, and 'A' follows, giving 1A.
        Phone.press(49, 50, 8, 65);
        assertEquals("1A", new String(stats.getBuffer(), 0, stats.getLength()));
        Phone.press(-6);
        RecordStorage storage = game.getStorage();
        storage.open();
        assertEquals("1A", storage.load(1).getName());
        assertEquals(score, storage.load(1).getScore());
        // Five 100000 entries fill all five slots, each tie going below the one before, so the
        // next run's score no longer qualifies.
        for (int i = 0; i < 5; i++)
            storage.addRecord(new NameInput(0, 100000, 0, 0, "BEST"));
        storage.close();

        assertTrue(game.getScreen() instanceof RunnerScreen);
        assertEquals(5, RunnerScreen.getNameInput().getLives());
        Phone.frames(30);
        loseTheLastLife();
        assertTrue(game.getScreen() instanceof GameOverScreen);
        Phone.press(-6);
        assertTrue(game.getScreen() instanceof RunnerScreen);
        assertEquals(5, RunnerScreen.getNameInput().getLives());
        loseTheLastLife();
        Phone.press(-7);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertTrue(Text.continueDisabled);
    }
}
