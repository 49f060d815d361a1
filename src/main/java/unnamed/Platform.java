/*
 * One road segment that scrolls left. Kind picks between two road styles, and gap picks a segment
 * drawn as left and right road ends around a middle image. setup reuses an instance: it sets
 * position, kind and gap, picks the width for that combination, and picks a random decoration for
 * a solid segment. scroll moves posX, and draw renders the decoration and road at fixed heights
 * relative to posX.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class Platform {
	public static final int ROAD_1 = 1;
	public static int spacing = 0;
	public static int batchSize = 1;

	public int posX;
	public int width;
	public int kind;
	/**
	 * Set only by setup for a solid segment: 0 to 2 for kind 0 and 3 to 5 for any other kind, the
	 * ranges that draw checks.
	 */
	private int decoration;
	public boolean gap = false;
	    
	/**
	 * The constructor always builds a solid segment and leaves decoration at 0, so a kind-1
	 * segment built here draws the last tree case until setup is called.
	 */
	public Platform(int posX, int kind) {
		this.posX = posX;
		this.kind = kind; 
		this.gap = false; 
        
		if (this.kind == 0) {
			this.width = 98; 
		} else {
			this.width = 151;
		}
	}
	    
	public final void setup(int posX, int kind, boolean gap) {
		this.posX = posX;
		this.kind = kind;
		this.gap = gap;
	    
		if (this.kind == 0) {
			if (!this.gap) {
				this.width = 98;	       
	        
				Random randomGen = new Random();
				// nextInt(100) % 3 gives 0, 1 or 2; for example 47 % 3 = 2. A new Random is
				// created on each call.
				this.decoration = (randomGen.nextInt(100) % 3);
			} else {
				// A kind-0 gap is 242 wide, and draw anchors its right end at posX + 242 - 96 =
				// posX + 146.
				this.width = 242; 
			}
		} else {
			if (!this.gap) {
				this.width = 151;
	        
				Random randomGen = new Random();
				// Adding 3 keeps kind-1 decorations at 3 to 5, apart from kind 0's range.
				this.decoration = (randomGen.nextInt(100) % 3) + 3;
			} else {
				this.width = 128;
			}
		}
	}
	    
	public final void scroll(int speed) {
		// At speed 1 the segment moves 4 pixels left per call; posX is never wrapped or reset
		// here.
		this.posX = this.posX - speed * 4; 
	}

	public final void draw(GamePlay.Game game, Graphics g) {
		if (this.kind == 0) {
			if (!this.gap) {
				if (this.decoration == 0) {
					Sprites.draw(g, game, ResourceManager.IMAGE_BUSS_DOWN, this.posX + 35, 189);
				} else if (this.decoration == 1) {
					Sprites.draw(g, game, ResourceManager.IMAGE_TREE_UP, this.posX + 20, 45);
				} else {
					Sprites.draw(g, game, ResourceManager.IMAGE_TREE_UP, this.posX + 35, 100);
				}

				// The road strip always sits at y=203 and is drawn after the decoration, so it
				// covers any overlap.
				Sprites.draw(g, game, ResourceManager.IMAGE_ROAD_2, this.posX, 203);
			} else {
				Sprites.draw(g, game, ResourceManager.IMAGE_ROAD_2_LEFT, this.posX, 203); 
				Sprites.draw(g, game, ResourceManager.IMAGE_SPIDER, this.posX + 96, 203); 
	               
				Sprites.draw(g, game, ResourceManager.IMAGE_ROAD_2_RIGHT, this.posX + this.width - 96, 203); 
			}
		} else {
			if (!this.gap) {
				if (this.decoration == 3) {
					Sprites.draw(g, game, ResourceManager.IMAGE_BUSS_UP, this.posX + 35, 182);
				} else if (this.decoration == 4) {
					Sprites.draw(g, game, ResourceManager.IMAGE_TREE_DOWN, this.posX + 20, 57);
				} else {
					Sprites.draw(g, game, ResourceManager.IMAGE_TREE_DOWN, this.posX + 35, 100);
				}

				Sprites.draw(g, game, ResourceManager.IMAGE_ROAD_1, this.posX, 203);
			} else {
				Sprites.draw(g, game, ResourceManager.IMAGE_ROAD_1_LEFT, this.posX, 203);
				Sprites.draw(g, game, ResourceManager.IMAGE_WATERFALL, this.posX + 35, 208);
				// With the 128-wide gap, the right end starts at posX + 128 - 35 = posX + 93.
				Sprites.draw(g, game, ResourceManager.IMAGE_ROAD_1_RIGHT, this.posX + this.width - 35, 203);
			}
		}
	}
}
