/*
 * Static helpers that look up an image by id in the game's resources and draw it, or a region of
 * it, anchored at its top-left corner; nothing is drawn when the graphics, game or image is null.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprites {
    public static void draw(Graphics g, GamePlay.Game canvas, int imageId, int x, int y) {
        if (g == null || canvas == null) return;
        Image img = canvas.getResources().getImage(imageId);
        if (img != null) {
            g.drawImage(img, x, y, 20);
        }
    }
    
    public static void drawFrame(Graphics g, GamePlay.Game canvas, int imageId, 
                                       int x, int y, int srcX, int srcY, int width, int height) {
        if (g == null || canvas == null) return;
        Image img = canvas.getResources().getImage(imageId);
        if (img != null) {
            g.drawRegion(img, srcX, srcY, width, height, 0, x, y, 20);
        }
    }
}
