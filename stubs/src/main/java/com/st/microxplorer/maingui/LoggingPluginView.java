// Stand-in for the host application: its plug-ins that the view only hands tasks to
// ("ThirdParty", "Updater", "AnalyticsPlugin"); each logs the tasks it gets.
package com.st.microxplorer.maingui;

import org.apache.log4j.Logger;

import com.st.microxplorer.plugin.PluginView;

public class LoggingPluginView extends PluginView {
	private static final Logger log = Logger.getLogger(LoggingPluginView.class.getName());

	private final String name;

	LoggingPluginView(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object getSpecificTask(int iTypeTask, Object clParamTask) {
		log.info(name + " task " + iTypeTask + " " + clParamTask);
		return null;
	}
}
