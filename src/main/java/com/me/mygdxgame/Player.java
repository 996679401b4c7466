/*
 * Keeps a player's health and experience counts, which callers set or change directly, and draws
 * the current health as text through its own GameAssets instance.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Player {
	
	private int health = 100;
	private int xp = 0;
	private GameAssets assets = new GameAssets();
	
	public int getHealth() {
		return health;
	}
	
	public int getXP() {
		return xp;
	}
	
	public void setHealth(int hp) {
		health = hp;
	}
	
	public void lowerHealth(int dmg) {
		// There is no lower limit, so 100 minus 120 leaves health at -20.
		health -= dmg;
	}
	
	public void writeHealthInfo(SpriteBatch batch) {
		assets.writeText(batch, "Health: "+health,800f, 600f);
	}
	
	public void setXP(int exp) {
		xp = exp;
	}

	public void increaseXP(int xpGained) {
		xp += xpGained;
	}
}
