// Stand-in for the host application: a peripheral instance of the MCU, its signals and modes.
package com.st.microxplorer.mcu;

import java.util.ArrayList;
import java.util.List;

public class Peripheral {
	private final String instanceName;
	private final List<Mode> modes = new ArrayList<>();
	private final List<Signal> signals = new ArrayList<>();

	Peripheral(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public List<Mode> getModes() {
		return modes;
	}

	public List<Signal> getSignals() {
		return signals;
	}

	/**
	 * Adds a signal, in the mode given as "mode" or "sub-peripheral:mode", or in none when null.
	 */
	void addSignal(Signal signal, String mode) {
		signals.add(signal);
		if (mode != null) {
			int colon = mode.indexOf(':');
			Mode parent = colon < 0 ? Mode.getOrAdd(modes, instanceName, false)
					: Mode.getOrAdd(modes, mode.substring(0, colon), true);
			Mode.getOrAdd(parent.getModesSet(), mode.substring(colon + 1), false).signals.add(signal);
		}
	}
}
