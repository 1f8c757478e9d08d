// Stand-in for the host application: the pinout panel of its "Pinout" plug-in, a row per pin of
// the MCU.
package com.st.microxplorer.plugins.pinoutconfig.gui;

import java.awt.GridLayout;
import java.util.stream.Collectors;

import javax.swing.JLabel;
import javax.swing.JPanel;

import com.st.microxplorer.mcu.Pin;
import com.st.microxplorer.mcu.Signal;
import com.st.microxplorer.mxsystem.MxSystem;

public class PinOutPanel extends JPanel {
	public PinOutPanel() {
		super(new GridLayout(0, 1));
	}

	/**
	 * Rebuilds the rows from the MCU: number, name, signals and label of each pin.
	 */
	public void loadConfig() {
		removeAll();
		for (Pin pin : MxSystem.getMxMcu().getPins()) {
			String signals = pin.getMappedSignals().stream().map(Signal::getName).collect(Collectors.joining(" "));
			add(new JLabel(pin.getPosition() + "   " + pin.getName() + "   " + signals + "   " + pin.getPinLabel()));
		}
		revalidate();
		repaint();
	}

	/**
	 * The pin assignment is saved with the project; the panel keeps nothing of its own.
	 */
	public void saveConfig() {
	}
}
