/*
 * Takes a player name after a run and stores it with the score held in the shared name input from
 * RunnerScreen. Typed key codes edit that object's buffer. Either of two keys copies the buffer
 * into the name and appends the record through game storage, then returns to the main menu or
 * starts a new run. paint shows the typed buffer and the score in red beside their labels.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class NameEntryScreen extends Screen
{
    public NameEntryScreen(GamePlay.Game game)
    {
        super(game);
    }

    public void onShow()
    {
        game.getResources().loadImages(ResourceManager.scoreImageIds);
    }

    public void onHide()
    {
        game.getResources().unloadImages(ResourceManager.scoreImageIds);
    }

    public void keyPressed(int keyCode, int type)
    {
        if (type == 2)
            switch (keyCode)
            {
            case -7:
                // The buffer is copied into the name before the record is added, and it is cleared
                // only after the record has been written.
                RunnerScreen.getNameInput().setName(RunnerScreen.getNameInput().getBuffer());
                RunnerScreen.getNameInput().resetLength(0);
                game.getStorage().open();
                game.getStorage().addRecord(RunnerScreen.getNameInput());
                game.getStorage().close();
                game.setScreen(new MainMenuScreen(game));
                // After saving, continue is disabled and the resume state is set to 0, so the next
                // main menu skips its continue entry.
                Text.continueDisabled = true;
                game.setResumeState(0);
                RunnerScreen.getNameInput().clearBuffer();
                break;

            case -6:
                RunnerScreen.getNameInput().setName(RunnerScreen.getNameInput().getBuffer());
                RunnerScreen.getNameInput().resetLength(0);
                game.getStorage().open();
                game.getStorage().addRecord(RunnerScreen.getNameInput());
                game.getStorage().close();
                // Play again: the stats are reset before initGame and resetGame run on the screen
                // that has just become current.
                game.setScreen(new RunnerScreen(game));
                RunnerScreen.stats.reset();
                ((RunnerScreen)game.getScreen()).initGame();
                RunnerScreen.resetGame();
                RunnerScreen.getNameInput().clearBuffer();
                break;

            default:
                // key code 8 is backspace
                if (keyCode == 8)
                {
                    // Length is checked first, so backspace on an empty buffer does nothing.
                    if (0 < RunnerScreen.getNameInput().getLength())
                        RunnerScreen.getNameInput().deleteChar();
                } else
                {
                    // Every other code, negative ones included, is cast to a char and appended.
                    RunnerScreen.getNameInput().appendChar((char)keyCode);
                }
                break;
            }
    }

    public void paint(Graphics g)
    {
        Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        // Widths are measured with the same large bold font set above: label 23 is centred at x
        // 160, while labels 28 and 29 end at x 160 and their values start at x 165.
        ResourceManager.bufferGraphics.drawString(Text.currentText[23], 160 - TextUtil.textWidth(Text.currentText[23], Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE)) / 2, 85, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[28], 160 - TextUtil.textWidth(Text.currentText[28], Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE)), 130, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[29], 160 - TextUtil.textWidth(Text.currentText[29], Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE)), 160, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[18], 40, 185, 0);
        // Label 18 starts at x 40 and label 17 ends at x 280.
        ResourceManager.bufferGraphics.drawString(Text.currentText[17], 280 - TextUtil.textWidth(Text.currentText[17], Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE)), 185, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        ResourceManager.bufferGraphics.setColor(255, 0, 0);
        ResourceManager.bufferGraphics.drawString(String.valueOf(RunnerScreen.getNameInput().getScore()), 165, 160, 20);
        ResourceManager.bufferGraphics.drawString(new String(RunnerScreen.getNameInput().getBuffer()), 165, 130, 20);
        if (Text.portrait)
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 20);
        else
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, 20);
    }
}
