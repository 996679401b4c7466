/*
 * Loads the menu's start-button texture, music and title font, and holds the button's on-screen
 * rectangle. The rectangle is placed once, at construction, centred on the window width at that
 * moment. isAtBtnStart maps y-down touch coordinates onto it, so MainMenu can test raw input
 * directly.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/** MainMenuAssets.java
 * 
 *  Assets for main menu.
 * 
 *
 */
public class MainMenuAssets {
    private Texture btnStart;
    private Rectangle rectBtnStart;
    private Music musicNinGhosts;
    private BitmapFont title;
    
    public MainMenuAssets() {
        btnStart = new Texture(Gdx.files.internal("debug/startbutton.png"));
        btnStart.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        rectBtnStart = new Rectangle();
        // Centred for a 512-wide button: in a 1024-wide window x is 256 and the button spans 256
        // to 768.
        rectBtnStart.x =  Gdx.graphics.getWidth() / 2 - 256;
        rectBtnStart.y = 20;
        rectBtnStart.width = 512;
        rectBtnStart.height = 128;
        musicNinGhosts = Gdx.audio.newMusic(Gdx.files.internal("01 Ghosts I.mp3"));
        title = new BitmapFont(Gdx.files.internal("UbuntuLight56pt.fnt"), false);
    }
    
    public Texture getBtnStart() {
        return btnStart;
    }
    
    public Music getMusicNinGhosts() {
        return musicNinGhosts;
    }
    
    public Rectangle getRectBtnStart() {
        return rectBtnStart;
    }
    
    public float getBtnStartWidth() {
        return btnStart.getWidth();
    }
    
    public float getBtnStartHeight() {
        return btnStart.getHeight();
    }
    
    /** isAtBtnStart
     * 
     * If touch is at button Start.
     * 
     * @param xTouch X coordinate of touch
     * @param yTouch Y coordinate of touch
     * @return boolean True if is at button, false otherwise
     */
    public boolean isAtBtnStart(float xTouch, float yTouch) {
        // Screen y grows downward, so the bottom-up range from 20 to 20 plus the height is
        // flipped: in a 640-tall window with a 128-pixel texture, yTouch must lie strictly between
        // 492 and 620. The size comes from the texture, not from rectBtnStart, and touches on the
        // edges count as misses.
        if(
            xTouch > getRectBtnStartX() &&
            xTouch < getRectBtnStartX() + getBtnStartWidth() &&
            
            yTouch < Gdx.graphics.getHeight() - getRectBtnStartY() &&
            yTouch > Gdx.graphics.getHeight()
                    - getRectBtnStartY() - getBtnStartHeight()
                ) {
            return true;
        } else {
            return false;
        }
    }
    
    public float getRectBtnStartX() {
        return rectBtnStart.x;
    }
    
    public float getRectBtnStartY() {
        return rectBtnStart.y;
    }
    
    public float getRectBtnStartWidth() {
        return rectBtnStart.width;
    }

    public float getRectBtnStartHeight() {
        return rectBtnStart.height;
    }
    
    public void playMusicNinGhosts() {
        musicNinGhosts.play();
    }
    
    public void stopMusicNinGhosts() {
        musicNinGhosts.stop();
    }
    
    public void loopMusicNinGhosts() {
        musicNinGhosts.setLooping(true);
    }
    
    public void writeTitle(SpriteBatch batch, String text, float posX, float posY) {
        title.draw(batch, text, posX, posY);
    }
    
    /**
     * Disposes the texture, font and music; the Rectangle holds only plain numbers.
     */
    public void dispose() {
        btnStart.dispose();
        title.dispose();
        musicNinGhosts.dispose();
    }
    
}
