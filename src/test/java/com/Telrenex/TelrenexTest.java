/*
 * Tests the snake game headless on a mocked 1500 x 900 screen with a mocked GL. Each test calls
 * create() on a new game and captures the input processor that it registers, then drives the game
 * through that processor and through render(). step() plays the delay thread's part by granting
 * one move before a frame, so the tests decide when the snake moves.
 */
package com.Telrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

/** Runs the game headless on a 1500 x 900 screen: create(), its input processor and render(). */
public class TelrenexTest {
    static final String[] ARROWS = {"up", "down", "left", "right"};
    Telrenex game;
    InputProcessor input;

    @BeforeClass
    public static void headless() {
        // The headless application sets up the Gdx globals so textures can load from files; the GL
        // it installs is then replaced by a Mockito mock.
        new HeadlessApplication(new ApplicationAdapter() {});
        GL20 gl = mock(GL20.class);
        // Nonzero handles make shader, program and texture creation look successful; a live
        // texture then has handle 1, which assertDisposed tells apart from the 0 left after
        // dispose.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        // Writes 1 into the query buffer for compile and link status and 0 for any other query, so
        // the sprite batch's shader counts as compiled and linked.
        Answer<Void> status = call -> {
            int pname = call.getArgument(1);
            ((IntBuffer) call.getArgument(2)).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = mock(Graphics.class);
        // The layout that create() computes depends on this size; for 1500 x 900 the test expects
        // a 28 x 20 field and keys at 1175, 450.
        when(Gdx.graphics.getWidth()).thenReturn(1500);
        when(Gdx.graphics.getHeight()).thenReturn(900);
    }

    @Before
    public void start() {
        // A fresh Input mock for each test, so the verify below sees only the processor registered
        // by this create().
        Gdx.input = mock(Input.class);
        game = new Telrenex();
        game.create();
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        verify(Gdx.input).setInputProcessor(processor.capture());
        input = processor.getValue();
    }

    /**
     * Textures are identified by the file they were loaded from; this cast holds only for
     * file-loaded textures.
     */
    static String name(Texture texture) {
        return ((FileTextureData) texture.getTextureData()).getFileHandle().name();
    }

    Texture[] buttons() {
        return new Texture[] {game.imgActUp, game.imgActDown, game.imgActLeft, game.imgActRight, game.imgActPause};
    }

    void assertPlainButtons() {
        for (int i = 0; i < 4; i++) assertEquals(ARROWS[i] + ".png", name(buttons()[i]));
        assertEquals("pause.png", name(game.imgActPause));
    }

    /** A disposed texture has given back its GL handle. */
    static void assertDisposed(Texture texture) {
        assertEquals(0, texture.getTextureObjectHandle());
    }

    void assertSteering(float dx, float dy, int stopThread) {
        assertEquals(dx, game.dx, 0);
        assertEquals(dy, game.dy, 0);
        assertEquals(stopThread, game.stopThread);
    }

    /** One step: the permission that the delay thread gives, then a frame. */
    void step() {
        // Permission 0 is what the delay thread sets after each delay; render() moves the head
        // only when it reads 0.
        game.thDelay.setPermission(0);
        game.render();
    }

    void assertHead(float x, float y) {
        assertEquals(x, game.x, 0);
        assertEquals(y, game.y, 0);
        // The head is element 0 of the segment lists and must match x and y.
        assertEquals(x, (Float) game.xList.get(0), 0);
        assertEquals(y, (Float) game.yList.get(0), 0);
    }

    @Test
    public void createLaysOutTheFieldTheButtonsTheHeadAndTheTarget() {
        assertEquals(28, game.countX);
        assertEquals(20, game.countY);
        assertEquals(1175, game.xKeys);
        assertEquals(450, game.yKeys);
        assertHead(0, 0);
        // The target lies on the 40-pixel grid and inside the 28 x 20 field, that is below 1120 by
        // 800.
        assertEquals(0, game.tx % 40, 0);
        assertEquals(0, game.ty % 40, 0);
        assertTrue(game.tx >= 0 && game.tx < 28 * 40 && game.ty >= 0 && game.ty < 20 * 40);
        assertPlainButtons();
    }

    @Test
    public void arrowKeysSteerSpacePausesAndOtherKeysChangeNothing() {
        int[][] arrows = {{Input.Keys.UP, 0, 1}, {Input.Keys.DOWN, 0, -1}, {Input.Keys.LEFT, -1, 0}, {Input.Keys.RIGHT, 1, 0}};
        for (int k = 0; k < 4; k++) {
            // Space stops the snake and sets stopThread to 1; the pressed image is shown until key
            // up, when it is disposed and the plain one reloaded.
            input.keyDown(Input.Keys.SPACE);
            assertSteering(0, 0, 1);
            assertEquals("pause_pressed.png", name(game.imgActPause));
            Texture pressed = game.imgActPause;
            input.keyUp(Input.Keys.SPACE);
            assertEquals("pause.png", name(game.imgActPause));
            assertDisposed(pressed);

            input.keyDown(arrows[k][0]);
            assertSteering(arrows[k][1], arrows[k][2], 0);
            assertEquals(ARROWS[k] + "_pressed.png", name(buttons()[k]));
            pressed = buttons()[k];
            input.keyUp(arrows[k][0]);
            assertEquals(ARROWS[k] + ".png", name(buttons()[k]));
            assertDisposed(pressed);
        }

        // After the last RIGHT, an unbound key keeps direction (1, 0) and leaves every button
        // texture object unchanged.
        Texture[] before = buttons();
        input.keyDown(Input.Keys.B);
        input.keyUp(Input.Keys.B);
        assertSteering(1, 0, 0);
        for (int i = 0; i < before.length; i++) assertSame(before[i], buttons()[i]);
    }

    @Test
    public void touchingTheButtonsSteersAndPausesAndTouchUpRestoresThem() {
        int[][] arrows = {{1325, 300, 0, 1}, {1325, 500, 0, -1}, {1225, 400, -1, 0}, {1425, 400, 1, 0}};
        for (int k = 0; k < 4; k++) {
            Texture plain = game.imgActPause;
            input.touchDown(1325, 705, 0, 0);
            assertSteering(0, 0, 1);
            assertEquals("pause_pressed.png", name(game.imgActPause));
            // On touch the plain texture is disposed as soon as the pressed one replaces it, not
            // on release as with keys.
            assertDisposed(plain);

            plain = buttons()[k];
            input.touchDown(arrows[k][0], arrows[k][1], 0, 0);
            assertSteering(arrows[k][2], arrows[k][3], 0);
            assertEquals(ARROWS[k] + "_pressed.png", name(buttons()[k]));
            assertDisposed(plain);
            input.touchUp(arrows[k][0], arrows[k][1], 0, 0);
            assertPlainButtons();
        }

        // A touch away from the buttons leaves direction and images as they were.
        input.touchDown(500, 450, 0, 0);
        assertSteering(1, 0, 0);
        assertPlainButtons();
    }

    @Test
    public void theSnakeStepsOneCellPerDelayWrapsRoundTheFieldAndStopsOnPause() throws InterruptedException {
        // create()'s own delay thread gives the permission back after its delay.
        game.thDelay.setPermission(1);
        long end = System.currentTimeMillis() + 5000;
        while (game.thDelay.getPermission() != 0 && System.currentTimeMillis() < end) Thread.sleep(5);
        assertEquals(0, game.thDelay.getPermission());

        // From here on only the test gives the permission, free of races with that thread.
        game.thDelay = new MyThreadDelay();
        // Puts the target off the head's path so that no step eats it.
        game.tx = game.ty = 200;
        input.keyDown(Input.Keys.RIGHT);
        step();
        assertHead(40, 0);
        // The frame used up the permission, so a second frame without it does not move the head.
        assertEquals(1, game.thDelay.getPermission());
        game.render();
        assertHead(40, 0);

        // From column 27, one step right wraps to 0; LEFT from 0 wraps to 27 * 40 = 1080.
        game.x = 27 * 40;
        step();
        assertHead(0, 0);
        input.keyDown(Input.Keys.LEFT);
        step();
        assertHead(27 * 40, 0);
        // DOWN lowers y, so from 0 it wraps to 19 * 40 = 760; UP from 760 reaches 800 = 20 * 40
        // and wraps to 0.
        input.keyDown(Input.Keys.DOWN);
        step();
        assertHead(27 * 40, 19 * 40);
        input.keyDown(Input.Keys.UP);
        step();
        assertHead(27 * 40, 0);

        // Pause zeroes dx and dy, so a granted step leaves the head in place.
        input.keyDown(Input.Keys.SPACE);
        step();
        assertHead(27 * 40, 0);
    }

    @Test
    public void eatingTheTargetGrowsTheTailMovesTheTargetAndRaisesTheScore() {
        game.thDelay = new MyThreadDelay();
        // A seeded Random keeps the new target placement repeatable; the mocked batch records draw
        // calls.
        game.rand = new Random(1);
        game.batch = mock(SpriteBatch.class);
        // The target sits on the cell right of the head, so the first step right eats it.
        game.tx = 40;
        game.ty = 0;
        input.keyDown(Input.Keys.RIGHT);
        step();
        assertEquals(1, game.sizeSnake);
        assertEquals(2, game.xList.size());
        assertEquals(2, game.yList.size());
        assertTrue(game.tx != 40 || game.ty != 0);
        // With a score of 1 the single digit is drawn from imgnum2.png at 1270, 750, size 30.
        assertEquals("imgnum2.png", name(game.img_bit0));
        verify(game.batch).draw(game.img_bit0, 1270f, 750f, 30f, 30f);

        // The new segment follows onto the cell that the head leaves.
        step();
        step();
        assertHead(120, 0);
        assertEquals(80, (Float) game.xList.get(1), 0);
        assertEquals(0, (Float) game.yList.get(1), 0);

        // A score of 41 needs two digits: img_bit0 now draws at 1240 and img_bit1 takes the 1270
        // place.
        game.sizeSnake = 41;
        game.render();
        assertEquals("imgnum4.png", name(game.img_bit0));
        assertEquals("imgnum2.png", name(game.img_bit1));
        verify(game.batch).draw(game.img_bit0, 1240f, 750f, 30f, 30f);
        verify(game.batch).draw(game.img_bit1, 1270f, 750f, 30f, 30f);
    }

    @Test
    public void theTargetBlinksThroughItsFourteenImages() throws InterruptedException {
        Set<String> images = new HashSet<>();
        for (int k = 1; k <= 14; k++) images.add("target1" + k + "p.png");
        Set<String> seen = new HashSet<>();
        long end = System.currentTimeMillis() + 5000;
        // The target's image changes over time, not once per frame, so frames are sampled every 3
        // ms for up to 5 s until all 14 files have been seen; each shown image must be one of
        // them.
        while (!seen.equals(images) && System.currentTimeMillis() < end) {
            game.render();
            String shown = name(game.img_target);
            assertTrue(shown, images.contains(shown));
            seen.add(shown);
            Thread.sleep(3);
        }
        assertEquals(images, seen);
    }
}
