// Stand-in for the host application: its plug-in registry.
package com.st.microxplorer.plugin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import com.st.microxplorer.maingui.MainPanel;
import com.st.microxplorer.maingui.MicroXplorer;
import com.st.microxplorer.maingui.STM32CubeMX;

public class PluginManage {
	private static final Map<String, PluginView> plugins = new HashMap<>();

	public static PluginView getPlugin(String name) {
		return plugins.get(name);
	}

	public static void addPlugin(PluginView plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	/**
	 * Adds the view as a tab of the main frame, then opens the project given at the start into it.
	 */
	public static void addDebugPluginView(PluginView view) {
		runOnEventThread(() -> {
			addPlugin(view);
			MainPanel mainPanel = STM32CubeMX.getIMainFrame().getMainPanel();
			view.parentPanel = mainPanel;
			mainPanel.addTab(view.getViewName(), view.getUI());
			view.activatePlugin();
			mainPanel.getFrame().addComponentListener(new ComponentAdapter() {
				@Override
				public void componentResized(ComponentEvent e) {
					view.resize();
				}
			});
			mainPanel.getFrame().validate();
			if (MicroXplorer.getProjectFile() != null) {
				// After the moves the view has queued and the layout they bring
				SwingUtilities.invokeLater(() -> view.loadConfig(MicroXplorer.getProjectFile()));
			}
		});
	}

	/**
	 * Runs the task on the event thread and waits for it, straight away when already on it.
	 */
	public static void runOnEventThread(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InterruptedException | InvocationTargetException e) {
			throw new IllegalStateException(e);
		}
	}
}
