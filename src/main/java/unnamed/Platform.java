package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class Platform {
	public static final int KIND_A = 1;
	public static int spacing = 0;
	public static int batchSize = 1;

	/* а) Состояние */
	public int offsetX;
	public int spriteWidth;
	public int spriteType;
	private int animFrame;
	public boolean animate = false;
	    
	/* б) Конструктор */
	public Platform(int x, int y) {
		this.offsetX = x;
		this.spriteType = y; 
		this.animate = false; 
        
		if (this.spriteType == 0) {
			this.spriteWidth = 98; 
		} else {
			this.spriteWidth = 151;
		}
	}
	    
	/* в) Настройка */
	public final void setup(int xa, int ya, boolean an) {
		this.offsetX = xa;
		this.spriteType = ya;
		this.animate = an;
	    
		if (this.spriteType == 0) {
			if (!this.animate) {
				this.spriteWidth = 98;	       
	        
				Random randomGen = new Random();
				this.animFrame = (randomGen.nextInt(100) % 3);
			} else {
				Random randomGen = new Random();
				this.spriteWidth = 242; 
			}
		} else {
			if (!this.animate) {
				this.spriteWidth = 151;
	        
				Random randomGen = new Random();
				this.animFrame = (randomGen.nextInt(100) % 3) + 3;
			} else {
				Random randomGen = new Random();
				this.spriteWidth = 128;
			}
		}
	}
	    
	public final void scroll(int deltaDist) {
		this.offsetX = this.offsetX - deltaDist * 4; 
	}

	/* д) Рисование */
	public final void draw(GamePlay.Game g, Graphics gr) {
		if (this.spriteType == 0) {
			if (!this.animate) {
				if (this.animFrame == 0) {
					Sprites.draw(gr, g, 42, this.offsetX + 35, 189);
				} else if (this.animFrame == 1) {
					Sprites.draw(gr, g, 43, this.offsetX + 20, 45);
				} else {
					Sprites.draw(gr, g, 43, this.offsetX + 35, 100);
				}

				Sprites.draw(gr, g, 30, this.offsetX, 203);
			} else {
				Sprites.draw(gr, g, 29, this.offsetX, 203); 
				Sprites.draw(gr, g, 40, this.offsetX + 96, 203); 
	               
				Sprites.draw(gr, g, 31, this.offsetX + this.spriteWidth - 96, 203); 
			}
		} else {
			if (!this.animate) {
				if (this.animFrame == 3) {
					Sprites.draw(gr, g, 41, this.offsetX + 35, 182);
				} else if (this.animFrame == 4) {
					Sprites.draw(gr, g, 44, this.offsetX + 20, 57);
				} else {
					Sprites.draw(gr, g, 44, this.offsetX + 35, 100);
				}

				Sprites.draw(gr, g, 27, this.offsetX, 203);
			} else {
				Sprites.draw(gr, g, 26, this.offsetX, 203);
				Sprites.draw(gr, g, 39, this.offsetX + 35, 208);
				Sprites.draw(gr, g, 28, this.offsetX + this.spriteWidth - 35, 203);
			}
		}
	}
}
