package unnamed;

public final class Boss
{

    public int stage;
    public int variant;
    public boolean active = false;
    public boolean exiting = false;
    public boolean flagA;
    public boolean flagB;
    public int hitsLeft;
    public int timerA;
    public int phase;
    public int posX;
    public int posY;
    public int timerB;

    public final void startAttack()
    {
        hitsLeft--;
        if (hitsLeft <= 0)
        {
            exiting = true;
            phase = 0;
        }
    }
}
