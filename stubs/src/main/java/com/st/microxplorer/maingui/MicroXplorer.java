// Stand-in for the host application: its start. It shows the main frame, registers the stand-in
// plug-ins and keeps the project file to open into the plug-in view.
package com.st.microxplorer.maingui;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

import com.st.microxplorer.plugin.PluginManage;
import com.st.microxplorer.plugins.ipmanager.IpManagerView;
import com.st.microxplorer.plugins.pinoutconfig.PinoutConfigView;

public class MicroXplorer {
	private static String projectFile;

	public static void main(String[] args) {
		projectFile = args.length > 0 ? args[0] : null;
		// Split panes of this host have no border inset
		UIManager.put("SplitPane.border", BorderFactory.createEmptyBorder());
		PluginManage.runOnEventThread(() -> {
			STM32CubeMX.mainFrame = new STM32CubeMX();
			PluginManage.addPlugin(new PinoutConfigView());
			PluginManage.addPlugin(new IpManagerView());
			for (String name : new String[] { "ThirdParty", "Updater", "AnalyticsPlugin" }) {
				PluginManage.addPlugin(new LoggingPluginView(name));
			}
			STM32CubeMX.mainFrame.setVisible(true);
		});
	}

	/**
	 * @return the project file given at the start, or null
	 */
	public static String getProjectFile() {
		return projectFile;
	}
}
