/*
 * MIDlet entry point that builds the Game canvas, which starts its own loop, when constructed and
 * shows it on startApp; destroyApp and exit both notify the platform that the app has ended.
 */
package GamePlay;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MIDletGame extends MIDlet {

    private static Game canvas;

    public MIDletGame() {
        canvas = new Game(this);
    }

    public void startApp() {
        Display.getDisplay(this).setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
        exit();
    }

    public void exit() {
        canvas = null;
        notifyDestroyed();
    }
}
