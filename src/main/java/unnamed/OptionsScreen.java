package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class OptionsScreen extends Screen
{
    private int selectedOption;
    private int savedVolume;

    public OptionsScreen(GamePlay.Game game)
    {
        super(game);
        selectedOption = 0;
        savedVolume = GamePlay.Game.masterVolume;
    }

    public void onShow()
    {
        game.getMedia().load(Assets.optionsSound);
    }

    public void onHide()
    {
        game.getMedia().unload(Assets.optionsSound);
    }

    public void keyPressed(int idx, int type)
    {
        if (type == 2)
            if (!Text.musicOn)
            {
                switch (idx)
                {
                case -7:
                    game.setScreen(new RunnerScreen(game));
                    break;

                case -6:
                case -5:
                case 53:
                    switch (selectedOption)
                    {
                    case 0:
                        game.setScreen(new RunnerScreen(game));
                        break;

                    case 1:
                        game.setScreen(new MainMenuScreen(game));
                        break;

                    case 2:
                        if (GamePlay.Game.masterVolume > 0)
                            GamePlay.Game.masterVolume = 0;
                        else
                        if (savedVolume > 0)
                            GamePlay.Game.masterVolume = savedVolume;
                        else
                            GamePlay.Game.masterVolume = 70;
                        game.getMedia().getTrack(0).setVolume(GamePlay.Game.masterVolume);
                        break;
                    }
                    break;

                case -2:
                case 56:
                    if (selectedOption == 2)
                        selectedOption = 0;
                    else
                        selectedOption++;
                    break;

                case -1:
                case 50:
                    if (selectedOption == 0)
                        selectedOption = 2;
                    else
                        selectedOption--;
                    break;
                }
            } else
            {
                switch (idx)
                {
                case -7:
                    game.setScreen(new RunnerScreen(game));
                    break;

                case -6:
                case -5:
                case 53:
                    switch (selectedOption)
                    {
                    case 0:
                        game.setScreen(new RunnerScreen(game));
                        break;

                    case 1:
                        game.setScreen(new MainMenuScreen(game));
                        break;

                    case 2:
                        if (GamePlay.Game.masterVolume > 0)
                            GamePlay.Game.masterVolume = 0;
                        else
                        if (savedVolume > 0)
                            GamePlay.Game.masterVolume = savedVolume;
                        else
                            GamePlay.Game.masterVolume = 70;
                        game.getMedia().getTrack(0).setVolume(GamePlay.Game.masterVolume);
                        break;
                    }
                    break;

                case -3:
                case 52:
                    if (selectedOption == 2)
                        selectedOption = 0;
                    else
                        selectedOption++;
                    break;

                case -4:
                case 54:
                    if (selectedOption == 0)
                        selectedOption = 2;
                    else
                        selectedOption--;
                    break;
                }
            }
    }

    public void paint(Graphics g)
    {
        Renderer.drawSprite(Assets.backBuffer, game, 8, 0, 0);
        Assets.backBuffer.setFont(Font.getFont(0, 1, 0));
        if (selectedOption == 0)
            Assets.backBuffer.setColor(255, 0, 0);
        else
            Assets.backBuffer.setColor(0, 0, 0);
        Assets.backBuffer.drawString(Text.currentText[11], 160 - TextUtil.textWidth(Text.currentText[11], Assets.backBuffer.getFont()) / 2, 100, 0);
        if (selectedOption == 1)
            Assets.backBuffer.setColor(255, 0, 0);
        else
            Assets.backBuffer.setColor(0, 0, 0);
        Assets.backBuffer.drawString(Text.currentText[6], 160 - TextUtil.textWidth(Text.currentText[6], Assets.backBuffer.getFont()) / 2, 130, 0);
        if (selectedOption == 2)
            Assets.backBuffer.setColor(255, 0, 0);
        else
            Assets.backBuffer.setColor(0, 0, 0);
        if (GamePlay.Game.masterVolume > 0)
            Assets.backBuffer.drawString(Text.currentText[26], 160 - TextUtil.textWidth(Text.currentText[26], Assets.backBuffer.getFont()) / 2, 160, 0);
        else
            Assets.backBuffer.drawString(Text.currentText[27], 160 - TextUtil.textWidth(Text.currentText[27], Assets.backBuffer.getFont()) / 2, 160, 0);
        Assets.backBuffer.setColor(0, 0, 0);
        Assets.backBuffer.setFont(Font.getFont(0, 1, 0));
        Assets.backBuffer.drawString(Text.currentText[7], 40, 185, 20);
        Assets.backBuffer.drawString(Text.currentText[8], 280 - TextUtil.textWidth(Text.currentText[8], Assets.backBuffer.getFont()), 185, 20);
        if (Text.musicOn)
            g.drawRegion(Assets.transitionImage, 0, 0, 320, 240, 5, 0, 0, 20);
        else
            g.drawRegion(Assets.transitionImage, 0, 0, 320, 240, 0, 0, 0, 20);
    }
}
