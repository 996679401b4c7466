package com.me.mygdxgame;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Tile {
	private Rectangle rect;
	private Vector2 coord;
	private Texture texture;
	
	/**
	 * Flags default to false, and a tile can carry several of them at once.
	 */
	private boolean isPortal;
	private boolean isChar;
	private boolean isWall;
	private boolean isNpc;
	private boolean isPit;
	
	//create the tile with placeholder values
	public Tile () {
		this.rect = new Rectangle();
		this.coord = new Vector2();
		this.texture = null;
		
		this.coord.x = 0;
		this.coord.y = 0;
		this.rect.x = 0;
		this.rect.y = 0;
		// The 32 here matches the 32 multiplier in setCoord and the divisor in ShiftTile.
		this.rect.width = 32;
		this.rect.height = 32;
	}
	public void setTexture(FileHandle file) { //load texture from a file
		this.texture = new Texture(file); 
		this.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
	/**
	 * Passing null throws on setFilter. Use removeTexture to clear the texture instead.
	 */
	public void setTexture(Texture myTexture){
		this.texture = myTexture;
		this.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
	public void removeTexture() {									  //remove the texture
		this.texture = null;
		
	}
	
	public Texture getTexture() {		//return the texture of the tile, or null if it has none
		if (this.hasTexture())
			return texture;
		else return null;
	}
	
	public boolean hasTexture() { //get a boolean value, if it has or not a texture
		if (this.texture != null)
			return true;
		else return false;
	}
	public Rectangle getRect() {		//get's tile's core rect.
		return this.rect;
	}
	
	public Vector2 getCoord() { //Gets grid coordinates
		// This returns the live vector. Changing it directly leaves rect out of step.
		return this.coord;
	}
	
	public int getCoordX () {
		// Float coordinates are truncated toward zero when cast to int.
		return (int) this.coord.x;
	}
	
	public int getCoordY () {
		return (int) this.coord.y;
	}
	
	/**
	 * Keeps rect in pixel space in step with the grid coordinate. For example, (3,2) gives a rect
	 * at (96,64).
	 */
	public void setCoord(int x, int y) {
		this.coord.x = x;
		this.coord.y = y;
		this.rect.x = x * 32;
		this.rect.y = y * 32;
	}
	
	public void setCoordX(int x) {
		this.coord.x = x;
		this.rect.x = x * 32;
	}
	
	public void setCoordY(int y) {
		this.coord.y = y;
		this.rect.y = y * 32;
	}
	
	
	// special abilities
	public void setAsPortal() {
		// These flags can only be set to true. Nothing in this class clears them again.
		this.isPortal = true;
	}
	public void setAsChar(){
		this.isChar = true;
	}
	
	public void setAsNpc(){
		this.isNpc = true;
	}
	
	public void setAsWall() {
		this.isWall = true;
	}
	
	public void setAsPit() {
		this.isPit = true;
	}
	public boolean isWall() {
		if(this.isWall)
			return true;
		return false;
	}
	
	public boolean isPortal() {
		if (this.isPortal)
			return true;
		return false;
	}
	public boolean isChar() {
		if (this.isChar)
			return true;
		return false;
	}
	
	public boolean isNpc() {
		if(this.isNpc)
			return true;
		return false;
	}
	
	public boolean isPit() {
		if (this.isPit)
			return true;
		return false;
	}
	
	//returns true if the other tile is one step up, down, left or right of this one
	public boolean isAdjacent(Tile otherTile){
		if ((this.getCoordX() + 1 == otherTile.getCoordX()
				|| this.getCoordX() - 1 == otherTile.getCoordX()) && this.getCoordY() == otherTile.getCoordY()
				|| (this.getCoordY() + 1 == otherTile.getCoordY()
				|| this.getCoordY() - 1 == otherTile.getCoordY()) && this.getCoordX() == otherTile.getCoordX()){
			return true;
					
		}else{
			return false;
		}
	}
}
