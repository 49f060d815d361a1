/*
 * Shows the splash image with a message and two button frames. Key -7 goes straight to the main
 * menu. Key -6 releases the game sound and starts a two-second timer. While the timer runs, each
 * paint overlays IMAGE_SPLASH_BIG. Once 2000 ms have passed, paint switches to the main menu,
 * unloads that menu's images and clears Game.running, which ends the game loop.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import GamePlay.Game;

public final class SplashScreen extends Screen
{

  private long startTime;
  /**
   * 0 until key -6 is pressed; after that paint overwrites it with the current time on each frame,
   * so any nonzero value means the timer is running.
   */
  private long timerState = 0;

  public SplashScreen(Game game)
  {
    super(game);
  }

  public final void onShow()
  {
    this.game.getResources().loadImages(ResourceManager.splashImageIds);
  }

  public final void onHide()
  {
    this.game.getResources().unloadImages(ResourceManager.splashImageIds);
  }

  public final void keyPressed(final int keyCode, final int type)
  {
    if (type != 2)
    {
      return;
    }
    else if (keyCode == -7)
    {
      this.game.setScreen(new MainMenuScreen(this.game));
      return;
    }
    else if (keyCode == -6)
    {
      timerState = 1;
      this.startTime = System.currentTimeMillis();
      // The sound is released here, two seconds before the game stops.
      this.game.getResources().getSound(ResourceManager.SOUND_PLAY_1).release();
    }
  }

  public final void paint(final Graphics g)
  {
    Sprites.draw(ResourceManager.bufferGraphics, this.game, ResourceManager.IMAGE_SPLASH, 0, 0);

    ResourceManager.bufferGraphics.setColor(0, 0, 0);
    ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
    // The message (entry 9) is centred on x=160 at y=180.
    ResourceManager.bufferGraphics.drawString(Text.currentText[9], 160 - TextUtil.textWidth(Text.currentText[9], ResourceManager.bufferGraphics.getFont()) / 2, 180, 0);
    // Copies an 84x29 region from the button image to x=11 and x=225; their centres, 11+42=53 and
    // 225+42=267, line up with the labels centred at x=52 and x=267 below.
    Sprites.drawFrame(ResourceManager.bufferGraphics, this.game, ResourceManager.IMAGE_MAIN_MENU_BUTTON_CONTENT, 11, 205, 0, 0, 84, 29);
    Sprites.drawFrame(ResourceManager.bufferGraphics, this.game, ResourceManager.IMAGE_MAIN_MENU_BUTTON_CONTENT, 225, 205, 0, 0, 84, 29);
    ResourceManager.bufferGraphics.setColor(0, 0, 0);
    // Labels are vertically centred on y=220, about the middle of the 205 to 234 band that the
    // button frames cover.
    ResourceManager.bufferGraphics.drawString(Text.currentText[7], 52 - TextUtil.textWidth(Text.currentText[7], ResourceManager.bufferGraphics.getFont()) / 2, 220 - ResourceManager.bufferGraphics.getFont().getHeight() / 2, Graphics.LEFT | Graphics.TOP);
    ResourceManager.bufferGraphics.drawString(Text.currentText[8], 267 - TextUtil.textWidth(Text.currentText[8], ResourceManager.bufferGraphics.getFont()) / 2, 220 - ResourceManager.bufferGraphics.getFont().getHeight() / 2, Graphics.LEFT | Graphics.TOP);



    if (timerState > 0)
    {
      this.timerState = System.currentTimeMillis();
      Sprites.draw(ResourceManager.bufferGraphics, this.game, ResourceManager.IMAGE_SPLASH_BIG, 0, 0);
      // Example: with a press at t=1000 ms, the switch happens on the first frame at or after
      // t=3000, about 60 frames at 33 ms each.
      if (this.timerState - this.startTime >= 2000)
      {
        this.game.setScreen(new MainMenuScreen(this.game));
        // onHide unloads the images that setScreen has just loaded for the menu, since the app is
        // about to close.
        this.game.getScreen().onHide();
        Game.running = false;
      }
    }

    // The 320x240 buffer is copied rotated 90 degrees on portrait displays and unrotated
    // otherwise.
    if (Text.portrait)
    {
      g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, Graphics.LEFT | Graphics.TOP);
    }
    else
    {
      g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, Graphics.LEFT | Graphics.TOP);
    }
  }
}
