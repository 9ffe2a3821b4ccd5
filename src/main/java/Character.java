import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;

/**
 * sprite sheet and some init for character's animations
 */

public class Character {
	// the x and y coordinates of the character on screen
	float x;
	float y;
	float g;
	float r;
  
	// velocity of the character (vX, vY)
	float vX;
	float vY;
  
	// Acceleration values
	float aX = 0;
	float aY = 0;
    
	// images of character
	HashMap<String, Image> images = new HashMap<>();
	Color coat = Color.blue;

	/**
	 * Only the body is recoloured. Call this again after changing coat, and only once
	 * GraphicsHandler has loaded its images.
	 */
	public void redoImages() {
		colorise("body", coat);
	}
	
	/**
	 * Builds an 80 x 80 flat-colour silhouette of the named sprite. DST_IN keeps the fill colour
	 * and scales its alpha by the sprite's, so the sprite's own shading is lost.
	 */
	public void colorise (String name, Color color) {
		// create an empty BufferedImage (nice class for
		// loading and manipulating images)
		BufferedImage coloredVersion = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
		// get the graphics object for us to draw to this
		// BufferedImage with
		Graphics2D g = (Graphics2D) coloredVersion.getGraphics();
		// color the image with the given color
	    g.setColor(color);		
	    // fill the whole 80 x 80 image with the color
	    g.fillRect( 0, 0, 80, 80);

	    // keep the fill color only where the source image is opaque
	    g.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_IN));

	    // draw the body into the new image
	    g.drawImage(GraphicsHandler.images.get(name), 0, 0, 80, 80, 0, 0, 80, 80, null);
	    images.put(name, coloredVersion);
	}
}
