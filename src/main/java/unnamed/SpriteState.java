package unnamed;

public final class SpriteState {
    public int id;
    public int width;
    public int height;
    public int speed;
    public boolean moving        = false;
    public boolean bounced;
}
