/*
 * Shows a fixed help page and returns to the main menu when key -7 arrives with type 2. Its images
 * are loaded in onShow and released in onHide. Each paint builds the page in the shared 320x240
 * offscreen buffer and then copies that buffer to the real Graphics, turned 90 degrees when
 * Text.portrait is set.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class HelpScreen extends Screen
{
    public HelpScreen(GamePlay.Game game)
    {
        super(game);
    }

    public void onShow()
    {
        game.getResources().loadImages(ResourceManager.helpImageIds);
    }

    public void onHide()
    {
        game.getResources().unloadImages(ResourceManager.helpImageIds);
    }

    public void keyPressed(int keyCode, int type)
    {
        if (type == 2 && keyCode == -7)
            game.setScreen(new MainMenuScreen(game));
    }

    public void paint(Graphics g)
    {
        Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
        Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_ABOUT_SCREEN, 34, 52);
        Sprites.drawFrame(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_MAIN_MENU_BUTTON_CONTENT, 225, 205, 0, 0, 84, 29);
        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // Centres label 11 on the button drawn above: 225 + 84 / 2 = 267 across, and about 205 +
        // 29 / 2 down.
        ResourceManager.bufferGraphics.drawString(Text.currentText[11], 267 - TextUtil.textWidth(Text.currentText[11], ResourceManager.bufferGraphics.getFont()) / 2, 220 - ResourceManager.bufferGraphics.getFont().getHeight() / 2, 20);
        if (Text.portrait)
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 20);
        else
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, 20);
    }
}
