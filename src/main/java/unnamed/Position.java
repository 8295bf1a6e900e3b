/*
 * Holds a mutable x/y position with a bound width and height and an active flag; setPosition
 * assigns the coordinates and translate offsets them.
 */
package unnamed;

public class Position {
    public int x;
    public int y;
    public int boundWidth;
    public int boundHeight;
    public boolean active;

    public final void setPosition(int xPos, int yPos) {
        x = xPos;
        y = yPos;
    }

    public final void translate(int deltaX, int deltaY) {
        x += deltaX;
        y += deltaY;
    }
}
