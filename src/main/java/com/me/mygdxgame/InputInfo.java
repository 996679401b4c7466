/*
 * Captures the pointer's y-down screen position once, at construction; make a new instance to read
 * it again.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public class InputInfo {
    
    private Vector3 posTouch = new Vector3();
    
    public InputInfo() {
        posTouch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
    }
    
    public Vector3 getPosTouch() {
        return posTouch;
    }
}
