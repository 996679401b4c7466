package com.me.mygdxgame;

import com.badlogic.gdx.math.Vector3;

//Holds all the methods for character movement
public class ShiftTile {
	
	public void moveTileUp(int frames, Grid grid, Tile tile){
		// Reads the neighbour one row up before the bounds test below is checked.
		boolean isOccupied = (grid.getTile(tile.getCoordX(),tile.getCoordY()+1).isWall() || grid.getTile(tile.getCoordX(),tile.getCoordY()+1).isNpc());
		
		//the tile may only move if the destination stays inside the border and on every fourth frame
		if(tile.getCoordY()+1 < grid.getNumTiles().y-1 && frames % 4 == 0){
			// checks if the next space is not a wall or an npc. If not, it can move here
			if(isOccupied){return;}else{
				tile.setCoord(tile.getCoordX(), tile.getCoordY()+1);
			}
		}
	}
	
	public void moveTileDown(int frames, Grid grid, Tile tile) {
		boolean isOccupied = (grid.getTile(tile.getCoordX(),tile.getCoordY()-1).isWall() || grid.getTile(tile.getCoordX(),tile.getCoordY()-1).isNpc());
		// Row 0 is the border, so the lowest row a tile can reach is 1.
		if(tile.getCoordY()-1 > 0 && frames % 4 == 0){
			if(isOccupied){return;}else{
				tile.setCoord(tile.getCoordX(), tile.getCoordY()-1);
			}
		}
		
	}
	
	public void moveTileLeft(int frames, Grid grid, Tile tile) {
		boolean isOccupied = (grid.getTile(tile.getCoordX()-1,tile.getCoordY()).isWall() || grid.getTile(tile.getCoordX()-1,tile.getCoordY()).isNpc());
		if(tile.getCoordX()-1 > 0 && frames % 4 == 0){
			if(isOccupied){return;}else{
				tile.setCoord(tile.getCoordX()-1, tile.getCoordY());
			}
		}
		
	}
	
	public void moveTileRight(int frames, Grid grid, Tile tile) {
		boolean isOccupied = (grid.getTile(tile.getCoordX()+1,tile.getCoordY()).isWall() || grid.getTile(tile.getCoordX()+1,tile.getCoordY()).isNpc());
		// Column numTiles.x-1 is the border. With 32 columns the tile stops at column 30.
		if(tile.getCoordX()+1 < grid.getNumTiles().x-1 && frames % 4 == 0){
			if(isOccupied){return;}else{
				tile.setCoord(tile.getCoordX()+1, tile.getCoordY());
			}
		}
		
	}
	
	/**
	 * Touch moves ignore the frame gating and jump straight to the target tile. Tiles in between
	 * are never checked.
	 */
	public void moveTileToTouch(Grid grid, Tile tile, Vector3 posTouch) {
		//checks if the position the player clicks is a place to move
		if((int)posTouch.y/32 < grid.getNumTiles().y-1 && (int)posTouch.y/32 > 0 && (int)posTouch.x/32 > 0 && (int)posTouch.x/32 < grid.getNumTiles().x-1){
			// World position divided by 32 gives the tile index. For example, x=100 gives column
			// 3.
			boolean isOccupied = (grid.getTile((int)posTouch.x/32,(int)posTouch.y/32).isWall() || grid.getTile((int)posTouch.x/32, (int)posTouch.y/32).isNpc());
			if(isOccupied){return;}else{
				tile.setCoord((int) posTouch.x/32, (int) posTouch.y/32);
			}
			
		}else{
			return;
		}
		
	}
}
