/*
 * Drives the real window with a java.awt.Robot, so the mouse and key input reaches Bob's own
 * listeners, and samples screen pixels relative to the window's on-screen origin.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The window jobs, through the program as Bob.main joins it. Bob.main starts an endless game
 * loop and GameState is static, so the program is started once for this class (Surefire gives
 * each test class its own JVM).
 */
public class BobTest {
	static Bob bob;
	static Robot robot;

	@BeforeClass
	public static void start() throws Exception {
		Bob.main(new String[0]);
		// Relies on Bob's window being the first Frame the JVM created.
		bob = (Bob) Frame.getFrames()[0];
		robot = new Robot();
		robot.setAutoDelay(20);
		robot.waitForIdle();
		// Gives the game loop time to paint before any pixel is sampled.
		Thread.sleep(500);
	}

	/**
	 * getPixelColor takes screen coordinates, so the window's origin is added to window-relative x
	 * and y.
	 */
	Color screenAt(int x, int y) {
		Point p = bob.getLocationOnScreen();
		return robot.getPixelColor(p.x + x, p.y + y);
	}

	void click(int x, int y) {
		Point p = bob.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	@Test
	public void startDrawsCharacterOnFieldAndRecolours() throws Exception {
		assertEquals(800, bob.getWidth());
		assertEquals(660, bob.getHeight());
		assertEquals(Color.green.darker(), screenAt(100, 100));
		Character c = GameState.characters.get(0);
		assertEquals(Color.blue, screenAt((int) c.x, (int) c.y));

		c.coat = Color.red;
		// Changing coat alone is not enough: the images must be rebuilt, and the 200 ms sleep lets
		// the loop repaint.
		c.redoImages();
		Thread.sleep(200);
		assertEquals(Color.red, screenAt((int) c.x, (int) c.y));
	}

	@Test
	public void holdingDMovesCharacterRightUntilReleased() throws Exception {
		click(100, 100);  // focus the window
		// Key events reach only the focused window, so this waits up to 100 × 50 ms = 5 s for
		// focus.
		for (int i = 0; i < 100 && !bob.isFocused(); i++)
			Thread.sleep(50);
		Character c = GameState.characters.get(0);
		float before = c.x;
		robot.keyPress(KeyEvent.VK_D);
		// Waits until x has grown by more than 30 pixels, or for at most 5 s.
		for (int i = 0; i < 100 && c.x <= before + 30; i++)
			Thread.sleep(50);
		robot.keyRelease(KeyEvent.VK_D);
		robot.waitForIdle();
		Thread.sleep(200);
		float released = c.x;
		assertTrue(released > before);
		Thread.sleep(200);
		// A further 200 ms with no change in x shows the character stops once D is released.
		assertEquals(released, c.x, 0);

		// a key code above 255 is ignored, not thrown on
		KeyEvent euro = new KeyEvent(bob, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_EURO_SIGN, KeyEvent.CHAR_UNDEFINED);
		// VK_EURO_SIGN's code lies above the flag array, so passing means the call returned
		// without throwing.
		bob.getKeyListeners()[0].keyPressed(euro);
	}

	@Test
	public void clicksAreCountedAndLastOneIsTarget() {
		// Compared against the starting count, because other tests' clicks also add to the shared
		// counter.
		int before = GameState.counter;
		click(200, 300);
		click(500, 150);
		assertEquals(before + 2, GameState.counter);
		assertEquals(500, GameState.targetX);
		assertEquals(150, GameState.targetY);
	}
}
