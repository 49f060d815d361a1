package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends Screen
{
    public HelpScreen(GamePlay.Game game)
    {
        super(game);
    }

    public void onShow()
    {
        game.getMedia().load(Assets.helpSound);
    }

    public void onHide()
    {
        game.getMedia().unload(Assets.helpSound);
    }

    public void keyPressed(int idx, int type)
    {
        if (type == 2 && idx == -7)
            game.setScreen(new MainMenuScreen(game));
    }

    public void paint(Graphics g)
    {
        Renderer.drawSprite(Assets.backBuffer, game, 8, 0, 0);
        Renderer.drawSprite(Assets.backBuffer, game, 6, 34, 52);
        Renderer.drawSprite(Assets.backBuffer, game, 3, 225, 205, 0, 0, 84, 29);
        Assets.backBuffer.setColor(0, 0, 0);
        Assets.backBuffer.setFont(Font.getFont(0, 1, 0));
        Assets.backBuffer.drawString(Text.currentText[11], 267 - TextUtil.textWidth(Text.currentText[11], Assets.backBuffer.getFont()) / 2, 220 - Assets.backBuffer.getFont().getHeight() / 2, 20);
        if (Text.musicOn)
            g.drawRegion(Assets.transitionImage, 0, 0, 320, 240, 5, 0, 0, 20);
        else
            g.drawRegion(Assets.transitionImage, 0, 0, 320, 240, 0, 0, 0, 20);
    }
}
