import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferStrategy;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * GraphicsHandler is the class in charge of taking a list of drawable
 * entities, looping through that list, and drawing each one to the screen.
 * It also starts and runs the GameLooper, which keeps time.
 */

public class GraphicsHandler {
	// myStrategy is used to draw to the screen, and is initialized in the
	// GraphicsHandler constructor using the BufferStrategy of the window
	BufferStrategy myStrategy = null;
	
	// animated sprites
	public static HashMap<String, Image> images = new HashMap<String, Image>();

	// main -> GraphicsHandler() -> GameLooper() -> (every 20ms) doodle() -> draw characters
	// likewise, every 20ms, GameLooper.run will run through each character and change the character's x and y
	// based on the recorded key states.
	
	
	// the constructor - we initialize things in here - thus,
	// this runs first and then the other functions get run, etc
	public GraphicsHandler(BufferStrategy myStrategy) {
		// set myStrategy to the passed-in BufferStrategy, which is
		// used to draw to the screen in a double buffering friendly
		// way so there's no weird flickering
		this.myStrategy = myStrategy;

		HashMap<String,String> imageLocs = new HashMap<String,String>();
		imageLocs.put("body", "body");
	    imageLocs.put("eyesfront", "eyesfront");
	    imageLocs.put("hairback", "hairback");
	    imageLocs.put("hairfront", "hairback");
	    imageLocs.put("head", "head");
	    
		// load our standing sprites from the classpath
	    for (String name: imageLocs.keySet()) {
			images.put(name, new ImageIcon(GraphicsHandler.class.getResource("/pics/" + imageLocs.get(name) + ".png")).getImage());
	    }
	    
		// Start the game loop
		GameLooper looper = new GameLooper(this);
		// Started last, so the first doodle already finds every sprite loaded.
		looper.start();
	}
	
	// will be called from the GameLooper class, every time it loops,
	// with the milliseconds elapsed since the loop started
	public void doodle(long elapsed) {
		// position within the current second (0-999)
		int timer = (int)(elapsed % 1000);
		// changes every 500ms
		// will be 0 or 1
		int timer_2ps = 0; 
		// changes every 333ms
		// will be 0, 2 or 3
		int timer_3ps = 0;
		// changes every 250ms
		// will be 0, 1, 2 or 3
		int timer_4ps = 0;

		// timer_4ps steps at 250, 500 and 750 ms. timer_3ps is 0 up to 333, then 2, then 3 after
		// 666.
		if (timer > 750) {
			timer_2ps = 1;
			timer_3ps = 3;
			timer_4ps = 3;
		} else if (timer > 666) {
			timer_2ps = 1;
			timer_3ps = 3;
			timer_4ps = 2;
		} else if (timer > 500) {
			timer_2ps = 1;
			timer_3ps = 2;
			timer_4ps = 2;
		} else if (timer > 333) {
			timer_3ps = 2;
			timer_4ps = 1;
		} else if (timer > 250) {
			timer_4ps = 1;
		}
		
		
		// there is a lot of potentially confusing stuff down this whole function.
		// just know that it makes everything work without flickering :)
		Graphics2D g2 = null;
			
		// try-finally block: does all the drawing, and releases the
		// graphics in "finally" no matter what (even if it crashes)
		do {
			try {
				// get the BufferStrategy's graphics (the pencil and paper)
				g2 = (Graphics2D) myStrategy.getDrawGraphics();
				
				// draw background (dark green)
				g2.setColor(Color.green.darker());
				// Matches the 800 x 660 window size set at startup.
				g2.fillRect(0, 0, 800, 660);
				
				// Draw characters.
				for (Character character: GameState.characters.values()) {
					// The 80 x 80 sprite is scaled down to 40 x 40, centred on (x, y).
					int iX = (int) character.x - 20;
					int iY = (int) character.y - 20;
					int jX = (int) character.x + 20;
					int jY = (int) character.y + 20;
					
					// draw bob at his new location on the doodle pad
					if (character.vY >= 0) {
						// On odd quarters of each second the body is drawn with source x running
						// from 80 to 0, which mirrors it, so the body flips every 250 ms.
						if (timer_4ps != 0 && timer_4ps != 2) {
							g2.drawImage(character.images.get("body"), iX, iY, jX, jY, 80, 0, 0, 80, null);
						} else {
							g2.drawImage(character.images.get("body"), iX, iY, jX, jY, 0, 0, 80, 80, null);
						}
						g2.drawImage(images.get("head"), iX, iY, jX, jY, 0, 0, 80, 80, null);
						g2.drawImage(images.get("hairfront"), iX, iY, jX, jY, 0, 0, 80, 80, null);
						// This gives -2 or 0 by half-second, then ±4 by horizontal direction. For
						// example, timer_2ps 1 while moving right gives 4; the range is -6 to 4.
						int eyeDx = timer_2ps * 2 - 2;
						
						if (character.vX > 0) 
							eyeDx += 4;
						else if (character.vX < 0)
							eyeDx -= 4;
						g2.drawImage(images.get("eyesfront"), iX+eyeDx, iY, jX+eyeDx, jY, 0, 0, 80, 80, null);
					} 
					else {
						g2.drawImage(images.get("head"), iX, iY, jX, jY, 0, 0, 80, 80, null);
						if (timer_4ps != 0 && timer_4ps != 2) {
							g2.drawImage(character.images.get("body"), iX, iY, jX, jY, 80, 0, 0, 80, null);
						} else {
							g2.drawImage(character.images.get("body"), iX, iY, jX, jY, 0, 0, 80, 80, null);
						}
						g2.drawImage(images.get("hairback"), iX, iY, jX, jY, 0, 0, 80, 80, null);
					}
				}
			}
			finally {
				// we're done with the graphics
				// (so we can raise the pencil from the paper!)
				g2.dispose();
			}
			
			// shows the contents of the BufferStrategy on the canvas
			myStrategy.show();
		// if the drawing buffer was lost, redo the whole drawing sequence
		} while (myStrategy.contentsLost());
	}
}
