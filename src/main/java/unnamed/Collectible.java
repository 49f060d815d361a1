package unnamed;

public final class Collectible {
	public int posX;       
	public int posY;           

	public int kind;           
	public boolean active = false; 
	public Collectible(int y, int x, int offsetY) {
		this.posX = y;
		this.posY = 3;
		this.kind = offsetY;
	}
}
