/*
 * Draws a black screen with "Game Over" near the window's centre. On any touch it frees its batch
 * and font and asks the holder to show its main menu. show creates the font, camera and batch that
 * render and dispose use, so show has to run before the first render. Because render disposes them
 * before switching away, coming back to this screen later relies on show creating them again.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** GameOverScreen.java
 * 
 * Shown when the player's health reaches 0. A click returns to the main menu.
 * 
 */

public class GameOverScreen implements Screen {

    private BitmapFont text;
    
    private ScreenHolder holder;
    private SpriteBatch batch;
    private OrthographicCamera camera;
    
    public GameOverScreen(ScreenHolder myHolder) {
        this.holder = myHolder;
    }
    
    @Override
    public void show() {
        text = new BitmapFont(Gdx.files.internal("LiberationSans24pt.fnt"), false);
        camera = new OrthographicCamera();
        batch = new SpriteBatch();
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL10().glClearColor(0, 0, 0, 0);
        Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
        
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The 60-pixel offset moves the text left of centre. On a 1024 by 640 window it is drawn
        // at (452, 320).
        text.draw(batch, "Game Over",
                Gdx.graphics.getWidth() / 2 - 60, Gdx.graphics.getHeight() / 2);
        batch.end();
        
        if (Gdx.input.isTouched()) {
            // The batch and font are released here, after batch.end, so nothing in this frame
            // draws with them again.
            dispose();
            holder.setScreen(holder.mainMenu);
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
        text.dispose();
    }

}
