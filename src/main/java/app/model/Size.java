/*
 * Stores a width and height as given, with no validation.
 */
package app.model;

public class Size {
	public final int widthPx;
	public final int heightPx;

	public Size(int width, int height) {
		this.widthPx = width;
		this.heightPx = height;
	}
}
