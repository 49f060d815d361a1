/*
 * Starts a new game and checks the runner's controls. There are five lives and the score rises.
 * Key 2 (code 50) jumps with motion 2 and lands back at y=143. Key 8 ducks and key 5 punches only
 * while held. Key 6 held for seven frames sets attack 2 and launches one shot into enemies[0],
 * which then moves right.
 */
package GamePlay;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.Enemy;
import unnamed.Hero;
import unnamed.NameInput;
import unnamed.RunnerScreen;

public class PlayTest
{
    @Test
    public void newGameScoresJumpsDucksPunchesAndFires() throws Exception
    {
        Game game = Phone.newGame();
        assertTrue(game.getScreen() instanceof RunnerScreen);
        NameInput stats = RunnerScreen.getNameInput();
        assertEquals(5, stats.getLives());
        int score = stats.getScore();
        Phone.frames(30);
        // Thirty frames raise the score by at least 3.
        assertTrue(stats.getScore() >= score + 3);

        Hero hero = Phone.play("hero");
        Phone.down(50);
        // Two frames while 2 is held lift the hero above 143, and thirty more bring motion back to
        // 0 on the ground.
        Phone.frames(2);
        Phone.up(50);
        assertEquals(2, hero.motion);
        assertTrue(hero.posY < 143);
        Phone.frames(30);
        assertEquals(0, hero.motion);
        assertEquals(143, hero.posY);

        Phone.down(56);
        assertEquals(3, hero.motion);
        Phone.up(56);
        assertEquals(0, hero.motion);

        Phone.down(53);
        assertEquals(1, hero.attack);
        Phone.up(53);
        assertEquals(0, hero.attack);

        Phone.down(54);
        assertEquals(2, hero.attack);
        // No shot exists on the press itself; it is counted only after seven held frames and the
        // release.
        assertEquals(0, RunnerScreen.activeEnemies);
        Phone.frames(7);
        Phone.up(54);
        assertEquals(1, RunnerScreen.activeEnemies);
        Enemy shot = ((Enemy[]) Phone.play("enemies"))[0];
        assertTrue(shot.active);
        int x = shot.posX;
        Phone.frames(3);
        assertTrue(shot.posX > x);
    }
}
