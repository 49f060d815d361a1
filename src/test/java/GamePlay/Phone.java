/*
 * Starts the game in the headless emulator as a 320x240 phone with in-memory record storage. It
 * gives tests key presses, frame stepping, frame reads and access to private RunnerScreen statics.
 * Every action is handed to the display's event thread with callSerially and waited on, so a call
 * returns only after the game has handled it. The game's logic advances only when frames calls
 * paint. Tests call start or newGame and then alternate presses with frames and assertions.
 */
package GamePlay;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Test helper: the real MIDlet in MicroEmulator's headless phone, driven through the emulator's key path.
public final class Phone
{
    private static Image scratch;

    public static Game start(String... options) throws Exception
    {
        // Extra options go after the six fixed arguments and the MIDlet class name goes last; for
        // example, two options make nine arguments.
        String[] args = new String[options.length + 7];
        String[] phone = { "--usesystemclassloader", "--rms", "memory", "--resizableDevice", "320", "240" };
        System.arraycopy(phone, 0, args, 0, phone.length);
        System.arraycopy(options, 0, args, phone.length, options.length);
        args[args.length - 1] = "GamePlay.MIDletGame";
        Headless.main(args);
        // Waits for the MIDlet and its Game display, then syncs so that events queued at start
        // have run.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof MIDletGame && game() != null);
        sync();
        return game();
    }

    public static Game game()
    {
        // The current Displayable is the Game itself, so this cast fails while any other
        // Displayable is shown.
        return (Game) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    public static void down(int key)
    {
        // Uses the emulator's display access, the same path a real key takes, then waits for the
        // event thread to handle it.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
        sync();
    }

    public static void up(int key)
    {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
        sync();
    }

    // music question, no music, the menu slides in, New game
    public static Game newGame(String... options) throws Exception
    {
        Game game = start(options);
        press(-7);
        frames(101);
        press(-5);
        return game;
    }

    // the game's logic runs in paint: draw n more frames on the phone's event thread
    public static void frames(int n)
    {
        // A 320x320 image covers both a 320x240 and a 240x320 frame; tests read the game's own
        // offscreen buffer, not this image.
        if (scratch == null)
            scratch = Image.createImage(320, 320);
        Graphics g = scratch.getGraphics();
        // All n frames run in one event-thread call, so no key event lands between them.
        run(() -> {
            for (int i = 0; i < n; i++)
                game().getScreen().paint(g);
        });
    }

    // the last frame the game drew (ResourceManager.offscreen), read between two frames
    public static int[] frame()
    {
        int[] rgb = new int[320 * 240];
        run(() -> unnamed.ResourceManager.offscreen.getRGB(rgb, 0, 320, 0, 0, 320, 240));
        for (int i = 0; i < rgb.length; i++)
            rgb[i] &= 0xFFFFFF;
        return rgb;
    }

    public static int pixel(int x, int y)
    {
        // Row-major index: (160, 120) is 120 * 320 + 160 = 38560.
        return frame()[y * 320 + x];
    }

    // a private static of RunnerScreen (the hero, the boss, the road...)
    @SuppressWarnings("unchecked")
    public static <T> T play(String name)
    {
        try
        {
            java.lang.reflect.Field field = unnamed.RunnerScreen.class.getDeclaredField(name);
            field.setAccessible(true);
            // The target is null because the field is static; a wrong name fails the test through
            // AssertionError.
            return (T) field.get(null);
        } catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    public static void press(int... keys)
    {
        for (int key : keys)
        {
            down(key);
            up(key);
        }
    }

    // runs on the phone's event thread, between two frames
    public static void run(Runnable action)
    {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(() -> {
            action.run();
            done.countDown();
        });
        try
        {
            // Fails the test after ten seconds instead of hanging if the action never finishes.
            if (!done.await(10, TimeUnit.SECONDS))
                throw new AssertionError("the phone's event thread did not answer");
        } catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
    }

    public static void sync()
    {
        // An empty action returns once the event thread reaches it, after everything queued
        // earlier.
        run(() -> { });
    }

    public static void waitFor(BooleanSupplier condition)
    {
        // Polls every 20 ms for up to 15 seconds; the condition runs on the test thread, not on
        // the event thread.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try
            {
                Thread.sleep(20);
            } catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }
}
