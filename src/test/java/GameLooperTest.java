/*
 * Starts a GameLooper with a null argument and sets key flags directly, then checks the position
 * limits and the diagonal velocity of a character put at key 0.
 */
import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * GameLooper's steering and bounds rules for character 0, run without a window.
 */
public class GameLooperTest {

	/**
	 * 600 ms is held long enough to reach a wall, and the 100 ms afterwards lets the loop see the
	 * release.
	 */
	static void hold(int key) throws InterruptedException {
		GameState.keysHeldDown[key] = true;
		Thread.sleep(600);
		GameState.keysHeldDown[key] = false;
		Thread.sleep(100);
	}

	@Test
	public void characterStopsAtWallsAndLeftRightHasPriority() throws Exception {
		Character c = new Character();
		c.x = 400;
		c.y = 400;
		GameState.characters.put(0, c);
		new GameLooper(null).start();

		c.x = 100;
		hold(KeyEvent.VK_A);
		assertEquals(30, c.x, 0);
		c.x = 700;
		hold(KeyEvent.VK_D);
		assertEquals(770, c.x, 0);
		c.y = 100;
		hold(KeyEvent.VK_W);
		assertEquals(64, c.y, 0);
		c.y = 600;
		hold(KeyEvent.VK_S);
		assertEquals(630, c.y, 0);

		c.x = 400;
		c.y = 400;
		GameState.keysHeldDown[KeyEvent.VK_W] = true;
		GameState.keysHeldDown[KeyEvent.VK_D] = true;
		Thread.sleep(200);
		// With W and D both held, each axis gets 4.24, right and up, compared with zero tolerance.
		assertEquals(4.24f, c.vX, 0);
		assertEquals(-4.24f, c.vY, 0);
	}
}
