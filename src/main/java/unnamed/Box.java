/*
 * Public fields for one box: position, kind, size and frame, plus an active flag that starts
 * false.
 */
package unnamed;

public final class Box {
    public boolean active = false;
    public int posX;
    public int posY;
    public int kind;
    public int sizeX;
    public int sizeY;
    public int frame;
}
