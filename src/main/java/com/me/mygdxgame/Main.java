package com.me.mygdxgame;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/** Main
 * 
 * Desktop launcher of game.
 *
 */
public class Main {
    public static void main(String[] args) {
        LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
        cfg.title = "amnesiac";
        // Selects a GL 1.x context, because the screens call the GL10 API.
        cfg.useGL20 = false;
        // A 1024 by 640 window holds exactly the 32 by 20 grid of 32 px tiles.
        cfg.width = 1024;
        cfg.height = 640;
		
        // The argument alt starts the tutorial alone through AltScreenHolder.
        new LwjglApplication(args.length > 0 && args[0].equals("alt")
                ? new AltScreenHolder() : new ScreenHolder(), cfg);
    }
}
