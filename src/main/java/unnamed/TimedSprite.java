package unnamed;

public final class TimedSprite
{

    public int width;
    public int height;
    public boolean active = false;
    public boolean expired = false;
    public boolean paused;
    public boolean flipped;
    public int timer;
    public int duration;
    public int frame;
    public int posX;
    public int posY;
    public int speed;

    public final void tick()
    {
        timer--;
        if (timer <= 0)
        {
            expired = true;
            frame = 0;
        }
    }
}
