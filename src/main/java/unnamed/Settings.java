package unnamed;

public final class Settings {

    public int offsetX = 35;
    public int offsetY = 143;
    public int speed;
    public int distance = 0;
    public int jumpHeight;
    public int state = 1;
	public byte jumpDirection;
    public int timer;
    public boolean turbo;
    public int diffLevel = 0;
    public boolean enabled;
    public boolean jumping = false;
    public int burstNow = 0;
}
