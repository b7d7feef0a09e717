package game;

/**
 * The tiles of a map, an int per cell, 0 for none. Cells outside the map read 0 and writes there
 * are dropped, since the renderer visits one row and one column past the map and bombs ask for
 * cells next to the border.
 */
public class TileMap {
    private final int width;
    private final int height;
    private final int[] tiles;

    public TileMap(int width, int height) {
        this.width = width;
        this.height = height;
        this.tiles = new int[width * height];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTile(int x, int y) {
        return contains(x, y) ? tiles[y * width + x] : 0;
    }

    public void setTile(int x, int y, int tile) {
        if (contains(x, y)) {
            tiles[y * width + x] = tile;
        }
    }

    private boolean contains(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }
}
