/*
 * Turns AWT key press and release events into true/false flags indexed by key code, and ignores
 * typed events. The flag array is shared static state, written here on the event thread and read
 * elsewhere.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Records which keys are held down in GameState.keysHeldDown, which
 * the GameLooper reads every tick to steer character 0.
 */
public class GameKeyListener implements KeyListener {
	
	public void keyPressed(KeyEvent e) {
		// Auto-repeat presses just write true again, so a held key stays one flag rather than a
		// count.
		setKey(e.getKeyCode(), true);
	}
	
	public void keyReleased(KeyEvent e) {
		setKey(e.getKeyCode(), false);
	}
	
	public void keyTyped(KeyEvent e) {
	}
	
	// keysHeldDown covers codes 0-255; keys with higher codes are ignored
	private void setKey(int keyCode, boolean down) {
		// Negative codes are skipped as well, so no event can index outside the array.
		if (keyCode >= 0 && keyCode < GameState.keysHeldDown.length) {
			GameState.keysHeldDown[keyCode] = down;
		}
	}
}
