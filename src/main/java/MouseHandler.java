/*
 * Each click increments a shared counter and overwrites the target point, so only the latest
 * click's position is kept.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Counts mouse clicks and remembers where the last one occurred,
 * in window coordinates, in GameState.
 */
public class MouseHandler extends MouseAdapter {
	
	public void mouseClicked(MouseEvent e) {
		GameState.counter++;
		GameState.targetX = e.getX();
		GameState.targetY = e.getY();
	}
}
