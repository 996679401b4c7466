/*
 * Launches the game with the "alt" argument and checks that its holder opens straight onto the
 * tutorial screen. Exactly one tutorial track plays, and the D key moves the character. Standing
 * in the pit cell (20, 10) does not end the game. Touching the portal cell (4, 16) leaves the same
 * screen showing.
 */
package com.me.mygdxgame;

import static com.me.mygdxgame.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Array;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The direct tutorial launcher, started as Main alt starts it. */
public class AltScreenHolderTest {

    @BeforeClass
    public static void startAlt() throws Throwable {
        start("alt");
    }

    @AfterClass
    public static void exitGame() throws Throwable {
        if (game != null) exit();
    }

    @Test
    public void job10_tutorialRunsAloneAndNeverCrashes() throws Throwable {
        play(() -> {
            AltScreenHolder alt = (AltScreenHolder) game;
            BaseGameScreen tutorial = alt.baseGameScreen;
            assertSame(tutorial, alt.getScreen());
            // The audio backend's private music list is read by reflection; counting the playing
            // tracks catches a second copy of the tutorial track.
            Array<Music> tracks = field(Gdx.audio, "music");
            int playing = 0;
            for (Music track : tracks) {
                playing += track.isPlaying() ? 1 : 0;
            }
            assertEquals("one copy of the tutorial's track", 1, playing);
            assertEquals(0xFFA000, cell(3, 10));
            // Eight frames with D held make two steps, from column 3 to column 5.
            frames(8, Keys.D);
            assertEquals(0xFFA000, cell(5, 10));

            Player player = field(tutorial, "player");
            touch(20, 10);
            int health = player.getHealth();
            // At one point lost per four frames, this many frames would empty the health; here it
            // must stay above zero.
            frames(4 * health);
            assertTrue(player.getHealth() > 0);
            // In this launcher the portal cell does not switch screens.
            touch(4, 16);
            frames(8);
            assertSame(tutorial, alt.getScreen());
        });
    }
}
