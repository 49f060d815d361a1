package GamePlay;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Test helper: the real MIDlet in MicroEmulator's headless phone, driven through the emulator's key path.
public final class Phone
{
    public static Game start(String... options) throws Exception
    {
        String[] args = new String[options.length + 5];
        args[0] = "--usesystemclassloader";
        args[1] = "--resizableDevice";
        args[2] = "320";
        args[3] = "240";
        System.arraycopy(options, 0, args, 4, options.length);
        args[args.length - 1] = "GamePlay.MIDletGame";
        Headless.main(args);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof MIDletGame && game() != null);
        sync();
        return game();
    }

    public static Game game()
    {
        return (Game) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    public static void press(int... keys)
    {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        for (int key : keys)
        {
            display.keyPressed(key);
            display.keyReleased(key);
        }
        sync();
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
            if (!done.await(10, TimeUnit.SECONDS))
                throw new AssertionError("the phone's event thread did not answer");
        } catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
    }

    public static void sync()
    {
        run(() -> { });
    }

    public static void waitFor(BooleanSupplier condition)
    {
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
