/*
 * Runs the main menu: seven entries slide in from the right and, once they settle, can be moved
 * through and chosen. paint drives the animation, so the keys that choose an entry do nothing
 * until enough frames have passed for slideDone to become true. Choosing an entry passes control
 * to another screen through game.setScreen. The first two entries also start or resume a run,
 * using the stored record, the game's resume state and the static RunnerScreen helpers.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class MainMenuScreen extends Screen
{
    /**
     * Highlighted entry, 0 to 6; static, but every constructor resets it to 0.
     */
    private static int selectedIndex;
    /**
     * Record 6 from storage, loaded once at construction; the new-game entry resets it and saves
     * it back to the same slot.
     */
    private NameInput savedGame;
    /**
     * Horizontal slide offset of all entries; starts at 100 and drops by one per paint until it
     * reaches 0.
     */
    private int scrollX;
    /**
     * Extra offset added per row, giving a staggered slide; it shrinks from 20 to 0 while scrollX
     * falls.
     */
    private int itemSpacing;
    private boolean slideDone;

    static 
    {
        selectedIndex = 0;
    }

    public MainMenuScreen(GamePlay.Game game)
    {
        super(game);
        // Storage is opened and closed around this single load, as it is around the save below.
        this.game.getStorage().open();
        savedGame = this.game.getStorage().load(6);
        this.game.getStorage().close();
        scrollX = 100;
        itemSpacing = 20;
        slideDone = false;
        selectedIndex = 0;
    }

    public void onShow()
    {
        game.getResources().loadImages(ResourceManager.mainMenuImageIds);
    }

    public void onHide()
    {
        game.getResources().unloadImages(ResourceManager.mainMenuImageIds);
    }

    public void keyPressed(int keyCode, int type)
    {
        if (type == 2)
        {
            // The first mapping applies only in landscape after the slide has ended; in portrait,
            // or during the slide, the second switch handles the keys.
            if (!Text.portrait && slideDone)
            {
                switch (keyCode)
                {
                case -2:
                case 56:
                    // Wraps modulo 7; while continue is disabled index 1 is skipped, so moving
                    // forward from 0 lands on 2.
                    selectedIndex = (selectedIndex + 1) % 7;
                    if (Text.continueDisabled && selectedIndex == 1)
                        selectedIndex = 2;
                    break;

                case -1:
                case 50:
                    // Adding 7 before subtracting keeps the result non-negative: from 0 this gives
                    // (0 + 6) % 7 = 6. Stepping back onto 1 while continue is disabled goes on to
                    // 0.
                    selectedIndex = (selectedIndex + 7 - 1) % 7;
                    if (Text.continueDisabled && selectedIndex == 1)
                        selectedIndex = 0;
                    break;
                }
            } else
            {
                switch (keyCode)
                {
                case -4:
                case 54:
                    selectedIndex = (selectedIndex + 7 - 1) % 7;
                    if (Text.continueDisabled && selectedIndex == 1)
                        selectedIndex = 0;
                    break;

                case -3:
                case 52:
                    selectedIndex = (selectedIndex + 1) % 7;
                    if (Text.continueDisabled && selectedIndex == 1)
                        selectedIndex = 2;
                    break;
                }
            }
            if ((keyCode == -5 || keyCode == 53) && slideDone)
                switch (selectedIndex)
                {
                case 0:
                    // New game: the stored record is reset and rewritten before the run starts,
                    // and the continue entry is enabled for later visits.
                    savedGame.reset();
                    game.getStorage().open();
                    game.getStorage().save(savedGame, 6);
                    game.getStorage().close();
                    Text.continueDisabled = false;
                    // setScreen must come before the cast on the next line, because initGame is
                    // called on whatever getScreen now returns.
                    game.setScreen(new RunnerScreen(game));
                    ((RunnerScreen)game.getScreen()).initGame();
                    RunnerScreen.resetGame();
                    game.setResumeState(8);
                    break;

                case 1:
                    if (!Text.continueDisabled)
                    {
                        // Only resume states -5, 8, 10 and 12 lead anywhere; any other state
                        // leaves the menu showing. State -5 also loads GamePlay.Game.savedLevel
                        // and savedScore into the stats before the reset.
                        switch (game.getResumeState())
                        {
                        case -5:
                            game.setScreen(new RunnerScreen(game));
                            ((RunnerScreen)game.getScreen()).initGame();
                            RunnerScreen.stats.setLevel(GamePlay.Game.savedLevel);
                            RunnerScreen.stats.setScore(GamePlay.Game.savedScore);
                            RunnerScreen.resetGame();
                            game.setResumeState(8);
                            break;

                        case 8:
                            game.setScreen(new RunnerScreen(game));
                            break;

                        case 10:
                            game.setScreen(new ScoreScreen(game));
                            break;

                        case 12:
                            game.setScreen(new RunnerScreen(game));
                            RunnerScreen.resetGame();
                            break;
                        }
                    }
                    break;

                case 2:
                    game.setScreen(new HighscoreScreen(game));
                    break;

                case 3:
                    game.setScreen(new HelpScreen2(game));
                    break;

                case 4:
                    // The volume now in effect is given to the language screen right after it
                    // becomes current, so that its cancel key can put it back.
                    game.setScreen(new LanguageScreen(game));
                    ((LanguageScreen)game.getScreen()).volume = GamePlay.Game.masterVolume;
                    break;

                case 5:
                    game.setScreen(new HelpScreen(game));
                    break;

                case 6:
                    game.setScreen(new SplashScreen(game));
                    break;
                }
        }
    }

    public void paint(Graphics g)
    {
        // One slide step per paint; slideDone turns true on the first paint after scrollX has
        // reached 0.
        if (scrollX > 0)
            scrollX--;
        else
            slideDone = true;
        // scrollX ends in 4 or 9 twenty times on the way down (99, 94, ..., 4), so itemSpacing
        // reaches 0 just as the slide finishes.
        if (scrollX % 5 == 4)
            itemSpacing--;
        Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_MENU_BACKGROUND, 0, 0);
        // Row i uses the unselected frame (source y 21) at x 180 + scrollX + i * itemSpacing, 22
        // pixels below the row before; once both offsets are 0 every row lines up at x 180.
        for (int i = 0; i < 7; i++)
            Sprites.drawFrame(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_MAIN_MENU_BUTTON, 180 + scrollX + itemSpacing * i, 65 + i * 22, 0, 21, 122, 21);

        // The selected frame (source y 0) is drawn over its row only after the slide, when the
        // rows sit at x 180.
        if (slideDone)
            Sprites.drawFrame(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_MAIN_MENU_BUTTON, 180, 65 + selectedIndex * 22, 0, 0, 122, 21);
        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        // The Khmer table gets a small plain font; every other language uses medium bold.
        if (Text.currentText == Text.khmerText)
            ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        else
            ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // Each label is centred at x 240 inside its 122-pixel row and shifted by the same offset
        // as its button, so text and button slide together.
        ResourceManager.bufferGraphics.drawString(Text.currentText[0], 240 - TextUtil.textWidth(Text.currentText[0], ResourceManager.bufferGraphics.getFont()) / 2 + scrollX, 67, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[1], 240 - TextUtil.textWidth(Text.currentText[1], ResourceManager.bufferGraphics.getFont()) / 2 + scrollX + itemSpacing, 89, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[2], 240 - TextUtil.textWidth(Text.currentText[2], ResourceManager.bufferGraphics.getFont()) / 2 + scrollX + 2 * itemSpacing, 111, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[3], 240 - TextUtil.textWidth(Text.currentText[3], ResourceManager.bufferGraphics.getFont()) / 2 + scrollX + 3 * itemSpacing, 133, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[4], 240 - TextUtil.textWidth(Text.currentText[4], ResourceManager.bufferGraphics.getFont()) / 2 + scrollX + 4 * itemSpacing, 155, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[5], 240 - TextUtil.textWidth(Text.currentText[5], ResourceManager.bufferGraphics.getFont()) / 2 + scrollX + 5 * itemSpacing, 177, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[6], 240 - TextUtil.textWidth(Text.currentText[6], ResourceManager.bufferGraphics.getFont()) / 2 + scrollX + 6 * itemSpacing, 199, 20);
        // With continue disabled, its label is drawn a second time in white over the black one, so
        // the entry shows as unavailable.
        if (Text.continueDisabled)
        {
            ResourceManager.bufferGraphics.setColor(255, 255, 255);
            ResourceManager.bufferGraphics.drawString(Text.currentText[1], 240 - TextUtil.textWidth(Text.currentText[1], ResourceManager.bufferGraphics.getFont()) / 2 + scrollX + itemSpacing, 89, 20);
        }
        if (Text.portrait)
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 20);
        else
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, 20);
    }
}
