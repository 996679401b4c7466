/*
 * Unit tests of a Grid built directly, with no window. They cover moving a tile's texture to
 * another cell and which cells count as adjacent.
 */
package com.me.mygdxgame;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.graphics.Texture;
import org.junit.Test;

public class GridTest {

    private final Grid grid = new Grid();

    @Test
    public void moveTileToLeavesTheOriginalCellAPlainEmptyTile() {
        Texture cat = mock(Texture.class);
        Tile original = grid.getTile(3, 10);
        original.setAsChar();
        original.setTexture(cat);
        // The destination gets the texture. The source cell must become a plain tile, with no
        // texture and no character flag, that still reports its own coordinates (3, 10).
        grid.moveTileTo(original, grid.getTile(7, 2));
        assertSame(cat, grid.getTile(7, 2).getTexture());
        Tile left = grid.getTile(3, 10);
        assertFalse(left.hasTexture() || left.isChar());
        assertEquals(3, left.getCoordX());
        assertEquals(10, left.getCoordY());
    }

    @Test
    public void onlyTheFourNeighboursAreAdjacent() {
        Tile npc = grid.getTile(12, 15);
        assertTrue(grid.getTile(11, 15).isAdjacent(npc));
        assertTrue(grid.getTile(13, 15).isAdjacent(npc));
        assertTrue(grid.getTile(12, 14).isAdjacent(npc));
        assertTrue(grid.getTile(12, 16).isAdjacent(npc));
        // A cell more than one step away on an axis is not adjacent, nor is a diagonal such as
        // (13, 16), nor the tile itself.
        assertFalse(grid.getTile(4, 14).isAdjacent(npc));
        assertFalse(grid.getTile(12, 5).isAdjacent(npc));
        assertFalse(grid.getTile(13, 16).isAdjacent(npc));
        assertFalse(npc.isAdjacent(npc));
    }
}
