package com.me.mygdxgame;

import com.badlogic.gdx.Game;

/**
 * Launches BaseGameScreen directly through its one-argument constructor.
 */
public class AltScreenHolder extends Game {
    
    BaseGameScreen baseGameScreen;
    
    @Override
    public void create() {
        // The constructor shows the screen itself.
        baseGameScreen = new BaseGameScreen(this);
    }
    
}
