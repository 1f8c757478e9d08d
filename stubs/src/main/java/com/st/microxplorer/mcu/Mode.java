// Stand-in for the host application: a mode of a peripheral. A peripheral's own modes sit under
// one entry named after it; those of a sub-peripheral under a fore-father mode of its name.
package com.st.microxplorer.mcu;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Mode {
	private final String name;
	private final boolean foreFather;
	private final List<Mode> modesSet = new ArrayList<>();
	final List<Signal> signals = new ArrayList<>();

	Mode(String name, boolean foreFather) {
		this.name = name;
		this.foreFather = foreFather;
	}

	public String getName() {
		return name;
	}

	public boolean isForeFatherMode() {
		return foreFather;
	}

	public List<Mode> getModesSet() {
		return modesSet;
	}

	/**
	 * @return the signals of the mode that are mapped to a pin
	 */
	public List<Signal> getSignals() {
		return signals.stream().filter(signal -> signal.getMappedPin() != null).collect(Collectors.toList());
	}

	static Mode getOrAdd(List<Mode> modes, String name, boolean foreFather) {
		for (Mode mode : modes) {
			if (mode.name.equals(name)) {
				return mode;
			}
		}
		Mode mode = new Mode(name, foreFather);
		modes.add(mode);
		return mode;
	}
}
