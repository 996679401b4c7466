/*
 * Plays the game in one real window, started as Main starts it with no arguments. The tests run in
 * name order, by job number, because each one leaves the holder's screens, the shared player and
 * the data files in the state the next one starts from. Cells are 32 pixels square with row 0 at
 * the bottom. Keys and pointer come from GameRunner's mock input, and each frame is rendered by
 * calling the game's render directly. 0data.txt and 1data.txt in the home directory are deleted
 * and then checked around the tutorial and portal jobs.
 */
package com.me.mygdxgame;

import static com.me.mygdxgame.GameRunner.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import java.io.File;
import java.nio.file.Files;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.lwjgl.opengl.Display;

/** The jobs of the game, played in one window as Main starts it, in the order a player meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreenHolderTest {

    /**
     * Each channel here is already a multiple of sixteen or 255, so GameRunner's rounding to
     * sixteenths leaves these colours unchanged.
     */
    static final int CAT = 0xFFA000, WALL = 0x808080, PORTAL = 0x0000FF, RED = 0xFF0000;
    static final File HOME = new File(System.getProperty("user.home"));

    static ScreenHolder holder;

    @BeforeClass
    public static void startMain() throws Throwable {
        // The home directory must exist before jobs 03 and 07 write their data files into it.
        HOME.mkdirs();
        start();
        holder = (ScreenHolder) game;
    }

    @AfterClass
    public static void exitGame() throws Throwable {
        if (holder != null) exit();
    }

    /**
     * Health checks on every level read this one private field of the holder.
     */
    static Player player() throws ReflectiveOperationException {
        return field(holder, "player");
    }

    /**
     * Both bgs and lvl1 keep their character tile in a private field named character.
     */
    static Tile cat(Object screen) throws ReflectiveOperationException {
        return field(screen, "character");
    }

    @Test
    public void job01_mainMenuInTheWindow() throws Throwable {
        play(() -> {
            assertEquals("amnesiac", Display.getTitle());
            assertEquals(1024, Gdx.graphics.getWidth());
            assertEquals(640, Gdx.graphics.getHeight());
            assertSame(holder.mainMenu, holder.getScreen());
            // The button is the 512 by 128 rectangle starting at (256, 20), and its first and last
            // pixels must both be green. Cell (7, 1) centres on x 240, just left of the button, so
            // it must be black.
            int[] button = pixels(256, 20, 512, 128);
            assertEquals(0x00A000, button[0]);
            assertEquals(0x00A000, button[button.length - 1]);
            assertEquals(0, cell(7, 1));
            assertTrue("title", lit(367, 400, 300, 54) > 500);
            Music track = holder.mainMenu.assets.getMusicNinGhosts();
            assertTrue(track.isPlaying() && track.isLooping());
        });
    }

    @Test
    public void job02_startButtonOpensTheTutorial() throws Throwable {
        play(() -> {
            Music track = holder.mainMenu.assets.getMusicNinGhosts();
            // Cell (7, 2) centres at (240, 80), left of the button, so the menu stays and its
            // music keeps playing. Cell (16, 2), at (528, 80), lies inside the button and opens
            // bgs, which stops that track.
            touch(7, 2);
            assertSame(holder.mainMenu, holder.getScreen());
            assertTrue(track.isPlaying());
            touch(16, 2);
            assertSame(holder.bgs, holder.getScreen());
            assertFalse(track.isPlaying());
        });
    }

    @Test
    public void job03_tutorialScreen() throws Throwable {
        // With 0data.txt removed, entering bgs must print the home directory hint. After the file
        // is written, entering again must print its content.
        File data = new File(HOME, "0data.txt");
        data.delete();
        assertTrue(printed(() -> holder.setScreen(holder.bgs))
                .contains("ERROR: Is 0data.txt present in your home directory?"));
        Files.write(data.toPath(), "remembered".getBytes());
        assertTrue(printed(() -> holder.setScreen(holder.bgs)).contains("data: remembered"));
        play(() -> {
            assertEquals(CAT, cell(3, 10));
            for (int row = 12; row <= 15; row++) {
                assertEquals(WALL, cell(4, row));
            }
            assertEquals(PORTAL, cell(4, 16));
            assertEquals(RED, cell(20, 10));
            assertTrue("welcome", lit(100, 160, 200, 20) > 0);
            assertTrue("health", lit(800, 580, 130, 20) > 0);
            assertEquals(100, player().getHealth());
            GameAssets assets = field(holder.bgs, "assets");
            assertTrue(assets.getNinGhosts34().isPlaying() && assets.getNinGhosts34().isLooping());
            // "Press W to continue." ends left of x 440; the portal hint runs on past it.
            assertEquals(0, lit(440, 80, 360, 20));
            // A single frame of UP is enough to draw the portal hint past x 440, and it stays
            // drawn ten frames later with no key held.
            frames(1, Keys.UP);
            assertTrue(lit(440, 80, 360, 20) > 0);
            frames(10);
            assertTrue(lit(440, 80, 360, 20) > 0);
        });
    }

    @Test
    public void job04_keysMoveTheCatOneCellEveryFourthFrame() throws Throwable {
        play(() -> {
            holder.setScreen(holder.bgs);
            Tile cat = cat(holder.bgs);
            // Moves happen on every fourth frame, so eight frames of D are two steps right, to
            // column 5.
            frames(8, Keys.D);
            assertEquals(5, cat.getCoordX());
            frames(4, Keys.LEFT);
            assertEquals(4, cat.getCoordX());
            frames(4, Keys.A);
            // After A brings the cat back to column 3, twelve frames of W are three steps, from
            // row 10 to row 13.
            frames(12, Keys.W);
            assertEquals(13, cat.getCoordY());
            // The wall fills column 4 from row 12 to row 15, so RIGHT cannot leave column 3.
            frames(8, Keys.RIGHT);
            assertEquals("wall", 3, cat.getCoordX());
            // Sixteen frames would be four steps left from column 3, but the cat stops at column 1
            // because column 0 is border.
            frames(16, Keys.A);
            assertEquals("border", 1, cat.getCoordX());
            // Fifteen steps down from row 13 would pass row 0; the cat stops at row 1. Twenty
            // steps up then stop at row 18, below the top border row 19.
            frames(60, Keys.S);
            assertEquals("border", 1, cat.getCoordY());
            frames(80, Keys.UP);
            assertEquals("border", 18, cat.getCoordY());
            assertEquals(CAT, cell(1, 18));
        });
    }

    @Test
    public void job05_touchMovesTheCatInBothLevels() throws Throwable {
        play(() -> {
            holder.setScreen(holder.bgs);
            Tile cat = cat(holder.bgs);
            // A touch on a free cell moves the cat there in the same frame.
            touch(10, 5);
            assertEquals(CAT, cell(10, 5));
            // Cell (4, 13) is wall and column 0 is border, so neither touch moves the cat from
            // (10, 5).
            touch(4, 13);
            touch(0, 5);
            // The desktop reports the pointer with no button down as well.
            when(input.getX()).thenReturn(20 * 32 + 16);
            when(input.getY()).thenReturn(640 - 5 * 32 - 16);
            // With isTouched left false, the pointer over cell (20, 5) must not move the cat
            // either.
            frames(1);
            assertEquals(10, cat.getCoordX());
            assertEquals(5, cat.getCoordY());
            holder.setScreen(holder.lvl1);
            cat = cat(holder.lvl1);
            // The NPC stands on (12, 15) in level 1, so touching it leaves the cat in column 4.
            touch(12, 15);
            assertEquals("NPC", 4, cat.getCoordX());
            touch(20, 3);
            assertEquals(CAT, cell(20, 3));
        });
    }

    @Test
    public void job06_pitLowersHealthUntilGameOver() throws Throwable {
        play(() -> {
            holder.setScreen(holder.bgs);
            // (20, 10) is the red pit cell. Eight frames there cost 2 health in the tutorial, one
            // point each fourth frame.
            touch(20, 10);
            int health = player().getHealth();
            frames(8);
            assertEquals(health - 2, player().getHealth());
            // Losing health−3 more points leaves 1, so the screen is still bgs. Four more frames
            // reach zero, switch to gg and restore health to 100.
            frames(4 * (health - 3));
            assertSame(holder.bgs, holder.getScreen());
            frames(4);
            assertSame(holder.gg, holder.getScreen());
            assertEquals(100, player().getHealth());

            holder.setScreen(holder.lvl1);
            touch(10, 10);
            health = player().getHealth();
            frames(8);
            assertEquals("level 1 hurts twice as much", health - 4, player().getHealth());
            // In level 1 each fourth frame costs 2, and the division rounds down. With health 100:
            // 8 frames leave 96, then 4 × (97 / 2 − 1) = 188 frames cost 94 and leave 2, so the
            // next four frames end the game.
            frames(4 * ((health - 4 + 1) / 2 - 1));
            assertSame(holder.lvl1, holder.getScreen());
            frames(4);
            assertSame(holder.gg, holder.getScreen());
            assertEquals(100, player().getHealth());
        });
    }

    @Test
    public void job07_portalsSwitchLevelsAndWriteTheirFiles() throws Throwable {
        // Deleting both files lets each crossing show its own file: bgs to lvl1 writes 0data.txt,
        // and lvl1 back to bgs writes 1data.txt.
        File data0 = new File(HOME, "0data.txt"), data1 = new File(HOME, "1data.txt");
        data0.delete();
        data1.delete();
        play(() -> {
            holder.setScreen(holder.bgs);
            touch(4, 16);
            assertSame(holder.lvl1, holder.getScreen());
            assertTrue(data0.isFile());
            // The cat arrives in level 1 at (4, 15), right next to the portal cell (4, 16) that
            // the next touch uses.
            assertEquals(4, cat(holder.lvl1).getCoordX());
            assertEquals(15, cat(holder.lvl1).getCoordY());
            assertFalse(data1.exists());
            touch(4, 16);
            assertSame(holder.bgs, holder.getScreen());
            assertTrue(data1.isFile());
        });
    }

    @Test
    public void job08_eHurtsTheNpcNextToTheCat() throws Throwable {
        play(() -> {
            holder.setScreen(holder.lvl1);
            Npc npc = field(holder.lvl1, "maximus");
            // One step down from (4, 15) lands on (4, 14), which is not next to the NPC at (12,
            // 15), so E does nothing.
            frames(4, Keys.S);
            assertEquals(14, cat(holder.lvl1).getCoordY());
            frames(10, Keys.E);
            assertEquals("(4,14) is not next to (12,15)", 100, npc.getHealth());
            assertEquals(0, lit(420, 515, 60, 16));
            // (12, 16) is directly above the NPC. Ten frames of E there cost it 10 health and show
            // its speech in the rectangle at (420, 515).
            touch(12, 16);
            frames(10, Keys.E);
            assertEquals(90, npc.getHealth());
            assertTrue("Ow you're hurting me!", lit(420, 515, 60, 16) > 0);
            frames(1, Keys.ENTER);
            assertEquals(0, lit(420, 515, 60, 16));
            // Ninety more frames take the remaining 90 points. The NPC's cell then turns black and
            // the cat can be touched onto it.
            frames(90, Keys.E);
            assertEquals(0, npc.getHealth());
            assertEquals(0, cell(12, 15));
            touch(12, 15);
            assertEquals(CAT, cell(12, 15));
        });
    }

    @Test
    public void job09_gameOverReturnsToTheMainMenu() throws Throwable {
        play(() -> {
            holder.setScreen(holder.bgs);
            // With health at 1, the pit ends the game within four frames.
            player().setHealth(1);
            touch(20, 10);
            frames(4);
            assertSame(holder.gg, holder.getScreen());
            assertTrue("Game Over", lit(440, 280, 150, 40) > 0);
            // Any touch on the game over screen returns to the menu, and its music plays again.
            // Starting again gives full health of 100.
            touch(16, 10);
            assertSame(holder.mainMenu, holder.getScreen());
            assertTrue(holder.mainMenu.assets.getMusicNinGhosts().isPlaying());
            touch(16, 2);
            assertSame(holder.bgs, holder.getScreen());
            assertEquals(100, player().getHealth());
        });
    }
}
