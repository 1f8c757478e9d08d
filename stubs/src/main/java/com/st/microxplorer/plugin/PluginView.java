// Stand-in for the host application: the base of its plug-in views, with plain default bodies, and
// the project file work (a properties file, see Mcu) that the host does for its plug-ins.
package com.st.microxplorer.plugin;

import java.awt.Component;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

import com.lowagie.text.Document;
import com.st.microxplorer.maingui.MainPanel;
import com.st.microxplorer.mcu.Mcu;
import com.st.microxplorer.mxsystem.MxSystem;

public abstract class PluginView {
	private static final Logger log = Logger.getLogger(PluginView.class.getName());

	protected boolean isMaster;
	protected MainPanel parentPanel;

	public abstract String getName();

	public String getViewName() {
		return getName();
	}

	public Component getUI() {
		return null;
	}

	public String getPathName() {
		return "";
	}

	public boolean isVisible() {
		return false;
	}

	public void addToRibbonBar(IPluginRibbonBar ribbon) {
	}

	public void UpdateRibbonBar(String newCurrentRibbonLocation, String newMcuButtonLbl, String newProjectButtonLbl,
			String newConfigurationButtonLbl) {
	}

	public void addToToolBar(IPluginToolBar toolBar) {
	}

	public void addToMenuBar(IPluginMenuBar menuBar) {
	}

	public void addToOutputTab(JTabbedPane outputTab) {
	}

	public void skipToError(String error) {
	}

	public void activatePlugin() {
	}

	public void resize() {
	}

	public void exit() {
	}

	public Object getSpecificTask(int iTypeTask, Object clParamTask) {
		return null;
	}

	public int generatePdfReport(Document document, int chapterNb) {
		return chapterNb;
	}

	public boolean generateTextReport(PrintWriter out) {
		return false;
	}

	/**
	 * Marks the plug-in's tab in the main frame with a warning icon while in error.
	 */
	public void setPluginError(boolean error) {
		parentPanel.setIconAt(parentPanel.indexOfTab(getViewName()), error ? UIManager.getIcon("OptionPane.warningIcon") : null);
	}

	/**
	 * Reads the project file into the current MCU.
	 */
	public void loadConfig(String path) {
		Properties project = new Properties();
		try (Reader reader = new FileReader(path)) {
			project.load(reader);
		} catch (IOException e) {
			log.error("Cannot read the project " + path, e);
			return;
		}
		MxSystem.setMxMcu(new Mcu(project));
		MxSystem.getMxSystem().firePropertyChange("EventMxSystemChangeProject", null, path);
	}

	/**
	 * Writes the current pin assignment to the project file.
	 */
	public void saveConfig(String path) {
		try (Writer writer = new FileWriter(path)) {
			MxSystem.getMxMcu().toProperties().store(writer, null);
		} catch (IOException e) {
			log.error("Cannot write the project " + path, e);
		}
	}
}
