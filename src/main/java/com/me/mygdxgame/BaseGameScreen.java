/*
 * Runs the tutorial screen. show() builds a fresh Grid and GameAssets, marks fixed cells as
 * character, walls, portal and pit, and starts looping music. render() then draws those tiles,
 * passes touch and WASD input to a new GameController and checks the grid cell under the character
 * for portal and pit effects. With a ScreenHolder the portal leads to holder.lvl1 and zero health
 * leads to holder.gg; with AltScreenHolder, holder stays null and neither switch happens.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxRuntimeException;

/** BaseGameScreen
 *
 * First tutorial level. When player moves to portal, the player is brought
 * to level 1.
 * 
 */
public class BaseGameScreen implements Screen {
    
    private GameController controller;
    private InputInfo infoInput;
    private GameAssets assets;
    private AltScreenHolder directLauncher;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private ScreenHolder holder;
    private Grid grid;
    /**
     * Counts rendered frames; it is passed to movement and lets pit damage act only on every
     * fourth frame.
     */
    private int frameCounter;
    private Player player;
    /**
     * Set by the first UP or W press and never cleared here, so the prompt text switches once and
     * stays switched.
     */
    private boolean hasUpPressed;
    
    private Tile character;
    private Tile barrier1;
    private Tile barrier2;
    private Tile barrier3;
    private Tile barrier4;
    private Tile portal;
    private Tile pit;

    public BaseGameScreen() {}
    
    // Constructor used by AltScreenHolder
    public BaseGameScreen(AltScreenHolder myAltHolder) {
        directLauncher = myAltHolder;
        player = new Player();
        // setScreen runs show() straight away, so player is assigned first, before any render can
        // use it.
        directLauncher.setScreen(this);
    }
    
    /** Constructor for BaseGameScreen.
     * 
     * @param myHolder
     * @param plyr 
     */
    public BaseGameScreen(ScreenHolder myHolder, Player plyr) {
	this.holder = myHolder;
        player = plyr;
    }

    @Override
    public void show() {
        // Proof of concept for playing/writing to file/getting directory
        try {
            // Gdx.files.external resolves against the external storage root, the home directory on
            // desktop; a missing file makes readString throw GdxRuntimeException, which is caught
            // so the screen still loads.
            FileHandle file = Gdx.files.external("0data.txt");
            Gdx.app.log("data", file.readString());
        } catch (GdxRuntimeException e) {
            System.out.println("ERROR: Is 0data.txt present in your home directory?");
        }
        
        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        // A new Grid and GameAssets are built on every show(), so coming back from Lvl1 restarts
        // the layout and loads the assets again.
        grid = new Grid();
        assets = new GameAssets();
        
        camera = new OrthographicCamera();
        batch = new SpriteBatch();
        // Everything in game coorinates are in pixels
        camera.setToOrtho(false, w, h);
        
        // The character and the landmark fields are the Tile objects stored in the grid at these
        // cells; the walls at (4,12) to (4,15) sit just below the portal at (4,16).
        character = grid.getTile(3, 10);
        character.setAsChar();
        character.setTexture(assets.getCatImage());
        barrier1 = grid.getTile(4, 15);
        barrier1.setAsWall();
        barrier1.setTexture(assets.getSquareImage());
        barrier2 = grid.getTile(4, 14);
        barrier2.setAsWall();
        barrier2.setTexture(assets.getSquareImage());
        barrier3 = grid.getTile(4, 13);
        barrier3.setAsWall();
        barrier3.setTexture(assets.getSquareImage());
        barrier4 = grid.getTile(4, 12);
        barrier4.setAsWall();
        barrier4.setTexture(assets.getSquareImage());
        portal = grid.getTile(4, 16);
        portal.setAsPortal();
        portal.setTexture(assets.getPortalImage());
        pit = grid.getTile(20, 10);
        pit.setAsPit();
        pit.setTexture(assets.getRedImage());
        
        assets.getNinGhosts34().play();
        assets.getNinGhosts34().setLooping(true);
    }

    @Override
    public void render(float delta) {
        frameCounter++;
        
        // Both are rebuilt every frame; InputInfo reads the pointer in its constructor, so a new
        // one gives this frame's position.
        controller = new GameController();
        infoInput = new InputInfo();
        
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        
        if (Gdx.input.isKeyPressed(Input.Keys.UP)
            || Gdx.input.isKeyPressed(Input.Keys.W)) {
            hasUpPressed = true;
        }
        
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        
        assets.writeText(batch, "Welcome to Amnesiacat!", 100, 180);
        assets.writeText(batch, "To move, use the WASD keys.", 100, 130);
        if (!hasUpPressed) {
            assets.writeText(batch, "Press W to continue.", 100, 100);            
        } else if (hasUpPressed) {
            assets.writeText(batch,
                    "Move to the blue portal to begin level 1, and AVOID THE RED BLOCK!",
                    100, 100);
        }
        
        batch.draw(character.getTexture(), character.getRect().x, character.getRect().y);
        batch.draw(barrier1.getTexture(), barrier1.getRect().x, barrier1.getRect().y);
        batch.draw(barrier2.getTexture(), barrier2.getRect().x, barrier2.getRect().y);
        batch.draw(barrier3.getTexture(), barrier3.getRect().x, barrier3.getRect().y);
        batch.draw(barrier4.getTexture(), barrier4.getRect().x, barrier4.getRect().y);
        batch.draw(portal.getTexture(), portal.getRect().x, portal.getRect().y);  
        batch.draw(pit.getTexture(), pit.getRect().x, pit.getRect().y); 
        
        player.writeHealthInfo(batch);

        batch.end();
        
        Vector3 posTouch = infoInput.getPosTouch();
        // Turns the y-down screen position into the camera's pixel space set up in show(), with y
        // pointing up.
        camera.unproject(posTouch);
        // Like MainMenu, a touch counts only while the pointer is down.
        if (Gdx.input.isTouched()) {
            controller.implementTouch(grid, character, posTouch);
        }
        
        controller.implementWASDKeys(frameCounter, grid, character);
        
        // The start cell (3,10) is replaced by a fresh Tile every frame, while the character field
        // keeps the object it took from that cell in show().
        grid.clearTile(3, 10);
        
        // This tests the grid cell at the character's coordinates, not the flags of the character
        // tile itself. AltScreenHolder has no level 1, so there the portal does nothing.
        if (holder != null && grid.getTile(character.getCoordX(),
            character.getCoordY()).isPortal()) {
            
            // Proof of concept for playing/writing to file
            try {
                FileHandle file = Gdx.files.external("0data.txt");
                file.writeString(("PROOF OF CONCEPT, please ignore"), false);
            } catch (GdxRuntimeException e) {
                System.out.println("ERROR: Cannot write to file!");
            }
            // End data writing section
            
            dispose();
            // dispose() only frees the batch, so the music in assets can still be stopped
            // afterwards, and show() builds a new batch if this screen comes back.
            assets.getNinGhosts34().stop();
            holder.setScreen(holder.lvl1);
        }
        
        // Lower player's health every four frames.
        if (grid.getTile(character.getCoordX(), character.getCoordY()).isPit() &&
            frameCounter % 4 == 0) {
            // frameCounter % 4 is 0 on frames 4, 8, 12 and so on, so 12 frames on the pit make
            // three lowerHealth(1) calls.
            player.lowerHealth(1);
        }
        
        // The test is <= 0 because damage can pass zero. Health is restored to 100 after the
        // switch to gg, which AltScreenHolder does not have.
        if (player.getHealth() <= 0) {
            assets.getNinGhosts34().stop();
            if (holder != null) holder.setScreen(holder.gg);
            // Example: with no ScreenHolder, reaching 0 health stops the music and sets health
            // back to 100, and the tutorial keeps running silently.
            player.setHealth(100);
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
    }
    
}
