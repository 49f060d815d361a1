/*
 * spawnAt activates the enemy at x = 110 (128 - 18) and y = hero.posY + 18.
 */
package unnamed;

public final class Enemy {
	public boolean active     = false;   
    public int posX;          
    public int posY;                
        
	public Enemy() {
	}
	public final void spawnAt(Hero hero) {
		this.active = true; 
		this.posX = 128 - 18; 
		this.posY = hero.posY + 18;
	}
}
