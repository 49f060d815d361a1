/*
 * Holds one collectible's position and kind, set by the constructor, with an active flag that
 * stays false after construction.
 */
package unnamed;

public final class Collectible {
	public int posX;       
	public int posY;           

	public int kind;           
	public boolean active = false; 
	public Collectible(int posX, int posY, int kind) {
		this.posX = posX;
		this.posY = posY;
		this.kind = kind;
	}
}
