// Stand-in for the host application: the colours of its graphic chart.
package com.st.microxplorer.customgui;

import java.awt.Color;

public enum STGraphicChart {
	VeryLightGray(new Color(0xE6E6E6)),
	LightBlue(new Color(0x3CB4E6)),
	DarkGray(new Color(0x595959)),
	WhiteFG(Color.WHITE),
	WhiteBG(Color.WHITE);

	private final Color color;

	STGraphicChart(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public static Color getWhiteBackgroundColor() {
		return WhiteBG.getColor();
	}
}
