/*
 * Cuts a sprite sheet into equal tiles and plays them through a frame order, adding animation
 * state to the Position coordinates. The constructor checks the tile size and fills frameX and
 * frameY in row-major order. frameOrder lists the tile numbers to play and frameIndex points into
 * it; nextFrame advances frameIndex and setFrame sets it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public abstract class TiledSprite extends Position {
    public int tileWidth;
    public int tileHeight;
    public int frameCount;
    public int[] frameX;
    public int[] frameY;
    public int frameIndex;
    public int[] frameOrder;
    public Image sheet;
    public int status;
    public boolean finished;
    public int stepCount;

    /**
     * Tile sizes must be at least 1 and must divide the image exactly, or IllegalArgumentException
     * is thrown.
     */
    public TiledSprite(Image image, int tiledWidth, int tiledHeight) {
        if (tiledWidth < 0 || tiledHeight < 0) {
            throw new IllegalArgumentException();
        } else if (tiledWidth < 1 || tiledHeight < 1 || image.getWidth() % tiledWidth != 0 || image.getHeight() % tiledHeight != 0) {
            throw new IllegalArgumentException();
        }

        initFrames(image, tiledWidth, tiledHeight);
    }

    private void initFrames(Image image, int tiledWidth, int tiledHeight) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int xCount = imageWidth / tiledWidth;
        int yCount = imageHeight / tiledHeight;
        int total = xCount * yCount;
        sheet = image;
        tileWidth = tiledWidth;
        tileHeight = tiledHeight;
        frameCount = total;
        frameX = new int[total];
        frameY = new int[total];
        frameIndex = 0;
        frameOrder = new int[total];
        int index = 0;

        // Row-major order: a 176x134 sheet with 88x67 tiles would give tiles 0 to 3 at (0,0),
        // (88,0), (0,67) and (88,67).
        for (int yCur = 0; yCur < imageHeight; yCur += tiledHeight) {
            for (int xCur = 0; xCur < imageWidth; xCur += tiledWidth) {
                frameX[index] = xCur;
                frameY[index] = yCur;
                frameOrder[index] = index;
                ++index;
            }
        }
    }

    public final void nextFrame() {
        // Wraps to 0 after the last entry of frameOrder.
        frameIndex = (frameIndex + 1) % frameOrder.length;
    }

    /**
     * sequenceNumber indexes frameOrder, not the tile list.
     */
    public final void setFrame(int sequenceNumber) {
        if (sequenceNumber >= 0 && sequenceNumber < frameOrder.length) {
            frameIndex = sequenceNumber;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * null restores the identity order over all tiles. Otherwise every entry is checked before
     * anything changes, so a bad sequence leaves the old order in place. The array is copied, so
     * later edits by the caller do not affect it.
     */
    public final void setFrameOrder(int[] sequence) {
        if (sequence == null) {
            frameIndex = 0;
            frameOrder = new int[frameCount];

            for (int arrayIndex = 0; arrayIndex < frameCount; ++arrayIndex) {
                frameOrder[arrayIndex] = arrayIndex;
            }
        } else if (sequence.length < 1) {
            throw new IllegalArgumentException();
        } else {
            for (int arrayIndex = 0; arrayIndex < sequence.length; ++arrayIndex) {
                if (sequence[arrayIndex] < 0 || sequence[arrayIndex] >= frameCount) {
                    throw new ArrayIndexOutOfBoundsException();
                }
            }

            frameOrder = new int[sequence.length];
            System.arraycopy(sequence, 0, frameOrder, 0, sequence.length);
            frameIndex = 0;
        }
    }
}
