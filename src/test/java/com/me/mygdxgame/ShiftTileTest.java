/*
 * Unit tests of ShiftTile against a fresh Grid, with no window. Keyed moves do nothing on frames 1
 * to 3 and step on frames 4 and 8. Wall and NPC cells block keyed and touch moves alike. Column 0,
 * column 31, row 0 and row 19 are never entered. Touch targets are world pixel positions with y
 * up, divided into 32-pixel cells.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector3;
import org.junit.Test;

/** The movement rules that the keyboard and touch moves rest on. */
public class ShiftTileTest {

    private final Grid grid = new Grid();
    private final ShiftTile shiftTile = new ShiftTile();

    /**
     * The bare Tile placed at (x, y) plays the character and is not added to the grid.
     */
    private Tile catAt(int x, int y) {
        Tile cat = new Tile();
        cat.setCoord(x, y);
        return cat;
    }

    private static void assertAt(int x, int y, Tile tile) {
        assertEquals(x, tile.getCoordX());
        assertEquals(y, tile.getCoordY());
    }

    @Test
    public void stepsOnlyOnEveryFourthFrame() {
        Tile cat = catAt(10, 10);
        // Three frames of up and right leave the cat in place. Then frame 4 moves it up and frame
        // 8 moves it right, giving (11, 11).
        for (int frame = 1; frame <= 3; frame++) {
            shiftTile.moveTileUp(frame, grid, cat);
            shiftTile.moveTileRight(frame, grid, cat);
        }
        assertAt(10, 10, cat);
        shiftTile.moveTileUp(4, grid, cat);
        shiftTile.moveTileRight(8, grid, cat);
        assertAt(11, 11, cat);
    }

    @Test
    public void wallsAndNpcsBlock() {
        grid.getTile(11, 10).setAsWall();
        grid.getTile(10, 9).setAsNpc();
        Tile cat = catAt(10, 10);
        shiftTile.moveTileRight(4, grid, cat);
        shiftTile.moveTileDown(4, grid, cat);
        assertAt(10, 10, cat);
        // 11 × 32 + 5 lands five pixels inside the wall cell (11, 10); the next point lands inside
        // the NPC cell (10, 9).
        shiftTile.moveTileToTouch(grid, cat, new Vector3(11 * 32 + 5, 10 * 32 + 5, 0));
        shiftTile.moveTileToTouch(grid, cat, new Vector3(10 * 32 + 5, 9 * 32 + 5, 0));
        assertAt(10, 10, cat);
        // A free cell far away is reached in one touch, so touch moves are not limited to
        // neighbouring cells.
        shiftTile.moveTileToTouch(grid, cat, new Vector3(25 * 32 + 5, 3 * 32 + 5, 0));
        assertAt(25, 3, cat);
    }

    @Test
    public void theBorderCellsAreNeverEntered() {
        Tile cat = catAt(30, 18);
        shiftTile.moveTileUp(4, grid, cat);
        shiftTile.moveTileRight(4, grid, cat);
        assertAt(30, 18, cat);
        cat = catAt(1, 1);
        shiftTile.moveTileDown(4, grid, cat);
        shiftTile.moveTileLeft(4, grid, cat);
        assertAt(1, 1, cat);
        // Touches into column 31, row 19, column 0 and row 0 all leave the cat at (1, 1).
        shiftTile.moveTileToTouch(grid, cat, new Vector3(31 * 32 + 5, 5 * 32 + 5, 0));
        shiftTile.moveTileToTouch(grid, cat, new Vector3(5 * 32 + 5, 19 * 32 + 5, 0));
        shiftTile.moveTileToTouch(grid, cat, new Vector3(5, 5 * 32 + 5, 0));
        shiftTile.moveTileToTouch(grid, cat, new Vector3(5 * 32 + 5, 5, 0));
        assertAt(1, 1, cat);
    }
}
