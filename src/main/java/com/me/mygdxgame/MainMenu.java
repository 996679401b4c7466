/*
 * Shows the title and a start button over looping menu music. A touch inside the button stops the
 * music, frees the menu's resources and switches to the holder's tutorial screen bgs. Button
 * placement and hit testing live in MainMenuAssets.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** MainMenu.java
 * 
 * Main menu for the game.
 * 
 */

public class MainMenu implements Screen {

    MainMenuAssets assets;
    
    private ScreenHolder holder;
    private SpriteBatch batch;
    private OrthographicCamera camera;
    
    public MainMenu(ScreenHolder myHolder) {
        this.holder = myHolder;
    }
    
    @Override
    public void show() {
        assets = new MainMenuAssets();
        camera = new OrthographicCamera();
        batch = new SpriteBatch();
        // This 800 by 480 projection is replaced by the window-sized one at the end of show(), and
        // that second one is what render uses.
        camera.setToOrtho(false, 800, 480);
        
        assets.playMusicNinGhosts();
        assets.loopMusicNinGhosts();
        
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL10().glClearColor(0, 0, 0, 0);
        Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
        
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // In a 1024 by 640 window the title starts at x = 512 - 145 = 367 and y = 640 / 1.41,
        // about 454.
        assets.writeTitle(batch, "Amnesiacat",
                Gdx.graphics.getWidth() / 2 - 145,
                (float) (Gdx.graphics.getHeight() / 1.41));
        batch.draw(assets.getBtnStart(), assets.getRectBtnStartX(), assets.getRectBtnStartY());
        batch.end();
        
        if (Gdx.input.isTouched()) {
            // These are raw screen coordinates with y pointing down, which is what isAtBtnStart
            // expects, so no unproject is needed.
            float xTouch = Gdx.input.getX();
            float yTouch = Gdx.input.getY();
            
            if (assets.isAtBtnStart(xTouch, yTouch)) {
                assets.stopMusicNinGhosts();
                // dispose() frees the music, so it is stopped just before.
                dispose();
                holder.setScreen(holder.bgs);
            }
        }
    }

    @Override
    public void resize(int i, int i1) {
        
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        assets.dispose();
    }

}
