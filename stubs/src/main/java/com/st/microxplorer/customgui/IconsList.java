// Stand-in for the host application: its icon set. The art is missing, so every icon is a blank
// transparent placeholder of the asked size.
package com.st.microxplorer.customgui;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public enum IconsList {
	Menu, MenuOpen, PinoutView, SystemView;

	public ImageIcon getIcon(int width, int height) {
		return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
	}

	public ImageIcon getIcon(int size) {
		return getIcon(size, size);
	}
}
