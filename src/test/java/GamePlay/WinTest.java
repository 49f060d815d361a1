/*
 * Plays two wins in one game to check both endings. The first win, with an empty table, shows two
 * pictures, then the result screen, where key 55 ('7') names the entry stored in slot 1. Five
 * records of 100000 then fill the table, so the second win cannot place and ends on the menu, from
 * which -6 starts a new run.
 */
package GamePlay;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.Collectible;
import unnamed.MainMenuScreen;
import unnamed.MenuScreen;
import unnamed.NameInput;
import unnamed.ResultScreen;
import unnamed.RunnerScreen;

public class WinTest
{
    static int picture()
    {
        // The centre pixel of the 320-wide screen tells the two win pictures apart.
        return Phone.pixel(160, 120);
    }

    static void gatherTheSevenBalls()
    {
        Phone.run(() -> {
            for (Collectible ball : (Collectible[]) Phone.play("collectibles"))
                ball.active = true;
        });
    }

    @Test
    public void sevenBallsShowTheWinPicturesThenNameEntryOrYouWin() throws Exception
    {
        Game game = Phone.newGame();
        Phone.frames(30);
        gatherTheSevenBalls();
        Phone.frames(45);
        // 45 frames after the balls the first picture is up, and 60 frames later the second has
        // replaced it.
        assertEquals(0xFFE600, picture());
        Phone.frames(60);
        assertEquals(0xFFA03C, picture());
        Phone.frames(150);
        assertTrue(game.getScreen() instanceof ResultScreen);
        int score = RunnerScreen.getNameInput().getScore();
        Phone.press(55, -7);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        game.getStorage().open();
        assertEquals("7", game.getStorage().load(1).getName().trim());
        assertEquals(score, game.getStorage().load(1).getScore());
        for (int i = 0; i < 5; i++)
            game.getStorage().addRecord(new NameInput(0, 100000, 0, 0, "BEST"));
        game.getStorage().close();

        Phone.frames(101);
        Phone.press(-5);
        gatherTheSevenBalls();
        Phone.frames(300);
        assertTrue(game.getScreen() instanceof MenuScreen);
        // Play again: a new run that moves and scores
        Phone.press(-6);
        assertTrue(game.getScreen() instanceof RunnerScreen);
        score = RunnerScreen.getNameInput().getScore();
        Phone.frames(30);
        assertTrue(RunnerScreen.getNameInput().getScore() >= score + 3);
    }
}
