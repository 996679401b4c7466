/*
 * Runs level 1. show() lays out the character, an NPC cat, a diagonal of walls, a portal back and
 * a pit on a fresh Grid and starts its music. render() draws these, handles the E-key attack on
 * the NPC, applies touch and WASD movement and then checks the cell under the character. Reaching
 * the portal returns to holder.bgs and zero health switches to holder.gg, so holder must come from
 * the two-argument constructor. The NPC's health lives in the Npc object maximus, while maximusCat
 * is only its grid tile.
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

/** Lvl1
 * 
 * In-game level 1. Area where player interacts with an NPC.
 * 
 */
public class Lvl1 implements Screen {
    
    private Tile character;
    private Tile maximusCat;
    private Tile barrier1;
    private Tile barrier2;
    private Tile barrier3;
    private Tile barrier4;
    private Tile portalBack;
    private Tile pit;
    
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private GameAssets assets;
    private GameController controller;
    
    /**
     * Counts rendered frames; it drives the 120-frame interaction timeout and the 4-frame pit
     * damage, and is passed to movement.
     */
    private int frameCounter;
    
    private Grid grid;
    private ScreenHolder holder;
    private Player player;
    private Npc maximus;
    /**
     * Attacks are allowed while this is true: E sets it, and ENTER or the 120-frame timeout in
     * render() clears it.
     */
    private boolean interact;

    public Lvl1() {}
    
    public Lvl1(ScreenHolder myHolder, Player plyr) {
	this.holder = myHolder;
        player = plyr;
    }
    
    @Override
    public void show() {
        // Proof of concept for playing/writing to file/getting directory
        try {
            // Read from the external storage root; a missing file is reported and then ignored.
            FileHandle file = Gdx.files.external("1data.txt");
            Gdx.app.log("data", file.readString());
        } catch (GdxRuntimeException e) {
            System.out.println("ERROR: Is 1data.txt present in your home directory?");
        }
        
        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        // show() rebuilds the grid, assets, controller and NPC each time, so leaving through the
        // portal and coming back resets the NPC to 100 health.
        grid = new Grid();
        assets = new GameAssets();
        controller = new GameController();
        maximus = new Npc();

        camera = new OrthographicCamera();
        batch = new SpriteBatch();
        // Everything in game coorinates are in pixels
        camera.setToOrtho(false, w, h);
        
        // The character starts at (4,15), directly below the portal back at (4,16).
        character = grid.getTile(4, 15);
        character.setAsChar();
        character.setTexture(assets.getCatImage());
        maximusCat = grid.getTile(12, 15);
        maximusCat.setAsNpc();
        maximusCat.setTexture(assets.getCatImage());
        barrier1 = grid.getTile(8, 15);
        barrier1.setAsWall();
        barrier1.setTexture(assets.getSquareImage());
        barrier2 = grid.getTile(9, 14);
        barrier2.setAsWall();
        barrier2.setTexture(assets.getSquareImage());
        barrier3 = grid.getTile(10, 13);
        barrier3.setAsWall();
        barrier3.setTexture(assets.getSquareImage());
        barrier4 = grid.getTile(11, 12);
        barrier4.setAsWall();
        barrier4.setTexture(assets.getSquareImage());
        portalBack = grid.getTile(4, 16);
        portalBack.setAsPortal();
        portalBack.setTexture(assets.getPortalImage());
        pit = grid.getTile(10, 10);
        pit.setAsPit();
        pit.setTexture(assets.getRedImage());
        
        assets.getNinGhosts16().play();
        assets.getNinGhosts16().setLooping(true);
    }

    @Override
    public void render(float delta) {
        frameCounter++;
        
        // Read before drawing and unprojected only after the batch ends.
        Vector3 touchPos = new InputInfo().getPosTouch();
        
        // E wins when both keys are held; with neither held, interact keeps its last value.
        if (Gdx.input.isKeyPressed(Input.Keys.E)) {
            interact = true;
        } else if (Gdx.input.isKeyPressed(Input.Keys.ENTER)) {
            interact = false;
        }
        
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        
        batch.draw(character.getTexture(), character.getRect().x, character.getRect().y);
        
        // Text sits 7 pixels below the tile at 32 pixels per cell: for the NPC at (12,15) that is
        // (384, 473).
        if (maximus.getHealth() > 0) {
            batch.draw(maximusCat.getTexture(), maximusCat.getRect().x, maximusCat.getRect().y);
            assets.writeSmallText(batch, "Health: " + maximus.getHealth(),
                maximusCat.getCoordX() * 32, maximusCat.getCoordY() * 32 - 7);
        } else {
            // Once the NPC is dead its cell is reset to a fresh Tile every frame, and maximusCat,
            // which still refers to the old tile, is no longer drawn.
            grid.clearTile(maximusCat.getCoordX(), maximusCat.getCoordY());
        }
        
        batch.draw(barrier1.getTexture(), barrier1.getRect().x, barrier1.getRect().y);
        batch.draw(barrier2.getTexture(), barrier2.getRect().x, barrier2.getRect().y);
        batch.draw(barrier3.getTexture(), barrier3.getRect().x, barrier3.getRect().y);
        batch.draw(barrier4.getTexture(), barrier4.getRect().x, barrier4.getRect().y);
        batch.draw(portalBack.getTexture(), portalBack.getRect().x, portalBack.getRect().y);  
        batch.draw(pit.getTexture(), pit.getRect().x, pit.getRect().y);         
        
        // Holding E removes 1 health per frame, so a full 100 takes 100 frames; the E check at the
        // top sets interact again before each timeout, so a steady hold is never cut off.
        if (character.isAdjacent(maximusCat) && interact && maximus.getHealth() > 0) {
            if (Gdx.input.isKeyPressed(Input.Keys.E)) {
                maximus.lowerHealth(1);
            }
            assets.writeSmallText(batch, "Ow you're hurting me!",
                maximusCat.getCoordX() * 32, maximusCat.getCoordY() * 32 + 50);
        }
        
        player.writeHealthInfo(batch);       
        
        batch.end();
        
        // Conditionally have player no longer be able to interact with character.
        if (frameCounter % 120 == 0) {
            interact = false;
        }
        
        camera.unproject(touchPos);        
        if (Gdx.input.isTouched()) {
            controller.implementTouch(grid, character, touchPos);
        }
        // Movement runs after drawing, so its result shows on the next frame.
        controller.implementWASDKeys(frameCounter, grid, character);
        
        grid.clearTile(6, 16);
        
        if (grid.getTile(character.getCoordX(),
            character.getCoordY()).isPortal()) {
            System.out.println("....");
            
            // Proof of concept for playing/writing to file
            try {
                FileHandle file = Gdx.files.external("1data.txt");
                file.writeString(("PROOF OF CONCEPT, please ignore"), false);
            } catch (GdxRuntimeException e) {
                System.out.println("ERROR: Cannot write to file!");
            }
            // End data writing section
            
            assets.getNinGhosts16().stop();
            // The music stops before the switch because the tutorial's show() starts its own
            // track.
            holder.setScreen(holder.bgs);
        }
        
        // Lower player's health every four frames.
        if (grid.getTile(character.getCoordX(), character.getCoordY()).isPit() &&
            frameCounter % 4 == 0) {
            // From 100 health, 2 points every fourth frame reach 0 after 50 hits, which is 200
            // frames on the pit.
            player.lowerHealth(2);
        }
        
        if (player.getHealth() <= 0) {
            assets.getNinGhosts16().stop();
            holder.setScreen(holder.gg);
            // Health is reset after the switch to gg, so the shared Player starts full on the next
            // play.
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
