/*
 * Help screen that word-wraps one localized text entry into a fixed ten-slot array once, at
 * construction. Each paint draws those lines over the background with a labelled button, then
 * copies the 320x240 offscreen frame to the display. Its images are loaded in onShow and released
 * in onHide, and a key event returns to the main menu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class HelpScreen2 extends Screen {

	private Vector lines;
	private String[] text;
	
	public HelpScreen2(GamePlay.Game g) {
		super(g);
		
		// The font is plain for Khmer text and bold otherwise; paint makes the same choice, so the
		// lines are drawn in the font they were wrapped with.
		if (Text.currentText == Text.khmerText) {
			lines = TextUtil.wrapText(Text.currentText[24], Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 255, 10);
		} else {
			lines = TextUtil.wrapText(Text.currentText[24], Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 255, 10);
		}
        
		text = new String[10];
		int index = 0;
		// Drains the wrap result into text in order; slots past the last wrapped line stay null,
		// and paint skips them.
		while (!lines.isEmpty()) {
			text[index] = lines.elementAt(0).toString();
			lines.removeElementAt(0);
			index++;
		}
	}
	
	public final void onShow() {
        game.getResources().loadImages(ResourceManager.aboutImageIds); 
	}
	
	public final void onHide() {
		game.getResources().unloadImages(ResourceManager.aboutImageIds);
	}

	public final void keyPressed(int keyCode, int type) {
		if (type == 2) {
			switch (keyCode) {
				case -7: 
					game.setScreen(new MainMenuScreen(game)); 
					break;
			}
		}
	}

	public final void paint(Graphics g) {
		Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
		
		ResourceManager.bufferGraphics.setColor(0, 0, 0);
		
		if (Text.currentText == Text.khmerText) {
			ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		} else {
			ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		}
		
		for (int i = 0; i < text.length; i++) {
            if (text[i] != null) {
                // Lines sit 18 pixels apart starting at y 60, so the fourth line (i = 3) lands at
                // y 114.
                ResourceManager.bufferGraphics.drawString(text[i], 40, 60 + (i * 18), 0); 
            }
        }
		
		Sprites.drawFrame(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_MAIN_MENU_BUTTON_CONTENT, 225, 205, 0, 0, 84, 29);
		
		ResourceManager.bufferGraphics.setColor(0, 0, 0);
		ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		// Centres the label on the button drawn above: 225 + 84 / 2 = 267 across, and about 205 +
		// 29 / 2 down.
		ResourceManager.bufferGraphics.drawString(Text.currentText[11], 267 - (TextUtil.textWidth(Text.currentText[11], ResourceManager.bufferGraphics.getFont()) / 2), 
				220 - (ResourceManager.bufferGraphics.getFont().getHeight() / 2), 20); 
		
		if (Text.portrait) {
			// The image is turned 90 degrees when Text.portrait is set.
			g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 20);
		} else {
			g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, 20);
		}
	}

}
