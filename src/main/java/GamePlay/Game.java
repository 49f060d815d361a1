/*
 * Hosts the full-screen canvas that owns one current Screen and forwards each paint and key event
 * to it, so the game runs as a chain of Screen objects swapped through setScreen. The constructor
 * builds the shared ResourceManager, loads sounds, picks the first screen, and reads saved record
 * 6 to decide whether a resume is offered. It then starts a maximum-priority thread that requests
 * a repaint about every 33 ms. Any screen that clears the static running flag ends that loop,
 * which then destroys the MIDlet.
 */
package GamePlay;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.ActivationScreen;
import unnamed.MusicPromptScreen;
import unnamed.NameInput;
import unnamed.RecordStorage;
import unnamed.ResourceManager;
import unnamed.Sprites;
import unnamed.Screen;
import unnamed.Text;
import unnamed.TextUtil;

public final class Game extends Canvas implements Runnable
{
    private MIDletGame midlet;
    public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static boolean running = false;
    private static boolean repaintEnabled = false; //this variable indicate the run() will handle repaint or not.
    public static int mode = 0;
    /**
     * savedScore and savedLevel are copied from the save record only when its level is above 0;
     * otherwise they keep their defaults.
     */
    public static int savedScore;
    public static int savedLevel;
    public static int masterVolume = 100;
    private ResourceManager resources;
    private Screen screen;
    private TextUtil textLayout;
    private RecordStorage storage;
    private Sprites drawer;
    /**
     * Starts at 0 and becomes -5 when a saved game exists; screens overwrite it through
     * setResumeState.
     */
    private int resumeState = 0;

    private static int screenWidth;
    private static int screenHeight;

    static
    {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }

    public Game(MIDletGame midlet)
    {
        Runtime.getRuntime().gc();
        setFullScreenMode(true);
        this.midlet = midlet;

        // The ResourceManager must be built before any screen, because its constructor creates the
        // offscreen buffer that every screen paints into.
        this.resources = new ResourceManager(this);
        this.resources.loadSounds();
         this.textLayout = new TextUtil(this);
        if (screen == null)
        {
            // usesSmsActivation returns false, so the music prompt screen is the one chosen here.
            if (ActivationScreen.usesSmsActivation())
                this.screen = new ActivationScreen(this);
            else
                this.screen = new MusicPromptScreen(this);
            
        }
        // onShow loads the first screen's images before the repaint thread starts, so the first
        // paint already finds them.
        screen.onShow();
        
        repaintEnabled = true;
        running = true;
        drawer = new Sprites();
        storage = new RecordStorage();
        storage.open();
        screenHeight = getHeight();
        screenWidth = getWidth();

        // Portrait displays get the 320x240 frame rotated.
        if (screenHeight > screenWidth)
        {
            Text.portrait = true;
        } else
        {
            Text.portrait = false;
        }
        // A saved level of 0 means there is nothing to resume, which leaves resumeState at 0.
        NameInput save = storage.load(6);
        if (save.getLevel() > 0)
        {
            resumeState = -5;
            savedLevel = save.getLevel();
            savedScore = save.getScore();
        }
        storage.close();
        Thread timerThread;
        (timerThread = new Thread(this)).setPriority(Thread.MAX_PRIORITY);
        timerThread.start();

    }

    private void dispatchKey(int keyCode, int type)
    {
        screen.keyPressed(keyCode, type);
    }

    protected final void paint(Graphics g)
    {
        screen.paint(g);
    }

    public final void run()
    {

        while (running)
        {

            // Pacing example: if the repaint request takes 10 ms the thread sleeps 23 ms, and if
            // it takes 33 ms or more the sleep is skipped.
            long sTime = System.currentTimeMillis();
            long fTime = 0;
            if (repaintEnabled)
            {
                repaint();
                fTime = System.currentTimeMillis() - sTime;
            }
            try
            {
                if (fTime < 33)
                {
                    Thread.sleep(33 - fTime);
                }

            } catch (InterruptedException Ex)
            {
                // An interrupt only restarts the loop, which then re-checks running.
                continue;
            }

        }
        // Reached once running is false; destroyApp tells the platform the app has ended.
        midlet.destroyApp(true);
        midlet = null;
        Runtime.getRuntime().gc();
    }

    protected final void keyPressed(int keyCode)
    {
        // Type 2 marks a press and 1 marks a release; the screens here react only to type 2.
        dispatchKey(keyCode, 2);
    }

    protected final void keyReleased(int keyCode)
    {
        dispatchKey(keyCode, 1);
    }

    /**
     * The outgoing screen's onHide runs before the new screen's onShow, so an image both screens
     * use, such as IMAGE_OTHER_BGR, is nulled and then reloaded rather than left missing. A
     * NullPointerException from either call is printed and swallowed.
     */
    public final void setScreen(Screen screen)
    {
        try
        {
            this.screen.onHide();
            this.screen = screen;
            this.screen.onShow();
        } catch (NullPointerException ex)
        {
            System.out.println("screen is null");
            System.out.println(ex.getMessage());
        }
    }

    public final ResourceManager getResources()
    {
        return resources;
    }

    public final RecordStorage getStorage()
    {
        return storage;
    }

    public final Screen getScreen()
    {
        return screen;
    }

    public final int getResumeState()
    {
        return resumeState;
    }

    public final void setResumeState(int state)
    {
        resumeState = state;
    }
}
