/*
 * Loads the textures, two music tracks and two bitmap fonts that the game screens use, and hands
 * them out through getters, with text drawing passed on to the fonts. Each instance loads its own
 * copies, so every new GameAssets repeats the file loading; each game screen builds one in show()
 * and every Npc builds another.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameAssets {
    
    private Texture catImage;
    private Texture squareImage;
    private Texture portalImage;
    private Texture redImage;
    private Music ninGhosts34;
    private Music ninGhosts16;
    private BitmapFont text;
    private BitmapFont smallText;

    public GameAssets() {
           // Linear filtering smooths a texture when it is drawn at a scale other than 1:1.
           catImage = new Texture(Gdx.files.internal("simplecat32x32.png"));
           catImage.setFilter(TextureFilter.Linear, TextureFilter.Linear);
           squareImage = new Texture(Gdx.files.internal("debug/square32x32.png"));
           squareImage.setFilter(TextureFilter.Linear, TextureFilter.Linear);
           portalImage = new Texture(Gdx.files.internal("debug/portal32x32.png"));
           portalImage.setFilter(TextureFilter.Linear, TextureFilter.Linear);
           redImage = new Texture(Gdx.files.internal("debug/red32x32.png"));
           redImage.setFilter(TextureFilter.Linear, TextureFilter.Linear);
           // Gdx.audio.newMusic streams the file rather than loading it whole; the tutorial plays
           // ninGhosts34 and Lvl1 plays ninGhosts16.
           ninGhosts34 = Gdx.audio.newMusic(Gdx.files.internal("34 Ghosts IV.ogg"));
           ninGhosts16 = Gdx.audio.newMusic(Gdx.files.internal("16 Ghosts II.ogg"));
           // The false argument leaves the glyphs unflipped, matching the y-up cameras the screens
           // set up.
           text = new BitmapFont(Gdx.files.internal("LiberationSans24pt.fnt"), false);
           smallText = new BitmapFont(Gdx.files.internal("LiberationSansNarrow12pt.fnt"), false);
    }
    
    public Texture getCatImage() {
        return catImage;
    }
    
    public Texture getSquareImage() {
        return squareImage;
    }
    
    public Texture getPortalImage() {
        return portalImage;
    }
    
    public Texture getRedImage() {
        return redImage;
    }
    
    public Music getNinGhosts34() {
        return ninGhosts34;
    }
    
    public Music getNinGhosts16() {
        return ninGhosts16;
    }
    
    public void writeText(SpriteBatch batch, String txt, float posX, float posY) {
        text.draw(batch, txt, posX, posY);
    }
    
    /**
     * The colour stays on the font for every later writeText call until it is set again.
     */
    public void setTextColor(float red, float green, float blue, float alpha) {
        text.setColor(red, green, blue, alpha);
    }
    
    public void writeSmallText(SpriteBatch batch, String txt, float posX, float posY) {
        smallText.draw(batch, txt, posX, posY);
    }
    
    public void setSmallTextColor(float red, float green, float blue, float alpha) {
        smallText.setColor(red, green, blue, alpha);
    }
    
}
