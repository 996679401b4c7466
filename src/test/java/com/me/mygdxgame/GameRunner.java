package com.me.mygdxgame;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.utils.ScreenUtils;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Assume;

/**
 * Starts the game as Main does, in a real window, and plays it frame by frame on the GL thread:
 * the player's keys and pointer are given through a mock of Gdx.input.
 */
class GameRunner {

    interface Step {
        void run() throws Exception;
    }

    static Game game;
    static Input input = mock(Input.class);

    /** Starts Main with these arguments. Skipped where LWJGL 2 has no natives (x86 only). */
    static void start(String... args) throws Throwable {
        Assume.assumeTrue("LWJGL 2 has natives for x86 only",
                System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
        Main.main(args);
        LwjglApplication app = (LwjglApplication) Gdx.app;
        // Main leaves forceExit on, which would end the test JVM when the game exits.
        LwjglApplicationConfiguration config = field(app.getGraphics(), "config");
        config.forceExit = false;
        play(() -> Gdx.input = input);
        game = (Game) app.getApplicationListener();
    }

    static void exit() throws Throwable {
        Thread loop = field(Gdx.app, "mainLoopThread");
        Gdx.app.exit();
        loop.join(30000);
    }

    /** Runs the step on the GL thread between two frames of the game's own loop. */
    static void play(Step step) throws Throwable {
        FutureTask<Void> task = new FutureTask<>(() -> {
            step.run();
            return null;
        });
        Gdx.app.postRunnable(task);
        try {
            task.get(120, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    /** Renders n frames with these keys held, then lets them go. */
    static void frames(int n, int... keys) {
        for (int key : keys) {
            when(input.isKeyPressed(key)).thenReturn(true);
        }
        for (int i = 0; i < n; i++) {
            game.render();
        }
        reset(input);
    }

    /** One frame with the pointer down on the cell (column, row). */
    static void touch(int column, int row) {
        when(input.isTouched()).thenReturn(true);
        when(input.getX()).thenReturn(column * 32 + 16);
        when(input.getY()).thenReturn(640 - row * 32 - 16);
        frames(1);
    }

    /** Renders a frame and returns the RGB of the window's pixels in a rectangle, y up. */
    static int[] pixels(int x, int y, int width, int height) {
        frames(1);
        byte[] rgba = ScreenUtils.getFrameBufferPixels(x, y, width, height, false);
        int[] rgb = new int[width * height];
        // Channels are rounded to sixteenths: the software GL can be a step off the image's colour.
        for (int i = 0; i < rgb.length; i++) {
            for (int channel = 0; channel < 3; channel++) {
                int value = Math.round((rgba[4 * i + channel] & 255) / 16f) * 16;
                rgb[i] = rgb[i] << 8 | Math.min(255, value);
            }
        }
        return rgb;
    }

    /** RGB of the centre of the cell (column, row). */
    static int cell(int column, int row) {
        return pixels(column * 32 + 16, row * 32 + 16, 1, 1)[0];
    }

    /** How many pixels of the rectangle are not black: text drawn there. */
    static int lit(int x, int y, int width, int height) {
        int count = 0;
        for (int rgb : pixels(x, y, width, height)) {
            count += rgb == 0 ? 0 : 1;
        }
        return count;
    }

    /** What the step prints to System.out. */
    static String printed(Step step) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            play(step);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** A private field of the game's own classes, such as a screen's character tile. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
