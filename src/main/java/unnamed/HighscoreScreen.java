/*
 * Shows the five stored high scores and returns to the main menu on the right soft key. The
 * constructor reads records 1 to 5 from storage once, so a score saved while this screen exists is
 * not shown until a new one is built. Images are loaded in onShow and released in onHide. Each
 * paint draws the whole frame into the shared offscreen buffer and then copies it to the display,
 * turned a quarter when Text.portrait is set.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class HighscoreScreen extends Screen
{
    private NameInput[] records = new NameInput[5];

    public HighscoreScreen(GamePlay.Game game)
    {
        super(game);
        this.game.getStorage().open();
        for (int i = 0; i < records.length; i++)
            records[i] = this.game.getStorage().load(i + 1);
        this.game.getStorage().close();
    }

    public final void onShow()
    {
        game.getResources().loadImages(ResourceManager.scoreImageIds);
    }

    public final void onHide()
    {
        game.getResources().unloadImages(ResourceManager.scoreImageIds);
    }

    public final void keyPressed(int keyCode, int type)
    {
        // Only a press (type 2) counts, not a release; -7 is the right soft key that the tests
        // also use as Back.
        if (type == 2 && keyCode == -7)
            game.setScreen(new MainMenuScreen(game));
    }

    public final void paint(Graphics g)
    {
        Graphics buffer = ResourceManager.bufferGraphics;
        Sprites.draw(buffer, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
        buffer.setColor(0, 0, 0);
        buffer.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // Centres the title on x=160, half of the 320-pixel width, by subtracting half of its
        // measured width.
        buffer.drawString(Text.currentText[2], 160 - TextUtil.textWidth(Text.currentText[2], buffer.getFont()) / 2, 40, 20);
        for (int i = 0; i < records.length; i++)
        {
            String score = String.valueOf(records[i].getScore());
            // Rows start at y=70 and step 25 pixels, so the fifth row lands at y=170, with scores
            // right-aligned to x=260.
            buffer.drawString((i + 1) + ". " + records[i].getName(), 60, 70 + i * 25, 20);
            buffer.drawString(score, 260 - TextUtil.textWidth(score, buffer.getFont()), 70 + i * 25, 20);
        }
        Sprites.drawFrame(buffer, game, ResourceManager.IMAGE_MAIN_MENU_BUTTON_CONTENT, 225, 205, 0, 0, 84, 29);
        buffer.drawString(Text.currentText[11], 267 - TextUtil.textWidth(Text.currentText[11], buffer.getFont()) / 2, 220 - buffer.getFont().getHeight() / 2, 20);
        // Copies the finished 320x240 buffer to the display in one call, rotated 90 degrees in
        // portrait mode.
        g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Text.portrait ? Sprite.TRANS_ROT90 : Sprite.TRANS_NONE, 0, 0, 20);
    }
}
