/*
 * Mutable hero state shared by reference; it starts at (35, 143) with speed 1, not attacking and
 * not hurt, and the tests expect posY 143 again after a jump lands.
 */
package unnamed;

public final class Hero {

    public int posX = 35;
    public int posY = 143;
    public int attack;
    public int motion;
    public int flightTimer;
    public int speed = 1;
	public int frameCounter;
    public int velocityY;
    public boolean falling;
    public int maxX = 0;
    public boolean hurt;
    public boolean attacking = false;
    public int hurtTimer = 0;
}
