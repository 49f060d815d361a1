/*
 * Lets the player pick the interface language and set the music volume, then return to the main
 * menu. The constructor makes sure the looping track is playing and highlights the entry that
 * matches the active Text.currentText table. Type 2 keys move the static highlight and change the
 * shared GamePlay.Game.masterVolume at once. Only a type 1 key commits the chosen language or
 * restores the earlier volume. paint draws into the shared offscreen buffer and copies it out,
 * rotated in portrait mode.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class LanguageScreen extends Screen
{
    /**
     * Index into the language list, 0 to 5; being static, it keeps its value between instances,
     * and the constructor overwrites it only when Text.currentText is one of the six known tables.
     */
    private static int selectedLanguage;
    /**
     * Volume written back by the cancel key; it is 0 unless the creator assigns it, as
     * MainMenuScreen does right after constructing this screen.
     */
    public int volume;

    static 
    {
        selectedLanguage = 0;
    }

    public LanguageScreen(GamePlay.Game game)
    {
        super(game);
        // restart the looping track unless it is already playing
        if (this.game.getResources().getSound(ResourceManager.SOUND_PLAY_1).getPlayer().getState() != Player.STARTED)
            try
            {
                // A MediaException from either call is printed and otherwise ignored, so
                // construction goes on even without music.
                this.game.getResources().getSound(ResourceManager.SOUND_PLAY_1).loopForever(-1);
                this.game.getResources().getSound(ResourceManager.SOUND_PLAY_1).play();
            }
            catch (MediaException me)
            {
                System.out.println(me.toString());
            }
        // Matches the active table by reference, not by content, so only the exact arrays held in
        // Text are recognised.
        if (Text.currentText == Text.englishText)
            selectedLanguage = 0;
        else
        if (Text.currentText == Text.vietnameseText)
            selectedLanguage = 1;
        else
        if (Text.currentText == Text.frenchText)
            selectedLanguage = 2;
        else
        if (Text.currentText == Text.portugueseText)
            selectedLanguage = 3;
        else
        if (Text.currentText == Text.khmerText)
            selectedLanguage = 4;
        else
        if (Text.currentText == Text.vietnameseAltText)
            selectedLanguage = 5;
    }

    public void onShow()
    {
        game.getResources().loadImages(ResourceManager.languageImageIds);
    }

    public void onHide()
    {
        game.getResources().unloadImages(ResourceManager.languageImageIds);
    }

    public void keyPressed(int keyCode, int type)
    {
        // Type 2 keys only move the highlight and change the volume; committing or cancelling
        // happens on type 1 further down.
        if (type == 2)
            if (!Text.portrait)
            {
                // Landscape mapping: -1 or digit 2 steps back through the languages, -2 or 8 steps
                // forward, -3 or 4 lowers the volume and -4 or 6 raises it.
                switch (keyCode)
                {
                case -1:
                case 50:
                    // Key stepping wraps over indices 0 to 4, so stepping back from 0 lands on 4.
                    if (selectedLanguage == 0)
                        selectedLanguage = 4;
                    else
                        selectedLanguage--;
                    break;

                case -2:
                case 56:
                    if (selectedLanguage == 4)
                        selectedLanguage = 0;
                    else
                        selectedLanguage++;
                    break;

                case -3:
                case 52:
                    // Volume moves in steps of 20 and is clamped to 0..100; for example 10 - 20 =
                    // -10 becomes 0. The new level goes to the track at once, so the change is
                    // audible before leaving.
                    if ((GamePlay.Game.masterVolume -= 20) < 0)
                        GamePlay.Game.masterVolume = 0;
                    game.getResources().getSound(ResourceManager.SOUND_PLAY_1).setVolume(GamePlay.Game.masterVolume);
                    break;

                case -4:
                case 54:
                    if ((GamePlay.Game.masterVolume += 20) > 100)
                        GamePlay.Game.masterVolume = 100;
                    game.getResources().getSound(ResourceManager.SOUND_PLAY_1).setVolume(GamePlay.Game.masterVolume);
                    break;
                }
            } else
            {
                // Portrait mapping turns the key roles to follow the rotated image: -4 or digit 6
                // steps back, -3 or 4 steps forward, -1 or 2 lowers the volume and -2 or 8 raises
                // it.
                switch (keyCode)
                {
                case -4:
                case 54:
                    if (selectedLanguage == 0)
                        selectedLanguage = 4;
                    else
                        selectedLanguage--;
                    break;

                case -3:
                case 52:
                    if (selectedLanguage == 4)
                        selectedLanguage = 0;
                    else
                        selectedLanguage++;
                    break;

                case -1:
                case 50:
                    if ((GamePlay.Game.masterVolume -= 20) < 0)
                        GamePlay.Game.masterVolume = 0;
                    game.getResources().getSound(ResourceManager.SOUND_PLAY_1).setVolume(GamePlay.Game.masterVolume);
                    break;

                case -2:
                case 56:
                    if ((GamePlay.Game.masterVolume += 20) > 100)
                        GamePlay.Game.masterVolume = 100;
                    game.getResources().getSound(ResourceManager.SOUND_PLAY_1).setVolume(GamePlay.Game.masterVolume);
                    break;
                }
            }
        if (type == 1)
            switch (keyCode)
            {
            // Cancel: restores the volume held in the volume field, applies it to the track and
            // leaves without changing the language.
            case -7:
                GamePlay.Game.masterVolume = volume;
                game.getResources().getSound(ResourceManager.SOUND_PLAY_1).setVolume(GamePlay.Game.masterVolume);
                game.setScreen(new MainMenuScreen(game));
                break;

            // Confirm: installs the text table for the highlighted index, then opens a fresh main
            // menu, which reads Text.currentText when it paints.
            case -6:
                switch (selectedLanguage)
                {
                case 0:
                    Text.currentText = Text.englishText;
                    break;

                case 1:
                    Text.currentText = Text.vietnameseText;
                    break;

                case 2:
                    Text.currentText = Text.frenchText;
                    break;

                case 3:
                    Text.currentText = Text.portugueseText;
                    break;

                case 4:
                    Text.currentText = Text.khmerText;
                    break;

                case 5:
                    Text.currentText = Text.vietnameseAltText;
                    break;
                }
                game.setScreen(new MainMenuScreen(game));
                break;
            }
    }

    public void paint(Graphics g)
    {
        Sprites.draw(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_OTHER_BGR, 0, 0);
        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        ResourceManager.bufferGraphics.drawString(Text.currentText[20], 40, 60, 0);
        ResourceManager.bufferGraphics.drawString(Text.currentText[10], 30, 140, 0);
        // The highlighted language is drawn in red and the others in black; the names are fixed
        // literals, so they read the same whatever table is active.
        if (selectedLanguage == 0)
            ResourceManager.bufferGraphics.setColor(255, 0, 0);
        else
            ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.drawString("English", 70, 110, 0);
        if (selectedLanguage == 1)
            ResourceManager.bufferGraphics.setColor(255, 0, 0);
        else
            ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.drawString("Ti\u1EBFng Vi\u1EC7t", 70, 90, 0);
        if (selectedLanguage == 2)
            ResourceManager.bufferGraphics.setColor(255, 0, 0);
        else
            ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.drawString("French", 180, 90, 0);
        if (selectedLanguage == 3)
            ResourceManager.bufferGraphics.setColor(255, 0, 0);
        else
            ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.drawString("Portuguese", 180, 110, 0);
        if (selectedLanguage == 4)
            ResourceManager.bufferGraphics.setColor(255, 0, 0);
        else
            ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.drawString("Cambodian", 125, 130, 0);
        // Draws five empty volume slots 39 pixels apart, then overlays the filled frame (source x
        // 19) on masterVolume / 20 of them; for example 60 fills slots 0 to 2.
        for (int i = 0; i < 5; i++)
            Sprites.drawFrame(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_VOLUME_BUTTON, 72 + i * 39, 170, 0, 0, 19, 19);

        for (int i = 0; i < GamePlay.Game.masterVolume / 20; i++)
            Sprites.drawFrame(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_VOLUME_BUTTON, 72 + i * 39, 170, 19, 0, 19, 19);

        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // Two 84-pixel buttons at x 11 and x 225; labels 7 and 8 are centred near their middles at
        // x 52 and x 267.
        Sprites.drawFrame(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_MAIN_MENU_BUTTON_CONTENT, 11, 205, 0, 0, 84, 29);
        Sprites.drawFrame(ResourceManager.bufferGraphics, game, ResourceManager.IMAGE_MAIN_MENU_BUTTON_CONTENT, 225, 205, 0, 0, 84, 29);
        ResourceManager.bufferGraphics.drawString(Text.currentText[7], 52 - TextUtil.textWidth(Text.currentText[7], ResourceManager.bufferGraphics.getFont()) / 2, 220 - ResourceManager.bufferGraphics.getFont().getHeight() / 2, 20);
        ResourceManager.bufferGraphics.drawString(Text.currentText[8], 267 - TextUtil.textWidth(Text.currentText[8], ResourceManager.bufferGraphics.getFont()) / 2, 220 - ResourceManager.bufferGraphics.getFont().getHeight() / 2, 20);
        // In portrait the 320x240 buffer is copied rotated by 90 degrees, otherwise unchanged.
        if (Text.portrait)
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 20);
        else
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, 20);
    }
}
