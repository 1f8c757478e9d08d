// Stand-in for the host application: its main frame.
package com.st.microxplorer.maingui;

import java.awt.Dimension;

import javax.swing.JFrame;

public class STM32CubeMX extends JFrame {
	static STM32CubeMX mainFrame;

	private final MainPanel mainPanel = new MainPanel(this);

	STM32CubeMX() {
		super("MCU configuration");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		add(mainPanel);
		setPreferredSize(new Dimension(1400, 900));
		pack();
	}

	public static STM32CubeMX getIMainFrame() {
		return mainFrame;
	}

	public MainPanel getMainPanel() {
		return mainPanel;
	}
}
