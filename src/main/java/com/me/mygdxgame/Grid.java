/*
 * Stores a fixed 32 by 20 array of Tile objects indexed [x][y], each holding its own coordinates,
 * and lets screens fetch, reset or move cells. At 32 pixels per cell, the step Lvl1 uses for text,
 * the grid spans 1024 by 640, the window size Main sets.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.math.Vector2;

public class Grid {
    
    private Tile[][] tileGrid;
    private int numTilesX = 32;
    private int numTilesY = 20;

    public Grid() {
        tileGrid = new Tile[numTilesX][numTilesY];
        for (int i = 0; i <= numTilesX - 1; i++) {
            for (int j = 0; j <= numTilesY - 1; j++) {
                tileGrid[i][j] = new Tile();
            }
        }
        for (int i = 0; i <= numTilesX - 1; i++) {
            for (int j = 0; j <= numTilesY - 1; j++) {
                tileGrid[i][j].setCoord(i, j);
            }
        }        
    }
    
    /**
     * x runs from 0 to 31 and y from 0 to 19; anything else throws ArrayIndexOutOfBoundsException.
     */
    public Tile getTile(int coordX, int coordY) {
        return tileGrid[coordX][coordY];
    }
    
    public void clearTile(int coordX, int coordY) {
        tileGrid[coordX][coordY] = new Tile();
        tileGrid[coordX][coordY].setCoord(coordX, coordY);
    }
    
    public Vector2 getNumTiles() {
        Vector2 numTiles = new Vector2();
        numTiles.x = numTilesX;
        numTiles.y = numTilesY;
        return numTiles;
    }
    
    /**
     * Only the texture reaches the target cell; the source cell becomes a fresh Tile, so whatever
     * else was set on it is dropped.
     */
    public void moveTileTo(Tile originalTile, Tile newTile) {
        int x = originalTile.getCoordX();
        int y = originalTile.getCoordY();
        tileGrid[newTile.getCoordX()][newTile.getCoordY()].setTexture(originalTile.getTexture());
        clearTile(x, y);
    }
    
}
