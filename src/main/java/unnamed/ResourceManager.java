/*
 * Holds the game's images and sounds, plus the single 320x240 offscreen Image and its Graphics
 * that each screen draws into before copying to the display. Images are addressed by the IMAGE_*
 * constants, which index imagePaths. Each screen names the subset it needs in one of the *ImageIds
 * arrays, loads it in onShow and nulls it in onHide, so images live about as long as the screen
 * that uses them. Sounds are created once at startup from soundPaths as prefetched SoundPlayer
 * objects.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import GamePlay.Game;

public final class ResourceManager {

    static
    {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    }

    /**
     * Each constant is an index into both imagePaths and images, so the constants and the path
     * list must stay in the same order; for example IMAGE_OTHER_BGR = 8 selects /MENU/bgother.png,
     * the ninth path.
     */
    public static final int IMAGE_MENU_BACKGROUND = 0,
            IMAGE_SPLASH = 1,
            IMAGE_MAIN_MENU_BUTTON = 2,
            IMAGE_MAIN_MENU_BUTTON_CONTENT = 3,
            IMAGE_VOLUME_BUTTON = 4,
            IMAGE_APP_ICON = 5,
            IMAGE_ABOUT_SCREEN = 6,
            IMAGE_SPLASH_BIG = 7,
            IMAGE_OTHER_BGR = 8,
            IMAGE_WIN_KAME = 9,
            IMAGE_BACKGROUND_PLAY_SCREEN = 10,
            IMAGE_BACKGROUND_PLAY_SCREEN_BACK = 11,
            IMAGE_BANANA = 12,
            IMAGE_BEAN = 13,
            IMAGE_CLOUD = 14,
            IMAGE_GEM1 = 15,
            IMAGE_GEM2 = 16,
            IMAGE_GEM3 = 17,
            IMAGE_GEM4 = 18,
            IMAGE_GEM5 = 19,
            IMAGE_GEM6 = 20,
            IMAGE_GEM7 = 21,
            IMAGE_KAME_JOKO_READY = 22,
            IMAGE_KAME_JOKO_GO = 23,
            IMAGE_LIFE = 24,
            IMAGE_LIFE_LEFT = 25,
            IMAGE_ROAD_1_LEFT = 26,
            IMAGE_ROAD_1 = 27,
            IMAGE_ROAD_1_RIGHT = 28,
            IMAGE_ROAD_2_LEFT = 29,
            IMAGE_ROAD_2 = 30,
            IMAGE_ROAD_2_RIGHT = 31,
            IMAGE_RUN = 32,
            IMAGE_JUMP = 33,
            IMAGE_FALL = 34,
            IMAGE_HIT = 35,
            IMAGE_FALL_HIT = 36,
            IMAGE_FIRE = 37,
            IMAGE_FALL_FIRE = 38,
            IMAGE_WATERFALL = 39,
            IMAGE_SPIDER = 40,
            IMAGE_BUSS_UP = 41,
            IMAGE_BUSS_DOWN = 42,
            IMAGE_TREE_UP = 43,
            IMAGE_TREE_DOWN = 44,
            IMAGE_OC = 45,
            IMAGE_CUA = 46,
            IMAGE_MON_1 = 47,
            IMAGE_MON_2 = 48,
            IMAGE_MON_3 = 49,
            IMAGE_MON_4 = 50,
            IMAGE_MON_5 = 51,
            IMAGE_FIDE_UP = 52,
            IMAGE_FIDE_DOWN = 53,
            IMAGE_MABU_UP = 54,
            IMAGE_MABU_DOWN = 55,
            IMAGE_XEN_UP = 56,
            IMAGE_XEN_DOWN = 57,
            IMAGE_GEM1_EX = 58,
            IMAGE_GEM2_EX = 59,
            IMAGE_GEM3_EX = 60,
            IMAGE_GEM4_EX = 61,
            IMAGE_GEM5_EX = 62,
            IMAGE_GEM6_EX = 63,
            IMAGE_GEM7_EX = 64,
            IMAGE_WIN_KAME_EX = 65,
            IMAGE_WIN_SCREEN_2 = 66;

    /**
     * 67 paths, one for each constant from 0 to 66; they are read as application resources through
     * Image.createImage.
     */
    private static String[] imagePaths =
    {
        "/MENU/bgmenu.png",
        "/MENU/splash.png",
        //main menu button
        "/MENU/button_menu.png",
        "/MENU/button_content.png",
        "/MENU/volume.png",
        "/MENU/icon.png",
        "/MENU/about.png",
        "/MENU/spl.png",
        "/MENU/bgother.png",
        "/MENU/board.png",
        //bg,
        "/PLAY/bgplay1.png",
        "/PLAY/bgplay2.png",
        //items
        "/PLAY/banana.png",
        "/PLAY/bean.png",
        "/PLAY/cloud.png",
        "/PLAY/gem_1.png",
        "/PLAY/gem_2.png",
        "/PLAY/gem_3.png",
        "/PLAY/gem_4.png",
        "/PLAY/gem_5.png",
        "/PLAY/gem_6.png",
        "/PLAY/gem_7.png",
        "/PLAY/kamejoko_ready.png",
        "/PLAY/kamejoko_go.png",
        "/PLAY/life.png",
        "/PLAY/life_left.png",
        //place,
        "/PLAY/road_1_left.png",
        "/PLAY/road_1.png",
        "/PLAY/road_1_right.png",
        "/PLAY/road_2_left.png",
        "/PLAY/road_2.png",
        "/PLAY/road_2_right.png",
        "/PLAY/songoku_run.png",
        "/PLAY/songoku_jump.png",
        "/PLAY/songoku_fly.png",
        "/PLAY/songoku_hit.png",
        "/PLAY/songoku_fly_hit.png",
        "/PLAY/songoku_fire.png",
        "/PLAY/songoku_fly_fire.png",
        "/PLAY/waterfall.png",
        //enemy and obs
        "/PLAY/spine.png",
        "/PLAY/buss_1.png",
        "/PLAY/buss_2.png",
        "/PLAY/tree_1.png",
        "/PLAY/tree_2.png",
        "/PLAY/oc.png",
        "/PLAY/cua.png",
        "/PLAY/mon_1.png",
        "/PLAY/mon_2.png",
        "/PLAY/mon_3.png",
        "/PLAY/mon_4.png",
        "/PLAY/mon_5.png",
        "/PLAY/fide_1.png",
        "/PLAY/fide_2.png",
        "/PLAY/mabu_1.png",
        "/PLAY/mabu_2.png",
        "/PLAY/xen_1.png",
        "/PLAY/xen_2.png",
        //item ex
        "/PLAY/gem_1_blur.png",
        "/PLAY/gem_2_blur.png",
        "/PLAY/gem_3_blur.png",
        "/PLAY/gem_4_blur.png",
        "/PLAY/gem_5_blur.png",
        "/PLAY/gem_6_blur.png",
        "/PLAY/gem_7_blur.png",
        //win_ex
        "/PLAY/win_screen_1.png",
        "/PLAY/win_screen_2.png"

    };
    private static final int imageCount = imagePaths.length;
    /**
     * One slot per path; a null slot means the image was never loaded, has been unloaded, or
     * failed to load.
     */
    private Image[] images = new Image[imageCount];
    /**
     * Static and shared by every screen, but set only in the constructor, so any drawing before a
     * ResourceManager exists would find them null.
     */
    public static Image offscreen;
    public static Graphics bufferGraphics;

    /**
     * Index into soundPaths and sounds.
     */
    public static final int SOUND_PLAY_1 = 0;

    private static final String[] soundPaths =
    {
        "/sound/sound_play.mid",
    };
    private static final int soundCount = soundPaths.length;
    /**
     * A slot stays null when its sound fails to load.
     */
    private SoundPlayer[] sounds = new SoundPlayer[soundCount];

    /**
     * Each *ImageIds array lists what one screen loads in onShow and unloads in onHide. Several of
     * them share IMAGE_OTHER_BGR or IMAGE_MAIN_MENU_BUTTON_CONTENT, so switching between those
     * screens unloads an image and then reloads it.
     */
    public static final int[] activationImageIds =
    {
        IMAGE_SPLASH, IMAGE_MAIN_MENU_BUTTON_CONTENT
    };
    public static final int[] mainMenuImageIds =
    {
        IMAGE_MENU_BACKGROUND, IMAGE_MAIN_MENU_BUTTON
    };
    public static final int[] aboutImageIds =
    {
        IMAGE_OTHER_BGR, IMAGE_MAIN_MENU_BUTTON_CONTENT
    };
    public static final int[] helpImageIds =
    {
        IMAGE_OTHER_BGR, IMAGE_ABOUT_SCREEN, IMAGE_MAIN_MENU_BUTTON_CONTENT
    };
    public static final int[] splashImageIds =
    {
        IMAGE_SPLASH_BIG, IMAGE_MAIN_MENU_BUTTON_CONTENT, IMAGE_SPLASH
    };
    public static final int[] scoreImageIds =
    {
        IMAGE_OTHER_BGR, IMAGE_MAIN_MENU_BUTTON_CONTENT
    };
    public static final int[] languageImageIds =
    {
        IMAGE_OTHER_BGR, IMAGE_MAIN_MENU_BUTTON_CONTENT, IMAGE_VOLUME_BUTTON
    };
    /**
     * Covers the whole in-game set: every ID from 10 to 66 appears once.
     */
    public static final int[] playImageIds =
    {
        IMAGE_BACKGROUND_PLAY_SCREEN, IMAGE_BACKGROUND_PLAY_SCREEN_BACK,
        IMAGE_BANANA, IMAGE_BEAN, IMAGE_CLOUD,
        IMAGE_GEM1, IMAGE_GEM2, IMAGE_GEM3, IMAGE_GEM4,
        IMAGE_GEM5, IMAGE_GEM6, IMAGE_GEM7,
        IMAGE_KAME_JOKO_GO, IMAGE_KAME_JOKO_READY,
        IMAGE_LIFE, IMAGE_LIFE_LEFT,
        IMAGE_WATERFALL, IMAGE_SPIDER,
        IMAGE_ROAD_1, IMAGE_ROAD_1_LEFT, IMAGE_ROAD_1_RIGHT,
        IMAGE_ROAD_2, IMAGE_ROAD_2_LEFT, IMAGE_ROAD_2_RIGHT,
        IMAGE_FIRE, IMAGE_FALL, IMAGE_RUN, IMAGE_FALL_FIRE,
        IMAGE_FALL_HIT, IMAGE_HIT, IMAGE_JUMP,
        IMAGE_BUSS_UP, IMAGE_BUSS_DOWN,
        IMAGE_TREE_UP, IMAGE_TREE_DOWN, IMAGE_OC,
        IMAGE_CUA,
        IMAGE_MON_1, IMAGE_MON_2, IMAGE_MON_3, IMAGE_MON_4,
        IMAGE_MON_5,
        IMAGE_FIDE_UP, IMAGE_FIDE_DOWN,
        IMAGE_MABU_UP, IMAGE_MABU_DOWN, IMAGE_XEN_UP, IMAGE_XEN_DOWN,
        IMAGE_GEM1_EX, IMAGE_GEM2_EX, IMAGE_GEM3_EX,
        IMAGE_GEM4_EX, IMAGE_GEM5_EX, IMAGE_GEM6_EX, IMAGE_GEM7_EX,
        IMAGE_WIN_KAME_EX,
        IMAGE_WIN_SCREEN_2
    };
    public static final int[] optionsImageIds =
    {
        IMAGE_OTHER_BGR,
    };
    public static final int[] menuImageIds =
    {
        IMAGE_OTHER_BGR
    };
    public static final int[] gameOverImageIds =
    {
        IMAGE_OTHER_BGR
    };
    public static final int[] pauseImageIds =
    {
        IMAGE_OTHER_BGR
    };
    public static final int[] resultImageIds =
    {
        IMAGE_OTHER_BGR
    };

    public ResourceManager(Game game)
    {
        // Creates the one mutable 320x240 image that all screens paint into; its Graphics is kept
        // static so that screens can draw without a reference to this object.
        bufferGraphics = (offscreen = Image.createImage(320, 240)).getGraphics();
    }

    public final Image getImage(int id)
    {
        return images[id];
    }

    /**
     * On failure the error is printed and false returned, and the slot keeps its previous value;
     * the callers here ignore the result, so a bad path only shows up as a missing image.
     */
    private boolean loadImage(int imageId)
    {
        boolean okay = true;
        try
        {
            images[imageId] = Image.createImage(imagePaths[imageId]);
        } catch (Exception e)
        {
            System.err.println(e.toString());
            okay = false;
        }
        return okay;
    }

    /**
     * A null list does nothing; loading an ID that is already loaded replaces the cached image
     * with a fresh one.
     */
    public final void loadImages(int[] images)
    {
        if (images == null)
        {
            return;
        }

        int imageCount = images.length;
        for (int i = 0; i < imageCount; i++)
        {
            loadImage(images[i]);
        }
    }

    /**
     * The parameter named images is the ID list, while this.images is the cache; clearing a slot
     * drops the cache's reference, and an ID that is not loaded is simply set to null again.
     */
    public final void unloadImages(int[] images)
    {
        if (images == null)
        {
            return;
        }

        int imageCount = images.length;
        for (int i = 0; i < imageCount; i++)
        {
            this.images[images[i]] = null;
        }
    }

    /**
     * Called once from Game's constructor; each sound that fails leaves its slot null.
     */
    public final void loadSounds()
    {
        for (int i = 0; i < soundCount; i++)
        {
            sounds[i] = loadSound(i);
        }
    }

    /**
     * Opens the MIDI file as an application resource stream; any exception is printed and null is
     * returned.
     */
    private SoundPlayer loadSound(int index)
    {
        SoundPlayer sound = null;
        try
        {
            sound = SoundPlayer.create(
                    getClass().getResourceAsStream(soundPaths[index]),
                    "audio/midi");
        } catch (Exception e)
        {
            System.out.println(e.toString());
        }
        return sound;
    }

    public final SoundPlayer getSound(int index)
    {
        return sounds[0];
    }
}
