package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class NameEntryScreen extends Screen
{
    public NameEntryScreen(GamePlay.Game game)
    {
        super(game);
    }

    public void onShow()
    {
        game.getMedia().load(Assets.nameEntrySound);
    }

    public void onHide()
    {
        game.getMedia().unload(Assets.nameEntrySound);
    }

    public void keyPressed(int idx, int type)
    {
        if (type == 2)
            switch (idx)
            {
            case -7:
                RunnerScreen.getStats().setName(RunnerScreen.getStats().getNameChars());
                RunnerScreen.getStats().setNameIndex(0);
                game.getStorage().open();
                game.getStorage().save(RunnerScreen.getStats());
                game.getStorage().close();
                game.setScreen(new MainMenuScreen(game));
                Text.sfxEnabled = true;
                game.setState(0);
                RunnerScreen.getStats().saveStats();
                break;

            case -6:
                RunnerScreen.getStats().setName(RunnerScreen.getStats().getNameChars());
                RunnerScreen.getStats().setNameIndex(0);
                game.getStorage().open();
                game.getStorage().save(RunnerScreen.getStats());
                game.getStorage().close();
                game.setScreen(new RunnerScreen(game));
                RunnerScreen.stats.reset();
                ((RunnerScreen)game.getScreen()).initGame();
                RunnerScreen.resume();
                RunnerScreen.getStats().saveStats();
                break;

            default:
                // key code 8 is backspace
                if (idx == 8)
                {
                    if (0 < RunnerScreen.getStats().getNameLength())
                        RunnerScreen.getStats().deleteChar();
                } else
                {
                    RunnerScreen.getStats().appendChar((char)idx);
                }
                break;
            }
    }

    public void paint(Graphics g)
    {
        Renderer.drawSprite(Assets.backBuffer, game, 8, 0, 0);
        Assets.backBuffer.setColor(0, 0, 0);
        Assets.backBuffer.setFont(Font.getFont(0, 1, 16));
        Assets.backBuffer.drawString(Text.currentText[23], 160 - TextUtil.textWidth(Text.currentText[23], Font.getFont(0, 1, 16)) / 2, 85, 20);
        Assets.backBuffer.drawString(Text.currentText[28], 160 - TextUtil.textWidth(Text.currentText[28], Font.getFont(0, 1, 16)), 130, 20);
        Assets.backBuffer.drawString(Text.currentText[29], 160 - TextUtil.textWidth(Text.currentText[29], Font.getFont(0, 1, 16)), 160, 20);
        Assets.backBuffer.drawString(Text.currentText[18], 40, 185, 0);
        Assets.backBuffer.drawString(Text.currentText[17], 280 - TextUtil.textWidth(Text.currentText[17], Font.getFont(0, 1, 16)), 185, 0);
        Assets.backBuffer.setFont(Font.getFont(0, 1, 16));
        Assets.backBuffer.setColor(255, 0, 0);
        Assets.backBuffer.drawString(String.valueOf(RunnerScreen.getStats().getScore()), 165, 160, 20);
        Assets.backBuffer.drawString(new String(RunnerScreen.getStats().getNameChars()), 165, 130, 20);
        if (Text.musicOn)
            g.drawRegion(Assets.transitionImage, 0, 0, 320, 240, 5, 0, 0, 20);
        else
            g.drawRegion(Assets.transitionImage, 0, 0, 320, 240, 0, 0, 0, 20);
    }
}
