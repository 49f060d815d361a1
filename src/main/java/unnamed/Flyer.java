/*
 * A plain field holder for a flyer's position, width, kind and flags; active starts false.
 */
package unnamed;

public final class Flyer {
    public int posX;
    public int width;
    public int posY;
    public int kind;
    public boolean active        = false;
    public boolean stompable;
}
