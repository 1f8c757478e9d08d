// Stand-in for the host application: the panel of its main frame, a tab per plug-in view.
package com.st.microxplorer.maingui;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import com.st.microxplorer.plugin.PluginManage;
import com.st.microxplorer.plugin.PluginView;

public class MainPanel extends JTabbedPane {
	private final JFrame frame;

	MainPanel(JFrame frame) {
		this.frame = frame;
	}

	public JFrame getFrame() {
		return frame;
	}

	public PluginView getPlugin(String name) {
		return PluginManage.getPlugin(name);
	}

	/**
	 * The stand-in never runs inside an IDE.
	 */
	public static boolean isIdeMode() {
		return false;
	}

	public static int getWidthIde() {
		return STM32CubeMX.getIMainFrame().getWidth();
	}

	public static int getHeightIde() {
		return STM32CubeMX.getIMainFrame().getHeight();
	}
}
