/*
 * Base for screens such as the menu, high-score and music screens: it holds the shared Game and
 * declares the show, hide, key and paint hooks that each subclass fills in.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Screen
{
    protected GamePlay.Game game;

    public Screen(GamePlay.Game game)
    {
        this.game = game;
    }

    public abstract void onShow();

    public abstract void onHide();

    // type 2: pressed, 1: released
    public abstract void keyPressed(int keyCode, int type);

    public abstract void paint(Graphics g);
}
