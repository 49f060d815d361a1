/*
 * End-of-run screen that draws the level and score from RunnerScreen.stats inside a framed box,
 * with two option labels at the bottom. A key event either returns to the main menu or starts a
 * new run. Its images are loaded in onShow and released in onHide.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class ScoreScreen extends Screen {
	
	public ScoreScreen(GamePlay.Game g) {
		super(g);
	}
	
	public final void onShow() {
		game.getResources().loadImages(ResourceManager.pauseImageIds); 
	}
	
	public final void onHide() {
		game.getResources().unloadImages(ResourceManager.pauseImageIds); 
	}

	public final void keyPressed(int keyCode, int type) {
		// Only events of type 2 act: -7 goes to the main menu and sets resume state 10; -6 opens a
		// new RunnerScreen, then resets the game and clears the bonus.
		if (type == 2) { 
			if (keyCode == -7) {
				game.setScreen(new MainMenuScreen(game)); 
				game.setResumeState(10); 
			} else if (keyCode == -6) {
				game.setScreen(new RunnerScreen(game));
				RunnerScreen.resetGame(); 
				RunnerScreen.stats.resetBonus(0); 
			} 
		}
	}

	public final void paint(Graphics g) {
		Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
		
		ResourceManager.bufferGraphics.setColor(135, 1, 20);
		// Four outlines, each inset one pixel with arcs two smaller, form a four-pixel border
		// running from (10,50) 300x170 in to (13,53) 294x164.
		ResourceManager.bufferGraphics.drawRoundRect(10, 50, 300, 170, 40, 40);
		ResourceManager.bufferGraphics.drawRoundRect(11, 51, 298, 168, 38, 38);
		ResourceManager.bufferGraphics.drawRoundRect(12, 52, 296, 166, 36, 36);
		ResourceManager.bufferGraphics.drawRoundRect(13, 53, 294, 164, 34, 34);

		ResourceManager.bufferGraphics.setColor(0, 0, 0); 
		ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM)); 

		// Both lines are centred on x 160, the middle of the 320-wide frame.
		ResourceManager.bufferGraphics.drawString(Text.currentText[12] + ": " + RunnerScreen.stats.getLevel(), 160 - TextUtil.textWidth(Text.currentText[12] + ": " + RunnerScreen.stats.getLevel(), ResourceManager.bufferGraphics.getFont()) / 2, 100, 20);
		ResourceManager.bufferGraphics.drawString(Text.currentText[29] + RunnerScreen.stats.getScore(), 160 - TextUtil.textWidth(Text.currentText[29] + RunnerScreen.stats.getScore(), ResourceManager.bufferGraphics.getFont()) / 2, 125, 20);
		
		ResourceManager.bufferGraphics.drawString(Text.currentText[1], 40, 185, 20);
		// Ends this label at x 280, mirroring the left label's 40-pixel margin.
		ResourceManager.bufferGraphics.drawString(Text.currentText[17], 280 - TextUtil.textWidth(Text.currentText[17], ResourceManager.bufferGraphics.getFont()), 185, 20);
		
		if (Text.portrait) {
			// The frame is turned 90 degrees when Text.portrait is set.
			g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 20);
		} else {
			g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, 20);
		}
	}

}
