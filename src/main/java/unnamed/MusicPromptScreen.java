/*
 * Asks whether to play music and then opens the main menu either way; it is the first screen the
 * tests see after start. The left soft key (-6) starts the looping SOUND_PLAY_1 before switching,
 * while the right soft key (-7) switches without sound. Only presses are handled, never releases.
 * Its images are loaded on show and dropped on hide, and paint draws into the shared offscreen
 * buffer before copying it to the display.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;

public final class MusicPromptScreen extends Screen
{
    public MusicPromptScreen(GamePlay.Game game)
    {
        super(game);
    }

    public final void onShow()
    {
        game.getResources().loadImages(ResourceManager.activationImageIds);
    }

    public final void onHide()
    {
        game.getResources().unloadImages(ResourceManager.activationImageIds);
    }

    public final void keyPressed(int keyCode, int type)
    {
        if (type != 2)
            return;
        if (keyCode == -6)
        {
            try
            {
                // The loop call comes before play; a MediaException is only printed, and the menu
                // still opens below.
                game.getResources().getSound(ResourceManager.SOUND_PLAY_1).loopForever(-1);
                game.getResources().getSound(ResourceManager.SOUND_PLAY_1).play();
            } catch (MediaException me)
            {
                System.out.println(me.toString());
            }
            game.setScreen(new MainMenuScreen(game));
        } else if (keyCode == -7)
        {
            game.setScreen(new MainMenuScreen(game));
        }
    }

    public final void paint(Graphics g)
    {
        Graphics buffer = ResourceManager.bufferGraphics;
        Sprites.draw(buffer, game, ResourceManager.IMAGE_SPLASH, 0, 0);
        buffer.setColor(0, 0, 0);
        buffer.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        buffer.drawString(Text.currentText[14], 160 - TextUtil.textWidth(Text.currentText[14], buffer.getFont()) / 2, 180, 0);
        // Draws two buttons: Yes (text index 7) at x=11 with its label centred near 52, and No
        // (index 8) at x=225 centred near 267. Both are 84x29 at y=205.
        for (int key = 0; key < 2; key++)
        {
            Sprites.drawFrame(buffer, game, ResourceManager.IMAGE_MAIN_MENU_BUTTON_CONTENT, 11 + key * 214, 205, 0, 0, 84, 29);
            buffer.drawString(Text.currentText[7 + key], 52 + key * 215 - TextUtil.textWidth(Text.currentText[7 + key], buffer.getFont()) / 2, 220 - buffer.getFont().getHeight() / 2, 20);
        }
        g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Text.portrait ? Sprite.TRANS_ROT90 : Sprite.TRANS_NONE, 0, 0, 20);
    }
}
