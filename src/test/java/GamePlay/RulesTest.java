/*
 * Checks single game rules by building a chosen scene inside a fresh run and stepping a few
 * frames. Each test starts from fresh, which swaps in a new RunnerScreen, resets the game and then
 * runs the arrange step in the same Phone.run call, so the scene is in place before the first
 * frame. Helpers write public fields of the play objects fetched by name through Phone.play,
 * putting a box or power-up over the hero.
 */
package GamePlay;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Boss;
import unnamed.Box;
import unnamed.Collectible;
import unnamed.Hero;
import unnamed.NameEntryScreen;
import unnamed.NameInput;
import unnamed.Platform;
import unnamed.PowerUp;
import unnamed.ResultScreen;
import unnamed.RunnerScreen;

// The play rules, each from a fresh run: nothing on the road reaches the hero in its first 60 frames.
public class RulesTest
{
    @BeforeClass
    public static void play() throws Exception
    {
        Phone.newGame();
    }

    /**
     * The NameInput is fetched after resetGame, so it belongs to the new run and not the one
     * before.
     */
    static NameInput fresh(Runnable arrange)
    {
        Phone.run(() -> {
            Phone.game().setScreen(new RunnerScreen(Phone.game()));
            RunnerScreen.resetGame();
            arrange.run();
        });
        return RunnerScreen.getNameInput();
    }

    static void boxAtHero(int n)
    {
        // Only the n-th obstacle is changed, so two calls with different n give two boxes at the
        // same place.
        Box box = ((Box[]) Phone.play("obstacles"))[n];
        box.active = true;
        box.kind = 0;
        // The rectangle from x 35 to 78 and y 146 to 206 is where the hit and pickup tests expect
        // the hero to be.
        box.posX = 35;
        box.posY = 146;
        box.sizeX = 43;
        box.sizeY = 60;
    }

    static void powerUpAtHero(int kind)
    {
        PowerUp powerUp = Phone.play("powerUp");
        powerUp.active = true;
        powerUp.kind = kind;
        powerUp.posX = 40;
        powerUp.posY = 150;
        powerUp.width = 16;
        powerUp.height = 28;
    }

    @Test
    public void aHitCostsOneLifeAndNoMoreWhileHurt()
    {
        NameInput stats = fresh(() -> {
            boxAtHero(0);
            // Two boxes overlapping the hero together cost only one life, taking the 5 lives to 4.
            boxAtHero(1);
        });
        Phone.frames(2);
        assertEquals(4, stats.getLives());
        assertTrue(((Hero) Phone.play("hero")).hurt);
        Phone.frames(12);
        // After 14 frames the hurt spell has passed, so a third box takes another life, down to 3.
        Phone.run(() -> boxAtHero(2));
        Phone.frames(2);
        assertEquals(3, stats.getLives());
    }

    @Test
    public void bananaAddsFiveToTheScore()
    {
        NameInput stats = fresh(() -> powerUpAtHero(0));
        Phone.frames(2);
        assertFalse(((PowerUp) Phone.play("powerUp")).active);
        // Two frames of running also add points, so the five from the banana gives a score from 5
        // to 9, not exactly 5.
        assertTrue(stats.getScore() >= 5 && stats.getScore() < 10);
    }

    @Test
    public void beanAddsALifeUpToFive()
    {
        NameInput stats = fresh(() -> {
            // Starting at 3 lives shows the bean adds one, 3 to 4; the second run starts at 5 and
            // stays at 5.
            RunnerScreen.getNameInput().setLives(3);
            powerUpAtHero(1);
        });
        Phone.frames(2);
        assertEquals(4, stats.getLives());
        fresh(() -> powerUpAtHero(1));
        Phone.frames(2);
        assertFalse(((PowerUp) Phone.play("powerUp")).active);
        assertEquals(5, stats.getLives());
    }

    @Test
    public void cloudFlies()
    {
        fresh(() -> powerUpAtHero(2));
        Phone.frames(2);
        Hero hero = Phone.play("hero");
        assertEquals(1, hero.motion);
        assertEquals(2, hero.speed);
        assertEquals(90, hero.posY);
    }

    static void punch()
    {
        // Key 53 is '5'; it is held for two frames so the punch is seen before release.
        Phone.down(53);
        Phone.frames(2);
        Phone.up(53);
    }

    @Test
    public void aBossHitEnoughTimesLeaves()
    {
        fresh(() -> {
            Boss boss = Phone.play("boss");
            boss.active = true;
            boss.posX = 100;
            boss.posY = 120;
            boss.hitsLeft = 2;
        });
        Boss boss = Phone.play("boss");
        punch();
        assertEquals(1, boss.hitsLeft);
        assertFalse(boss.defeated);
        // A punch straight after a hit does not count, so hitsLeft stays 1 until 36 frames have
        // passed.
        punch();
        assertEquals(1, boss.hitsLeft);
        Phone.frames(36);
        punch();
        assertTrue(boss.defeated);
        // Once defeated, the boss stays active for a while and is gone after 42 more frames.
        Phone.frames(42);
        assertFalse(boss.active);
    }

    @Test
    public void sevenBallsWin()
    {
        fresh(() -> {
            for (Collectible ball : (Collectible[]) Phone.play("collectibles"))
                ball.active = true;
        });
        Phone.frames(30);
        // After 30 frames the run is still on screen; the result only comes within the next 200.
        assertTrue(Phone.game().getScreen() instanceof RunnerScreen);
        Phone.frames(200);
        assertTrue(Phone.game().getScreen() instanceof ResultScreen);
    }

    @Test
    public void sixBallsDoNot()
    {
        fresh(() -> {
            Collectible[] balls = Phone.play("collectibles");
            // Starting at 1 leaves the first ball inactive, so the set is one short and the run
            // goes on.
            for (int i = 1; i < balls.length; i++)
                balls[i].active = true;
        });
        Phone.frames(60);
        assertTrue(Phone.game().getScreen() instanceof RunnerScreen);
    }

    @Test
    public void aFallBelowTheScreenEndsTheGame()
    {
        // Setting platform 0 up again under the hero leaves it no ground, so the hero falls below
        // y 200 and the run ends at name entry.
        fresh(() -> ((Platform[]) Phone.play("platforms"))[0].setup(0, Platform.ROAD_1, true));
        Phone.frames(45);
        Hero hero = Phone.play("hero");
        assertTrue(hero.falling);
        assertTrue(hero.posY > 200);
        assertTrue(Phone.game().getScreen() instanceof RunnerScreen);
        Phone.frames(60);
        assertTrue(Phone.game().getScreen() instanceof NameEntryScreen);
    }
}
