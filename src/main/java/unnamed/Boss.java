/*
 * Plain mutable boss state that other code reads and writes directly; takeHit is the only logic
 * here.
 */
package unnamed;

public final class Boss
{

    public int stage;
    public int variant;
    public boolean active = false;
    public boolean defeated = false;
    public boolean harmless;
    public boolean invulnerable;
    public int hitsLeft;
    public int harmlessTimer;
    public int phase;
    public int posX;
    public int posY;
    public int invulnerableTimer;

    public final void takeHit()
    {
        hitsLeft--;
        // At zero or below the boss is marked defeated and phase goes back to 0; more hits keep
        // lowering hitsLeft below zero.
        if (hitsLeft <= 0)
        {
            defeated = true;
            phase = 0;
        }
    }
}
