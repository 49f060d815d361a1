package unnamed;

public final class Projectile {
	public int offsetX;       
	public int velocityX;           

	public int velocityY;           
	public boolean launched = false; 
	public Projectile(int y, int x, int offsetY) {
		this.offsetX = y;
		this.velocityX = 3;
		this.velocityY = offsetY;
	}
}
