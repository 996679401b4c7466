/*
 * Holds an NPC's health, starting at 100, and an xp value that stays 0, and draws health text
 * through its own GameAssets.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Npc {
    
    private int health;
    private int xp;
    private GameAssets assets;
    
    public Npc() {
        health = 100;
        xp = 0;
        assets = new GameAssets();
    }
 
    public int getHealth() {
        return health;
    }
    
    public int getXP() {
        return xp;
    }
    
    public void setHealth(int hp) {
        health = hp;
    }
    
    /**
     * Health has no floor and can go below zero, so callers test > 0.
     */
    public void lowerHealth(int dmg) {
        health -= dmg;
    }
    
    public void writeHealthInfo(SpriteBatch batch, float x, float y) {
        assets.writeSmallText(batch, "NPC Health: " + health,  x, y);
    }
}
