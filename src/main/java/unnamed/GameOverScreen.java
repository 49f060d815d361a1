/*
 * Shows the game-over message and the final score over the shared background, then waits for a
 * key. Key -7 returns to the main menu, disables continue and clears resumeState. Key -6 starts a
 * fresh run in a new RunnerScreen. IMAGE_OTHER_BGR, its only image, is loaded on show and released
 * on hide.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import GamePlay.Game;

public final class GameOverScreen extends Screen {

    public GameOverScreen(Game game) {
        super(game);
    }

    public final void onShow() {

        game.getResources().loadImages(ResourceManager.gameOverImageIds);
    }

    public final void onHide() {
        game.getResources().unloadImages(ResourceManager.gameOverImageIds);
    }

    public final void keyPressed(int keyCode, int type) {
        if (type == 2) {
            if (keyCode == -7) {
                game.setScreen(new MainMenuScreen(game));
                Text.continueDisabled = true;
                game.setResumeState(0);
            } else if (keyCode == -6) {
                // The cast of getScreen to RunnerScreen holds only because setScreen has just
                // installed one; the static stats and game state are then reset for the new run.
                game.setScreen(new RunnerScreen(game));
                RunnerScreen.stats.reset();
                ((RunnerScreen) game.getScreen()).initGame();
                RunnerScreen.resetGame();
               
            }
        }
    }

    public final void paint(Graphics g) {

        Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        // The title (entry 23) and the label of entry 29 joined with the current score are each
        // centred on x=160, at y=100 and y=125.
        ResourceManager.bufferGraphics.drawString(Text.currentText[23], 160 - TextUtil.textWidth(Text.currentText[23], ResourceManager.bufferGraphics.getFont()) / 2, 100, Graphics.LEFT | Graphics.TOP);
        ResourceManager.bufferGraphics.drawString(Text.currentText[29] + RunnerScreen.stats.getScore(), 160 - TextUtil.textWidth(Text.currentText[29] + RunnerScreen.stats.getScore(), ResourceManager.bufferGraphics.getFont()) / 2, 125, Graphics.LEFT | Graphics.TOP);
        // Entry 18 starts at x=40, and entry 17 is right-aligned so that it ends at x=280.
        ResourceManager.bufferGraphics.drawString(Text.currentText[18], 40, 185, Graphics.LEFT | Graphics.TOP);
        ResourceManager.bufferGraphics.drawString(Text.currentText[17], 280 - TextUtil.textWidth(Text.currentText[17], ResourceManager.bufferGraphics.getFont()), 185, Graphics.LEFT | Graphics.TOP);
        if (Text.portrait) {
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, Graphics.LEFT | Graphics.TOP);
        } else {
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
    }
}
