/*
 * Draws entry 19 of the current text table centred over the shared background, with two labels in
 * the bottom corners. Key -7 opens the main menu and sets resumeState to 12. Key -6 opens a
 * RunnerScreen and calls resetGame.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import GamePlay.Game;

public final class MenuScreen extends Screen {

   

    public MenuScreen(Game game) {
        super(game);
    }

    public final void onShow() {
        game.getResources().loadImages(ResourceManager.menuImageIds);
    }

    public final void onHide() {
        game.getResources().unloadImages(ResourceManager.menuImageIds);
    }

    public final void keyPressed(int keyCode, int type) {
        if (type == 2) {
            if (keyCode == -7)
            {
                game.setScreen(new MainMenuScreen(game));
                // This is set after setScreen, so MainMenuScreen's onShow still sees the previous
                // resumeState.
                game.setResumeState(12);
            }else if (keyCode == -6)
            {
                game.setScreen(new RunnerScreen(game));
                // resetGame runs after the RunnerScreen has been shown, so its onShow sees the
                // state from before the reset.
                RunnerScreen.resetGame();
            }
        }
    }

    public final void paint(Graphics g) {

        Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        ResourceManager.bufferGraphics.drawString(Text.currentText[19], 160 - TextUtil.textWidth(Text.currentText[19], ResourceManager.bufferGraphics.getFont()) / 2, 120, Graphics.LEFT | Graphics.TOP);

        // Entry 18 starts at x=20, and entry 17 is right-aligned so that it ends at x=300.
        ResourceManager.bufferGraphics.drawString(Text.currentText[18], 20, 205, Graphics.LEFT | Graphics.TOP);
        ResourceManager.bufferGraphics.drawString(Text.currentText[17], 300 - TextUtil.textWidth(Text.currentText[17], ResourceManager.bufferGraphics.getFont()), 205, Graphics.LEFT | Graphics.TOP);
        
        // The 320x240 buffer is copied rotated 90 degrees on portrait displays and unrotated
        // otherwise.
        if (Text.portrait) {
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, Graphics.LEFT | Graphics.TOP);
        } else {
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
    }

}
