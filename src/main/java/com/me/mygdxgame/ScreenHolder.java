package com.me.mygdxgame;

import com.badlogic.gdx.Game;

//This is the root class for the game, it holds all the information of the game, which levels and what screens are there and such

public class ScreenHolder extends Game {
	private Player player;
	MainMenu mainMenu;
    BaseGameScreen bgs;
    Lvl1 lvl1;
    GameOverScreen gg;
    @Override
    public void create() {
        //Instantiate our variables
        player = new Player();
        mainMenu = new  MainMenu(this);
        // bgs and lvl1 get the same Player reference that was created above.
        bgs = new BaseGameScreen(this, player);
        lvl1 = new Lvl1(this, player);
        // All screens are built up front, before the first setScreen call.
        gg = new GameOverScreen(this);
        //Switch to the Main Menu Screen
        this.setScreen(mainMenu);
       
    }
   
   
}
