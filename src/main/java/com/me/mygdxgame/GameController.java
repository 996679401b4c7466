/*
 * Turns keyboard and touch input into calls on one ShiftTile, which does the moving of a Tile
 * within a Grid. The screens call it every frame, after drawing.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;

public class GameController {

    private ShiftTile shiftTile = new ShiftTile();
    
    /** implementWASDKeys
     * 
     * Move the tile with WASD keys.
     * 
     * @param frames
     * @param grid
     * @param tile 
     */
    public void implementWASDKeys(int frames, Grid grid, Tile tile) {
        // The four directions are tested separately, not as an else chain, so holding UP and RIGHT
        // together makes both moves in one frame; arrow keys and WASD act the same.
        if (    Gdx.input.isKeyPressed(Input.Keys.UP)
             || Gdx.input.isKeyPressed(Input.Keys.W) ) {
            shiftTile.moveTileUp(frames, grid, tile);
        }
        if (    Gdx.input.isKeyPressed(Input.Keys.DOWN)
             || Gdx.input.isKeyPressed(Input.Keys.S) ) {
            shiftTile.moveTileDown(frames, grid, tile);
        }
        if (    Gdx.input.isKeyPressed(Input.Keys.LEFT)
             || Gdx.input.isKeyPressed(Input.Keys.A) ) {
            shiftTile.moveTileLeft(frames, grid, tile);
        }
        if (    Gdx.input.isKeyPressed(Input.Keys.RIGHT)
             || Gdx.input.isKeyPressed(Input.Keys.D) ) {
            shiftTile.moveTileRight(frames, grid, tile);
        }
    }
    
    /** implementTouch
     * 
     * Move the tile with touchscreen input.
     * 
     * @param grid
     * @param tile
     * @param posTouch 
     */
    public void implementTouch(Grid grid, Tile tile, Vector3 posTouch) {
        // posTouch must already be unprojected into camera coordinates, as both screens do before
        // calling.
        shiftTile.moveTileToTouch(grid, tile, posTouch);
    }
    
}
