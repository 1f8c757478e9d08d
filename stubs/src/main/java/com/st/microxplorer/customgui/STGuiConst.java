// Stand-in for the host application: its GUI constants, at a scale of 1.
package com.st.microxplorer.customgui;

import java.awt.Dimension;

public final class STGuiConst {
	public static final int WHITEBORDER_THICKNESS = 5;
	public static final Dimension DIMENSION_CONTEXTMENUBAR = new Dimension(250, 30);

	private STGuiConst() {
	}

	public static int resizeInt(int value) {
		return value;
	}

	public static int resizeIntMin(int value) {
		return value;
	}
}
