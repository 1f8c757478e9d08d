// Stand-in for the host application: a pin of the MCU and the signals mapped to it.
package com.st.microxplorer.mcu;

import java.util.ArrayList;
import java.util.List;

public class Pin {
	private final String name;
	private final String position;
	/** The mode its signals serve, as the project file names it; null for a single-mapped pin */
	final String mode;
	private final String label;
	private List<Signal> mappedSignals = new ArrayList<>();

	Pin(String name, String position, String mode, String label) {
		this.name = name;
		this.position = position;
		this.mode = mode;
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public String getPosition() {
		return position;
	}

	public String getPinLabel() {
		return label;
	}

	public List<Signal> getMappedSignals() {
		return mappedSignals;
	}

	/**
	 * Maps these signals to the pin in place of those it had.
	 */
	public void setMappedSignals(List<Signal> signals) {
		mappedSignals.forEach(signal -> signal.mappedPin = null);
		mappedSignals = new ArrayList<>(signals);
		mappedSignals.forEach(signal -> signal.mappedPin = this);
	}

	public boolean isFree() {
		return mappedSignals.isEmpty();
	}

	public boolean isSingleMapped() {
		return !isFree() && mode == null;
	}
}
