/*
 * Shows a three-entry menu: back to the run screen, to the main menu, or toggle sound. Moving
 * through the entries wraps over indices 0 to 2. Confirming either switches screen or flips
 * GamePlay.Game.masterVolume and passes it to the music track. The volume present when the screen
 * is built is kept so that sound can be restored after muting. Keys are remapped in portrait to
 * follow the rotated image, and paint builds the menu in the shared offscreen buffer.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class OptionsScreen extends Screen
{
    /**
     * Highlighted entry, 0 to 2; each new instance starts at 0.
     */
    private int selectedOption;
    /**
     * Volume at construction; muting leaves it unchanged so that unmuting can bring it back.
     */
    private int savedVolume;

    public OptionsScreen(GamePlay.Game game)
    {
        super(game);
        selectedOption = 0;
        savedVolume = GamePlay.Game.masterVolume;
    }

    public void onShow()
    {
        game.getResources().loadImages(ResourceManager.optionsImageIds);
    }

    public void onHide()
    {
        game.getResources().unloadImages(ResourceManager.optionsImageIds);
    }

    public void keyPressed(int keyCode, int type)
    {
        if (type == 2)
            if (!Text.portrait)
            {
                switch (keyCode)
                {
                // Key -7 returns to the run screen whatever entry is highlighted.
                case -7:
                    game.setScreen(new RunnerScreen(game));
                    break;

                // -6, -5 and digit 5 all confirm the highlighted entry.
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
                        // A non-zero volume mutes to 0; from 0 it restores savedVolume, or 70 if
                        // that was 0 too. For example, opening the screen at 0 and toggling gives
                        // 70, and toggling again gives 0.
                        if (GamePlay.Game.masterVolume > 0)
                            GamePlay.Game.masterVolume = 0;
                        else
                        if (savedVolume > 0)
                            GamePlay.Game.masterVolume = savedVolume;
                        else
                            GamePlay.Game.masterVolume = 70;
                        game.getResources().getSound(ResourceManager.SOUND_PLAY_1).setVolume(GamePlay.Game.masterVolume);
                        break;
                    }
                    break;

                case -2:
                case 56:
                    // -2 or digit 8 moves forward, wrapping from 2 to 0; -1 or 2 moves back,
                    // wrapping from 0 to 2.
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
                // Portrait repeats the landscape actions with the movement keys turned: -3 or
                // digit 4 moves forward and -4 or 6 moves back.
                switch (keyCode)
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
                        game.getResources().getSound(ResourceManager.SOUND_PLAY_1).setVolume(GamePlay.Game.masterVolume);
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
        Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        if (selectedOption == 0)
            ResourceManager.bufferGraphics.setColor(255, 0, 0);
        else
            ResourceManager.bufferGraphics.setColor(0, 0, 0);
        // Entry 0 uses label 11 and entry 1 uses label 6, both centred at x 160; the highlighted
        // entry is red.
        ResourceManager.bufferGraphics.drawString(Text.currentText[11], 160 - TextUtil.textWidth(Text.currentText[11], ResourceManager.bufferGraphics.getFont()) / 2, 100, 0);
        if (selectedOption == 1)
            ResourceManager.bufferGraphics.setColor(255, 0, 0);
        else
            ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.drawString(Text.currentText[6], 160 - TextUtil.textWidth(Text.currentText[6], ResourceManager.bufferGraphics.getFont()) / 2, 130, 0);
        if (selectedOption == 2)
            ResourceManager.bufferGraphics.setColor(255, 0, 0);
        else
            ResourceManager.bufferGraphics.setColor(0, 0, 0);
        // The sound entry shows label 26 while the volume is above 0 and label 27 when it is 0.
        if (GamePlay.Game.masterVolume > 0)
            ResourceManager.bufferGraphics.drawString(Text.currentText[26], 160 - TextUtil.textWidth(Text.currentText[26], ResourceManager.bufferGraphics.getFont()) / 2, 160, 0);
        else
            ResourceManager.bufferGraphics.drawString(Text.currentText[27], 160 - TextUtil.textWidth(Text.currentText[27], ResourceManager.bufferGraphics.getFont()) / 2, 160, 0);
        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // Label 7 starts at x 40 and label 8 ends at x 280.
        ResourceManager.bufferGraphics.drawString(Text.currentText[7], 40, 185, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[8], 280 - TextUtil.textWidth(Text.currentText[8], ResourceManager.bufferGraphics.getFont()), 185, 20);
        if (Text.portrait)
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 20);
        else
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, 20);
    }
}
